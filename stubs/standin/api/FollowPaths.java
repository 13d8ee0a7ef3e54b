package standin.api;

import com.google.gson.JsonObject;

/**
 * The follow paths of FollowService: follow and unfollow one user, and follow a batch (the
 * onboarding's "follow all").
 */
final class FollowPaths {

    private static final String PREFIX = "/restful/app/cqe/follow/";

    private FollowPaths() {
    }

    static void addTo(ApiServer server) {
        server.route(PREFIX + "followUser", FollowPaths::followUser);
        server.route(PREFIX + "delFollowUser", FollowPaths::unfollowUser);
        server.route(PREFIX + "followUserBatch", FollowPaths::followBatch);
    }

    /**
     * CommonResp, or FollowResultResp with the follow's id in resultMap.id (both are read from the
     * same reply). Following someone already followed answers success again.
     */
    static JsonObject followUser(Request request) {
        Store.User user = request.requireUser();
        Store.User toUser = request.store.userById(request.text("toUserId"));
        if (toUser == null) {
            throw ApiException.fail("用户不存在");
        }
        if (toUser == user) {
            throw ApiException.fail("不能关注自己");
        }
        JsonObject map = new JsonObject();
        map.addProperty("id", request.store.follow(user, toUser));
        return ApiServer.ok("关注成功", map);
    }

    /** CommonResp or SimpleResp. */
    static JsonObject unfollowUser(Request request) {
        Store.User user = request.requireUser();
        Store.User toUser = request.store.userById(request.text("toUserId"));
        if (toUser == null) {
            throw ApiException.fail("用户不存在");
        }
        request.store.unfollow(user, toUser);
        return ApiServer.ok("已取消关注");
    }

    /** CommonResp: follows each id of userIds ("12#15#"); unknown ids and the user's own are skipped. */
    static JsonObject followBatch(Request request) {
        Store.User user = request.requireUser();
        for (String id : request.text("userIds").split("[#,;\\s]+")) {
            Store.User toUser = request.store.userById(id);
            if (toUser != null && toUser != user) {
                request.store.follow(user, toUser);
            }
        }
        return ApiServer.ok("关注成功");
    }
}
