package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The funds section's paths (InvestmentService, AssetService) and its data: the projects of the
 * data file ("projects", with "projectBanners" above their list), each user's fund account,
 * bank card, investments and transactions. Payment goes through PaymentPaths' page, which never
 * completes: each payment request waits here as an open order until a test's own call
 * (ApiServer.completePayment / completeCardBinding) marks it done.
 */
final class FundPaths {

    private static final String INVESTMENT = "/restful/app/cqe/investment/";
    private static final String ASSET = "/restful/app/cqe/asset/";
    private static final int PAGE_SIZE = 10;
    static final String NOT_REGISTERED = "您尚未注册资金账户，请完善信息！";

    /** One user's fund account. */
    static final class Account {
        boolean registered;
        String realName;
        String idCardType;
        String idCardNo;
        String mobile;
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal totalRecharge = BigDecimal.ZERO;
        JsonObject card;
        /** Paid investments (CqInvestmentRecordVO), oldest first. */
        final List<JsonObject> investments = new ArrayList<JsonObject>();
        /** Completed transactions (CqInvestmentTransactionRecordVO), oldest first. */
        final List<JsonObject> transactions = new ArrayList<JsonObject>();
    }

    /** A payment request waiting for its page to be completed. */
    static final class Order {
        final String requestNo;
        final int userId;
        final String action;
        final Map<String, String> fields;

        Order(String requestNo, int userId, String action, Map<String, String> fields) {
            this.requestNo = requestNo;
            this.userId = userId;
            this.action = action;
            this.fields = fields;
        }
    }

    /** All of the section's data; one per Store. */
    static final class Funds {
        final Map<Integer, Account> accounts = new HashMap<Integer, Account>();
        final Map<String, Order> orders = new LinkedHashMap<String, Order>();
        int nextId = 1;

        Account account(int userId) {
            Account account = accounts.get(userId);
            if (account == null) {
                account = new Account();
                accounts.put(userId, account);
            }
            return account;
        }
    }

    private FundPaths() {
    }

    static void addTo(ApiServer server) {
        server.route(INVESTMENT + "getProjectList", FundPaths::projectList);
        server.route(INVESTMENT + "getProjectDetail", FundPaths::projectDetail);
        server.route(INVESTMENT + "invest", FundPaths::invest);
        server.route(INVESTMENT + "getInvestmentRecord", FundPaths::investmentRecords);
        server.route(ASSET + "getUserAsset", FundPaths::userAsset);
        server.route(ASSET + "getUserTransactionList", FundPaths::transactions);
    }

    // ================================ projects ================================

    /** TreasureProjectResp: dataList (newest first, paged by minId) and bannerList. */
    static JsonObject projectList(Request request) {
        List<JsonObject> projects = new ArrayList<JsonObject>();
        for (JsonElement element : request.store.catalogue("projects")) {
            projects.add(0, project(request.store, element.getAsJsonObject()));
        }
        JsonObject map = ApiServer.page(request, projects, "projectId", PAGE_SIZE);
        map.add("bannerList", request.store.catalogue("projectBanners"));
        return ApiServer.ok("成功", map);
    }

    /** TreasureDetailResp: resultMap.project. */
    static JsonObject projectDetail(Request request) {
        JsonObject map = new JsonObject();
        map.add("project", project(request.store, findProject(request.store, request.text("projectId"))));
        return ApiServer.ok("成功", map);
    }

    /** HtmlResp: the payment page of an investment order, once the amount fits the project. */
    static JsonObject invest(Request request) {
        JsonObject project = project(request.store, findProject(request.store, request.text("projectId")));
        BigDecimal amount = amount(request.text("amount"));
        if (project.get("canInvest").getAsInt() != 1) {
            throw ApiException.fail("该项目暂不可投资");
        }
        if (amount.compareTo(new BigDecimal(project.get("fundingLowest").getAsString())) < 0) {
            throw ApiException.fail("投资金额不能低于起投金额" + project.get("fundingLowest").getAsString());
        }
        if (amount.compareTo(new BigDecimal(project.get("fundingRemain").getAsString())) > 0) {
            throw ApiException.fail("投资金额超过可投金额");
        }
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("projectId", project.get("projectId").getAsString());
        fields.put("amount", money(amount));
        return PaymentPaths.paymentPage(request, order(request, "invest", fields));
    }

    /** CqInvestmentRecordResp: the user's paid investments, newest first, paged by minId. */
    static JsonObject investmentRecords(Request request) {
        Account account = request.store.funds.account(request.requireUser().id);
        return ApiServer.ok("成功",
                ApiServer.page(request, newestFirst(account.investments), "recordId", PAGE_SIZE));
    }

    private static JsonObject findProject(Store store, String projectId) {
        for (JsonElement element : store.catalogue("projects")) {
            if (element.getAsJsonObject().get("projectId").getAsString().equals(projectId)) {
                return element.getAsJsonObject();
            }
        }
        throw ApiException.fail("项目不存在");
    }

    /** A copy of a catalogue project with the amounts raised by paid investments. */
    private static JsonObject project(Store store, JsonObject catalogued) {
        JsonObject project = Store.copy(catalogued);
        BigDecimal raised = BigDecimal.ZERO;
        for (Account account : store.funds.accounts.values()) {
            for (JsonObject record : account.investments) {
                if (record.get("projectId").getAsInt() == project.get("projectId").getAsInt()) {
                    raised = raised.add(new BigDecimal(record.get("funds").getAsString()));
                }
            }
        }
        BigDecimal goal = new BigDecimal(project.get("fundingGoal").getAsString());
        project.addProperty("fundingRaised", money(raised));
        project.addProperty("fundingRemain", money(goal.subtract(raised)));
        project.addProperty("fundingRaisedPercent", goal.signum() == 0 ? 0
                : raised.multiply(BigDecimal.valueOf(100)).divide(goal, 1, RoundingMode.DOWN).doubleValue());
        return project;
    }

    // ================================ asset ================================

    /** AssetCenterResp: assetVO (with phoneNumber once registered) and cardDataList. */
    static JsonObject userAsset(Request request) {
        Store.User user = request.requireUser();
        Account account = request.store.funds.account(user.id);
        BigDecimal principal = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        for (JsonObject record : account.investments) {
            BigDecimal funds = new BigDecimal(record.get("funds").getAsString());
            principal = principal.add(funds);
            income = income.add(funds.multiply(new BigDecimal(record.get("annualizedYield").getAsString()))
                    .multiply(BigDecimal.valueOf(record.get("durationDays").getAsInt()))
                    .divide(BigDecimal.valueOf(36500), 2, RoundingMode.DOWN));
        }
        JsonObject asset = new JsonObject();
        asset.addProperty("assetId", user.id);
        asset.addProperty("userId", user.id);
        if (account.registered) {
            asset.addProperty("phoneNumber", account.mobile);
        }
        asset.addProperty("totalRecharge", money(account.totalRecharge));
        asset.addProperty("availableBalance", money(account.balance));
        asset.addProperty("pendingPrincipal", money(principal));
        asset.addProperty("pendingIncome", money(income));
        asset.addProperty("totalAsset", money(account.balance.add(principal).add(income)));
        asset.addProperty("totalIncome", money(BigDecimal.ZERO));
        JsonArray cards = new JsonArray();
        if (account.card != null) {
            cards.add(account.card);
        }
        JsonObject map = new JsonObject();
        map.add("assetVO", asset);
        map.add("cardDataList", cards);
        return ApiServer.ok("成功", map);
    }

    /** DealRecordResp: the user's completed transactions, newest first, paged by minId. */
    static JsonObject transactions(Request request) {
        Account account = request.store.funds.account(request.requireUser().id);
        return ApiServer.ok("成功",
                ApiServer.page(request, newestFirst(account.transactions), "recordId", PAGE_SIZE));
    }

    // ================================ orders ================================

    /**
     * Opens a payment order for the signed-in user. Every action but "register" needs a
     * registered fund account (resultCode -3 otherwise, on which the app asks for the details).
     */
    static Order order(Request request, String action, Map<String, String> fields) {
        Store.User user = request.requireUser();
        Funds funds = request.store.funds;
        if (!"register".equals(action) && !funds.account(user.id).registered) {
            throw new ApiException(-3, NOT_REGISTERED);
        }
        Order order = new Order("CQ" + System.currentTimeMillis() + (funds.nextId++), user.id, action, fields);
        funds.orders.put(order.requestNo, order);
        return order;
    }

    /** The register order: the identity fields the app sent, all needed. */
    static Order registerOrder(Request request) {
        Map<String, String> fields = new HashMap<String, String>();
        for (String name : new String[]{"realName", "idCardType", "idCardNo", "mobile"}) {
            if (request.text(name).isEmpty()) {
                throw ApiException.fail("请填写完整的个人信息");
            }
            fields.put(name, request.text(name));
        }
        return order(request, "register", fields);
    }

    /**
     * Completes the open order named by the payment page's req parameter, as the payment service
     * would; value is the amount for recharge and withdraw and the new number for resetMobile.
     */
    static void complete(Store store, String req, String value, JsonObject card) {
        String text = new String(Base64.getDecoder().decode(req), StandardCharsets.UTF_8);
        String requestNo = null;
        for (String pair : text.split("&")) {
            if (pair.startsWith("requestNo=")) {
                requestNo = pair.substring("requestNo=".length());
            }
        }
        Order order = store.funds.orders.remove(requestNo);
        if (order == null) {
            throw new IllegalArgumentException("no open payment order " + requestNo);
        }
        Account account = store.funds.account(order.userId);
        if ("register".equals(order.action)) {
            account.registered = true;
            account.realName = order.fields.get("realName");
            account.idCardType = order.fields.get("idCardType");
            account.idCardNo = order.fields.get("idCardNo");
            account.mobile = order.fields.get("mobile");
        } else if ("resetMobile".equals(order.action)) {
            account.mobile = value;
        } else if ("bindBankCard".equals(order.action)) {
            if (card == null) {
                throw new IllegalArgumentException("a card binding is completed with completeCardBinding");
            }
            card.addProperty("bindId", store.funds.nextId++);
            card.addProperty("userId", order.userId);
            card.addProperty("logoImageUrl", "");
            card.addProperty("holderName", account.realName);
            card.addProperty("holderIdentityNumber", account.idCardNo);
            account.card = card;
        } else if ("recharge".equals(order.action)) {
            BigDecimal amount = amount(value);
            account.balance = account.balance.add(amount);
            account.totalRecharge = account.totalRecharge.add(amount);
            transaction(store, account, order, "充值", "+" + money(amount));
        } else if ("withdraw".equals(order.action)) {
            BigDecimal amount = amount(value);
            if (amount.compareTo(account.balance) > 0) {
                throw new IllegalArgumentException("withdrawal over the balance");
            }
            account.balance = account.balance.subtract(amount);
            transaction(store, account, order, "提现", "-" + money(amount));
        } else if ("invest".equals(order.action)) {
            JsonObject project = findProject(store, order.fields.get("projectId"));
            JsonObject record = new JsonObject();
            record.addProperty("recordId", store.funds.nextId++);
            record.addProperty("projectId", project.get("projectId").getAsInt());
            record.addProperty("userId", order.userId);
            for (String name : new String[]{"title", "coverImageUrl", "annualizedYield", "durationDays",
                    "fundingState", "fundingStateStr"}) {
                record.add(name, project.get(name));
            }
            record.addProperty("funds", order.fields.get("amount"));
            record.addProperty("investDatetime", System.currentTimeMillis());
            account.investments.add(record);
            transaction(store, account, order, "投资：" + project.get("title").getAsString(),
                    "-" + order.fields.get("amount"));
        }
    }

    private static void transaction(Store store, Account account, Order order, String title, String amount) {
        JsonObject record = new JsonObject();
        record.addProperty("recordId", store.funds.nextId++);
        record.addProperty("requestNo", order.requestNo);
        record.addProperty("transactionTitle", title);
        record.addProperty("transactionAmount", amount);
        record.addProperty("transactionDatetime", System.currentTimeMillis());
        account.transactions.add(record);
    }

    // ================================ helpers ================================

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject item : list) {
            result.add(0, item);
        }
        return result;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw ApiException.fail("请输入有效金额！");
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
