/*
 * Holds the single post record read by PublishDetailResp.
 */
package com.obrirel.cangqu.protocol.mode;

import com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2;

/**
 * @see CqPublishVOV2
 */
class PublishDetailResultMap {

	CqPublishVOV2 publish;

}
