/*
 * Declares asynchronous Retrofit 1 search calls over users, labels and questions. Each one posts
 * the search text and a page number as form fields and hands the parsed response to its Callback;
 * only the question search adds the eFlag field.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.CqSearchQuestionResp;
import com.obrirel.cangqu.protocol.mode.SearchLabelResp;
import com.obrirel.cangqu.protocol.mode.SearchUserResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Implementations come from a Retrofit RestAdapter, which joins its endpoint to each relative path
 * below.
 */
public interface SearchService {

    //搜用户
    @FormUrlEncoded
    @POST("/restful/app/cqe/search/searchUsers")
    public void searchUsers(
            @Field("searchContent") String searchContent,
            @Field("pageNum") int pageNum,
            Callback<SearchUserResp> callback);

    //搜标签
    @FormUrlEncoded
    @POST("/restful/app/cqe/search/searchLabel")
    public void searchLabel(
           @Field("searchContent") String searchContent,
           @Field("pageNum") int pageNum,
            Callback<SearchLabelResp> callback);

    //搜问题
    @FormUrlEncoded
    @POST("/restful/app/cqe/search/searchQuestion")
    public void searchQuestion(
            @Field("searchContent") String searchContent,
            @Field("pageNum") int pageNum,
            @Field("eFlag") int eFlag,
            Callback<CqSearchQuestionResp> callback);

}
