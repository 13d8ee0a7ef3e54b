package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The advert paths of AdvertisementService: the startup advert (none unless a test or the data
 * file puts one in) and the banners of the data file that are running now.
 */
final class AdvertPaths {

    private AdvertPaths() {
    }

    static void addTo(ApiServer server) {
        server.route("/restful/app/cqp/ad/startup", AdvertPaths::startupAdvert);
        server.route("/restful/app/cqe/ad/banner", AdvertPaths::banners);
    }

    /** AdvertisementResp: resultMap.ad, or a resultMap without ad when there is none. */
    static JsonObject startupAdvert(Request request) {
        JsonObject map = new JsonObject();
        if (request.store.advert != null) {
            map.add("ad", Store.copy(request.store.advert));
        }
        return ApiServer.ok("成功", map);
    }

    /** CqBannerAdResp: the banners whose startTime / endTime (ms, optional) include now. */
    static JsonObject banners(Request request) {
        long now = System.currentTimeMillis();
        JsonArray banners = new JsonArray();
        for (JsonElement element : request.store.catalogue("banners")) {
            JsonObject banner = element.getAsJsonObject();
            JsonElement start = banner.get("startTime");
            JsonElement end = banner.get("endTime");
            if ((start == null || start.isJsonNull() || start.getAsLong() <= now)
                    && (end == null || end.isJsonNull() || end.getAsLong() >= now)) {
                banners.add(Store.copy(banner));
            }
        }
        JsonObject map = new JsonObject();
        map.add("banners", banners);
        map.addProperty("minId", "");
        return ApiServer.ok("成功", map);
    }
}
