package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The paths of the mine tab and the user pages: reporting a user (PublishPaths answers the
 * reasons), a user's fans and followings, searching users, labels and questions, one's questions
 * and collected answers, people nearby, the posts a user liked, share links and invitation codes.
 * A report joins the posts' reports (PublishPaths); the codes used are kept with each Store
 * (Data). A user's invitation code is "CQ" and the user's id.
 */
final class MinePaths {

    private static final String PREFIX = "/restful/app/cqe/";
    private static final int PAGE_SIZE = 20;
    private static final double EARTH_RADIUS_METERS = 6371000;

    /** This area's data of one Store. */
    private static final class Data {
        /** user id to the id of the user whose invitation code they entered. */
        final Map<Integer, Integer> invitedBy = new HashMap<Integer, Integer>();
    }

    private static final Map<Store, Data> DATA = new WeakHashMap<Store, Data>();

    private static synchronized Data data(Store store) {
        Data data = DATA.get(store);
        if (data == null) {
            data = new Data();
            DATA.put(store, data);
        }
        return data;
    }

    private MinePaths() {
    }

    static void addTo(ApiServer server) {
        server.route(PREFIX + "report/reportUser", MinePaths::reportUser);
        server.route(PREFIX + "follow/getFansList", request -> followList(request, true));
        server.route(PREFIX + "follow/getFollowList", request -> followList(request, false));
        server.route(PREFIX + "search/searchUsers", MinePaths::searchUsers);
        server.route(PREFIX + "search/searchLabel", MinePaths::searchLabels);
        server.route(PREFIX + "search/searchQuestion", MinePaths::searchQuestions);
        server.route(PREFIX + "question/getMyQAListV170", MinePaths::myQuestions);
        server.route(PREFIX + "question/getCollectAnswerList", MinePaths::collectedAnswers);
        server.route(PREFIX + "user/getNearUsers", MinePaths::nearUsers);
        server.route(PREFIX + "dynamic/getViewGoodDetail", MinePaths::likedPosts);
        server.route(PREFIX + "share/sharePublish", MinePaths::sharePublish);
        server.route(PREFIX + "share/shareLabel", MinePaths::shareLabel);
        server.route(PREFIX + "share/updateShareScore", MinePaths::shareScore);
        server.route(PREFIX + "user/getInvitationCode", MinePaths::invitationCode);
        server.route(PREFIX + "user/useInvitationCode", MinePaths::useInvitationCode);
    }

    /** CommonResp: keeps the report of toUserId with its reason code. */
    static JsonObject reportUser(Request request) {
        Store.User user = request.requireUser();
        Store.User toUser = request.store.userById(request.text("toUserId"));
        if (toUser == null) {
            throw ApiException.fail("用户不存在");
        }
        Integer reason = request.intParam("reasonId");
        if (reason == null) {
            throw ApiException.fail("请选择举报理由");
        }
        request.store.posts.reports.add("user " + toUser.id + " by " + user.id + " for " + reason);
        return ApiServer.ok("举报成功");
    }

    /**
     * GetFansListResp: the fans (or the followings) of toUserId, else of the signed-in user, newest
     * follow first, a page below the minId cursor (a follow's id; "" after the last page).
     */
    static JsonObject followList(Request request, boolean fans) {
        Store store = request.store;
        Store.User viewer = request.requireUser();
        Store.User user = request.text("toUserId").isEmpty() ? viewer : store.userById(request.text("toUserId"));
        if (user == null) {
            throw ApiException.fail("用户不存在");
        }
        Integer minId = request.intParam("minId");
        List<int[]> entries = new ArrayList<int[]>();
        for (Map.Entry<Integer, Map<Integer, Integer>> follower : store.follows.entrySet()) {
            for (Map.Entry<Integer, Integer> followed : follower.getValue().entrySet()) {
                if (fans ? followed.getKey() == user.id : follower.getKey() == user.id) {
                    entries.add(new int[]{followed.getValue(), fans ? follower.getKey() : followed.getKey()});
                }
            }
        }
        entries.sort((a, b) -> b[0] - a[0]);
        JsonArray list = new JsonArray();
        String nextMinId = "";
        for (int[] entry : entries) {
            if (minId != null && entry[0] >= minId) {
                continue;
            }
            if (list.size() >= PAGE_SIZE) {
                nextMinId = String.valueOf(entry[0] + 1);
                break;
            }
            list.add(userJson(store, store.userById(entry[1]), viewer));
        }
        JsonObject map = new JsonObject();
        map.addProperty("minId", nextMinId);
        map.add("list", list);
        return ApiServer.ok("成功", map);
    }

    /** SearchUserResp: users whose nickname or id holds searchContent, page pageNum (from 0). */
    static JsonObject searchUsers(Request request) {
        Store store = request.store;
        Store.User viewer = request.requireUser();
        String text = request.text("searchContent");
        List<JsonElement> found = new ArrayList<JsonElement>();
        for (Store.User user : store.users.values()) {
            if (user.nickName.contains(text) || user.cqId.equalsIgnoreCase(text)) {
                found.add(userJson(store, user, viewer));
            }
        }
        return page(request, found);
    }

    /** SearchLabelResp: labels whose name holds searchContent, page pageNum (from 0). */
    static JsonObject searchLabels(Request request) {
        Store store = request.store;
        Store.User viewer = request.requireUser();
        String text = request.text("searchContent");
        List<JsonElement> found = new ArrayList<JsonElement>();
        for (JsonObject label : store.labels.values()) {
            if (label.get("labelName").getAsString().contains(text)) {
                found.add(LabelPaths.labelJson(store, label, viewer));
            }
        }
        return page(request, found);
    }

    /**
     * NearbyUserResp: other users who have a place, nearest first, of the gender asked (0 men, 1
     * women, else all), page pageNum (from 0; pn answers the next). The asker's place (longitude,
     * latitude, location) is kept, so others find them too.
     */
    static JsonObject nearUsers(Request request) {
        Store store = request.store;
        Store.User viewer = request.requireUser();
        Double longitude = number(request.text("longitude"));
        Double latitude = number(request.text("latitude"));
        if (longitude == null || latitude == null || (longitude == 0 && latitude == 0)) {
            throw ApiException.fail("定位失败");
        }
        viewer.longitude = request.text("longitude");
        viewer.latitude = request.text("latitude");
        if (!request.text("location").isEmpty()) {
            viewer.location = request.text("location");
        }
        Integer gender = request.intParam("gender");
        List<Object[]> near = new ArrayList<Object[]>();
        for (Store.User user : store.users.values()) {
            Double lng = number(user.longitude);
            Double lat = number(user.latitude);
            if (user == viewer || lng == null || lat == null
                    || (gender != null && (gender == 0 || gender == 1) && user.gender != gender)) {
                continue;
            }
            near.add(new Object[]{user, meters(latitude, longitude, lat, lng)});
        }
        near.sort((a, b) -> Double.compare((Double) a[1], (Double) b[1]));
        Integer pageNum = request.intParam("pageNum");
        int page = pageNum == null || pageNum < 0 ? 0 : pageNum;
        JsonArray users = new JsonArray();
        double distance = 0;
        for (int i = page * PAGE_SIZE; i < near.size() && i < (page + 1) * PAGE_SIZE; i++) {
            Store.User user = (Store.User) near.get(i)[0];
            distance = (Double) near.get(i)[1];
            JsonObject item = new JsonObject();
            item.addProperty("userId", user.id);
            item.addProperty("logname", user.nickName);
            item.addProperty("portrait", user.portrait);
            item.addProperty("desc", user.desc);
            item.addProperty("gender", user.gender);
            item.addProperty("location", user.location);
            item.addProperty("longitude", user.longitude);
            item.addProperty("latitude", user.latitude);
            item.addProperty("distanceInMeter", String.valueOf(Math.round(distance)));
            item.addProperty("userRank", user.userRank);
            item.addProperty("isFollowed", store.isFollowing(viewer, user) ? 1 : 0);
            item.addProperty("recommendFrom", 0);
            users.add(item);
        }
        JsonObject map = new JsonObject();
        map.add("users", users);
        map.addProperty("distance", Math.round(distance));
        map.addProperty("pn", page + 1);
        return ApiServer.ok("成功", map);
    }

    /**
     * GetViewGoodDetailResp: the posts userId (else the signed-in user) liked, newest first, a page
     * below the minId cursor (a post id).
     */
    static JsonObject likedPosts(Request request) {
        Store store = request.store;
        Store.User viewer = request.requireUser();
        Store.User user = request.text("userId").isEmpty() ? viewer : store.userById(request.text("userId"));
        if (user == null) {
            throw ApiException.fail("用户不存在");
        }
        Integer minId = request.intParam("minId");
        List<PublishPaths.Post> liked = new ArrayList<PublishPaths.Post>();
        for (PublishPaths.Post post : store.posts.posts.values()) {
            if (post.likes.contains(user.id)) {
                liked.add(0, post);
            }
        }
        JsonArray list = new JsonArray();
        String nextMinId = "";
        for (PublishPaths.Post post : liked) {
            if (minId != null && post.id >= minId) {
                continue;
            }
            if (list.size() >= PAGE_SIZE) {
                nextMinId = String.valueOf(list.get(list.size() - 1).getAsJsonObject().get("publishId").getAsInt());
                break;
            }
            list.add(PublishPaths.postJson(store, post, viewer));
        }
        JsonObject map = new JsonObject();
        map.addProperty("minId", nextMinId);
        map.addProperty("viewGoodCount", liked.size());
        map.add("viewGoodPublishList", list);
        return ApiServer.ok("成功", map);
    }

    /** ShareResp: the title and link of a post to share. */
    static JsonObject sharePublish(Request request) {
        Store.User user = request.requireUser();
        Integer publishId = request.intParam("publishId");
        PublishPaths.Post post = publishId == null ? null : request.store.posts.posts.get(publishId);
        if (post == null) {
            throw ApiException.fail("藏品不存在");
        }
        Store.User owner = request.store.userById(post.userId);
        String title = (owner == null ? "" : owner.nickName + "：") + post.description;
        return share(title, request.serverUrl + "/share/publish/" + post.id + "?from=" + user.id);
    }

    /** ShareResp: the title and link of a label to share. */
    static JsonObject shareLabel(Request request) {
        Store.User user = request.requireUser();
        Integer labelId = request.intParam("labelId");
        JsonObject label = labelId == null ? null : request.store.labels.get(labelId);
        if (label == null) {
            throw ApiException.fail("标签不存在");
        }
        return share("#" + label.get("labelName").getAsString(),
                request.serverUrl + "/share/label/" + labelId + "?from=" + user.id);
    }

    /** CommonResp: a finished share earns a point (shareType 0: to the moments, 1: elsewhere). */
    static JsonObject shareScore(Request request) {
        Store.User user = request.requireUser();
        user.scoreCount++;
        return ApiServer.ok("成功");
    }

    /** InvitationCodeResp: the user's own code, and whether they may still enter another's. */
    static JsonObject invitationCode(Request request) {
        Store.User user = request.requireUser();
        JsonObject code = new JsonObject();
        code.addProperty("code", "CQ" + user.id);
        code.addProperty("canInputCode", !data(request.store).invitedBy.containsKey(user.id));
        JsonObject map = new JsonObject();
        map.add("code", code);
        return ApiServer.ok("成功", map);
    }

    /**
     * CommonResp: enters another user's code, once. resultCode 1 for a code that may be entered
     * again (unknown, one's own), 2 once a code was used.
     */
    static JsonObject useInvitationCode(Request request) {
        Store.User user = request.requireUser();
        Data data = data(request.store);
        String code = request.text("code");
        if (data.invitedBy.containsKey(user.id)) {
            throw new ApiException(2, "你已经使用过邀请码");
        }
        Store.User inviter = code.toUpperCase().startsWith("CQ") ? request.store.userById(code.substring(2)) : null;
        if (inviter == null) {
            throw new ApiException(1, "邀请码不存在");
        }
        if (inviter == user) {
            throw new ApiException(1, "不能使用自己的邀请码");
        }
        data.invitedBy.put(user.id, inviter.id);
        return ApiServer.ok("邀请码使用成功");
    }

    /**
     * CqSearchQuestionResp: questions whose title, description or an answer holds searchContent,
     * each with those answers, page pageNum (from 0); eFlag goes back as sent.
     */
    static JsonObject searchQuestions(Request request) {
        request.requireUser();
        String text = request.text("searchContent");
        List<JsonElement> found = new ArrayList<JsonElement>();
        List<DiscoveryData.Question> questions = new ArrayList<DiscoveryData.Question>(request.store.discovery.questions);
        Collections.reverse(questions);
        for (DiscoveryData.Question question : questions) {
            JsonArray answers = new JsonArray();
            for (DiscoveryData.Answer answer : question.answers) {
                if (answer.content != null && answer.content.contains(text)) {
                    JsonObject content = new JsonObject();
                    content.addProperty("content", answer.content);
                    answers.add(content);
                }
            }
            if (question.title.contains(text) || (question.description != null && question.description.contains(text))
                    || answers.size() > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("questionId", question.id);
                item.addProperty("title", question.title);
                item.addProperty("description", question.description);
                item.add("dataList", answers);
                found.add(item);
            }
        }
        JsonObject reply = page(request, found);
        Integer eFlag = request.intParam("eFlag");
        reply.getAsJsonObject("resultMap").addProperty("eFlag", eFlag == null ? 0 : eFlag);
        return reply;
    }

    /**
     * GetQuestionListResp: the questions userId (else the signed-in user) asked or answered, newest
     * first, a page below the minId cursor (a question id).
     */
    static JsonObject myQuestions(Request request) {
        Store.User viewer = request.requireUser();
        Store.User user = request.text("userId").isEmpty() ? viewer : request.store.userById(request.text("userId"));
        if (user == null) {
            throw ApiException.fail("用户不存在");
        }
        return QuestionPaths.questionPage(request, request.intParam("minId"), question -> question.user == user
                || question.answers.stream().anyMatch(answer -> answer.user == user));
    }

    /** GetQuestionListResp: the questions with an answer the user collected, below latestDatetime. */
    static JsonObject collectedAnswers(Request request) {
        Store.User user = request.requireUser();
        return QuestionPaths.questionPage(request, request.intParam("latestDatetime"), question -> question.answers.stream()
                .anyMatch(answer -> answer.collectedBy.contains(user.id)));
    }

    // ================================ shapes ================================

    /** A user of the lists and searches (SearchUserVO), as viewer sees it. */
    static JsonObject userJson(Store store, Store.User user, Store.User viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", user.idString());
        json.addProperty("nickName", user.nickName);
        json.addProperty("desc", user.desc);
        json.addProperty("portrait", user.portrait);
        json.addProperty("gender", user.gender);
        json.addProperty("isFollowed", store.isFollowing(viewer, user));
        json.addProperty("userRank", user.userRank);
        return json;
    }

    private static Double number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The great-circle distance between two places, in meters. */
    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(a));
    }

    private static JsonObject share(String title, String url) {
        JsonObject map = new JsonObject();
        map.addProperty("shareTitle", title);
        map.addProperty("shareUrl", url);
        return ApiServer.ok("成功", map);
    }

    /** resultMap {dataList, pageNum}: page pageNum (from 0) of found; none for an empty search. */
    private static JsonObject page(Request request, List<JsonElement> found) {
        Integer pageNum = request.intParam("pageNum");
        int page = pageNum == null || pageNum < 0 ? 0 : pageNum;
        if (request.text("searchContent").isEmpty()) {
            found.clear();
        }
        JsonArray dataList = new JsonArray();
        for (int i = page * PAGE_SIZE; i < found.size() && i < (page + 1) * PAGE_SIZE; i++) {
            dataList.add(found.get(i));
        }
        JsonObject map = new JsonObject();
        map.add("dataList", dataList);
        map.addProperty("pageNum", page);
        return ApiServer.ok("成功", map);
    }
}
