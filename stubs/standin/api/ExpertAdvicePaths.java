package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Expert advice on a post: its publisher asks users for advice (request4ExpertAdvice); what those
 * users then say on the post (their viewpoint and their comments, made through the post paths) is
 * its expert advice, answered in one page as CqCommentVO rows (type 0 a viewpoint, 1 a comment).
 * The experts asked are kept in MessagePaths.Data.experts.
 */
final class ExpertAdvicePaths {

    private ExpertAdvicePaths() {
    }

    static void addTo(ApiServer server) {
        server.route("/restful/app/cqe/publish/request4ExpertAdvice", ExpertAdvicePaths::request);
        server.route("/restful/app/cqe/comment/getPublishExpertAdviceList", ExpertAdvicePaths::list);
    }

    /** CommonResp: asks the users of expertIdsStr ("12#15") for advice on one's own post. */
    static JsonObject request(Request request) {
        Store.User user = request.requireUser();
        PublishPaths.Post post = InquiryPaths.post(request);
        if (post.userId != user.id) {
            throw ApiException.fail("只能为自己的藏品请专家建议");
        }
        List<Integer> ids = new ArrayList<Integer>();
        for (String id : request.text("expertIdsStr").split("[#,;\\s]+")) {
            Store.User expert = request.store.userById(id);
            if (expert != null && expert != user) {
                ids.add(expert.id);
            }
        }
        if (ids.isEmpty()) {
            throw ApiException.fail("请选择专家");
        }
        Set<Integer> experts = request.store.messages.experts.get(post.id);
        if (experts == null) {
            experts = new LinkedHashSet<Integer>();
            request.store.messages.experts.put(post.id, experts);
        }
        experts.addAll(ids);
        return ApiServer.ok("已发送请求");
    }

    /** ExpertPublishCommentListResp: resultMap {expertAdvice, minId ""}. */
    static JsonObject list(Request request) {
        request.requireUser();
        PublishPaths.Post post = InquiryPaths.post(request);
        Set<Integer> experts = request.store.messages.experts.get(post.id);
        JsonArray advice = new JsonArray();
        if (experts != null) {
            for (int expertId : experts) {
                Integer viewPoint = post.viewPoints.get(expertId);
                if (viewPoint != null) {
                    advice.add(row(request.store, expertId, 0, 0, String.valueOf(viewPoint), System.currentTimeMillis()));
                }
            }
            List<PublishPaths.Comment> comments = new ArrayList<PublishPaths.Comment>(request.store.posts.comments.values());
            for (int i = comments.size() - 1; i >= 0; i--) {
                PublishPaths.Comment comment = comments.get(i);
                if (comment.postId == post.id && experts.contains(comment.userId)) {
                    advice.add(row(request.store, comment.userId, comment.id, 1, comment.body, comment.time));
                }
            }
        }
        JsonObject map = new JsonObject();
        map.add("expertAdvice", advice);
        map.addProperty("minId", "");
        return ApiServer.ok("获取成功", map);
    }

    private static JsonObject row(Store store, int userId, int commentId, int type, String body, long time) {
        Store.User user = store.userById(userId);
        JsonObject json = new JsonObject();
        json.addProperty("commentId", commentId);
        json.addProperty("userId", userId);
        json.addProperty("nickName", user.nickName);
        json.addProperty("portraitUrl", user.portrait);
        JsonArray certification = new JsonArray();
        certification.add(new com.google.gson.JsonPrimitive("受邀专家"));
        json.add("certificationList", certification);
        json.addProperty("type", type);
        json.addProperty("commentBody", body);
        json.addProperty("commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time)));
        return json;
    }
}
