package standin.api;

import com.google.gson.JsonObject;

/**
 * The path of OssService: temporary upload credentials for the storage stand-in, new ones on each
 * request, valid for an hour (expirationDate in epoch seconds, expiration in seconds).
 */
final class OssPaths {

    private static final long VALID_SECONDS = 3600;

    private OssPaths() {
    }

    static void addTo(ApiServer server) {
        server.route("/restful/app/cqe/oss/getAccessObject", OssPaths::accessObject);
    }

    /** OssObjectResp: resultMap.ossAccessObject (OssVo). */
    static JsonObject accessObject(Request request) {
        Store store = request.store;
        JsonObject token = new JsonObject();
        token.addProperty("accessKeyId", "STS." + store.randomText(16));
        token.addProperty("accessKeySecret", store.randomText(30));
        token.addProperty("securityToken", store.randomText(64));
        token.addProperty("accessType", 1);
        token.addProperty("expiration", VALID_SECONDS);
        token.addProperty("expirationDate", System.currentTimeMillis() / 1000 + VALID_SECONDS);
        JsonObject map = new JsonObject();
        map.add("ossAccessObject", token);
        return ApiServer.ok("成功", map);
    }
}
