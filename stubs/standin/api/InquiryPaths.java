package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The inquiry paths (asking a post's publisher about the piece): a user who is not the publisher
 * sends and reads his thread with the publisher; the publisher lists the threads of his post and
 * answers each asker; every user lists all his threads. Threads are kept by post and asker; each
 * user's unread messages are those the other side sent after what he last read.
 */
final class InquiryPaths {

    private static final String PREFIX = "/restful/app/cqe/publish/";
    private static final int LIST_PAGE_SIZE = 10;
    private static final int MESSAGE_PAGE_SIZE = 20;

    /** One message of a thread. */
    static final class Message {
        final int id;
        final int publishId;
        final int askerId;
        final int speakerId;
        final String text;
        final long time = System.currentTimeMillis();

        Message(int id, int publishId, int askerId, int speakerId, String text) {
            this.id = id;
            this.publishId = publishId;
            this.askerId = askerId;
            this.speakerId = speakerId;
            this.text = text;
        }
    }

    /** The inquiries, kept in Store.inquiries. */
    static final class Data {
        final List<Message> messages = new ArrayList<Message>();
        /** "publishId askerId userId" to the id of the last message the user read in that thread. */
        final Map<String, Integer> read = new HashMap<String, Integer>();
        /** "publishId askerId" of each thread asked for, by a price request or a message. */
        final Set<String> asked = new HashSet<String>();
        int nextId = 1;
    }

    private InquiryPaths() {
    }

    static void addTo(ApiServer server) {
        server.route(PREFIX + "inquiryPrice", InquiryPaths::requestPrice);
        server.route(PREFIX + "sendInquiryMessage", InquiryPaths::askerSend);
        server.route(PREFIX + "sendInquiryMessageByPublishUser", InquiryPaths::publisherSend);
        server.route(PREFIX + "getInquiryMessageList", InquiryPaths::allThreads);
        server.route(PREFIX + "getInquiryList", InquiryPaths::postThreads);
        server.route(PREFIX + "getInquiryDetail", InquiryPaths::askerThread);
        server.route(PREFIX + "getInquiryDetailByPublishUser", InquiryPaths::publisherThread);
    }

    /** The post of publishId. */
    static PublishPaths.Post post(Request request) {
        Integer id = request.intParam("publishId");
        PublishPaths.Post post = id == null ? null : request.store.posts.posts.get(id);
        if (post == null) {
            throw ApiException.fail("藏品不存在");
        }
        return post;
    }

    /** SendInquiryResp: the message as stored (InquiryMessageVO). */
    private static JsonObject send(Request request, PublishPaths.Post post, int askerId, Store.User speaker) {
        String text = request.text("message");
        if (text.isEmpty()) {
            throw ApiException.fail("请输入询价内容");
        }
        Data data = request.store.inquiries;
        Message message = new Message(data.nextId++, post.id, askerId, speaker.id, text);
        data.messages.add(message);
        data.read.put(post.id + " " + askerId + " " + speaker.id, message.id);
        data.asked.add(post.id + " " + askerId);
        JsonObject vo = new JsonObject();
        vo.addProperty("createTime", message.time);
        vo.addProperty("isSelfSpeak", 1);
        vo.addProperty("message", text);
        vo.addProperty("messageUserId", speaker.id);
        vo.addProperty("messageUserNickName", speaker.nickName);
        vo.addProperty("messageUserPortrait", speaker.portrait);
        return ApiServer.ok("发送成功", vo);
    }

    /**
     * CommonResp: asks the publisher for a price, which he gets as a notification; one who has
     * asked about the post already (a request or a message) is answered resultCode 1, on which
     * the app opens his thread.
     */
    static JsonObject requestPrice(Request request) {
        Store.User user = request.requireUser();
        PublishPaths.Post post = post(request);
        if (post.userId == user.id) {
            throw ApiException.fail("不能向自己询价");
        }
        if (asked(request.store, post.id, user.id)) {
            return ApiServer.failure(1, "已询价");
        }
        request.store.inquiries.asked.add(post.id + " " + user.id);
        MessagePaths.notify(request.store, post.userId, user, 35, "向你询价", MessagePaths.about(post));
        return ApiServer.ok("询价请求已发送");
    }

    /** Whether the user has asked the price of the post, by a request or in its thread. */
    static boolean asked(Store store, int publishId, int userId) {
        return store.inquiries.asked.contains(publishId + " " + userId);
    }

    static JsonObject askerSend(Request request) {
        Store.User user = request.requireUser();
        PublishPaths.Post post = post(request);
        if (post.userId == user.id) {
            throw ApiException.fail("不能向自己询价");
        }
        return send(request, post, user.id, user);
    }

    static JsonObject publisherSend(Request request) {
        Store.User user = request.requireUser();
        PublishPaths.Post post = post(request);
        Store.User asker = request.store.userById(request.text("userId"));
        if (post.userId != user.id || asker == null || asker == user) {
            throw ApiException.fail("只能回复询价的用户");
        }
        return send(request, post, asker.id, user);
    }

    /** The user's unread messages over all his threads. */
    static int unread(Store store, Store.User user) {
        int count = 0;
        for (Message message : store.inquiries.messages) {
            PublishPaths.Post post = store.posts.posts.get(message.publishId);
            if (post != null && (message.askerId == user.id || post.userId == user.id)
                    && message.speakerId != user.id && message.id > lastRead(store, message, user)) {
                count++;
            }
        }
        return count;
    }

    /** Marks every thread of the user read. */
    static void markAllRead(Store store, Store.User user) {
        for (Message message : store.inquiries.messages) {
            store.inquiries.read.put(message.publishId + " " + message.askerId + " " + user.id, message.id);
        }
    }

    private static int lastRead(Store store, Message message, Store.User user) {
        Integer read = store.inquiries.read.get(message.publishId + " " + message.askerId + " " + user.id);
        return read == null ? 0 : read;
    }

    /** CqInquiryGeneralResp: the threads that pass, latest first, paged by latestDatetime. */
    private static JsonObject threads(Request request, Store.User user, Integer publishId) {
        Store store = request.store;
        Map<String, Message> last = new LinkedHashMap<String, Message>();
        Map<String, Integer> unread = new HashMap<String, Integer>();
        for (Message message : store.inquiries.messages) {
            PublishPaths.Post post = store.posts.posts.get(message.publishId);
            if (post == null || (publishId != null && post.id != publishId)
                    || (message.askerId != user.id && post.userId != user.id)) {
                continue;
            }
            String key = message.publishId + " " + message.askerId;
            last.remove(key);
            last.put(key, message);
            if (message.speakerId != user.id && message.id > lastRead(store, message, user)) {
                unread.put(key, (unread.containsKey(key) ? unread.get(key) : 0) + 1);
            }
        }
        List<Message> latest = new ArrayList<Message>(last.values());
        java.util.Collections.reverse(latest);
        Long before = null;
        try {
            before = request.text("latestDatetime").isEmpty() ? null : Long.valueOf(request.text("latestDatetime"));
        } catch (NumberFormatException e) {
            throw ApiException.fail("参数错误");
        }
        JsonArray list = new JsonArray();
        String next = "";
        for (Message message : latest) {
            if ((before != null && message.time >= before) || list.size() >= LIST_PAGE_SIZE) {
                continue;
            }
            PublishPaths.Post post = store.posts.posts.get(message.publishId);
            Store.User asker = store.userById(message.askerId);
            Store.User publisher = store.userById(post.userId);
            JsonObject vo = new JsonObject();
            vo.addProperty("publishId", post.id);
            vo.addProperty("publishImageUrl", post.imageUrls.isEmpty() ? "" : post.imageUrls.get(0));
            vo.addProperty("publishUserId", post.userId);
            vo.addProperty("publishUserNickName", publisher == null ? "" : publisher.nickName);
            vo.addProperty("publishUserPortrait", publisher == null ? "" : publisher.portrait);
            vo.addProperty("fromUserId", message.askerId);
            vo.addProperty("fromUserNickName", asker == null ? "" : asker.nickName);
            vo.addProperty("fromUserPortrait", asker == null ? "" : asker.portrait);
            vo.addProperty("message", message.text);
            vo.addProperty("updateDatetime", message.time);
            vo.addProperty("isSelfSpeak", message.speakerId == user.id ? 1 : 0);
            Integer count = unread.get(message.publishId + " " + message.askerId);
            vo.addProperty("unReadCount", count == null ? 0 : count);
            list.add(vo);
            next = String.valueOf(message.time);
        }
        JsonObject map = new JsonObject();
        map.addProperty("count", list.size());
        map.add("inquiryList", list);
        map.addProperty("latestDatetime", next);
        return ApiServer.ok("获取成功", map);
    }

    static JsonObject allThreads(Request request) {
        return threads(request, request.requireUser(), null);
    }

    static JsonObject postThreads(Request request) {
        Store.User user = request.requireUser();
        PublishPaths.Post post = post(request);
        if (post.userId != user.id) {
            throw ApiException.fail("只有发布者能查看询价列表");
        }
        return threads(request, user, post.id);
    }

    /**
     * GetInquiryDetailsResp: a page of the thread, newest first, older than minId; minId of the
     * answer is the oldest message's id (0 when none). Reading marks the thread read.
     */
    private static JsonObject thread(Request request, Store.User user, PublishPaths.Post post, Store.User asker) {
        Store store = request.store;
        String minIdText = request.text("minId");
        Integer minId = minIdText.isEmpty() ? null : request.intParam("minId");
        if (!minIdText.isEmpty() && minId == null) {
            throw ApiException.fail("参数错误");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        JsonArray list = new JsonArray();
        int oldest = 0;
        int total = 0;
        List<Message> messages = store.inquiries.messages;
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (message.publishId != post.id || message.askerId != asker.id) {
                continue;
            }
            if (total++ == 0 && minId == null) {
                store.inquiries.read.put(post.id + " " + asker.id + " " + user.id, message.id);
            }
            if ((minId == null || message.id < minId) && list.size() < MESSAGE_PAGE_SIZE) {
                JsonObject vo = new JsonObject();
                vo.addProperty("message", message.text);
                vo.addProperty("isSelfSpeak", message.speakerId == user.id ? 1 : 0);
                vo.addProperty("createTime", format.format(new Date(message.time)));
                list.add(vo);
                oldest = message.id;
            }
        }
        Store.User publisher = store.userById(post.userId);
        JsonObject detail = new JsonObject();
        detail.addProperty("userId", asker.id);
        detail.addProperty("userNickName", asker.nickName);
        detail.addProperty("userPortrait", asker.portrait);
        detail.addProperty("publishUserId", post.userId);
        detail.addProperty("publishUserNickName", publisher == null ? "" : publisher.nickName);
        detail.addProperty("publishUserPortrait", publisher == null ? "" : publisher.portrait);
        detail.addProperty("count", total);
        detail.add("inquiryDetailList", list);
        JsonObject map = new JsonObject();
        map.addProperty("minId", oldest);
        map.add("inquiryDetail", detail);
        return ApiServer.ok("获取成功", map);
    }

    static JsonObject askerThread(Request request) {
        Store.User user = request.requireUser();
        PublishPaths.Post post = post(request);
        if (post.userId == user.id) {
            throw ApiException.fail("不能向自己询价");
        }
        return thread(request, user, post, user);
    }

    static JsonObject publisherThread(Request request) {
        Store.User user = request.requireUser();
        PublishPaths.Post post = post(request);
        Store.User asker = request.store.userById(request.text("userId"));
        if (post.userId != user.id || asker == null) {
            throw ApiException.fail("只能查看询价的用户");
        }
        return thread(request, user, post, asker);
    }
}
