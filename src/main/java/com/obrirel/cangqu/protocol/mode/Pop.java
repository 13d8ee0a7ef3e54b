/*
 * Holds the single pop-up record that PopResp.getActivityVo returns.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.PopVO;

class Pop {

	public PopVO popUp;
}
