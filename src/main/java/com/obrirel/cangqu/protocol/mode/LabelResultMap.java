/*
 * Posts under a label, kept in followsPublishList, plus a minId string.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

class LabelResultMap {

	public String minId;
	public List<CqPublishVO> followsPublishList;

}
