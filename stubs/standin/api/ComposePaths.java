package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The path the publish screen calls besides adding a post (which PublishPaths answers): the
 * labels of the signed-in user's posts, newest post first, filled up with the labels the user
 * subscribed, so that a new user has labels to choose from.
 */
final class ComposePaths {

    private ComposePaths() {
    }

    static void addTo(ApiServer server) {
        server.route("/restful/app/cqe/label/getLastUsedLabels", ComposePaths::lastUsedLabels);
    }

    /** SubscribedCollectionLabelsResp: at most count labels in dataList. */
    static JsonObject lastUsedLabels(Request request) {
        Store.User user = request.requireUser();
        Integer count = request.intParam("count");
        Set<Integer> labelIds = new LinkedHashSet<Integer>();
        List<PublishPaths.Post> posts = new ArrayList<PublishPaths.Post>(request.store.posts.posts.values());
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (posts.get(i).userId == user.id) {
                labelIds.addAll(posts.get(i).labelIds);
            }
        }
        labelIds.addAll(request.store.subscribedLabelIds(user));
        JsonArray list = new JsonArray();
        for (Integer labelId : labelIds) {
            JsonObject label = request.store.labels.get(labelId);
            if (label != null && (count == null || list.size() < count)) {
                list.add(LabelPaths.labelJson(request.store, label, user));
            }
        }
        JsonObject map = new JsonObject();
        map.add("dataList", list);
        return ApiServer.ok("成功", map);
    }
}
