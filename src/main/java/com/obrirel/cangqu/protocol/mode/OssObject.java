/*
 * Holds one OssVo credential set; owner is fixed at construction.
 */
package com.obrirel.cangqu.protocol.mode;

class OssObject {

	final OssObjectResp owner;

	OssObject(OssObjectResp host) {
		this.owner = host;
	}

	OssVo ossAccessObject;
}
