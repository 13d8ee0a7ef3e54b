/*
 * Top-level reply with a resultCode and a ResultMap whose things list holds ThingsMap entries.
 */
package com.obrirel.cangqu.protocol.mode.vo;

public class ThingsResp {
	public int resultCode;
	public ResultMap resultMap;
}
