/*
 * Package-private result body holding the expert comment list and its minId as a string.
 */
package com.obrirel.cangqu.protocol.mode;

import java.util.List;

class ExpertPublishCommentListResultMap {
    List<CqCommentVO> expertAdvice;//评论列表
    String minId;//评论minID
}
