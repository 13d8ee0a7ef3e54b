package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths of BlacklistService: block a user, the blocked users page by page (newest first, the
 * next page below minId), and unblock.
 */
final class BlacklistPaths {

    private static final String PREFIX = "/restful/app/cqe/blacklist/";
    private static final int PAGE_SIZE = 20;

    private BlacklistPaths() {
    }

    static void addTo(ApiServer server) {
        server.route(PREFIX + "addBlacklist", BlacklistPaths::add);
        server.route(PREFIX + "getTheBlacklist", BlacklistPaths::list);
        server.route(PREFIX + "delBlacklist", BlacklistPaths::remove);
    }

    private static Map<Integer, Integer> blacklist(Request request, Store.User user) {
        Map<Integer, Integer> list = request.store.blacklists.get(user.id);
        if (list == null) {
            list = new LinkedHashMap<Integer, Integer>();
            request.store.blacklists.put(user.id, list);
        }
        return list;
    }

    /** CommonResp. */
    static JsonObject add(Request request) {
        Store.User user = request.requireUser();
        Store.User toUser = request.store.userById(request.text("toUserId"));
        if (toUser == null) {
            throw ApiException.fail("用户不存在");
        }
        if (toUser == user) {
            throw ApiException.fail("不能把自己加入黑名单");
        }
        Map<Integer, Integer> list = blacklist(request, user);
        if (!list.containsKey(toUser.id)) {
            list.put(toUser.id, ++request.store.lastBlacklistId);
        }
        return ApiServer.ok("已加入黑名单");
    }

    /** BlackListResp: resultMap.blacklists and minId, "" when no page follows. */
    static JsonObject list(Request request) {
        Store.User user = request.requireUser();
        Integer below = request.intParam("minId");
        List<Map.Entry<Integer, Integer>> entries =
                new ArrayList<Map.Entry<Integer, Integer>>(blacklist(request, user).entrySet());
        JsonArray page = new JsonArray();
        String minId = "";
        for (int i = entries.size() - 1; i >= 0; i--) {
            Map.Entry<Integer, Integer> entry = entries.get(i);
            if (below != null && entry.getValue() >= below) {
                continue;
            }
            if (page.size() == PAGE_SIZE) {
                minId = String.valueOf(entries.get(i + 1).getValue());
                break;
            }
            Store.User blocked = request.store.userById(entry.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("userId", blocked.idString());
            item.addProperty("logname", blocked.nickName);
            item.addProperty("portrait", blocked.portrait);
            item.addProperty("desc", blocked.desc);
            page.add(item);
        }
        JsonObject map = new JsonObject();
        map.addProperty("minId", minId);
        map.add("blacklists", page);
        return ApiServer.ok("", map);
    }

    /** CommonResp. */
    static JsonObject remove(Request request) {
        Store.User user = request.requireUser();
        Store.User toUser = request.store.userById(request.text("toUserId"));
        if (toUser == null) {
            throw ApiException.fail("用户不存在");
        }
        blacklist(request, user).remove(toUser.id);
        return ApiServer.ok("已移出黑名单");
    }
}
