/*
 * Collects third-party login data in public fields: loginType, token, uid, originalId, profile
 * values and location strings.
 */
package com.obrirel.cangqu.protocol.mode;


public class CqThirdPartyLoginVO {

    public String genderString;
    public int loginType;
    public String latitude;
    public String location;
    public String longitude;
    public String nickName;
    public String portraitUrl;

    public String baiduChannelIdUserId;

    public String token;
    public String uid;

    public String originalId;
}
