package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The label paths of LabelsService used by onboarding and the recommendations: the recommended
 * labels (those the data file marks "recommend") and subscribing, one label or a batch, and
 * unsubscribing.
 */
final class LabelPaths {

    private static final String PREFIX = "/restful/app/cqe/label/";

    private LabelPaths() {
    }

    static void addTo(ApiServer server) {
        server.route(PREFIX + "getRecommendLabels", LabelPaths::recommendLabels);
        server.route(PREFIX + "getRegisterSuccRecommendLabels", LabelPaths::recommendAfterRegister);
        server.route(PREFIX + "subscribeLabel", LabelPaths::subscribe);
        server.route(PREFIX + "subscribeLabelBatch", LabelPaths::subscribeBatch);
        server.route(PREFIX + "delSubscribedLabel", LabelPaths::unsubscribe);
    }

    /** SubscribedLabelsNewResp: the recommended labels in dataList. */
    static JsonObject recommendLabels(Request request) {
        JsonObject map = new JsonObject();
        map.add("dataList", recommended(request.store, request.user()));
        return ApiServer.ok("成功", map);
    }

    /** RecommendLabelResp: the recommended labels in labels. */
    static JsonObject recommendAfterRegister(Request request) {
        JsonObject map = new JsonObject();
        map.add("labels", recommended(request.store, request.user()));
        return ApiServer.ok("成功", map);
    }

    /** SimpleResp. */
    static JsonObject subscribe(Request request) {
        Store.User user = request.requireUser();
        Integer labelId = request.intParam("labelId");
        if (labelId == null || !request.store.labels.containsKey(labelId)) {
            throw ApiException.fail("标签不存在");
        }
        request.store.subscribe(user, labelId);
        return ApiServer.ok("订阅成功");
    }

    /** CommonResp: subscribes each id of labelIds ("3#5#"); unknown ids are skipped. */
    static JsonObject subscribeBatch(Request request) {
        Store.User user = request.requireUser();
        for (String id : request.text("labelIds").split("[#,;\\s]+")) {
            try {
                int labelId = Integer.parseInt(id);
                if (request.store.labels.containsKey(labelId)) {
                    request.store.subscribe(user, labelId);
                }
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        return ApiServer.ok("订阅成功");
    }

    /** SimpleResp. */
    static JsonObject unsubscribe(Request request) {
        Store.User user = request.requireUser();
        Integer labelId = request.intParam("labelId");
        if (labelId == null || !request.store.labels.containsKey(labelId)) {
            throw ApiException.fail("标签不存在");
        }
        request.store.unsubscribe(user, labelId);
        return ApiServer.ok("已取消订阅");
    }

    private static JsonArray recommended(Store store, Store.User viewer) {
        JsonArray list = new JsonArray();
        for (JsonObject label : store.labels.values()) {
            JsonElement recommend = label.get("recommend");
            if (recommend != null && recommend.getAsBoolean()) {
                list.add(labelJson(store, label, viewer));
            }
        }
        return list;
    }

    /**
     * A label (CqLabelVO) from the data file, with its subscriber count and whether viewer (may
     * be null) subscribed it.
     */
    static JsonObject labelJson(Store store, JsonObject label, Store.User viewer) {
        JsonObject json = Store.copy(label);
        json.remove("recommend");
        int labelId = label.get("labelId").getAsInt();
        json.addProperty("canSubscribe", true);
        json.addProperty("isSubscribed", store.isSubscribed(viewer, labelId));
        json.addProperty("subscribedCount", store.subscriberCount(labelId));
        if (!json.has("publishCount")) {
            json.addProperty("publishCount", 0);
        }
        return json;
    }
}
