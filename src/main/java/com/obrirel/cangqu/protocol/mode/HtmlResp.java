/*
 * Reply carrying payment request parameters; isValidData must be true before
 * getPaymentRequestParam, which reads resultMap without a null check.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.PaymentRequestParamVO;

public class HtmlResp {

	public int resultCode;
	public HtmlMap resultMap;
	public String message;

	public boolean isValidData() {
		return resultCode == 0 && null != resultMap && null != resultMap.paymentRequestParamVO;
	}

	public PaymentRequestParamVO getPaymentRequestParam() {
		return this.resultMap.paymentRequestParamVO;
	}

}
