/*
 * Declares the Retrofit 1 account and profile calls. These cover SMS verification codes,
 * registration, password login, third-party login, password reset and change, single-field profile
 * edits, unread marks, nearby and recommended users, invitation codes, sign-in, a user's topics,
 * viewers and the ranking list. Every method returns void and delivers its parsed response, or the
 * failure, to the trailing Callback. Registration, login and password reset sit under /cqr/, and
 * everything else, including the password change, sits under /cqe/.
 */
package com.obrirel.cangqu.protocol.service;

import com.obrirel.cangqu.protocol.mode.AddressListResp;
import com.obrirel.cangqu.protocol.mode.GetNickNameResp;
import com.obrirel.cangqu.protocol.mode.GetUserInfoResp;
import com.obrirel.cangqu.protocol.mode.InvitationCodeResp;
import com.obrirel.cangqu.protocol.mode.NearbyUserResp;
import com.obrirel.cangqu.protocol.mode.RankingResp;
import com.obrirel.cangqu.protocol.mode.RecommendResp;
import com.obrirel.cangqu.protocol.mode.RecommendUserInfoResp;
import com.obrirel.cangqu.protocol.mode.RegisterResp;
import com.obrirel.cangqu.protocol.mode.SMSVCode;
import com.obrirel.cangqu.protocol.mode.SignInResp;
import com.obrirel.cangqu.protocol.mode.UnReadInfoResp;
import com.obrirel.cangqu.protocol.mode.UserStatusPublishResp;
import com.obrirel.cangqu.protocol.mode.ViewerInfoResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Listing pages are requested in two ways: the search-like calls send pageNum, while the topic and
 * recommendation lists send minId. So a caller has to keep the matching cursor for each list.
 */
public interface UserService {
    /**
     * Requests the registration code for telephoneStr. The same number and the received code are
     * then sent together through reg's telephoneStr and vcode fields.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqr/user/sendVcode4Register")
    void smsVCode(@Field("telephoneStr") String telephoneStr, Callback<SMSVCode> callback);

    /**
     * Same request shape as smsVCode, but it hits the reset-password code endpoint; its code pairs
     * with retrievePassword rather than reg.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqr/user/sendVcode4ResetPwd")
    void forgetPwdsmsVCode(@Field("telephoneStr") String telephoneStr, Callback<SMSVCode> callback);

    /**
     * genderString is an int here but a String in loginByThirdParty. Both go out as form text
     * under the same field name. The response type RegisterResp is shared with both login calls
     * and retrievePassword, so one callback type can handle all four.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqr/user/register")
    void reg(
            @Field("telephoneStr") String telephoneStr,//电话号码
            @Field("password") String password,//密码
            @Field("vcode") String vcode,//验证码
            @Field("nickName") String nickName,//昵称
            @Field("portraitUrl") String portraitUrl,//头像
            @Field("genderString") int genderString,//性别
            @Field("location") String location,//位置信息
            @Field("longitude") String longitude,//经度
            @Field("latitude") String latitude,//纬度
            @Field("baiduChannelIdUserId") String baiduChannelIdUserId,//用户百度推送ID
            Callback<RegisterResp> callback
    );

    /**
     * Unlike reg, login sends no vcode, nickname or portrait. It still sends location, coordinates
     * and the push channel id on every login, just as reg does.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqr/user/login")
    void login(
            @Field("telephoneStr") String telephoneStr,//电话号码
            @Field("password") String password,//密码
            @Field("location") String location,//位置信息
            @Field("longitude") String longitude,//经度
            @Field("latitude") String latitude,//纬度
            @Field("baiduChannelIdUserId") String baiduChannelIdUserId,//用户百度推送ID
            Callback<RegisterResp> callback
    );

    /**
     * No password is sent: the identity goes out as uid together with loginType, along with the
     * profile fields the third party supplies.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqr/user/loginByThirdParty")
    void loginByThirdParty(
            @Field("uid") String uid,//用户的Uid
            @Field("portraitUrl") String portraitUrl,//用户头像
            @Field("nickName") String nickName,//昵称
            @Field("genderString") String genderString,//性别
            @Field("loginType") int loginType,//登录方式
            @Field("location") String location,//位置信息
            @Field("longitude") String longitude,//经度
            @Field("latitude") String latitude,//纬度
            @Field("baiduChannelIdUserId") String baiduChannelIdUserId,//用户百度推送ID
            Callback<RegisterResp> callback
    );

    /**
     * Posts to resetPwd. It needs the vcode obtained through forgetPwdsmsVCode instead of the old
     * password, and it answers with RegisterResp.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqr/user/resetPwd")
    void retrievePassword(
            @Field("telephoneStr") String telephoneStr,//电话号码
            @Field("password") String password,//密码
            @Field("vcode") String vcode,//验证码
            Callback<RegisterResp> callback
    );

    /**
     * Unlike retrievePassword, this call proves identity with oldPassword rather than a vcode,
     * posts under /cqe/ instead of /cqr/, and answers with a plain CommonResp.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqr/user/updatePwd")
    void modifyPassword(
            @Field("k") String k,
            @Field("oldPassword") String oldPassword,//原密码
            @Field("password") String password,//要设置的密码
            Callback<CommonResp> callback
    );

    //获取随机昵称
    @POST("/restful/app/cqe/user/getRandNickName")
    void getNewNickName(Callback<GetNickNameResp> callback);

    /**
     * Carries no form fields and only reports success or failure through CommonResp.
     */
    @POST("/restful/app/cqe/user/logout")
    void logout(Callback<CommonResp> callback);

    /**
     * Sends only the new nickName. getNewNickName can supply a random candidate to pass here.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/modifyNickName")
    void modifyNickName(@Field("nickName") String nickName, Callback<CommonResp> callback);

    // 修改用户性别
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/modifyGender")
    void modifyGender(@Field("gender") int gender, Callback<CommonResp> callback);

    /**
     * The method is named modifySignature, but it posts the field comment to the modifyComment
     * path.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/modifyComment")
    void modifySignature(@Field("comment") String comment, Callback<CommonResp> callback);

    /**
     * Sends the avatar as a URL string under portraitUrl, the same field name reg and
     * loginByThirdParty use.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/modifyPortraitUrl")
    void modifyAvatar(@Field("portraitUrl") String portraitUrl, Callback<CommonResp> callback);

    /**
     * Sends the new cqId as the only field and gets back a CommonResp.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/modifyCqId")
    void modifyCqId(@Field("cqId") String cqId, Callback<CommonResp> callback);

    /**
     * Sends only the location text. The longitude and latitude that reg and login carry are not
     * part of this call.
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/modifyLocation")
    void modifyLocation(@Field("location") String location, Callback<CommonResp> callback);

    // 获取用户未读消息标记的信息
    @POST("/restful/app/cqe/user/getUnReadInfoV150")
    void getUnReadInfo(Callback<UnReadInfoResp> callback);

    // 清除用户未读消息标记信息
    @POST("/restful/app/cqe/user/markAllUnReadV150")
    void markAllUnread(Callback<CommonResp> callback);

    // 获取附近的用户
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/getNearUsers")
    void getNearbyUser(@Field("distance") Number distance, @Field("pageNum") Integer pageNum,
                       @Field("longitude") Number longitude, @Field("latitude") Number latitude,
                       @Field("location") String location, @Field("gender") Integer gender,
                       Callback<NearbyUserResp> callback);

    //获取邀请码
    @POST("/restful/app/cqe/user/getInvitationCode")
    void getInvitationCode(Callback<InvitationCodeResp> callback);

    //输入邀请码
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/useInvitationCode")
    void useInvitationCode(@Field("code") String code, Callback<CommonResp> callback);

    //注册后推荐用户
    @POST("/restful/app/cqe/user/getRegisterSuccRecommendUsers")
    void getRecommendUserAfterRegister(Callback<RecommendResp> callback);

    //推荐用户
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/getRecommendUsers")
    void getRecommendUsers(@Field("eFlag") String eFlag, @Field("minId") String minId,
                           Callback<RecommendUserInfoResp> callback);

    /**
     *获取用户信息
     *
     * @param toUserId  用户Id
     * @param callback  回调
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/getUserInfo")
    void getUserInfo(@Field("toUserId") String toUserId, Callback<GetUserInfoResp> callback);

    /**
     * 获取通讯录
     *
     * @param callback 回调
     */
    @POST("/restful/app/cqe/user/getFriends")
    void getAddressList(Callback<AddressListResp> callback);


    /**
     * 签到
     *
     * @param callback 回调
     */
    @POST("/restful/app/cqe/user/userSignIn")
    void signIn(Callback<SignInResp> callback);

    // 用户话题
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/getUserPublish")
    void getUserPublish(@Field("toUserId") String toUserId, @Field("minId") String minId, Callback<UserStatusPublishResp> callback);

    /**
     * 获取用户评论过的话题
     *
     * @param toUserId  用户的id
     * @param minId     上一次拉取的最小id
     * @param callback  回调
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/getUserCommentedPublishList")
    void getUserCommentedPublishList(@Field("toUserId") String toUserId, @Field("minId") String minId, Callback<UserStatusPublishResp> callback);

    /**
     * 谁看过我列表
     *
     * @param viewCount 需要的条数
     * @param callback  回调
     */
    @FormUrlEncoded
    @POST("/restful/app/cqe/user/getViewerList")
    void getViewerList(@Field("thingId") Integer thingId, @Field("viewCount") String viewCount, Callback<ViewerInfoResp> callback);

    /**
     * 荣誉排行榜
     *
     * @param callback 回调
     */
    @POST("/restful/app/cqe/user/getLevelRankList")
    void getPrestigeList(Callback<RankingResp> callback);



}
