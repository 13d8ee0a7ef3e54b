package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The collecting-field ("things") paths of ThingsService: the fields of the data file with which
 * of them the signed-in user chose, storing the user's choice, and a field's publishes (none yet:
 * publishing has no paths here).
 */
final class ThingsPaths {

    private static final String PREFIX = "/restful/app/cqe/things/";

    private ThingsPaths() {
    }

    static void addTo(ApiServer server) {
        server.route(PREFIX + "getThingsInfo", ThingsPaths::thingsInfo);
        server.route(PREFIX + "updateInterestThings", ThingsPaths::updateInterestThings);
        server.route(PREFIX + "getPublishListByThingId", ThingsPaths::publishesByThing);
    }

    /** ThingsResp: every field in resultMap.things, status 1 for those the user chose, else 0. */
    static JsonObject thingsInfo(Request request) {
        List<Integer> chosen = request.store.interestThingIds(request.user());
        JsonArray list = new JsonArray();
        for (JsonObject thing : request.store.things.values()) {
            JsonObject json = Store.copy(thing);
            json.addProperty("status", chosen.contains(thing.get("thingId").getAsInt()) ? 1 : 0);
            list.add(json);
        }
        JsonObject map = new JsonObject();
        map.add("things", list);
        return ApiServer.ok("成功", map);
    }

    /**
     * CommonResp: the user's fields become the ids of interestThingIds ("1#3"); unknown ids are
     * skipped, and an empty text chooses none.
     */
    static JsonObject updateInterestThings(Request request) {
        Store.User user = request.requireUser();
        List<Integer> thingIds = new ArrayList<Integer>();
        for (String id : request.text("interestThingIds").split("[#,;\\s]+")) {
            try {
                int thingId = Integer.parseInt(id);
                if (request.store.things.containsKey(thingId) && !thingIds.contains(thingId)) {
                    thingIds.add(thingId);
                }
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        request.store.interestThings.put(user.id, thingIds);
        return ApiServer.ok("保存成功");
    }

    /** PubInfoInLabelResp: the field's publishes, an empty page. */
    static JsonObject publishesByThing(Request request) {
        Integer thingId = request.intParam("thingId");
        if (thingId == null || !request.store.things.containsKey(thingId)) {
            throw ApiException.fail("领域不存在");
        }
        JsonObject map = new JsonObject();
        map.addProperty("minId", "");
        map.add("publishList", new JsonArray());
        JsonObject reply = ApiServer.ok("成功", map);
        reply.addProperty("resultMessage", "成功");
        return reply;
    }

    /** The fields user chose, as ThingsMap objects (status 1), for the user's profile. */
    static JsonArray chosenThings(Store store, Store.User user) {
        JsonArray list = new JsonArray();
        for (Integer thingId : store.interestThingIds(user)) {
            JsonObject thing = store.things.get(thingId);
            if (thing != null) {
                JsonObject json = Store.copy(thing);
                json.addProperty("status", 1);
                list.add(json);
            }
        }
        return list;
    }
}
