/*
 * Carries four string values for a payment request: baseUrl, pathUrl, req and sign. They are set
 * and read through plain accessors that do no checks or joining, so each stays null until set.
 * Serializable lets the object be written by Java serialization.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.io.Serializable;

public class PaymentRequestParamVO implements Serializable {

    private String baseUrl;
    private String pathUrl;
    private String req;
    private String sign;

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public String getPathUrl() {
        return this.pathUrl;
    }

    public String getReq() {
        return this.req;
    }

    public String getSign() {
        return this.sign;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
