package standin.api;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The paths of PaymentService, standing in for billing: each answers HtmlResp whose payment
 * parameters point at this server's plain payment page (ApiServer.PAYMENT_PAGE). That page never
 * completes a payment and never leads to the app's "cangqu://yeepaySuccess" address, so nothing
 * becomes paid through them: each request waits as an open order in FundPaths, which only a test's
 * own call (ApiServer.completePayment) completes.
 */
final class PaymentPaths {

    private static final String PREFIX = "/restful/app/cqe/payment/";

    private PaymentPaths() {
    }

    static void addTo(ApiServer server) {
        for (String action : new String[]{"recharge", "withdraw", "bindBankCard", "resetMobile"}) {
            server.route(PREFIX + action, request -> paymentPage(request,
                    FundPaths.order(request, action, new java.util.HashMap<String, String>())));
        }
        server.route(PREFIX + "register", request -> paymentPage(request, FundPaths.registerOrder(request)));
    }

    /** HtmlResp: resultMap.paymentRequestParamVO {baseUrl, pathUrl, req, sign}. */
    static JsonObject paymentPage(Request request, FundPaths.Order order) {
        String req = "action=" + order.action + "&userId=" + order.userId + "&requestNo=" + order.requestNo;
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
