package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The discovery tab's paths: the explore data (ExploreService), the camps and talent guys
 * (SavantService). Camps, their activities and interviews come from the data file; a camp's
 * talent guys are the users whose location begins with the camp's city (its address's first two
 * characters); the talent guys of all camps are every user. The award activities are the banners
 * of the data file; the trending labels are those with the most subscribers; a label made by a
 * user joins the catalogue.
 */
final class DiscoveryPaths {

    private static final int PAGE_SIZE = 20;

    private DiscoveryPaths() {
    }

    static void addTo(ApiServer server) {
        server.route("/restful/app/cqe/explore/getExploreData", DiscoveryPaths::explore);
        server.route("/restful/app/cqe/camp/getCampList", DiscoveryPaths::campList);
        server.route("/restful/app/cqe/camp/getCampDetail", DiscoveryPaths::campDetail);
        server.route("/restful/app/cqe/camp/getCampTalentGuyList", DiscoveryPaths::campTalentGuys);
        server.route("/restful/app/cqe/camp/getCampActivityList", request -> campItems(request, "activities"));
        server.route("/restful/app/cqe/camp/getCampInterviewList", request -> campItems(request, "interviews"));
        server.route("/restful/app/cqe/user/getTalentGuyList", DiscoveryPaths::talentGuys);
        server.route("/restful/app/cqe/ad/getLabelActivities", DiscoveryPaths::awards);
        server.route("/restful/app/cqe/label/getTendencyLabel", DiscoveryPaths::trendingLabels);
        server.route("/restful/app/cqe/label/createLabel", DiscoveryPaths::createLabel);
    }

    /** ExploreResp: other users (newest first), the camps and the banners as activities. */
    static JsonObject explore(Request request) {
        Store store = request.store;
        Store.User viewer = request.user();
        JsonArray users = new JsonArray();
        for (Store.User other : store.usersNewestFirst()) {
            if (other == viewer) {
                continue;
            }
            users.add(UserPaths.recommendedUserJson(store, other, viewer));
        }
        JsonArray camps = new JsonArray();
        for (JsonElement camp : store.catalogue("camps")) {
            camps.add(campJson(store, camp.getAsJsonObject(), viewer));
        }
        JsonArray activities = activities(store, viewer, null);
        JsonObject map = new JsonObject();
        map.add("recommendUserDataList", users);
        map.add("campDataList", camps);
        map.add("activityDataList", activities);
        return ApiServer.ok("成功", map);
    }

    /** SavantCampListResp: all camps, one page. */
    static JsonObject campList(Request request) {
        JsonArray camps = new JsonArray();
        for (JsonElement camp : request.store.catalogue("camps")) {
            camps.add(campJson(request.store, camp.getAsJsonObject(), request.user()));
        }
        JsonObject map = new JsonObject();
        map.add("dataList", camps);
        map.addProperty("minId", "");
        return ApiServer.ok("成功", map);
    }

    /** CampDetailResp: the camp in campVO. */
    static JsonObject campDetail(Request request) {
        JsonObject map = new JsonObject();
        map.add("campVO", campJson(request.store, camp(request), request.user()));
        return ApiServer.ok("成功", map);
    }

    /** SavantResp: the camp's talent guys. */
    static JsonObject campTalentGuys(Request request) {
        return page(request, campUsers(request.store, camp(request)));
    }

    /** SavantResp: every user but the viewer, newest first, a page below minId. */
    static JsonObject talentGuys(Request request) {
        List<Store.User> users = request.store.usersNewestFirst();
        users.remove(request.user());
        return page(request, users);
    }

    /** CampActivityResp or CampInterviewResp: the camp's list of the data file. */
    static JsonObject campItems(Request request, String name) {
        JsonElement items = camp(request).get(name);
        JsonObject map = new JsonObject();
        map.add("dataList", items != null && items.isJsonArray() ? items : new JsonArray());
        map.addProperty("minId", "");
        return ApiServer.ok("成功", map);
    }

    /** AwardActivityResp: the activities after the latestUpdateTime cursor (an activity id). */
    static JsonObject awards(Request request) {
        JsonArray dataList = activities(request.store, request.user(), request.intParam("latestUpdateTime"));
        JsonObject map = new JsonObject();
        map.add("dataList", dataList);
        map.addProperty("latestUpdateTime", dataList.size() == 0 ? request.text("latestUpdateTime")
                : dataList.get(dataList.size() - 1).getAsJsonObject().get("id").getAsString());
        return ApiServer.ok("成功", map);
    }

    /** TrendLabelInfoResp: the six labels with the most subscribers. */
    static JsonObject trendingLabels(Request request) {
        final Store store = request.store;
        List<JsonObject> labels = new ArrayList<JsonObject>(store.labels.values());
        labels.sort((a, b) -> store.subscriberCount(b.get("labelId").getAsInt())
                - store.subscriberCount(a.get("labelId").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject label : labels.subList(0, Math.min(6, labels.size()))) {
            list.add(LabelPaths.labelJson(store, label, request.user()));
        }
        JsonObject map = new JsonObject();
        map.add("labels", list);
        return ApiServer.ok("成功", map);
    }

    /** SimpleResp: a new label of the things chosen ("1#3#"); its name must be new. */
    static JsonObject createLabel(Request request) {
        request.requireUser();
        Store store = request.store;
        String name = request.text("labelName");
        if (name.isEmpty()) {
            throw ApiException.fail("请填写标签名称");
        }
        JsonArray thingIds = new JsonArray();
        for (String id : request.text("thingIds").split("[#,;\\s]+")) {
            try {
                if (store.things.containsKey(Integer.valueOf(id))) {
                    thingIds.add(new com.google.gson.JsonPrimitive(Integer.valueOf(id)));
                }
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        if (thingIds.size() == 0) {
            throw ApiException.fail("请选择所属爱藏");
        }
        int labelId = 1;
        for (JsonObject label : store.labels.values()) {
            if (name.equals(label.get("labelName").getAsString())) {
                throw ApiException.fail("标签已存在");
            }
            labelId = Math.max(labelId, label.get("labelId").getAsInt() + 1);
        }
        JsonObject label = new JsonObject();
        label.addProperty("labelId", labelId);
        label.addProperty("labelName", name);
        label.addProperty("labelDesc", request.text("labelDesc"));
        label.addProperty("labelType", 1);
        label.addProperty("createDatetime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        label.add("thingIds", thingIds);
        store.labels.put(labelId, label);
        return ApiServer.ok("创建成功");
    }

    // ================================ shapes ================================

    /** The banners as activities (ActivityLabelInfoVO), those after the id cursor when given. */
    static JsonArray activities(Store store, Store.User viewer, Integer cursor) {
        JsonArray activities = new JsonArray();
        for (JsonElement banner : store.catalogue("banners")) {
            JsonObject activity = Store.copy(banner.getAsJsonObject());
            if (cursor != null && activity.get("id").getAsInt() <= cursor) {
                continue;
            }
            JsonElement labelId = activity.get("labelId");
            JsonObject label = labelId == null ? null : store.labels.get(labelId.getAsInt());
            if (label != null) {
                activity.addProperty("labelName", label.get("labelName").getAsString());
                activity.add("cqLabelVO", LabelPaths.labelJson(store, label, viewer));
            }
            activities.add(activity);
        }
        return activities;
    }

    /** A camp (CqCampVO) with its talent guys and their count. */
    static JsonObject campJson(Store store, JsonObject camp, Store.User viewer) {
        JsonObject json = Store.copy(camp);
        json.remove("activities");
        json.remove("interviews");
        JsonArray talents = new JsonArray();
        for (Store.User user : campUsers(store, camp)) {
            talents.add(savantJson(store, user, viewer));
        }
        json.add("talentGuyList", talents);
        json.addProperty("camperCount", talents.size());
        json.addProperty("activityCount", sizeOf(camp.get("activities")));
        json.addProperty("interviewCount", sizeOf(camp.get("interviews")));
        return json;
    }

    /** A talent guy (SavantVO) as viewer sees him. */
    static JsonObject savantJson(Store store, Store.User user, Store.User viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", user.idString());
        json.addProperty("logname", user.nickName);
        json.addProperty("nickName", user.nickName);
        json.addProperty("portrait", user.portrait);
        json.addProperty("desc", user.desc);
        json.addProperty("gender", user.gender);
        json.addProperty("identity", 1);
        json.addProperty("isFollowed", store.isFollowing(viewer, user));
        json.addProperty("isViewed", 0);
        json.addProperty("viewCount", 0);
        json.add("certificationList", new JsonArray());
        return json;
    }

    // ================================ helpers ================================

    private static JsonObject camp(Request request) {
        Integer campId = request.intParam("campId");
        for (JsonElement camp : request.store.catalogue("camps")) {
            if (campId != null && campId == camp.getAsJsonObject().get("campId").getAsInt()) {
                return camp.getAsJsonObject();
            }
        }
        throw ApiException.fail("达人营不存在");
    }

    private static List<Store.User> campUsers(Store store, JsonObject camp) {
        String city = camp.get("address").getAsString();
        city = city.length() > 2 ? city.substring(0, 2) : city;
        List<Store.User> users = new ArrayList<Store.User>();
        for (Store.User user : store.usersNewestFirst()) {
            if (!city.isEmpty() && user.location != null && user.location.startsWith(city)) {
                users.add(user);
            }
        }
        return users;
    }

    /** SavantResp: the users below the minId cursor, a page of them. */
    private static JsonObject page(Request request, List<Store.User> users) {
        return ApiServer.ok("成功", ApiServer.fullPage(request, users, user -> user.id,
                user -> savantJson(request.store, user, request.user()), "dataList", PAGE_SIZE));
    }

    private static int sizeOf(JsonElement list) {
        return list != null && list.isJsonArray() ? list.getAsJsonArray().size() : 0;
    }

}
