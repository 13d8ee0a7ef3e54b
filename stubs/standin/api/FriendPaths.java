package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The contacts path of UserService (the chat's address list): the user's friends on the app,
 * that is the users the user follows who follow the user back.
 */
final class FriendPaths {

    private FriendPaths() {
    }

    static void addTo(ApiServer server) {
        server.route("/restful/app/cqe/user/getFriends", FriendPaths::friends);
    }

    /** AddressListResp: resultMap.friendsList of Address, and its count. */
    static JsonObject friends(Request request) {
        Store.User user = request.requireUser();
        JsonArray list = new JsonArray();
        for (Store.User friend : request.store.following(user)) {
            if (!request.store.isFollowing(friend, user)) {
                continue;
            }
            JsonObject address = new JsonObject();
            address.addProperty("userId", friend.id);
            address.addProperty("contactName", friend.nickName);
            address.addProperty("cqName", friend.cqId);
            address.addProperty("portrait", friend.portrait);
            address.addProperty("gender", friend.gender);
            address.addProperty("location", friend.location);
            address.addProperty("longitude", friend.longitude);
            address.addProperty("latitude", friend.latitude);
            list.add(address);
        }
        JsonObject map = new JsonObject();
        map.addProperty("count", list.size());
        map.add("friendsList", list);
        return ApiServer.ok("成功", map);
    }
}
