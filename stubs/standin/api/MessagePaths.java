package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message paths: the unread counts of UserService, the four notification lists of
 * NotifyService (notifications, comments, questions and answers, appraisals), each paged by minId
 * (the smallest id of the page before). A notification is made by notify (other areas call it when
 * a user acts on another's post or answer); what the follow and post paths made (a follow, a
 * comment or reply on a post, a like, a viewpoint, and what syncDiscovery names) becomes a
 * notification to its user when the lists are next read. A like is type 34, a viewpoint 1 (看好)
 * or 2 (看孬), a comment 31, a reply 32. The notification list holds every type below 50, the
 * others their own types. Reading a list's first page marks that list read.
 */
final class MessagePaths {

    private static final String PREFIX = "/restful/app/cqe/";
    private static final int PAGE_SIZE = 10;

    /** The lists, by the messageType values that NotificationAdapter and NotificationItemView show. */
    enum Kind { NOTIFICATION, COMMENT, QA, IDENTIFY }

    /** This area's data, kept in Store.messages. */
    static final class Data {
        /** user id to the notifications sent to the user, oldest first. */
        final Map<Integer, List<JsonObject>> notifications = new HashMap<Integer, List<JsonObject>>();
        /** user id and kind to the highest notification id the user has read in that list. */
        final Map<String, Integer> read = new HashMap<String, Integer>();
        /** What has already been turned into notifications: "follow 3", "comment 5", "like 2 10001". */
        final java.util.Set<String> seen = new java.util.HashSet<String>();
        int nextId = 1;
        /** post id to the users its publisher asked for advice (ExpertAdvicePaths). */
        final Map<Integer, java.util.Set<Integer>> experts = new HashMap<Integer, java.util.Set<Integer>>();
    }

    private MessagePaths() {
    }

    static void addTo(ApiServer server) {
        server.route(PREFIX + "user/getUnReadInfoV150", MessagePaths::unreadInfo);
        server.route(PREFIX + "user/markAllUnReadV150", MessagePaths::markAllRead);
        server.route(PREFIX + "notify/getNotificationsV150", r -> page(r, Kind.NOTIFICATION));
        server.route(PREFIX + "notify/getCommentNotificationsV150", r -> page(r, Kind.COMMENT));
        server.route(PREFIX + "notify/getQANotifications", r -> page(r, Kind.QA));
        server.route(PREFIX + "notify/getIdentificationNotifications", r -> page(r, Kind.IDENTIFY));
        InquiryPaths.addTo(server);
        ExpertAdvicePaths.addTo(server);
    }

    static boolean in(Kind kind, int messageType) {
        switch (kind) {
            case COMMENT:
                return messageType == 31 || messageType == 32;
            case QA:
                return messageType >= 36 && messageType <= 40;
            case IDENTIFY:
                return messageType >= 50;
            default:
                return messageType < 50;
        }
    }

    /**
     * Sends a notification (a CqUnReadNotificationVO) from sender to the user toUserId; extra holds
     * what it is about (publishId, smallDrawingUrl, questionId, answerId, identificationId).
     * Nothing is sent to oneself.
     */
    static void notify(Store store, int toUserId, Store.User sender, int messageType, String content, JsonObject extra) {
        if (sender.id == toUserId) {
            return;
        }
        JsonObject vo = extra == null ? new JsonObject() : Store.copy(extra);
        vo.addProperty("id", store.messages.nextId++);
        vo.addProperty("messageType", messageType);
        vo.addProperty("content", content);
        vo.addProperty("senderId", sender.id);
        vo.addProperty("senderLogname", sender.nickName);
        vo.addProperty("senderPortrait", sender.portrait);
        vo.addProperty("timeLine", System.currentTimeMillis());
        List<JsonObject> list = store.messages.notifications.get(toUserId);
        if (list == null) {
            list = new ArrayList<JsonObject>();
            store.messages.notifications.put(toUserId, list);
        }
        list.add(vo);
    }

    /** Turns the follows, comments and likes not yet seen into notifications to their users. */
    private static void sync(Store store) {
        syncDiscovery(store);
        java.util.Set<String> seen = store.messages.seen;
        for (Map.Entry<Integer, Map<Integer, Integer>> follower : store.follows.entrySet()) {
            Store.User sender = store.users.get(follower.getKey());
            for (Map.Entry<Integer, Integer> follow : follower.getValue().entrySet()) {
                if (sender != null && seen.add("follow " + follow.getValue())) {
                    notify(store, follow.getKey(), sender, 3, "关注了你", null);
                }
            }
        }
        for (PublishPaths.Post post : store.posts.posts.values()) {
            for (int userId : post.likes) {
                Store.User sender = store.users.get(userId);
                if (sender != null && seen.add("like " + post.id + " " + userId)) {
                    notify(store, post.userId, sender, 34, "赞了你的藏品", about(post));
                }
            }
            for (Map.Entry<Integer, Integer> view : post.viewPoints.entrySet()) {
                Store.User sender = store.users.get(view.getKey());
                // A like is also viewpoint 1 (PublishPaths.like); it is told once, as the like.
                boolean like = view.getValue() == 1 && post.likes.contains(view.getKey());
                if (sender != null && !like && seen.add("view " + post.id + " " + view.getKey())) {
                    notify(store, post.userId, sender, view.getValue() == 1 ? 1 : 2, "", about(post));
                }
            }
        }
        for (PublishPaths.Comment comment : store.posts.comments.values()) {
            PublishPaths.Post post = store.posts.posts.get(comment.postId);
            Store.User sender = store.users.get(comment.userId);
            if (post != null && sender != null && seen.add("comment " + comment.id)) {
                if (comment.toUserId != null) {
                    notify(store, comment.toUserId, sender, 32, comment.body, about(post));
                }
                if (comment.toUserId == null || comment.toUserId != post.userId) {
                    notify(store, post.userId, sender, 31, comment.body, about(post));
                }
            }
        }
    }

    /**
     * Turns what the discovery paths made into notifications: answers to one's question (37),
     * supports (36) and thanks (40) of one's answer, comments (39) and replies (38) on answers;
     * appraisal invitations (50), votes (51), evaluations (53), supports (55) and adoptions (57).
     */
    private static void syncDiscovery(Store store) {
        java.util.Set<String> seen = store.messages.seen;
        DiscoveryData discovery = store.discovery;
        for (DiscoveryData.Answer answer : discovery.answers.values()) {
            JsonObject about = new JsonObject();
            about.addProperty("questionId", answer.question.id);
            about.addProperty("answerId", answer.id);
            if (seen.add("answer " + answer.id)) {
                notify(store, answer.question.user.id, answer.user, 37, answer.content, about);
            }
            for (Map.Entry<Integer, Boolean> decision : answer.decisions.entrySet()) {
                Store.User sender = store.users.get(decision.getKey());
                if (decision.getValue() && sender != null && seen.add("support " + answer.id + " " + sender.id)) {
                    notify(store, answer.user.id, sender, 36, answer.content, about);
                }
            }
            for (int userId : answer.thankedBy) {
                Store.User sender = store.users.get(userId);
                if (sender != null && seen.add("thank " + answer.id + " " + userId)) {
                    notify(store, answer.user.id, sender, 40, answer.content, about);
                }
            }
            for (DiscoveryData.AnswerComment comment : answer.comments) {
                if (seen.add("answer comment " + comment.id)) {
                    if (comment.toUser != null) {
                        notify(store, comment.toUser.id, comment.user, 38, comment.body, about);
                    }
                    if (comment.toUser == null || comment.toUser != answer.user) {
                        notify(store, answer.user.id, comment.user, 39, comment.body, about);
                    }
                }
            }
        }
        for (DiscoveryData.Identification identification : discovery.identifications) {
            JsonObject about = new JsonObject();
            about.addProperty("identificationId", String.valueOf(identification.id));
            if (!identification.imageUrls.isEmpty()) {
                about.addProperty("smallDrawingUrl", identification.imageUrls.get(0));
            }
            for (int userId : identification.talentGuyIds) {
                if (seen.add("invite " + identification.id + " " + userId)) {
                    notify(store, userId, identification.user, 50, "", about);
                }
            }
            for (int userId : identification.votes.keySet()) {
                Store.User sender = store.users.get(userId);
                if (sender != null && seen.add("vote " + identification.id + " " + userId)) {
                    notify(store, identification.user.id, sender, 51, "", about);
                }
            }
            for (DiscoveryData.Evaluation evaluation : identification.evaluations) {
                if (seen.add("evaluation " + evaluation.id)) {
                    notify(store, identification.user.id, evaluation.user, 53, evaluation.content, about);
                }
                for (int userId : evaluation.supportedBy) {
                    Store.User sender = store.users.get(userId);
                    if (sender != null && seen.add("evaluation support " + evaluation.id + " " + userId)) {
                        notify(store, evaluation.user.id, sender, 55, evaluation.content, about);
                    }
                }
                if (evaluation.adopted && seen.add("adopt " + evaluation.id)) {
                    notify(store, evaluation.user.id, identification.user, 57, evaluation.content, about);
                }
            }
        }
    }

    /** What a notification about a post carries: its id and first picture. */
    static JsonObject about(PublishPaths.Post post) {
        JsonObject extra = new JsonObject();
        extra.addProperty("publishId", post.id);
        if (!post.imageUrls.isEmpty()) {
            extra.addProperty("smallDrawingUrl", post.imageUrls.get(0));
        }
        return extra;
    }

    /** The user's notifications of one kind, newest first, each with isFollow and isNew set. */
    private static List<JsonObject> list(Store store, Store.User user, Kind kind) {
        sync(store);
        List<JsonObject> all = store.messages.notifications.get(user.id);
        List<JsonObject> result = new ArrayList<JsonObject>();
        if (all == null) {
            return result;
        }
        Integer read = store.messages.read.get(user.id + ":" + kind);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject vo = all.get(i);
            if (in(kind, vo.get("messageType").getAsInt())) {
                Map<Integer, Integer> follows = store.follows.get(user.id);
                vo.addProperty("isFollow", follows != null && follows.containsKey(vo.get("senderId").getAsInt()) ? 1 : 0);
                vo.addProperty("isNew", read == null || vo.get("id").getAsInt() > read ? 1 : 0);
                result.add(vo);
            }
        }
        return result;
    }

    /** GetNotificationsResp: resultMap {minId, tzMessages}; minId "" asks for the first page. */
    static JsonObject page(Request request, Kind kind) {
        Store.User user = request.requireUser();
        List<JsonObject> all = list(request.store, user, kind);
        String minIdText = request.text("minId");
        Integer minId = minIdText.isEmpty() ? null : request.intParam("minId");
        if (!minIdText.isEmpty() && minId == null) {
            throw ApiException.fail("参数错误");
        }
        JsonArray page = new JsonArray();
        for (JsonObject vo : all) {
            if ((minId == null || vo.get("id").getAsInt() < minId) && page.size() < PAGE_SIZE) {
                page.add(Store.copy(vo));
            }
        }
        if (minId == null && !all.isEmpty()) {
            request.store.messages.read.put(user.id + ":" + kind, all.get(0).get("id").getAsInt());
        }
        JsonObject map = new JsonObject();
        map.addProperty("minId", page.size() == 0 ? "" : page.get(page.size() - 1).getAsJsonObject().get("id").getAsString());
        map.add("tzMessages", page);
        return ApiServer.ok("获取成功", map);
    }

    private static int unread(Store store, Store.User user, Kind kind) {
        int count = 0;
        for (JsonObject vo : list(store, user, kind)) {
            count += vo.get("isNew").getAsInt();
        }
        return count;
    }

    /** UnReadInfoResp: the number of unread notifications of each list, and of unread inquiries. */
    static JsonObject unreadInfo(Request request) {
        Store.User user = request.requireUser();
        JsonObject reply = ApiServer.ok("获取成功");
        reply.addProperty("notificationCount", unread(request.store, user, Kind.NOTIFICATION));
        reply.addProperty("commentCount", unread(request.store, user, Kind.COMMENT));
        reply.addProperty("qaCount", unread(request.store, user, Kind.QA));
        reply.addProperty("identifyCount", unread(request.store, user, Kind.IDENTIFY));
        reply.addProperty("inquiryCount", InquiryPaths.unread(request.store, user));
        return reply;
    }

    /** CommonResp: marks every list read. */
    static JsonObject markAllRead(Request request) {
        Store.User user = request.requireUser();
        for (Kind kind : Kind.values()) {
            List<JsonObject> all = list(request.store, user, kind);
            if (!all.isEmpty()) {
                request.store.messages.read.put(user.id + ":" + kind, all.get(0).get("id").getAsInt());
            }
        }
        InquiryPaths.markAllRead(request.store, user);
        return ApiServer.ok("已全部标为已读");
    }
}
