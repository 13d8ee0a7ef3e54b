/*
 * Wraps the ThingsMap list held in ThingsResp.resultMap; things may be null.
 */
package com.obrirel.cangqu.protocol.mode.vo;

import java.util.List;

/**
 * 结果集.
 */
public class ResultMap {
	public List<ThingsMap> things;
}
