/*
 * Holds the payment request parameters; owner is final and set to the response passed to the
 * constructor.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.PaymentRequestParamVO;

class HtmlMap {

	final HtmlResp owner;
	PaymentRequestParamVO paymentRequestParamVO;

	HtmlMap(HtmlResp host) {
		this.owner = host;
	}
}
