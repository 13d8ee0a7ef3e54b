package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * The question and answer paths of QuestionService: asking, the question list and detail,
 * answering, an answer's detail, its support or opposition, thanks, collecting, comments and who
 * supported it, deleting; and the rankings (most active answerers, most shells, highest level). The data is
 * kept in Store.discovery. The list cursors ("latestDatetime", "createDatetime", "minId") carry
 * the smallest id of the page before.
 */
final class QuestionPaths {

    private static final String PREFIX = "/restful/app/cqe/question/";
    private static final int PAGE_SIZE = 20;

    private QuestionPaths() {
    }

    static void addTo(ApiServer server) {
        server.route(PREFIX + "submit", QuestionPaths::submit);
        server.route(PREFIX + "getQuestionList", QuestionPaths::questionList);
        server.route(PREFIX + "getQuestionDetail", QuestionPaths::questionDetail);
        server.route(PREFIX + "getAnswerList", QuestionPaths::answerList);
        server.route(PREFIX + "getAnswerDetail", QuestionPaths::answerDetail);
        server.route(PREFIX + "answerQuestion", QuestionPaths::answer);
        server.route(PREFIX + "decideAnswer", QuestionPaths::decide);
        server.route(PREFIX + "getAnswerCommentList", QuestionPaths::commentList);
        server.route(PREFIX + "commentAnswer", QuestionPaths::comment);
        server.route(PREFIX + "delAnswerComment", QuestionPaths::deleteComment);
        server.route(PREFIX + "delAnswer", QuestionPaths::deleteAnswer);
        server.route(PREFIX + "getAnswerSupportUserList", QuestionPaths::supporters);
        server.route(PREFIX + "answerCollect", QuestionPaths::collect);
        server.route(PREFIX + "thankAnswer", QuestionPaths::thank);
        server.route(PREFIX + "getActiveAnswerRankList", QuestionPaths::answerRanking);
        server.route("/restful/app/cqe/user/getShellRankList", QuestionPaths::shellRanking);
        server.route("/restful/app/cqe/user/getLevelRankList", QuestionPaths::levelRanking);
    }

    /** CommonResp: a new question (a title is needed; images "#"-joined). */
    static JsonObject submit(Request request) {
        Store.User user = request.requireUser();
        if (request.text("title").isEmpty()) {
            throw ApiException.fail("请输入问题");
        }
        DiscoveryData data = request.store.discovery;
        DiscoveryData.Question question = new DiscoveryData.Question(data.nextId(), user);
        question.title = request.text("title");
        question.description = request.text("description");
        question.imageUrl = request.text("imageUrl");
        question.ratio = request.text("ratioStr");
        Integer typeId = request.intParam("typeId");
        question.typeId = typeId == null ? 0 : typeId;
        data.questions.add(question);
        return ApiServer.ok("提问成功");
    }

    /** GetQuestionListResp: the questions of typeId (all when empty), newest first. */
    static JsonObject questionList(Request request) {
        Integer typeId = request.intParam("typeId");
        return questionPage(request, request.intParam("latestDatetime"),
                question -> typeId == null || question.typeId == typeId);
    }

    /** {dataList, minId}: a page of the questions that pass, newest first, below cursor. */
    static JsonObject questionPage(Request request, Integer cursor, Predicate<DiscoveryData.Question> filter) {
        List<DiscoveryData.Question> questions = new ArrayList<DiscoveryData.Question>(request.store.discovery.questions);
        Collections.reverse(questions);
        JsonArray dataList = new JsonArray();
        Integer minId = null;
        for (DiscoveryData.Question question : questions) {
            if ((cursor != null && question.id >= cursor) || !filter.test(question)) {
                continue;
            }
            dataList.add(questionJson(request.store, question, request.user()));
            minId = question.id;
            if (dataList.size() >= PAGE_SIZE) {
                break;
            }
        }
        JsonObject map = new JsonObject();
        map.add("dataList", dataList);
        if (minId != null) {
            map.addProperty("minId", minId);
        }
        return ApiServer.ok("成功", map);
    }

    /** GetQuestionDetailResp: the question in detail. */
    static JsonObject questionDetail(Request request) {
        DiscoveryData.Question question = request.store.discovery.question(request.intParam("questionId"));
        JsonObject map = new JsonObject();
        map.add("detail", questionJson(request.store, question, request.user()));
        return ApiServer.ok("成功", map);
    }

    /** GetAnswerListResp: the question's answers, newest first, those made before createDatetime when it is sent. */
    static JsonObject answerList(Request request) {
        DiscoveryData.Question question = request.store.discovery.question(request.intParam("questionId"));
        String cursor = request.text("createDatetime");
        JsonArray dataList = new JsonArray();
        for (int i = question.answers.size() - 1; i >= 0; i--) {
            DiscoveryData.Answer answer = question.answers.get(i);
            if (cursor.isEmpty() || answer.createTime < Long.parseLong(cursor)) {
                dataList.add(answerJson(answer, request.user()));
            }
        }
        JsonObject map = new JsonObject();
        map.add("dataList", dataList);
        return ApiServer.ok("成功", map);
    }

    /** GetAnswerDetailResp: the answer and its question's title. */
    static JsonObject answerDetail(Request request) {
        DiscoveryData.Answer answer = request.store.discovery.answer(request.intParam("answerId"));
        JsonObject map = new JsonObject();
        map.addProperty("title", answer.question.title);
        map.add("answerDetail", answerJson(answer, request.user()));
        return ApiServer.ok("成功", map);
    }

    /** CommonResp: answers the question (content is needed). */
    static JsonObject answer(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData data = request.store.discovery;
        DiscoveryData.Question question = data.question(request.intParam("questionId"));
        if (request.text("content").isEmpty()) {
            throw ApiException.fail("请输入回答内容");
        }
        DiscoveryData.Answer answer = new DiscoveryData.Answer(data.nextId(), question, user);
        answer.content = request.text("content");
        answer.imageUrl = request.text("imageUrl");
        question.answers.add(answer);
        data.answers.put(answer.id, answer);
        return ApiServer.ok("回答成功");
    }

    /** CommonResp: supports ("true") or opposes the answer, once per user. */
    static JsonObject decide(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData.Answer answer = request.store.discovery.answer(request.intParam("answerId"));
        if (answer.decisions.containsKey(user.id)) {
            throw ApiException.fail("您已经表过态了");
        }
        answer.decisions.put(user.id, Boolean.parseBoolean(request.text("support")));
        return ApiServer.ok("成功");
    }

    /** GetAnswerCommentResp: the answer's comments, newest first, a page below minId. */
    static JsonObject commentList(Request request) {
        List<DiscoveryData.AnswerComment> comments = new ArrayList<DiscoveryData.AnswerComment>(
                request.store.discovery.answer(request.intParam("answerId")).comments);
        Collections.reverse(comments);
        return ApiServer.ok("成功", ApiServer.fullPage(request, comments, comment -> comment.id,
                QuestionPaths::commentJson, "list", PAGE_SIZE));
    }

    /** CommonResp: a comment on the answer, to toUserId when it is a reply. */
    static JsonObject comment(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData data = request.store.discovery;
        DiscoveryData.Answer answer = data.answer(request.intParam("answerId"));
        if (request.text("commentContent").isEmpty()) {
            throw ApiException.fail("请输入评论内容");
        }
        DiscoveryData.AnswerComment comment = new DiscoveryData.AnswerComment(data.nextId(), answer, user,
                request.store.userById(request.param("toUserId")), request.text("commentContent"));
        answer.comments.add(comment);
        data.answerComments.put(comment.id, comment);
        return ApiServer.ok("评论成功");
    }

    /** CommonResp: deletes one's own comment. */
    static JsonObject deleteComment(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData data = request.store.discovery;
        Integer commentId = request.intParam("commentId");
        DiscoveryData.AnswerComment comment = commentId == null ? null : data.answerComments.get(commentId);
        if (comment == null) {
            throw ApiException.fail("评论不存在");
        }
        if (comment.user != user) {
            throw ApiException.fail("只能删除自己的评论");
        }
        comment.answer.comments.remove(comment);
        data.answerComments.remove(comment.id);
        return ApiServer.ok("删除成功");
    }

    /** CommonResp: deletes one's own answer. */
    static JsonObject deleteAnswer(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData data = request.store.discovery;
        DiscoveryData.Answer answer = data.answer(request.intParam("answerId"));
        if (answer.user != user) {
            throw ApiException.fail("只能删除自己的回答");
        }
        answer.question.answers.remove(answer);
        data.answers.remove(answer.id);
        return ApiServer.ok("删除成功");
    }

    /** GetAnswerSupportedUserResp: the users who supported the answer. */
    static JsonObject supporters(Request request) {
        Store store = request.store;
        DiscoveryData.Answer answer = store.discovery.answer(request.intParam("answerId"));
        JsonArray list = new JsonArray();
        if (request.text("latestDatetime").isEmpty()) {
            for (java.util.Map.Entry<Integer, Boolean> decision : answer.decisions.entrySet()) {
                Store.User user = store.userById(decision.getKey());
                if (decision.getValue() && user != null) {
                    JsonObject json = new JsonObject();
                    json.addProperty("userId", user.idString());
                    json.addProperty("nickName", user.nickName);
                    json.addProperty("desc", user.desc);
                    json.addProperty("portrait", user.portrait);
                    json.addProperty("gender", user.gender);
                    json.addProperty("isFollowed", store.isFollowing(request.user(), user));
                    json.addProperty("userRank", user.userRank);
                    list.add(json);
                }
            }
        }
        JsonObject map = new JsonObject();
        map.addProperty("latestDatetime", "");
        map.add("list", list);
        return ApiServer.ok("成功", map);
    }

    /** CommonResp: collects ("true") or uncollects the answer. */
    static JsonObject collect(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData.Answer answer = request.store.discovery.answer(request.intParam("answerId"));
        if (Boolean.parseBoolean(request.text("collect"))) {
            answer.collectedBy.add(user.id);
            return ApiServer.ok("收藏成功");
        }
        answer.collectedBy.remove(user.id);
        return ApiServer.ok("已取消收藏");
    }

    /** CommonResp: the asker thanks the answer. */
    static JsonObject thank(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData.Answer answer = request.store.discovery.answer(request.intParam("answerId"));
        answer.thankedBy.add(user.id);
        return ApiServer.ok("感谢成功");
    }

    /** RankingResp: the users by the number of answers they gave, most first. */
    static JsonObject answerRanking(Request request) {
        List<Store.User> users = new ArrayList<Store.User>(request.store.users.values());
        final java.util.Map<Integer, Integer> counts = new java.util.HashMap<Integer, Integer>();
        for (DiscoveryData.Answer answer : request.store.discovery.answers.values()) {
            Integer count = counts.get(answer.user.id);
            counts.put(answer.user.id, count == null ? 1 : count + 1);
        }
        users.removeIf(user -> !counts.containsKey(user.id));
        users.sort((a, b) -> counts.get(b.id) - counts.get(a.id));
        return ranking(request, users, user -> counts.get(user.id));
    }

    /** RankingResp: the users by their shells, most first. */
    static JsonObject shellRanking(Request request) {
        List<Store.User> users = new ArrayList<Store.User>(request.store.users.values());
        users.sort((a, b) -> b.shellCount - a.shellCount);
        return ranking(request, users, user -> user.shellCount);
    }

    /** RankingResp: the users by their level, highest first. */
    static JsonObject levelRanking(Request request) {
        List<Store.User> users = new ArrayList<Store.User>(request.store.users.values());
        users.sort((a, b) -> b.userRank - a.userRank);
        return ranking(request, users, user -> user.userRank);
    }

    // ================================ shapes ================================

    /** RankingResp: resultMap is the list of entries (RankingItemVO), 50 at most. */
    private static JsonObject ranking(Request request, List<Store.User> users,
                                      java.util.function.ToIntFunction<Store.User> score) {
        JsonArray list = new JsonArray();
        for (Store.User user : users) {
            JsonObject json = new JsonObject();
            json.addProperty("userId", user.id);
            json.addProperty("nickName", user.nickName);
            json.addProperty("userPortrait", user.portrait);
            json.addProperty("lift", 0);
            json.addProperty("value", score.applyAsInt(user));
            list.add(json);
            if (list.size() >= 50) {
                break;
            }
        }
        JsonObject reply = ApiServer.ok("成功");
        reply.add("resultMap", list);
        return reply;
    }

    static JsonObject questionJson(Store store, DiscoveryData.Question question, Store.User viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("questionId", question.id);
        json.addProperty("userId", question.user.id);
        json.addProperty("nickName", question.user.nickName);
        json.addProperty("userPortrait", question.user.portrait);
        json.addProperty("createDatetime", question.createTime);
        json.addProperty("latestDatetime", question.createTime);
        json.addProperty("typeId", question.typeId);
        json.addProperty("title", question.title);
        json.addProperty("description", question.description);
        json.addProperty("imageUrl", question.imageUrl);
        JsonArray images = new JsonArray();
        for (String url : question.imageUrl.split("#")) {
            if (!url.trim().isEmpty()) {
                images.add(new com.google.gson.JsonPrimitive(url.trim()));
            }
        }
        json.add("imageUrlList", images);
        try {
            json.addProperty("ratio", Double.valueOf(question.ratio.split("#")[0]));
        } catch (NumberFormatException e) {
            json.addProperty("ratio", 1.0);
        }
        json.addProperty("isNew", 1);
        json.addProperty("isHot", "0");
        json.addProperty("isTop", "0");
        json.addProperty("status", 1);
        json.addProperty("viewCount", "0");
        json.addProperty("hotValue", "0");
        json.addProperty("answerCount", question.answers.size());
        JsonArray answers = new JsonArray();
        for (int i = question.answers.size() - 1; i >= 0 && answers.size() < 3; i--) {
            answers.add(answerJson(question.answers.get(i), viewer));
        }
        json.add("dataList", answers);
        return json;
    }

    static JsonObject answerJson(DiscoveryData.Answer answer, Store.User viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("id", answer.id);
        json.addProperty("questionTitle", answer.question.title);
        json.addProperty("content", answer.content);
        json.addProperty("imageUrl", answer.imageUrl);
        int supports = 0;
        for (Boolean support : answer.decisions.values()) {
            supports += support ? 1 : 0;
        }
        json.addProperty("supportCount", supports);
        json.addProperty("commentCount", answer.comments.size());
        json.addProperty("createDatetime", answer.createTime);
        json.addProperty("latestDatetime", answer.createTime);
        Boolean decision = viewer == null ? null : answer.decisions.get(viewer.id);
        json.addProperty("isDecided", decision == null ? 0 : 1);
        json.addProperty("decidedValue", decision == null ? 0 : decision ? 1 : -1);
        json.addProperty("nickName", answer.user.nickName);
        json.addProperty("identity", 1);
        json.addProperty("userRank", answer.user.userRank);
        json.addProperty("userPortrait", answer.user.portrait);
        json.addProperty("isSelfAnswer", answer.user == viewer ? 1 : 0);
        json.addProperty("userId", answer.user.id);
        json.addProperty("viewCount", "0");
        json.addProperty("isThanked", viewer != null && answer.thankedBy.contains(viewer.id) ? 1 : 0);
        json.addProperty("status", 1);
        json.addProperty("isCollected", viewer != null && answer.collectedBy.contains(viewer.id) ? 1 : 0);
        return json;
    }

    private static JsonObject commentJson(DiscoveryData.AnswerComment comment) {
        JsonObject json = new JsonObject();
        json.addProperty("commentId", comment.id);
        json.addProperty("answerId", comment.answer.id);
        json.addProperty("answerOwnerUserId", comment.answer.user.id);
        json.addProperty("commentBody", comment.body);
        json.addProperty("commentDatetime", String.valueOf(comment.createTime));
        json.addProperty("userId", comment.user.id);
        json.addProperty("logname", comment.user.nickName);
        json.addProperty("nickName", comment.user.nickName);
        json.addProperty("portraitUrl", comment.user.portrait);
        json.addProperty("userRank", comment.user.userRank);
        json.addProperty("isReply", comment.toUser == null ? 0 : 1);
        if (comment.toUser != null) {
            json.addProperty("toUserId", comment.toUser.id);
            json.addProperty("toLogname", comment.toUser.nickName);
            json.addProperty("toNickName", comment.toUser.nickName);
            json.addProperty("toPortraitUrl", comment.toUser.portrait);
        }
        return json;
    }
}
