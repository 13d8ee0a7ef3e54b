package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.CodeSource;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's data, in memory: users, sign-in sessions, SMS codes, follows, label
 * subscriptions and chosen collecting fields, plus the catalogue that only the server makes
 * (labels, collecting fields, adverts, banners, camps, shop items, investment projects, report
 * reasons, regions), read from data.json at start. The
 * data file is found through the system property cangqu.server.data, else as
 * stubs/standin/api/data.json under the working directory or a folder above this class's code.
 * Callers hold the Store's lock (ApiServer runs each handler under it).
 */
final class Store {

    /** System property naming the data file. */
    static final String DATA_PROPERTY = "cangqu.server.data";
    /** System property holding a startup advert as JSON (see ApiServer.setAdvert). */
    static final String ADVERT_PROPERTY = "cangqu.server.advert";

    private static final String DATA_PATH = "stubs/standin/api/data.json";
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    static final int GENDER_MALE = 0;
    static final int GENDER_FEMALE = 1;
    static final int GENDER_UNKNOWN = 2;

    /** Why an SMS code was sent; a code is accepted only for its own purpose. */
    enum SmsPurpose { REGISTER, RESET_PASSWORD }

    static final class SmsCode {
        final String code;
        final SmsPurpose purpose;
        boolean used;

        SmsCode(String code, SmsPurpose purpose) {
            this.code = code;
            this.purpose = purpose;
        }
    }

    static final class User {
        final int id;
        final long registerTime = System.currentTimeMillis();
        String phone;
        /** The password as the app sends it: MD5 hex of the text typed. */
        String password;
        /** "qq...", "wb...", "wx..." for a user made by a third-party sign-in. */
        String thirdPartyUid;
        int loginType;
        String nickName;
        String portrait = "";
        int gender = GENDER_UNKNOWN;
        String desc = "";
        String location = "";
        String longitude = "";
        String latitude = "";
        String pushToken = "";
        String cqId;
        /** 1 for the id given at registration; each change adds one. */
        int cqIdSetCount = 1;
        final String emChatPassword;
        int userRank;
        int shellCount;
        int scoreCount;

        User(int id, String emChatPassword) {
            this.id = id;
            this.emChatPassword = emChatPassword;
        }

        String idString() {
            return String.valueOf(id);
        }
    }

    static final class Session {
        final String userKey;
        /** Base64 of a 16-character AES key text, as the app's AESUtils expects. */
        final String userSecret;
        final int userId;

        Session(String userKey, String userSecret, int userId) {
            this.userKey = userKey;
            this.userSecret = userSecret;
            this.userId = userId;
        }
    }

    final SecureRandom random = new SecureRandom();
    final JsonObject data;
    final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    final Map<String, Session> sessions = new HashMap<String, Session>();
    final Map<String, SmsCode> smsCodes = new HashMap<String, SmsCode>();
    /** follower id to (followed id to follow id), in the order followed. */
    final Map<Integer, Map<Integer, Integer>> follows = new HashMap<Integer, Map<Integer, Integer>>();
    /** user id to the ids of the labels subscribed. */
    final Map<Integer, Set<Integer>> subscriptions = new HashMap<Integer, Set<Integer>>();
    /** The labels by id, from the data file. */
    final Map<Integer, JsonObject> labels = new LinkedHashMap<Integer, JsonObject>();
    /** The collecting fields ("things") by id, from the data file. */
    final Map<Integer, JsonObject> things = new LinkedHashMap<Integer, JsonObject>();
    /** user id to the ids of the collecting fields chosen, in the order sent. */
    final Map<Integer, List<Integer>> interestThings = new HashMap<Integer, List<Integer>>();
    /** The startup advert, or null. */
    JsonObject advert;
    /** user id to (blocked user id to entry id), in the order blocked. */
    final Map<Integer, Map<Integer, Integer>> blacklists = new HashMap<Integer, Map<Integer, Integer>>();
    int lastBlacklistId;
    /** The notifications and what each user has read (MessagePaths). */
    final MessagePaths.Data messages = new MessagePaths.Data();
    /** The inquiry threads (InquiryPaths). */
    final InquiryPaths.Data inquiries = new InquiryPaths.Data();

    private int nextUserId = 10001;
    private int nextFollowId = 1;

    private Store(JsonObject data) {
        this.data = data;
        for (JsonElement label : catalogue("labels")) {
            JsonObject object = label.getAsJsonObject();
            labels.put(object.get("labelId").getAsInt(), object);
        }
        for (JsonElement thing : catalogue("things")) {
            JsonObject object = thing.getAsJsonObject();
            things.put(object.get("thingId").getAsInt(), object);
        }
        String advertJson = System.getProperty(ADVERT_PROPERTY);
        if (advertJson != null && !advertJson.trim().isEmpty()) {
            advert = new JsonParser().parse(advertJson).getAsJsonObject();
        } else if (data.has("advert") && data.get("advert").isJsonObject()) {
            advert = data.getAsJsonObject("advert");
        }
    }

    /** A store with the catalogue of the data file and no users. */
    static Store load() {
        File file = dataFile();
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new Store(new JsonParser().parse(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file + ": " + e.getMessage(), e);
        }
    }

    private static File dataFile() {
        String named = System.getProperty(DATA_PROPERTY);
        if (named != null && !named.trim().isEmpty()) {
            return new File(named.trim());
        }
        File inWorkingDir = new File(DATA_PATH);
        if (inWorkingDir.isFile()) {
            return inWorkingDir;
        }
        CodeSource source = Store.class.getProtectionDomain().getCodeSource();
        if (source != null && source.getLocation() != null) {
            try {
                File folder = new File(source.getLocation().toURI());
                for (int up = 0; folder != null && up < 5; up++, folder = folder.getParentFile()) {
                    File candidate = new File(folder, DATA_PATH);
                    if (candidate.isFile()) {
                        return candidate;
                    }
                }
            } catch (URISyntaxException | IllegalArgumentException e) {
                // not a file location: fall through
            }
        }
        throw new IllegalStateException("stand-in API server: " + DATA_PATH
                + " not found; run from the project root or set -D" + DATA_PROPERTY + "=<file>");
    }

    /** The named list of the data file (e.g. "camps"), empty when it has none. */
    JsonArray catalogue(String name) {
        JsonElement list = data.get(name);
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    /** A copy of a catalogue object, for adding per-request fields to. */
    static JsonObject copy(JsonObject object) {
        return new JsonParser().parse(object.toString()).getAsJsonObject();
    }

    // ================================ users ================================

    User createUser() {
        User user = new User(nextUserId++, randomText(16));
        String cqId = "cq" + user.id;
        while (userByCqId(cqId) != null) {
            cqId = "cq" + user.id + randomDigits(2);
        }
        user.cqId = cqId;
        users.put(user.id, user);
        return user;
    }

    /** The users, the latest registered first. */
    List<User> usersNewestFirst() {
        List<User> newestFirst = new ArrayList<User>(users.values());
        Collections.reverse(newestFirst);
        return newestFirst;
    }

    User userById(Integer id) {
        return id == null ? null : users.get(id);
    }

    /** The user of a decimal id text, or null. */
    User userById(String id) {
        try {
            return id == null ? null : users.get(Integer.valueOf(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    User userByThirdPartyUid(String uid) {
        for (User user : users.values()) {
            if (uid.equals(user.thirdPartyUid)) {
                return user;
            }
        }
        return null;
    }

    User userByNickName(String nickName) {
        for (User user : users.values()) {
            if (nickName.equals(user.nickName)) {
                return user;
            }
        }
        return null;
    }

    User userByCqId(String cqId) {
        for (User user : users.values()) {
            if (cqId.equalsIgnoreCase(user.cqId)) {
                return user;
            }
        }
        return null;
    }

    /** A nickname nobody has: "藏友" and six digits. */
    String freeNickName() {
        String name;
        do {
            name = "藏友" + randomDigits(6);
        } while (userByNickName(name) != null);
        return name;
    }

    /** wanted if nobody has it, else wanted with digits added until nobody has it. */
    String freeNickName(String wanted) {
        if (wanted == null || wanted.trim().isEmpty()) {
            return freeNickName();
        }
        String name = wanted.trim();
        while (userByNickName(name) != null) {
            name = wanted.trim() + randomDigits(3);
        }
        return name;
    }

    // ================================ sessions ================================

    /** Signs the user in: a new userKey and userSecret. */
    Session newSession(User user) {
        String userKey = randomHex(32);
        String userSecret = Base64.getEncoder().encodeToString(randomText(16).getBytes(StandardCharsets.US_ASCII));
        Session session = new Session(userKey, userSecret, user.id);
        sessions.put(userKey, session);
        return session;
    }

    /** The AES key of a signed-in session's requests: its userSecret, Base64-decoded. */
    String bodyKey(String userKey) {
        Session session = userKey == null ? null : sessions.get(userKey);
        return session == null ? null
                : new String(Base64.getDecoder().decode(session.userSecret), StandardCharsets.US_ASCII);
    }

    User userByKey(String userKey) {
        Session session = userKey == null ? null : sessions.get(userKey);
        return session == null ? null : users.get(session.userId);
    }

    // ================================ SMS ================================

    /** Makes a new 6-digit code for phone and keeps it as the number's last code. */
    String sendSmsCode(String phone, SmsPurpose purpose) {
        String code = randomDigits(6);
        smsCodes.put(phone, new SmsCode(code, purpose));
        System.out.println("standin.api: SMS code for " + phone + ": " + code);
        return code;
    }

    /** True, and the code is used up, when code is the unused last code sent to phone for purpose. */
    boolean useSmsCode(String phone, SmsPurpose purpose, String code) {
        SmsCode sent = smsCodes.get(phone);
        if (sent == null || sent.used || sent.purpose != purpose || !sent.code.equals(code)) {
            return false;
        }
        sent.used = true;
        return true;
    }

    // ================================ follows ================================

    /** follower follows followed (once); returns the follow's id. */
    int follow(User follower, User followed) {
        Map<Integer, Integer> following = follows.get(follower.id);
        if (following == null) {
            following = new LinkedHashMap<Integer, Integer>();
            follows.put(follower.id, following);
        }
        Integer id = following.get(followed.id);
        if (id == null) {
            id = nextFollowId++;
            following.put(followed.id, id);
        }
        return id;
    }

    void unfollow(User follower, User followed) {
        Map<Integer, Integer> following = follows.get(follower.id);
        if (following != null) {
            following.remove(followed.id);
        }
    }

    boolean isFollowing(User follower, User followed) {
        if (follower == null || followed == null) {
            return false;
        }
        Map<Integer, Integer> following = follows.get(follower.id);
        return following != null && following.containsKey(followed.id);
    }

    /** The users that user follows, in the order followed. */
    List<User> following(User user) {
        List<User> result = new ArrayList<User>();
        Map<Integer, Integer> following = follows.get(user.id);
        if (following != null) {
            for (Integer id : following.keySet()) {
                result.add(users.get(id));
            }
        }
        return result;
    }

    /** The users that follow user. */
    List<User> fans(User user) {
        List<User> result = new ArrayList<User>();
        for (Map.Entry<Integer, Map<Integer, Integer>> entry : follows.entrySet()) {
            if (entry.getValue().containsKey(user.id)) {
                result.add(users.get(entry.getKey()));
            }
        }
        return result;
    }

    // ================================ labels ================================

    void subscribe(User user, int labelId) {
        Set<Integer> labelIds = subscriptions.get(user.id);
        if (labelIds == null) {
            labelIds = new LinkedHashSet<Integer>();
            subscriptions.put(user.id, labelIds);
        }
        labelIds.add(labelId);
    }

    void unsubscribe(User user, int labelId) {
        Set<Integer> labelIds = subscriptions.get(user.id);
        if (labelIds != null) {
            labelIds.remove(labelId);
        }
    }

    boolean isSubscribed(User user, int labelId) {
        Set<Integer> labelIds = user == null ? null : subscriptions.get(user.id);
        return labelIds != null && labelIds.contains(labelId);
    }

    /** The ids of the labels user subscribed, in the order subscribed. */
    List<Integer> subscribedLabelIds(User user) {
        Set<Integer> labelIds = subscriptions.get(user.id);
        return labelIds == null ? new ArrayList<Integer>() : new ArrayList<Integer>(labelIds);
    }

    int subscriberCount(int labelId) {
        int count = 0;
        for (Set<Integer> labelIds : subscriptions.values()) {
            if (labelIds.contains(labelId)) {
                count++;
            }
        }
        return count;
    }

    // ================================ collecting fields ================================

    /** The ids of the collecting fields user chose (empty for null or none). */
    List<Integer> interestThingIds(User user) {
        List<Integer> thingIds = user == null ? null : interestThings.get(user.id);
        return thingIds == null ? new ArrayList<Integer>() : new ArrayList<Integer>(thingIds);
    }

    // ================================ random ================================

    String randomDigits(int count) {
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append((char) ('0' + random.nextInt(10)));
        }
        return builder.toString();
    }

    String randomText(int count) {
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return builder.toString();
    }

    String randomHex(int count) {
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append("0123456789abcdef".charAt(random.nextInt(16)));
        }
        return builder.toString();
    }

    /** The funds section's accounts and payment orders (FundPaths). */
    final FundPaths.Funds funds = new FundPaths.Funds();

    /** The posts, comments and reports (PublishPaths). */
    final PublishPaths.Data posts = new PublishPaths.Data();

    // ================================ shop ================================

    /** Shells signed in for, orders and delivery addresses (ShopPaths). */
    final ShopPaths.Data shop = new ShopPaths.Data();

    /** The discovery area's questions, answers and appraisals. */
    final DiscoveryData discovery = new DiscoveryData();
}
