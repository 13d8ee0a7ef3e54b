package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The appraisal paths of IdentificationService: asking for an appraisal (its shell reward is
 * taken from the asker and goes to the evaluation the asker adopts), the list and detail, votes
 * (good or bad), evaluations with their support, deleting one's own evaluation, and adopting.
 * The data is kept in Store.discovery; the minId cursors carry the smallest id of the page
 * before.
 */
final class IdentifyPaths {

    private static final String PREFIX = "/restful/app/cqe/identification/";
    private static final int PAGE_SIZE = 20;

    private IdentifyPaths() {
    }

    static void addTo(ApiServer server) {
        server.route(PREFIX + "submitIdentification", IdentifyPaths::submit);
        server.route(PREFIX + "getIdentificationList", IdentifyPaths::list);
        server.route(PREFIX + "getUserIdentificationList", IdentifyPaths::userList);
        server.route(PREFIX + "getIdentificationDetail", IdentifyPaths::detail);
        server.route(PREFIX + "vote", IdentifyPaths::vote);
        server.route(PREFIX + "submitEvaluation", IdentifyPaths::evaluate);
        server.route(PREFIX + "getEvaluationList", IdentifyPaths::evaluations);
        server.route(PREFIX + "deleteEvaluation", IdentifyPaths::deleteEvaluation);
        server.route(PREFIX + "supportEvaluation", IdentifyPaths::support);
        server.route(PREFIX + "adoptEvaluation", IdentifyPaths::adopt);
    }

    /** CommonResp: a new appraisal request; images and ratios "#"-joined, talent guys too. */
    static JsonObject submit(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData data = request.store.discovery;
        List<String> images = PublishPaths.split(request.text("imageUrls"));
        if (images.isEmpty()) {
            throw ApiException.fail("请添加图片");
        }
        Integer shells = request.intParam("shellCount");
        if (shells == null || shells < 0) {
            throw ApiException.fail("贝壳数不正确");
        }
        if (shells > user.shellCount) {
            throw ApiException.fail("贝壳不足");
        }
        DiscoveryData.Identification identification = new DiscoveryData.Identification(data.nextId(), user);
        identification.description = request.text("description");
        identification.shellCount = shells;
        identification.imageUrls.addAll(images);
        for (String ratio : PublishPaths.split(request.text("imageRatios"))) {
            try {
                identification.ratios.add(Double.valueOf(ratio));
            } catch (NumberFormatException e) {
                identification.ratios.add(1.0);
            }
        }
        for (String id : PublishPaths.split(request.text("talentGuyIds"))) {
            Store.User talent = request.store.userById(id);
            if (talent != null) {
                identification.talentGuyIds.add(talent.id);
            }
        }
        user.shellCount -= shells;
        data.identifications.add(identification);
        return ApiServer.ok("发布成功");
    }

    /** IdentifyResp: all appraisal requests, newest first. */
    static JsonObject list(Request request) {
        return page(request, null);
    }

    /** IdentifyResp: one user's appraisal requests, newest first. */
    static JsonObject userList(Request request) {
        Store.User user = request.store.userById(request.text("userId"));
        if (user == null) {
            throw ApiException.fail("用户不存在");
        }
        return page(request, user);
    }

    /** IdentifyDetailResp. */
    static JsonObject detail(Request request) {
        DiscoveryData.Identification identification = identification(request);
        JsonObject map = new JsonObject();
        map.add("identificationVO", identificationJson(identification, request.user()));
        return ApiServer.ok("成功", map);
    }

    /** CommonResp: votes genuine (checkFlag 0) or fake, once. */
    static JsonObject vote(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData.Identification identification = identification(request);
        if (identification.votes.containsKey(user.id)) {
            throw ApiException.fail("您已经投过票了");
        }
        Integer flag = request.intParam("checkFlag");
        identification.votes.put(user.id, flag != null && flag == 0);
        return ApiServer.ok("投票成功");
    }

    /** CommonResp: an evaluation with a price range and a comment. */
    static JsonObject evaluate(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData data = request.store.discovery;
        DiscoveryData.Identification identification = identification(request);
        if (request.text("commentContent").isEmpty()) {
            throw ApiException.fail("请输入评论内容");
        }
        DiscoveryData.Evaluation evaluation = new DiscoveryData.Evaluation(data.nextId(), identification, user);
        evaluation.minPrice = request.text("minPrice");
        evaluation.maxPrice = request.text("maxPrice");
        evaluation.content = request.text("commentContent");
        identification.evaluations.add(evaluation);
        data.evaluations.put(evaluation.id, evaluation);
        return ApiServer.ok("评论成功");
    }

    /** IdentifyDetailCommentResp: the evaluations, newest first, a page below minId. */
    static JsonObject evaluations(Request request) {
        List<DiscoveryData.Evaluation> evaluations = new ArrayList<DiscoveryData.Evaluation>(identification(request).evaluations);
        Collections.reverse(evaluations);
        return ApiServer.ok("成功", ApiServer.fullPage(request, evaluations, evaluation -> evaluation.id,
                evaluation -> evaluationJson(evaluation, request.user()), "dataList", PAGE_SIZE));
    }

    /** CommonResp: deletes one's own evaluation that is not adopted. */
    static JsonObject deleteEvaluation(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData data = request.store.discovery;
        DiscoveryData.Evaluation evaluation = data.evaluation(request.intParam("evaluationId"));
        if (evaluation.user != user) {
            throw ApiException.fail("只能撤销自己的评论");
        }
        if (evaluation.adopted) {
            throw ApiException.fail("已采纳的评论不能撤销");
        }
        evaluation.identification.evaluations.remove(evaluation);
        data.evaluations.remove(evaluation.id);
        return ApiServer.ok("撤销成功");
    }

    /** CommonResp: checkFlag is the state before the tap: 0 supports, 1 takes the support back. */
    static JsonObject support(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData.Evaluation evaluation = request.store.discovery.evaluation(request.intParam("evaluationId"));
        Integer flag = request.intParam("checkFlag");
        if (flag != null && flag == 0) {
            evaluation.supportedBy.add(user.id);
        } else {
            evaluation.supportedBy.remove(user.id);
        }
        return ApiServer.ok("成功");
    }

    /** CommonResp: the asker adopts one evaluation, whose author gets the reward. */
    static JsonObject adopt(Request request) {
        Store.User user = request.requireUser();
        DiscoveryData.Evaluation evaluation = request.store.discovery.evaluation(request.intParam("evaluationId"));
        DiscoveryData.Identification identification = evaluation.identification;
        if (identification.user != user) {
            throw ApiException.fail("只有提问者可以采纳");
        }
        for (DiscoveryData.Evaluation other : identification.evaluations) {
            if (other.adopted) {
                throw ApiException.fail("已经采纳过了");
            }
        }
        evaluation.adopted = true;
        evaluation.user.shellCount += identification.shellCount;
        return ApiServer.ok("采纳成功");
    }

    // ================================ shapes ================================

    private static JsonObject page(Request request, Store.User owner) {
        List<DiscoveryData.Identification> identifications = new ArrayList<DiscoveryData.Identification>();
        for (DiscoveryData.Identification identification : request.store.discovery.identifications) {
            if (owner == null || identification.user == owner) {
                identifications.add(0, identification);
            }
        }
        return ApiServer.ok("成功", ApiServer.fullPage(request, identifications, identification -> identification.id,
                identification -> identificationJson(identification, request.user()), "dataList", PAGE_SIZE));
    }

    static JsonObject identificationJson(DiscoveryData.Identification identification, Store.User viewer) {
        Store.User user = identification.user;
        JsonObject json = new JsonObject();
        json.addProperty("identificationId", identification.id);
        json.addProperty("userId", user.id);
        json.addProperty("portraitUrl", user.portrait);
        json.addProperty("logname", user.nickName);
        json.addProperty("nickName", user.nickName);
        json.addProperty("location", user.location);
        json.addProperty("userRank", user.userRank);
        json.addProperty("shellCount", identification.shellCount);
        json.addProperty("description", identification.description);
        int good = 0;
        for (Boolean vote : identification.votes.values()) {
            good += vote ? 1 : 0;
        }
        int count = identification.votes.size();
        json.addProperty("voteCount", count);
        json.addProperty("voteGoodCount", good);
        json.addProperty("voteBadCount", count - good);
        json.addProperty("goodScale", count == 0 ? 0 : good * 100 / count);
        Boolean vote = viewer == null ? null : identification.votes.get(viewer.id);
        json.addProperty("isVoted", vote != null);
        json.addProperty("isVotedGood", vote != null && vote);
        JsonArray adopted = new JsonArray();
        double min = 0;
        double max = 0;
        int priced = 0;
        for (DiscoveryData.Evaluation evaluation : identification.evaluations) {
            if (evaluation.adopted) {
                adopted.add(evaluationJson(evaluation, viewer));
            }
            try {
                double low = Double.parseDouble(evaluation.minPrice);
                double high = Double.parseDouble(evaluation.maxPrice);
                min += low;
                max += high;
                priced++;
            } catch (NumberFormatException e) {
                // no price given
            }
        }
        json.addProperty("isAdopted", adopted.size() > 0);
        json.add("evaluationAdoptedList", adopted);
        json.addProperty("averageMinPrice", priced == 0 ? "0" : String.valueOf(Math.round(min / priced)));
        json.addProperty("averageMaxPrice", priced == 0 ? "0" : String.valueOf(Math.round(max / priced)));
        json.addProperty("createDatetime", identification.createTime);
        json.addProperty("updateDateTime", String.valueOf(identification.createTime));
        JsonArray images = new JsonArray();
        for (String url : identification.imageUrls) {
            images.add(new JsonPrimitive(url));
        }
        json.add("imageUrlList", images);
        JsonArray ratios = new JsonArray();
        for (int i = 0; i < identification.imageUrls.size(); i++) {
            ratios.add(new JsonPrimitive(i < identification.ratios.size() ? identification.ratios.get(i) : 1.0));
        }
        json.add("ratioList", ratios);
        return json;
    }

    static JsonObject evaluationJson(DiscoveryData.Evaluation evaluation, Store.User viewer) {
        Store.User user = evaluation.user;
        JsonObject json = new JsonObject();
        json.addProperty("evaluationId", evaluation.id);
        json.addProperty("identificationId", evaluation.identification.id);
        json.addProperty("userId", user.id);
        json.addProperty("portraitUrl", user.portrait);
        json.addProperty("logname", user.nickName);
        json.addProperty("nickName", user.nickName);
        json.addProperty("location", user.location);
        json.addProperty("userRank", user.userRank);
        json.addProperty("isAdopted", evaluation.adopted);
        json.addProperty("isSupported", viewer != null && evaluation.supportedBy.contains(viewer.id));
        json.addProperty("minPrice", evaluation.minPrice);
        json.addProperty("maxPrice", evaluation.maxPrice);
        json.addProperty("commentContent", evaluation.content);
        json.addProperty("supportCount", evaluation.supportedBy.size());
        json.addProperty("createDatetime", evaluation.createTime);
        json.addProperty("updateDatetime", String.valueOf(evaluation.createTime));
        return json;
    }

    private static DiscoveryData.Identification identification(Request request) {
        return request.store.discovery.identification(request.intParam("identificationId"));
    }
}
