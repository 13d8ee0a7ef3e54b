package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.CommentPublishResp;
import com.obrirel.cangqu.protocol.mode.ExpertPublishCommentListResp;
import com.obrirel.cangqu.protocol.mode.PublishCommentListResp;
import com.obrirel.cangqu.protocol.mode.ViewPointUserListResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * @Description: 发布评论接口
 */
public interface CommentService {

    // 发布评论
    @FormUrlEncoded
    @POST("/restful/app/cqe/comment/commentPublish")
    public void commentPublish(
            @Field("publishId") int publishId,
            @Field("commentContent") String commentContent,
            @Field("toUserId") String toUserId,
            Callback<CommentPublishResp> callback);

    // 获取发布评论列表
    @FormUrlEncoded
    @POST("/restful/app/cqe/comment/getPublishCommentList")
    public void getPublishCommentList(@Field("publishId") int publishId,
            @Field("minId") String minId,
            Callback<PublishCommentListResp> callback);

    // 删除发布评论
    @FormUrlEncoded
    @POST("/restful/app/cqe/comment/delCommentPublish")
    public void delMyComment(
            @Field("commentId") String commentId,
            Callback<CommonResp> callback);

    // 评价用户列表(评价节点)
    @FormUrlEncoded
    @POST("/restful/app/cqe/comment/getPublishCommentListByViewPoint")
    public void getPublishCommentListByViewPoint(@Field("publishId") int publishId,
                                                 @Field("viewPoint") int viewPoint,
                                                 @Field("minId") String minId,
                                                 Callback<ViewPointUserListResp> callback);

    // 评价列表
    @FormUrlEncoded
    @POST("/restful/app/cqe/comment/getPublishExpertAdviceList")
    public void getInitExpertPublishCommentList(@Field("publishId") int publishId,
            @Field("minId") String minId,
            Callback<ExpertPublishCommentListResp> callback);

}
