package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The post paths: publish (add, lists, detail, delete, like, viewpoints), comments, collects,
 * reports of posts and comments, the posts of a label and the subscribed labels, and what the
 * users someone follows published. Posts live in Store.posts (a Data), newest first in lists;
 * a page is PAGE_SIZE long and its minId is the last post's id while more follow, else "".
 */
final class PublishPaths {

    private static final String PREFIX = "/restful/app/cqe/";
    private static final int PAGE_SIZE = 10;

    /** One post, as the app sent it. */
    static final class Post {
        final int id;
        final int userId;
        final int type;
        final String description;
        final String location;
        final List<Integer> labelIds = new ArrayList<Integer>();
        final List<String> labelNames = new ArrayList<String>();
        final List<String> imageUrls = new ArrayList<String>();
        final long createTime = System.currentTimeMillis();
        /** user ids in the order they liked it. */
        final Set<Integer> likes = new LinkedHashSet<Integer>();
        final Set<Integer> collects = new LinkedHashSet<Integer>();
        final Set<Integer> viewers = new LinkedHashSet<Integer>();
        /** user id to the viewpoint (makeView) given. */
        final Map<Integer, Integer> viewPoints = new LinkedHashMap<Integer, Integer>();

        Post(int id, int userId, int type, String description, String location) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.description = description;
            this.location = location;
        }
    }

    /** One comment on a post. */
    static final class Comment {
        final int id;
        final int postId;
        final int userId;
        final Integer toUserId;
        final String body;
        final long time = System.currentTimeMillis();

        Comment(int id, int postId, int userId, Integer toUserId, String body) {
            this.id = id;
            this.postId = postId;
            this.userId = userId;
            this.toUserId = toUserId;
            this.body = body;
        }
    }

    /** The posts, comments and reports. */
    static final class Data {
        final Map<Integer, Post> posts = new LinkedHashMap<Integer, Post>();
        final Map<Integer, Comment> comments = new LinkedHashMap<Integer, Comment>();
        /** "publish 3 by 10001 for 2", "comment 5 by ...". */
        final List<String> reports = new ArrayList<String>();
        int nextPostId = 1;
        int nextCommentId = 1;
    }

    private PublishPaths() {
    }

    static void addTo(ApiServer server) {
        server.route(PREFIX + "publish/sendNewPublishV200", PublishPaths::add);
        server.route(PREFIX + "publish/getPublishListV200", PublishPaths::list);
        server.route(PREFIX + "publish/getPublishList", PublishPaths::listOfLabelOrUser);
        server.route(PREFIX + "publish/getPublishDetailV200", PublishPaths::detail);
        server.route(PREFIX + "publish/delPublish", PublishPaths::delete);
        server.route(PREFIX + "publish/checkPublish", PublishPaths::like);
        server.route(PREFIX + "publish/makeView", PublishPaths::makeView);
        server.route(PREFIX + "collects/collectPublish", PublishPaths::collect);
        server.route(PREFIX + "collects/delCollectPublish", PublishPaths::uncollect);
        server.route(PREFIX + "collects/getCollectList", PublishPaths::collectList);
        server.route(PREFIX + "comment/commentPublish", PublishPaths::comment);
        server.route(PREFIX + "comment/getPublishCommentList", PublishPaths::comments);
        server.route(PREFIX + "comment/delCommentPublish", PublishPaths::deleteComment);
        server.route(PREFIX + "comment/getPublishCommentListByViewPoint", PublishPaths::viewPointUsers);
        server.route(PREFIX + "report/getReportReason", PublishPaths::reportReasons);
        server.route(PREFIX + "report/reportPublish", PublishPaths::reportPublish);
        server.route(PREFIX + "report/reportComment", PublishPaths::reportComment);
        server.route(PREFIX + "label/getPubInfoInLabel", PublishPaths::labelPosts);
        server.route(PREFIX + "label/getHotPublishInLabel", PublishPaths::labelHotPosts);
        server.route(PREFIX + "label/getSubscribedLabels", PublishPaths::subscribedLabels);
        server.route(PREFIX + "dynamic/getFollowDetail", PublishPaths::followDetail);
    }

    // ================================ publish ================================

    /**
     * NewPublishResp with the new post: description, labels (labelIdListStr "3#5", names from the
     * catalogue, else labelNameListStr), pictures (pubImageUrlListStr "url#url"), location.
     */
    static JsonObject add(Request request) {
        Store.User user = request.requireUser();
        String description = request.text("description");
        List<String> images = split(request.text("pubImageUrlListStr"));
        if (description.isEmpty() && images.isEmpty()) {
            throw ApiException.fail("请输入内容或添加图片");
        }
        Data data = request.store.posts;
        Integer type = request.intParam("type");
        Post post = new Post(data.nextPostId++, user.id, type == null ? 1 : type, description, request.text("location"));
        post.imageUrls.addAll(images);
        List<String> names = split(request.text("labelNameListStr"));
        List<String> ids = split(request.text("labelIdListStr"));
        for (int i = 0; i < ids.size(); i++) {
            try {
                int labelId = Integer.parseInt(ids.get(i));
                JsonObject label = request.store.labels.get(labelId);
                post.labelIds.add(labelId);
                post.labelNames.add(label != null ? label.get("labelName").getAsString()
                        : i < names.size() ? names.get(i) : "");
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        data.posts.put(post.id, post);
        JsonObject reply = ApiServer.ok("发布成功");
        reply.add("resultMap", postJson(request.store, post, user));
        return reply;
    }

    /**
     * PublishResp: type 1 every post, 2 posts with pictures, 3 posts of the users one follows and
     * one's own, 4 the most liked and commented, 5 posts in the labels one subscribed, 6 posts one
     * collected, 7 one's own (or toUserId's); searchStr filters the description.
     */
    static JsonObject list(Request request) {
        Store.User user = request.requireUser();
        Store store = request.store;
        String search = request.text("searchStr");
        Store.User owner = request.text("toUserId").isEmpty() ? user : store.userById(request.text("toUserId"));
        Integer type = request.intParam("type");
        int kind = type == null ? 1 : type;
        Predicate<Post> filter;
        switch (kind) {
            case 2:
                filter = post -> !post.imageUrls.isEmpty();
                break;
            case 3:
                filter = post -> post.userId == user.id || store.isFollowing(user, store.userById(post.userId));
                break;
            case 5:
                filter = post -> post.labelIds.stream().anyMatch(id -> store.isSubscribed(user, id));
                break;
            case 6:
                filter = post -> post.collects.contains(user.id);
                break;
            case 7:
                filter = post -> owner != null && post.userId == owner.id;
                break;
            default:
                filter = post -> true;
                break;
        }
        Predicate<Post> searched = post -> search.isEmpty() || post.description.contains(search);
        return page(request, filter.and(searched), kind == 4);
    }

    /**
     * PublishResp of getPublishList: type 3 the posts of labelId (sortType 2: most liked first),
     * type 5 the posts toUserId liked; other types as getPublishListV200.
     */
    static JsonObject listOfLabelOrUser(Request request) {
        Store.User user = request.requireUser();
        Integer type = request.intParam("type");
        if (type != null && type == 3) {
            Integer labelId = request.intParam("labelId");
            if (labelId == null || !request.store.labels.containsKey(labelId)) {
                throw ApiException.fail("标签不存在");
            }
            Integer sort = request.intParam("sortType");
            return page(request, post -> post.labelIds.contains(labelId), sort != null && sort == 2);
        }
        if (type != null && type == 5) {
            Store.User owner = request.text("toUserId").isEmpty() ? user : request.store.userById(request.text("toUserId"));
            return page(request, post -> owner != null && post.likes.contains(owner.id), false);
        }
        return list(request);
    }

    /** PublishDetailResp: the post with its comments; the viewer is counted as having viewed it. */
    static JsonObject detail(Request request) {
        Store.User user = request.requireUser();
        Post post = post(request);
        post.viewers.add(user.id);
        JsonObject map = new JsonObject();
        map.add("publish", postJson(request.store, post, user));
        return ApiServer.ok("成功", map);
    }

    /** CommonResp: deletes one's own post with its comments. */
    static JsonObject delete(Request request) {
        Store.User user = request.requireUser();
        Post post = post(request);
        if (post.userId != user.id) {
            throw ApiException.fail("只能删除自己的发布");
        }
        Data data = request.store.posts;
        data.posts.remove(post.id);
        data.comments.values().removeIf(comment -> comment.postId == post.id);
        return ApiServer.ok("删除成功");
    }

    /**
     * CommonResp: checkFlag 0 likes the post, 1 takes the like back. A like is viewpoint 1 (the
     * likers' list, LikeUserAdapter, opens the users of viewpoint 1).
     */
    static JsonObject like(Request request) {
        Store.User user = request.requireUser();
        Post post = post(request);
        Integer flag = request.intParam("checkFlag");
        if (flag != null && flag == 1) {
            post.likes.remove(user.id);
            post.viewPoints.remove(user.id, 1);
            return ApiServer.ok("已取消");
        }
        post.likes.add(user.id);
        post.viewPoints.put(user.id, 1);
        return ApiServer.ok("成功");
    }

    /** CommonResp: keeps the viewer's viewpoint (a number) on the post. */
    static JsonObject makeView(Request request) {
        Store.User user = request.requireUser();
        Post post = post(request);
        Integer viewPoint = request.intParam("viewPoint");
        if (viewPoint == null) {
            throw ApiException.fail("请选择观点");
        }
        post.viewPoints.put(user.id, viewPoint);
        return ApiServer.ok("成功");
    }

    // ================================ collects ================================

    static JsonObject collect(Request request) {
        Store.User user = request.requireUser();
        post(request).collects.add(user.id);
        return ApiServer.ok("收藏成功");
    }

    static JsonObject uncollect(Request request) {
        Store.User user = request.requireUser();
        post(request).collects.remove(user.id);
        return ApiServer.ok("已取消收藏");
    }

    /** UserCollectionResp: the posts one collected (CqCollectVO), in collects with minId. */
    static JsonObject collectList(Request request) {
        Store.User user = request.requireUser();
        JsonObject map = page(request, post -> post.collects.contains(user.id), false).getAsJsonObject("resultMap");
        JsonArray collects = new JsonArray();
        for (JsonElement element : map.getAsJsonArray("dataList")) {
            JsonObject post = element.getAsJsonObject();
            JsonObject collect = new JsonObject();
            collect.add("publishId", post.get("publishId"));
            collect.add("userId", post.get("userId"));
            collect.add("logName", post.get("nickName"));
            collect.add("nickName", post.get("nickName"));
            collect.add("portraitUrl", post.get("portraitUrl"));
            collect.add("createDatetime", post.get("createDatetime"));
            collect.add("publishDesc", post.get("description"));
            collect.add("imageUrlList", post.get("pubImageUrl"));
            collects.add(collect);
        }
        map.remove("dataList");
        map.add("collects", collects);
        return ApiServer.ok("成功", map);
    }

    // ================================ comments ================================

    /** CommentPublishResp: a comment on the post, to toUserId when it answers someone. */
    static JsonObject comment(Request request) {
        Store.User user = request.requireUser();
        Post post = post(request);
        String body = request.text("commentContent");
        if (body.isEmpty()) {
            throw ApiException.fail("请输入评论内容");
        }
        Store.User to = request.store.userById(request.text("toUserId"));
        Data data = request.store.posts;
        Comment comment = new Comment(data.nextCommentId++, post.id, user.id, to == null ? null : to.id, body);
        data.comments.put(comment.id, comment);
        return ApiServer.ok("评论成功");
    }

    /** PublishCommentListResp: the post's comments, newest first, in comments with minId. */
    static JsonObject comments(Request request) {
        request.requireUser();
        Post post = post(request);
        List<Comment> all = new ArrayList<Comment>();
        for (Comment comment : request.store.posts.comments.values()) {
            if (comment.postId == post.id) {
                all.add(0, comment);
            }
        }
        int start = startAfter(all, request.text("minId"), comment -> comment.id);
        JsonArray list = new JsonArray();
        int end = Math.min(all.size(), start + PAGE_SIZE);
        for (int i = start; i < end; i++) {
            list.add(commentJson(request.store, all.get(i), post));
        }
        JsonObject map = new JsonObject();
        map.add("comments", list);
        map.addProperty("minId", end < all.size() ? String.valueOf(all.get(end - 1).id) : "");
        return ApiServer.ok("成功", map);
    }

    /** CommonResp: deletes one's own comment, or any comment on one's own post. */
    static JsonObject deleteComment(Request request) {
        Store.User user = request.requireUser();
        Data data = request.store.posts;
        Integer id = request.intParam("commentId");
        Comment comment = id == null ? null : data.comments.get(id);
        if (comment == null) {
            throw ApiException.fail("评论不存在");
        }
        Post post = data.posts.get(comment.postId);
        if (comment.userId != user.id && (post == null || post.userId != user.id)) {
            throw ApiException.fail("只能删除自己的评论");
        }
        data.comments.remove(comment.id);
        return ApiServer.ok("删除成功");
    }

    /** ViewPointUserListResp: the users who gave viewPoint on the post, in resultList with minId. */
    static JsonObject viewPointUsers(Request request) {
        Store.User viewer = request.requireUser();
        Post post = post(request);
        Integer viewPoint = request.intParam("viewPoint");
        List<Store.User> users = new ArrayList<Store.User>();
        for (Map.Entry<Integer, Integer> entry : post.viewPoints.entrySet()) {
            if (entry.getValue().equals(viewPoint)) {
                users.add(request.store.userById(entry.getKey()));
            }
        }
        int start = startAfter(users, request.text("minId"), user -> user.id);
        int end = Math.min(users.size(), start + PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = start; i < end; i++) {
            list.add(MinePaths.userJson(request.store, users.get(i), viewer));
        }
        JsonObject map = new JsonObject();
        map.add("resultList", list);
        map.addProperty("minId", end < users.size() ? users.get(end - 1).idString() : "");
        return ApiServer.ok("成功", map);
    }

    // ================================ reports ================================

    /** ReportReasonResp: the reasons of the data file. */
    static JsonObject reportReasons(Request request) {
        JsonObject map = new JsonObject();
        map.add("reasons", request.store.catalogue("reportReasons"));
        return ApiServer.ok("成功", map);
    }

    static JsonObject reportPublish(Request request) {
        Store.User user = request.requireUser();
        Post post = post(request);
        request.store.posts.reports.add("publish " + post.id + " by " + user.id + " for " + reason(request));
        return ApiServer.ok("举报成功");
    }

    static JsonObject reportComment(Request request) {
        Store.User user = request.requireUser();
        Integer id = request.intParam("commentId");
        if (id == null || !request.store.posts.comments.containsKey(id)) {
            throw ApiException.fail("评论不存在");
        }
        request.store.posts.reports.add("comment " + id + " by " + user.id + " for " + reason(request));
        return ApiServer.ok("举报成功");
    }

    // ================================ labels ================================

    /** PubInfoInLabelResp: the label's posts, newest first, in publishList with minId. */
    static JsonObject labelPosts(Request request) {
        return labelPage(request, false);
    }

    /** PubInfoInLabelResp: the label's posts, most liked first. */
    static JsonObject labelHotPosts(Request request) {
        return labelPage(request, true);
    }

    /** SubscribedCollectionLabelsResp: the labels one subscribed, pageSize at a time (minId: a label id). */
    static JsonObject subscribedLabels(Request request) {
        Store.User user = request.requireUser();
        Store store = request.store;
        List<Integer> ids = store.subscribedLabelIds(user);
        int start = startAfter(ids, request.text("minId"), id -> id);
        Integer size = request.intParam("pageSize");
        int end = Math.min(ids.size(), start + (size == null || size <= 0 ? PAGE_SIZE : size));
        JsonArray list = new JsonArray();
        for (int i = start; i < end; i++) {
            JsonObject label = store.labels.get(ids.get(i));
            if (label != null) {
                list.add(labelJson(store, label, user));
            }
        }
        JsonObject map = new JsonObject();
        map.add("dataList", list);
        map.addProperty("minId", end < ids.size() ? String.valueOf(ids.get(end - 1)) : "");
        return ApiServer.ok("成功", map);
    }

    // ================================ dynamics ================================

    /**
     * DynamicUserResp: the users that userId follows, each with the pictures of their latest posts
     * (simplePublishList), in followUserList with a numeric minId (0 at the end).
     */
    static JsonObject followDetail(Request request) {
        Store.User viewer = request.requireUser();
        Store store = request.store;
        Store.User user = store.userById(request.text("userId"));
        if (user == null) {
            throw ApiException.fail("用户不存在");
        }
        List<Store.User> users = store.following(user);
        int start = startAfter(users, request.text("minId"), u -> u.id);
        int end = Math.min(users.size(), start + PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = start; i < end; i++) {
            Store.User followed = users.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("userId", followed.id);
            json.addProperty("portrait", followed.portrait);
            json.addProperty("logname", followed.nickName);
            json.addProperty("nickName", followed.nickName);
            json.addProperty("isFollowed", store.isFollowing(viewer, followed));
            json.addProperty("gender", followed.gender);
            json.addProperty("desc", followed.desc);
            json.addProperty("longitude", followed.longitude);
            json.addProperty("latitude", followed.latitude);
            json.addProperty("location", followed.location);
            json.addProperty("userRank", followed.userRank);
            JsonArray publishes = new JsonArray();
            for (Post post : newestFirst(store)) {
                if (post.userId == followed.id && publishes.size() < 4) {
                    JsonObject simple = new JsonObject();
                    simple.addProperty("publishId", post.id);
                    simple.addProperty("publishImageUrl", post.imageUrls.isEmpty() ? "" : post.imageUrls.get(0));
                    publishes.add(simple);
                }
            }
            json.add("simplePublishList", publishes);
            list.add(json);
        }
        JsonObject map = new JsonObject();
        map.add("followUserList", list);
        map.addProperty("minId", end < users.size() ? users.get(end - 1).id : 0);
        return ApiServer.ok("成功", map);
    }

    // ================================ shapes ================================

    /** A post (CqPublishVOV2) as viewer sees it. */
    static JsonObject postJson(Store store, Post post, Store.User viewer) {
        Store.User owner = store.userById(post.userId);
        JsonObject json = new JsonObject();
        json.addProperty("publishId", post.id);
        json.addProperty("type", post.type);
        json.addProperty("description", post.description);
        json.addProperty("userId", post.userId);
        json.addProperty("nickName", owner == null ? "" : owner.nickName);
        json.addProperty("userDesc", owner == null ? "" : owner.desc);
        json.addProperty("portraitUrl", owner == null ? "" : owner.portrait);
        json.addProperty("userRank", owner == null ? 0 : owner.userRank);
        json.addProperty("createDatetime", time(post.createTime));
        json.addProperty("showTime", post.createTime);
        json.addProperty("location", post.location);
        json.addProperty("viewCount", post.viewers.size());
        json.addProperty("likeCount", post.likes.size());
        json.addProperty("goodView", post.likes.size());
        int comments = 0;
        JsonArray commentList = new JsonArray();
        for (Comment comment : store.posts.comments.values()) {
            if (comment.postId == post.id) {
                comments++;
                commentList.add(commentJson(store, comment, post));
            }
        }
        json.addProperty("commentCount", comments);
        json.add("commentVOList", commentList);
        boolean own = viewer != null && viewer.id == post.userId;
        json.addProperty("isCollected", viewer != null && post.collects.contains(viewer.id));
        json.addProperty("isLiked", viewer != null && post.likes.contains(viewer.id));
        json.addProperty("isFollowed", owner != null && store.isFollowing(viewer, owner));
        json.addProperty("canFollow", !own);
        json.addProperty("isViewed", viewer != null && post.viewers.contains(viewer.id));
        json.addProperty("isAlreadyInquiry", viewer != null && InquiryPaths.asked(store, post.id, viewer.id));
        JsonArray images = new JsonArray();
        for (String url : post.imageUrls) {
            images.add(new com.google.gson.JsonPrimitive(url));
        }
        json.add("pubImageUrl", images);
        JsonArray labels = new JsonArray();
        for (int i = 0; i < post.labelIds.size(); i++) {
            JsonObject label = store.labels.get(post.labelIds.get(i));
            if (label == null) {
                label = new JsonObject();
                label.addProperty("labelId", post.labelIds.get(i));
                label.addProperty("labelName", post.labelNames.get(i));
            }
            labels.add(labelJson(store, label, viewer));
        }
        json.add("cqLabelVOList", labels);
        if (labels.size() > 0) {
            json.add("cqLabelVO", labels.get(0));
        }
        JsonArray likers = new JsonArray();
        for (Integer id : post.likes) {
            Store.User liker = store.userById(id);
            JsonObject json1 = new JsonObject();
            json1.addProperty("userId", String.valueOf(id));
            json1.addProperty("portrait", liker == null ? "" : liker.portrait);
            likers.add(json1);
        }
        json.add("goodViewUserList", likers);
        return json;
    }

    /** A label (CqLabelVO) with its post count. */
    static JsonObject labelJson(Store store, JsonObject label, Store.User viewer) {
        JsonObject json = LabelPaths.labelJson(store, label, viewer);
        int labelId = label.get("labelId").getAsInt();
        int count = 0;
        for (Post post : store.posts.posts.values()) {
            if (post.labelIds.contains(labelId)) {
                count++;
            }
        }
        json.addProperty("publishCount", count);
        return json;
    }

    private static JsonObject commentJson(Store store, Comment comment, Post post) {
        Store.User user = store.userById(comment.userId);
        Store.User to = store.userById(comment.toUserId);
        JsonObject json = new JsonObject();
        json.addProperty("commentId", comment.id);
        json.addProperty("publishId", comment.postId);
        json.addProperty("publishOwnerUserId", post.userId);
        json.addProperty("type", 1);
        json.addProperty("userId", comment.userId);
        json.addProperty("logname", user == null ? "" : user.nickName);
        json.addProperty("nickName", user == null ? "" : user.nickName);
        json.addProperty("portraitUrl", user == null ? "" : user.portrait);
        json.addProperty("userRank", user == null ? 0 : user.userRank);
        if (to != null) {
            json.addProperty("toUserId", to.id);
            json.addProperty("toLogname", to.nickName);
            json.addProperty("toNickName", to.nickName);
            json.addProperty("toPortraitUrl", to.portrait);
        }
        json.addProperty("isReplay", to != null ? 1 : 0);
        json.addProperty("commentBody", comment.body);
        json.addProperty("commentTime", time(comment.time));
        return json;
    }

    // ================================ helpers ================================

    private static Post post(Request request) {
        Integer id = request.intParam("publishId");
        Post post = id == null ? null : request.store.posts.posts.get(id);
        if (post == null) {
            throw ApiException.fail("该发布已删除");
        }
        return post;
    }

    private static int reason(Request request) {
        Integer reason = request.intParam("reasonId");
        if (reason == null) {
            throw ApiException.fail("请选择举报原因");
        }
        return reason;
    }

    private static List<Post> newestFirst(Store store) {
        List<Post> posts = new ArrayList<Post>(store.posts.posts.values());
        java.util.Collections.reverse(posts);
        return posts;
    }

    /** A PublishResp page of the posts that pass filter (hot: most liked and commented first). */
    private static JsonObject page(Request request, Predicate<Post> filter, boolean hot) {
        Store store = request.store;
        Store.User viewer = request.user();
        List<Post> posts = new ArrayList<Post>();
        for (Post post : newestFirst(store)) {
            if (filter.test(post)) {
                posts.add(post);
            }
        }
        if (hot) {
            posts.sort((a, b) -> score(store, b) - score(store, a));
        }
        int start = startAfter(posts, request.text("minId"), post -> post.id);
        int end = Math.min(posts.size(), start + PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = start; i < end; i++) {
            list.add(postJson(store, posts.get(i), viewer));
        }
        JsonObject map = new JsonObject();
        map.add("dataList", list);
        map.addProperty("totalCount", posts.size());
        map.addProperty("minId", end < posts.size() ? String.valueOf(posts.get(end - 1).id) : "");
        return ApiServer.ok("成功", map);
    }

    private static JsonObject labelPage(Request request, boolean hot) {
        request.requireUser();
        Integer labelId = request.intParam("labelId");
        if (labelId == null || !request.store.labels.containsKey(labelId)) {
            throw ApiException.fail("标签不存在");
        }
        JsonObject reply = page(request, post -> post.labelIds.contains(labelId), hot);
        JsonObject map = reply.getAsJsonObject("resultMap");
        map.add("publishList", map.remove("dataList"));
        return reply;
    }

    private static int score(Store store, Post post) {
        int score = post.likes.size();
        for (Comment comment : store.posts.comments.values()) {
            if (comment.postId == post.id) {
                score++;
            }
        }
        return score;
    }

    /** The index after the item whose id is minId ("": 0; an id no longer listed: the end). */
    private static <T> int startAfter(List<T> items, String minId, java.util.function.Function<T, Integer> id) {
        if (minId.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(id.apply(items.get(i))).equals(minId)) {
                return i + 1;
            }
        }
        return items.size();
    }

    /** "a#b#" as its non-empty parts. */
    /** The non-blank parts of text between "#" signs, trimmed. */
    static List<String> split(String text) {
        List<String> parts = new ArrayList<String>();
        for (String part : text.split("#")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
