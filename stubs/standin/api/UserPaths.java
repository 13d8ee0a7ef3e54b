package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user paths of UserService: SMS codes, register, login (phone and third party), passwords,
 * logout, the own profile and its changes, user info and recommended users. Passwords are kept
 * and compared as the app sends them (MD5 hex of the typed text).
 */
final class UserPaths {

    private static final String PREFIX = "/restful/app/";
    private static final int RECOMMEND_PAGE_SIZE = 20;
    /** How many pictures of the newest posts a user's info carries. */
    private static final int LATEST_IMAGES = 9;

    private UserPaths() {
    }

    static void addTo(ApiServer server) {
        server.route(PREFIX + "cqr/user/sendVcode4Register", UserPaths::sendRegisterCode);
        server.route(PREFIX + "cqr/user/sendVcode4ResetPwd", UserPaths::sendResetCode);
        server.route(PREFIX + "cqr/user/register", UserPaths::register);
        server.route(PREFIX + "cqr/user/login", UserPaths::login);
        server.route(PREFIX + "cqr/user/loginByThirdParty", UserPaths::loginByThirdParty);
        server.route(PREFIX + "cqr/user/resetPwd", UserPaths::resetPassword);
        server.route(PREFIX + "cqr/user/updatePwd", UserPaths::updatePassword);
        server.route(PREFIX + "cqe/user/logout", UserPaths::logout);
        server.route(PREFIX + "cqe/user/getRandNickName", UserPaths::randomNickName);
        server.route(PREFIX + "cqe/user/modifyNickName", UserPaths::modifyNickName);
        server.route(PREFIX + "cqe/user/modifyGender", UserPaths::modifyGender);
        server.route(PREFIX + "cqe/user/modifyComment", UserPaths::modifyComment);
        server.route(PREFIX + "cqe/user/modifyPortraitUrl", UserPaths::modifyPortrait);
        server.route(PREFIX + "cqe/user/modifyCqId", UserPaths::modifyCqId);
        server.route(PREFIX + "cqe/user/modifyLocation", UserPaths::modifyLocation);
        server.route(PREFIX + "cqe/user/getUserInfo", UserPaths::userInfo);
        server.route(PREFIX + "cqe/user/getRegisterSuccRecommendUsers", UserPaths::recommendAfterRegister);
        server.route(PREFIX + "cqe/user/getRecommendUsers", UserPaths::recommendUsers);
    }

    // ================================ SMS, register, login ================================

    /** SMSVCode: a code for a number that has no account yet. */
    static JsonObject sendRegisterCode(Request request) {
        String phone = phone(request);
        if (request.store.userByPhone(phone) != null) {
            throw ApiException.fail("该手机号已注册");
        }
        request.store.sendSmsCode(phone, Store.SmsPurpose.REGISTER);
        return ApiServer.ok("验证码已发送");
    }

    /** SMSVCode: a code for a number that has an account. */
    static JsonObject sendResetCode(Request request) {
        String phone = phone(request);
        if (request.store.userByPhone(phone) == null) {
            throw ApiException.fail("用户不存在");
        }
        request.store.sendSmsCode(phone, Store.SmsPurpose.RESET_PASSWORD);
        return ApiServer.ok("验证码已发送");
    }

    /**
     * RegisterResp without resultMap: stores the account; the app then signs in. An empty
     * nickName (the app sends none) gets a free "藏友......" name.
     */
    static JsonObject register(Request request) {
        Store store = request.store;
        String phone = phone(request);
        String password = password(request, "password");
        if (store.userByPhone(phone) != null) {
            throw ApiException.fail("该手机号已注册");
        }
        String nickName = request.text("nickName");
        if (!nickName.isEmpty() && store.userByNickName(nickName) != null) {
            throw ApiException.fail("昵称已被占用");
        }
        if (!store.useSmsCode(phone, Store.SmsPurpose.REGISTER, request.text("vcode"))) {
            throw ApiException.fail("验证码错误");
        }
        Store.User user = store.createUser();
        user.phone = phone;
        user.password = password;
        user.nickName = nickName.isEmpty() ? store.freeNickName() : nickName;
        user.portrait = request.text("portraitUrl");
        Integer gender = request.intParam("genderString");
        user.gender = gender != null && gender >= 0 && gender <= 2 ? gender : Store.GENDER_UNKNOWN;
        updatePlace(user, request);
        return ApiServer.ok("注册成功");
    }

    /** RegisterResp with the credentials and the user. */
    static JsonObject login(Request request) {
        Store store = request.store;
        String phone = request.text("telephoneStr");
        String password = request.text("password");
        if (phone.isEmpty() || password.isEmpty()) {
            throw ApiException.fail("请输入手机号和密码");
        }
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            throw ApiException.fail("用户不存在");
        }
        if (!password.equalsIgnoreCase(user.password)) {
            throw ApiException.fail("密码错误");
        }
        updatePlace(user, request);
        return ApiServer.ok("登录成功", signIn(store, user, false));
    }

    /**
     * RegisterResp with the credentials and the user: the account of uid, made on its first
     * sign-in (isUserRegister true) from the platform's nickname, portrait and gender.
     */
    static JsonObject loginByThirdParty(Request request) {
        Store store = request.store;
        String uid = request.text("uid");
        if (uid.isEmpty()) {
            throw ApiException.fail("登录失败");
        }
        Store.User user = store.userByThirdPartyUid(uid);
        boolean isNew = user == null;
        if (isNew) {
            user = store.createUser();
            user.thirdPartyUid = uid;
            user.nickName = store.freeNickName(request.text("nickName"));
            user.portrait = request.text("portraitUrl");
            user.gender = gender(request.text("genderString"));
        }
        Integer loginType = request.intParam("loginType");
        user.loginType = loginType == null ? 0 : loginType;
        updatePlace(user, request);
        return ApiServer.ok("登录成功", signIn(store, user, isNew));
    }

    /** RegisterResp without resultMap: a new password with the texted reset code. */
    static JsonObject resetPassword(Request request) {
        Store store = request.store;
        String phone = phone(request);
        String password = password(request, "password");
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            throw ApiException.fail("用户不存在");
        }
        if (!store.useSmsCode(phone, Store.SmsPurpose.RESET_PASSWORD, request.text("vcode"))) {
            throw ApiException.fail("验证码错误");
        }
        user.password = password;
        return ApiServer.ok("密码重置成功");
    }

    /** CommonResp: a new password with the old one; the user is the cqkey header's or k's. */
    static JsonObject updatePassword(Request request) {
        Store.User user = request.user();
        if (user == null) {
            user = request.store.userByKey(request.text("k"));
        }
        if (user == null) {
            throw ApiException.notSignedIn();
        }
        if (!request.text("oldPassword").equalsIgnoreCase(user.password)) {
            throw ApiException.fail("原密码错误");
        }
        user.password = password(request, "password");
        return ApiServer.ok("密码修改成功");
    }

    /** CommonResp: ends the session of the cqkey header. */
    static JsonObject logout(Request request) {
        String userKey = request.userKey();
        if (userKey != null) {
            request.store.sessions.remove(userKey);
        }
        return ApiServer.ok("已退出登录");
    }

    // ================================ own profile ================================

    /** GetNickNameResp: a nickname that nobody has. */
    static JsonObject randomNickName(Request request) {
        JsonObject map = new JsonObject();
        map.addProperty("nickname", request.store.freeNickName());
        return ApiServer.ok("成功", map);
    }

    static JsonObject modifyNickName(Request request) {
        Store.User user = request.requireUser();
        String nickName = request.text("nickName");
        if (nickName.isEmpty()) {
            throw ApiException.fail("昵称不能为空");
        }
        Store.User holder = request.store.userByNickName(nickName);
        if (holder != null && holder != user) {
            throw ApiException.fail("昵称已被占用");
        }
        user.nickName = nickName;
        return ApiServer.ok("修改成功");
    }

    static JsonObject modifyGender(Request request) {
        Store.User user = request.requireUser();
        Integer gender = request.intParam("gender");
        if (gender == null || gender < 0 || gender > 2) {
            throw ApiException.fail("性别不正确");
        }
        user.gender = gender;
        return ApiServer.ok("修改成功");
    }

    /** The signature ("comment"). */
    static JsonObject modifyComment(Request request) {
        Store.User user = request.requireUser();
        user.desc = request.text("comment");
        return ApiServer.ok("修改成功");
    }

    static JsonObject modifyPortrait(Request request) {
        Store.User user = request.requireUser();
        String portraitUrl = request.text("portraitUrl");
        if (portraitUrl.isEmpty()) {
            throw ApiException.fail("头像地址不能为空");
        }
        user.portrait = portraitUrl;
        return ApiServer.ok("修改成功");
    }

    /** The user's id (cqId) may be changed once. */
    static JsonObject modifyCqId(Request request) {
        Store.User user = request.requireUser();
        String cqId = request.text("cqId");
        if (cqId.isEmpty()) {
            throw ApiException.fail("ID不能为空");
        }
        if (user.cqIdSetCount > 1) {
            throw ApiException.fail("ID只能修改一次");
        }
        Store.User holder = request.store.userByCqId(cqId);
        if (holder != null && holder != user) {
            throw ApiException.fail("该ID已被占用");
        }
        user.cqId = cqId;
        user.cqIdSetCount++;
        return ApiServer.ok("修改成功");
    }

    static JsonObject modifyLocation(Request request) {
        Store.User user = request.requireUser();
        user.location = request.text("location");
        return ApiServer.ok("修改成功");
    }

    // ================================ user info, recommendations ================================

    /** GetUserInfoResp: the user toUserId, or the signed-in user when toUserId is empty. */
    static JsonObject userInfo(Request request) {
        Store.User viewer = request.user();
        String toUserId = request.text("toUserId");
        Store.User user;
        if (toUserId.isEmpty()) {
            if (viewer == null) {
                throw ApiException.notSignedIn();
            }
            user = viewer;
        } else {
            user = request.store.userById(toUserId);
            if (user == null) {
                throw ApiException.fail("用户不存在");
            }
        }
        JsonObject map = new JsonObject();
        map.add("user", userInfoJson(request.store, user, viewer));
        return ApiServer.ok("成功", map);
    }

    /** RecommendResp: the newest other users, with whether the user follows each ("0"/"1"). */
    static JsonObject recommendAfterRegister(Request request) {
        Store store = request.store;
        Store.User viewer = request.requireUser();
        JsonArray users = new JsonArray();
        for (Store.User other : store.usersNewestFirst()) {
            if (other == viewer) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("userId", other.idString());
            item.addProperty("logname", other.nickName);
            item.addProperty("portrait", other.portrait);
            item.addProperty("desc", other.desc);
            item.addProperty("isFollowed", store.isFollowing(viewer, other) ? "1" : "0");
            item.addProperty("recommendFrom", 0);
            users.add(item);
            if (users.size() >= RECOMMEND_PAGE_SIZE) {
                break;
            }
        }
        JsonObject map = new JsonObject();
        map.add("users", users);
        return ApiServer.ok("成功", map);
    }

    /**
     * RecommendUserInfoResp: other users, newest first, a page below the minId cursor; eFlag
     * goes back as sent.
     */
    static JsonObject recommendUsers(Request request) {
        Store store = request.store;
        Store.User viewer = request.requireUser();
        Integer minId = request.intParam("minId");
        JsonArray dataList = new JsonArray();
        String nextMinId = "";
        for (Store.User other : store.usersNewestFirst()) {
            if (other == viewer || (minId != null && other.id >= minId)) {
                continue;
            }
            JsonObject item = recommendedUserJson(store, other, viewer);
            item.addProperty("recommendFrom", 0);
            dataList.add(item);
            nextMinId = other.idString();
            if (dataList.size() >= RECOMMEND_PAGE_SIZE) {
                break;
            }
        }
        JsonObject map = new JsonObject();
        map.addProperty("eFlag", request.text("eFlag"));
        map.addProperty("minId", nextMinId);
        map.add("dataList", dataList);
        return ApiServer.ok("成功", map);
    }

    // ================================ shapes ================================

    /**
     * The resultMap of a sign-in (RegisterResp): a new session's userKey and userSecret, the chat
     * password and the user.
     */
    static JsonObject signIn(Store store, Store.User user, boolean isUserRegister) {
        Store.Session session = store.newSession(user);
        JsonObject map = new JsonObject();
        map.addProperty("userKey", session.userKey);
        map.addProperty("userSecret", session.userSecret);
        map.addProperty("emChatPassword", user.emChatPassword);
        map.addProperty("isUserRegister", isUserRegister);
        JsonObject userJson = new JsonObject();
        userJson.addProperty("userId", user.idString());
        userJson.addProperty("logname", user.nickName);
        userJson.addProperty("portrait", user.portrait);
        userJson.addProperty("gender", user.gender);
        userJson.addProperty("hyId", user.cqId);
        userJson.addProperty("isAllowSetHyId", user.cqIdSetCount > 1 ? "0" : "1");
        map.add("user", userJson);
        return map;
    }

    /** A recommended user (CqRecommendOrNearUserVO), as viewer sees him. */
    static JsonObject recommendedUserJson(Store store, Store.User other, Store.User viewer) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", other.id);
        item.addProperty("logname", other.nickName);
        item.addProperty("portrait", other.portrait);
        item.addProperty("desc", other.desc);
        item.addProperty("gender", other.gender);
        item.addProperty("location", other.location);
        item.addProperty("userRank", other.userRank);
        item.addProperty("isFollowed", store.isFollowing(viewer, other) ? 1 : 0);
        item.add("imageUrlList", new JsonArray());
        item.add("simplePublishList", new JsonArray());
        return item;
    }

    /** The user of GetUserInfoResp (GetUserInfoUser), as viewer sees it (viewer may be null). */
    static JsonObject userInfoJson(Store store, Store.User user, Store.User viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", user.idString());
        json.addProperty("nickName", user.nickName);
        json.addProperty("logname", user.nickName);
        json.addProperty("cqName", user.cqId);
        json.addProperty("cqIdSetCount", user.cqIdSetCount);
        json.addProperty("desc", user.desc);
        json.addProperty("location", user.location);
        json.addProperty("gender", user.gender);
        json.addProperty("portrait", user.portrait);
        json.addProperty("userRank", user.userRank);
        json.addProperty("identity", 1);
        json.addProperty("identityName", "");
        json.addProperty("shellCount", user.shellCount);
        json.addProperty("scoreCount", user.scoreCount);
        json.addProperty("questionAnswerCount", 0);
        json.addProperty("identificationCount", 0);
        json.addProperty("isFollowed", store.isFollowing(viewer, user));
        json.addProperty("isTodaySigned", ShopPaths.signedToday(store, user));
        json.addProperty("followCount", String.valueOf(store.following(user).size()));
        json.addProperty("fansCount", String.valueOf(store.fans(user).size()));
        JsonArray latestImages = new JsonArray();
        int publishCount = 0;
        List<PublishPaths.Post> posts = new ArrayList<PublishPaths.Post>(store.posts.posts.values());
        Collections.reverse(posts);
        for (PublishPaths.Post post : posts) {
            if (post.userId == user.id) {
                publishCount++;
                for (String url : post.imageUrls) {
                    if (latestImages.size() < LATEST_IMAGES) {
                        latestImages.add(new JsonPrimitive(url));
                    }
                }
            }
        }
        json.addProperty("publishCount", String.valueOf(publishCount));
        json.addProperty("viewCount", "0");
        json.addProperty("viewGoodCount", "0");
        json.add("certificationList", new JsonArray());
        json.add("thingsInterested", ThingsPaths.chosenThings(store, user));
        json.add("latestImageUrlList", latestImages);
        JsonArray labels = new JsonArray();
        for (Integer labelId : store.subscribedLabelIds(user)) {
            JsonObject label = store.labels.get(labelId);
            if (label != null) {
                labels.add(LabelPaths.labelJson(store, label, viewer));
            }
        }
        json.add("cqLabelVOList", labels);
        return json;
    }

    // ================================ helpers ================================


    /** telephoneStr: 11 digits starting with 1. */
    private static String phone(Request request) {
        String phone = request.text("telephoneStr");
        if (!phone.matches("1\\d{10}")) {
            throw ApiException.fail("请输入正确的手机号码");
        }
        return phone;
    }

    private static String password(Request request, String field) {
        String password = request.text(field);
        if (password.isEmpty()) {
            throw ApiException.fail("密码不能为空");
        }
        return password;
    }

    /** The platforms' gender texts: "男"/"m" male, "女"/"f" female, else unknown. */
    private static int gender(String text) {
        if ("男".equals(text) || "m".equalsIgnoreCase(text) || "0".equals(text)) {
            return Store.GENDER_MALE;
        }
        if ("女".equals(text) || "f".equalsIgnoreCase(text) || "1".equals(text)) {
            return Store.GENDER_FEMALE;
        }
        return Store.GENDER_UNKNOWN;
    }

    private static void updatePlace(Store.User user, Request request) {
        if (!request.text("location").isEmpty()) {
            user.location = request.text("location");
        }
        if (!request.text("longitude").isEmpty()) {
            user.longitude = request.text("longitude");
        }
        if (!request.text("latitude").isEmpty()) {
            user.latitude = request.text("latitude");
        }
        if (!request.text("baiduChannelIdUserId").isEmpty()) {
            user.pushToken = request.text("baiduChannelIdUserId");
        }
    }
}
