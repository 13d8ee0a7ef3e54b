package standin.api;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The paths of PaymentService, standing in for billing: each answers HtmlResp whose payment
 * parameters point at this server's plain payment page (ApiServer.PAYMENT_PAGE). That page never
 * completes a payment and never leads to the app's "cangqu://yeepaySuccess" address, so nothing
 * becomes paid through them.
 */
final class PaymentPaths {

    private static final String PREFIX = "/restful/app/cqe/payment/";

    private PaymentPaths() {
    }

    static void addTo(ApiServer server) {
        server.route(PREFIX + "recharge", request -> paymentPage(request, "recharge"));
        server.route(PREFIX + "withdraw", request -> paymentPage(request, "withdraw"));
        server.route(PREFIX + "register", request -> paymentPage(request, "register"));
        server.route(PREFIX + "bindBankCard", request -> paymentPage(request, "bindBankCard"));
        server.route(PREFIX + "resetMobile", request -> paymentPage(request, "resetMobile"));
    }

    /** HtmlResp: resultMap.paymentRequestParamVO {baseUrl, pathUrl, req, sign}. */
    static JsonObject paymentPage(Request request, String action) {
        Store.User user = request.requireUser();
        String req = "action=" + action + "&userId=" + user.id;
        JsonObject param = new JsonObject();
        param.addProperty("baseUrl", request.serverUrl);
        param.addProperty("pathUrl", ApiServer.PAYMENT_PAGE);
        param.addProperty("req", Base64.getEncoder().encodeToString(req.getBytes(StandardCharsets.UTF_8)));
        param.addProperty("sign", "");
        JsonObject map = new JsonObject();
        map.add("paymentRequestParamVO", param);
        return ApiServer.ok("成功", map);
    }

    /** The page behind the payment parameters. */
    static String page() {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>支付</title></head>\n"
                + "<body><h3>支付服务暂不可用</h3><p>这是演示服务器，不会完成任何支付。</p></body></html>\n";
    }
}
