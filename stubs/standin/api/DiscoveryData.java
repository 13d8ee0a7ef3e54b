package standin.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The discovery area's data in memory (a field of Store): the questions with their answers and
 * answer comments, and the appraisal requests (identifications) with their evaluations and votes.
 */
final class DiscoveryData {

    static final class Question {
        final int id;
        final Store.User user;
        final long createTime = System.currentTimeMillis();
        String title;
        String description;
        String imageUrl;
        String ratio;
        int typeId;
        final List<Answer> answers = new ArrayList<Answer>();

        Question(int id, Store.User user) {
            this.id = id;
            this.user = user;
        }
    }

    static final class Answer {
        final int id;
        final Question question;
        final Store.User user;
        final long createTime = System.currentTimeMillis();
        String content;
        String imageUrl;
        /** user id to true for a support, false for an opposition. */
        final Map<Integer, Boolean> decisions = new LinkedHashMap<Integer, Boolean>();
        final Set<Integer> thankedBy = new HashSet<Integer>();
        final Set<Integer> collectedBy = new HashSet<Integer>();
        final List<AnswerComment> comments = new ArrayList<AnswerComment>();

        Answer(int id, Question question, Store.User user) {
            this.id = id;
            this.question = question;
            this.user = user;
        }
    }

    static final class AnswerComment {
        final int id;
        final Answer answer;
        final Store.User user;
        final Store.User toUser;
        final String body;
        final long createTime = System.currentTimeMillis();

        AnswerComment(int id, Answer answer, Store.User user, Store.User toUser, String body) {
            this.id = id;
            this.answer = answer;
            this.user = user;
            this.toUser = toUser;
            this.body = body;
        }
    }

    static final class Identification {
        final int id;
        final Store.User user;
        final long createTime = System.currentTimeMillis();
        String description;
        int shellCount;
        final List<String> imageUrls = new ArrayList<String>();
        final List<Double> ratios = new ArrayList<Double>();
        final List<Integer> talentGuyIds = new ArrayList<Integer>();
        /** user id to true for a vote "good", false for "bad". */
        final Map<Integer, Boolean> votes = new LinkedHashMap<Integer, Boolean>();
        final List<Evaluation> evaluations = new ArrayList<Evaluation>();

        Identification(int id, Store.User user) {
            this.id = id;
            this.user = user;
        }
    }

    static final class Evaluation {
        final int id;
        final Identification identification;
        final Store.User user;
        final long createTime = System.currentTimeMillis();
        String minPrice;
        String maxPrice;
        String content;
        boolean adopted;
        final Set<Integer> supportedBy = new HashSet<Integer>();

        Evaluation(int id, Identification identification, Store.User user) {
            this.id = id;
            this.identification = identification;
            this.user = user;
        }
    }

    /** Newest last. */
    final List<Question> questions = new ArrayList<Question>();
    final Map<Integer, Answer> answers = new LinkedHashMap<Integer, Answer>();
    final Map<Integer, AnswerComment> answerComments = new LinkedHashMap<Integer, AnswerComment>();
    /** Newest last. */
    final List<Identification> identifications = new ArrayList<Identification>();
    final Map<Integer, Evaluation> evaluations = new LinkedHashMap<Integer, Evaluation>();
    private int nextId = 1;

    int nextId() {
        return nextId++;
    }

    Question question(Integer id) {
        for (Question question : questions) {
            if (id != null && question.id == id) {
                return question;
            }
        }
        throw ApiException.fail("问题不存在");
    }

    Answer answer(Integer id) {
        Answer answer = id == null ? null : answers.get(id);
        if (answer == null) {
            throw ApiException.fail("回答不存在");
        }
        return answer;
    }

    Identification identification(Integer id) {
        for (Identification identification : identifications) {
            if (id != null && identification.id == id) {
                return identification;
            }
        }
        throw ApiException.fail("鉴定不存在");
    }

    Evaluation evaluation(Integer id) {
        Evaluation evaluation = id == null ? null : evaluations.get(id);
        if (evaluation == null) {
            throw ApiException.fail("评论不存在");
        }
        return evaluation;
    }
}
