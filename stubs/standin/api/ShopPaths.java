package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shells and shop paths: the daily sign-in that gives shells (UserService.signIn), and those
 * of OrderService: the shop's items ("shopItems" of data.json), an item's detail, exchanging an
 * item for shells (an order), the user's orders, and the user's delivery addresses. Lists are
 * newest (highest id) first, PAGE_SIZE a page; the app sends back the "minId" of the page before
 * ("" for the first page). Its data is Store.shop.
 */
final class ShopPaths {

    private static final String PREFIX = "/restful/app/cqe/order/";
    static final int PAGE_SIZE = 10;

    /** The shells, orders and addresses of all users. */
    static final class Data {
        final Map<Integer, LocalDate> lastSignIn = new HashMap<Integer, LocalDate>();
        /** user id to the days signed in one after another, up to the last sign-in. */
        final Map<Integer, Integer> signInDays = new HashMap<Integer, Integer>();
        /** product id to the count exchanged here. */
        final Map<Integer, Integer> exchanged = new HashMap<Integer, Integer>();
        final List<JsonObject> orders = new ArrayList<JsonObject>();
        final List<JsonObject> addresses = new ArrayList<JsonObject>();
        /** The user id of each order and address (not sent to the app). */
        final Map<JsonObject, Integer> owners = new IdentityHashMap<JsonObject, Integer>();
        int nextOrderId = 100001;
        int nextAddressId = 1;
    }

    private ShopPaths() {
    }

    static void addTo(ApiServer server) {
        server.route("/restful/app/cqe/user/userSignIn", ShopPaths::signIn);
        server.route(PREFIX + "getProductList", ShopPaths::products);
        server.route(PREFIX + "getProductDetail", ShopPaths::productDetail);
        server.route(PREFIX + "createOrder", ShopPaths::createOrder);
        server.route(PREFIX + "getOrderList", ShopPaths::orders);
        server.route(PREFIX + "getOrderAddressList", ShopPaths::addresses);
        server.route(PREFIX + "createOrderAddress", ShopPaths::createAddress);
        server.route(PREFIX + "modifyOrderAddress", ShopPaths::modifyAddress);
        server.route(PREFIX + "deleteOrderAddress", ShopPaths::deleteAddress);
    }

    // ================================ shells ================================

    /** Shells for the n-th day signed in one after another: 10, 15, 20... up to 30. */
    private static int shellsForDay(int day) {
        return Math.min(10 + 5 * (day - 1), 30);
    }

    static boolean signedToday(Store store, Store.User user) {
        return LocalDate.now().equals(store.shop.lastSignIn.get(user.id));
    }

    /**
     * SignInResp: the first sign-in of a day adds that day's shells (resultMap.shellCount); later
     * ones that day answer without shellCount. Counts are texts.
     */
    static JsonObject signIn(Request request) {
        Store.User user = request.requireUser();
        Data data = request.store.shop;
        LocalDate today = LocalDate.now();
        JsonObject map = new JsonObject();
        if (!signedToday(request.store, user)) {
            LocalDate last = data.lastSignIn.get(user.id);
            int day = today.minusDays(1).equals(last) ? data.signInDays.get(user.id) + 1 : 1;
            data.lastSignIn.put(user.id, today);
            data.signInDays.put(user.id, day);
            user.shellCount += shellsForDay(day);
            map.addProperty("shellCount", String.valueOf(shellsForDay(day)));
        }
        map.addProperty("totalShellCount", String.valueOf(user.shellCount));
        map.addProperty("tomorrowShellCount", String.valueOf(shellsForDay(data.signInDays.get(user.id) + 1)));
        return ApiServer.ok("签到成功", map);
    }

    // ================================ items and orders ================================

    private static JsonObject product(Store store, Integer productId) {
        for (JsonElement item : store.catalogue("shopItems")) {
            if (productId != null && item.getAsJsonObject().get("productId").getAsInt() == productId) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** An item (CqProductVO) with the user's shells, its exchanges and its pictures' addresses. */
    private static JsonObject productJson(Request request, JsonObject item, Store.User user) {
        JsonObject json = Store.copy(item);
        Integer exchanged = request.store.shop.exchanged.get(item.get("productId").getAsInt());
        json.addProperty("exchangeCount", item.get("exchangeCount").getAsInt() + (exchanged == null ? 0 : exchanged));
        json.addProperty("userShellCount", user.shellCount);
        json.add("imageUrlList", pictures(request, item.getAsJsonArray("imageUrlList")));
        return json;
    }

    /** Picture paths of the data file ("/oss/...") as addresses on this server. */
    private static JsonArray pictures(Request request, JsonArray paths) {
        JsonArray urls = new JsonArray();
        for (JsonElement path : paths) {
            urls.add(new JsonPrimitive(path.getAsString().startsWith("/") ? request.serverUrl + path.getAsString() : path.getAsString()));
        }
        return urls;
    }

    /** MagicShopListResp: the items of the data file, highest productId first. */
    static JsonObject products(Request request) {
        Store.User user = request.requireUser();
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonElement item : request.store.catalogue("shopItems")) {
            items.add(productJson(request, item.getAsJsonObject(), user));
        }
        items.sort((a, b) -> b.get("productId").getAsInt() - a.get("productId").getAsInt());
        return ApiServer.ok("成功", ApiServer.page(request, items, "productId", PAGE_SIZE));
    }

    /** MagicShopDetailResp: resultMap.productVO. */
    static JsonObject productDetail(Request request) {
        Store.User user = request.requireUser();
        JsonObject item = product(request.store, request.intParam("productId"));
        if (item == null) {
            throw ApiException.fail("商品不存在");
        }
        JsonObject map = new JsonObject();
        map.add("productVO", productJson(request, item, user));
        return ApiServer.ok("成功", map);
    }

    /**
     * SimpleResp: exchanges count of an item for its price in shells, to one of the user's
     * addresses; too few shells is refused with resultCode 1.
     */
    static JsonObject createOrder(Request request) {
        Store.User user = request.requireUser();
        Data data = request.store.shop;
        JsonObject item = product(request.store, request.intParam("productId"));
        Integer count = request.intParam("count");
        if (item == null) {
            throw ApiException.fail("商品不存在");
        }
        if (address(request, user) == null) {
            throw ApiException.fail("请选择收货地址");
        }
        if (count == null || count < 1) {
            throw ApiException.fail("兑换数量不正确");
        }
        int cost = item.get("shellCount").getAsInt() * count;
        if (user.shellCount < cost) {
            throw ApiException.fail("您的贝壳不足，无法兑换");
        }
        user.shellCount -= cost;
        int productId = item.get("productId").getAsInt();
        Integer exchanged = data.exchanged.get(productId);
        data.exchanged.put(productId, (exchanged == null ? 0 : exchanged) + count);
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(data.nextOrderId++));
        order.addProperty("productId", productId);
        order.addProperty("productName", item.get("name").getAsString());
        order.add("imageUrlList", pictures(request, item.getAsJsonArray("imageUrlList")));
        order.addProperty("count", count);
        order.addProperty("cost", cost);
        order.addProperty("postSource", "");
        order.addProperty("postId", "");
        order.addProperty("postStatus", "待发货");
        order.addProperty("createDatetime", now);
        order.addProperty("updateDatetime", now);
        data.orders.add(0, order);
        data.owners.put(order, user.id);
        return ApiServer.ok("兑换成功");
    }

    private static List<JsonObject> ownedBy(Store.User user, Data data, List<JsonObject> objects) {
        List<JsonObject> own = new ArrayList<JsonObject>();
        for (JsonObject object : objects) {
            if (Integer.valueOf(user.id).equals(data.owners.get(object))) {
                own.add(object);
            }
        }
        return own;
    }

    /** OrderRecordResp: the user's orders, newest first. */
    static JsonObject orders(Request request) {
        Store.User user = request.requireUser();
        List<JsonObject> orders = ownedBy(user, request.store.shop, request.store.shop.orders);
        return ApiServer.ok("成功", ApiServer.page(request, orders, "orderId", PAGE_SIZE));
    }

    // ================================ addresses ================================

    /** The user's address named by the field addressId, or null. */
    private static JsonObject address(Request request, Store.User user) {
        Integer addressId = request.intParam("addressId");
        for (JsonObject address : ownedBy(user, request.store.shop, request.store.shop.addresses)) {
            if (addressId != null && address.get("addressId").getAsInt() == addressId) {
                return address;
            }
        }
        return null;
    }

    /** OrderAddressResp (CqOrderAddressVO): the user's addresses, newest first. */
    static JsonObject addresses(Request request) {
        Store.User user = request.requireUser();
        List<JsonObject> addresses = ownedBy(user, request.store.shop, request.store.shop.addresses);
        return ApiServer.ok("成功", ApiServer.page(request, addresses, "addressId", PAGE_SIZE));
    }

    /**
     * Sets the sent fields on address; all four texts are needed. The default address (isDefault
     * 1) is one at most: making one default clears the others.
     */
    private static void fill(Request request, Store.User user, JsonObject address, boolean isDefault) {
        String[] fields = {"receiverName", "telephone", "area", "detail"};
        for (String field : fields) {
            if (request.text(field).isEmpty()) {
                throw ApiException.fail("请填写全部信息");
            }
        }
        for (String field : fields) {
            address.addProperty(field, request.text(field));
        }
        if (isDefault) {
            for (JsonObject other : ownedBy(user, request.store.shop, request.store.shop.addresses)) {
                other.addProperty("isDefault", 0);
            }
        }
        address.addProperty("isDefault", isDefault ? 1 : 0);
    }

    /** AddAddressResp: resultMap.addressId. The user's first address is the default. */
    static JsonObject createAddress(Request request) {
        Store.User user = request.requireUser();
        Data data = request.store.shop;
        JsonObject address = new JsonObject();
        boolean first = ownedBy(user, data, data.addresses).isEmpty();
        fill(request, user, address, first || "1".equals(request.text("isDefault")));
        address.addProperty("addressId", data.nextAddressId++);
        data.addresses.add(0, address);
        data.owners.put(address, user.id);
        JsonObject map = new JsonObject();
        map.addProperty("addressId", address.get("addressId").getAsString());
        return ApiServer.ok("添加成功", map);
    }

    /** SimpleResp. */
    static JsonObject modifyAddress(Request request) {
        Store.User user = request.requireUser();
        JsonObject address = address(request, user);
        if (address == null) {
            throw ApiException.fail("地址不存在");
        }
        fill(request, user, address, "1".equals(request.text("isDefault")));
        return ApiServer.ok("修改成功");
    }

    /** SimpleResp. */
    static JsonObject deleteAddress(Request request) {
        Store.User user = request.requireUser();
        JsonObject address = address(request, user);
        if (address == null) {
            throw ApiException.fail("地址不存在");
        }
        request.store.shop.addresses.remove(address);
        request.store.shop.owners.remove(address);
        return ApiServer.ok("删除成功");
    }
}
