/*
 * Walks the funds screens end to end against the local API server: sign in, register the funds
 * account, then list, invest, recharge, withdraw, bind a card and change the phone. The helpers
 * chain screens. next waits for the intent an activity starts and builds that activity. paymentReq
 * checks the payment page and returns its request. The test hands that request to completePayment,
 * and later screens read the result back from the server. TestServer starts the server once, so
 * its data outlives each test. For that reason every test signs in with its own phone number.
 */
package com.obrirel.cangqu.diancangbao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.mode.vo.PaymentRequestParamVO;
import com.obrirel.cangqu.user.SignInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The funds section against the stand-in server: projects and investing, the asset centre, bank
 * cards and the safety settings. Payment pages never complete; the tests complete an order
 * themselves (ApiServer.completePayment) to see how the screens show a paid one.
 */
@RunWith(RobolectricTestRunner.class)
public class FundsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /**
     * The intent may be null for screens that need no extras.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that activity starts next, checking that it is of type. */
    private static <T extends Activity> T next(Activity activity, Class<T> type) throws Exception {
        // nextStarted returns null after 5 s without a start, so the test fails here if the click
        // opened nothing.
        Intent intent = AppStart.nextStarted(activity, 5000);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The page parameter of the payment screen that activity opened, after checking its title. */
    private static String paymentReq(Activity activity, String title) throws Exception {
        // Every payment-style step (register, invest, recharge, withdraw, bind card, change phone)
        // opens this WebviewActivity. Its title tells which one it is.
        WebviewActivity page = next(activity, WebviewActivity.class);
        assertEquals(title, ((com.obrirel.cangqu.widget.TitleBar) page.findViewById(R.id.cq_tb_webview))
                .getTitleText().getText().toString());
        PaymentRequestParamVO param = page.paymentParam;
        // The page must point at the server's payment path, built from base URL plus path. The
        // returned req is what completePayment and completeCardBinding accept.
        assertEquals(TestServer.get().url() + "/standin/payment", param.getBaseUrl() + param.getPathUrl());
        return param.getReq();
    }

    /** Fills in the details on CompleteUserInfoActivity; the test completes the register page. */
    private static void completeDetails(CompleteUserInfoActivity info) throws Exception {
        ((EditText) info.findViewById(R.id.name_input)).setText("张三");
        ((EditText) info.findViewById(R.id.id_number_input)).setText("110101199001011234");
        ((EditText) info.findViewById(R.id.phone_input)).setText("13915000100");
        // Submitting valid details opens the register page. Completing it with a null amount marks
        // the funds account as registered.
        info.findViewById(R.id.submit_button).performClick();
        TestServer.get().completePayment(paymentReq(info, "完善个人信息"), null);
    }

    /**
     * Each call opens a fresh screen, so the balance and card are loaded again from the server.
     * The wait ends once assetVo has arrived.
     */
    private static MyAssetCenterActivity assetCenter() throws Exception {
        MyAssetCenterActivity center = open(MyAssetCenterActivity.class, null);
        assertTrue(Wait.until(() -> center.assetVo != null));
        return center;
    }

    /**
     * Waits until the latest dialog has the confirm text view before reading it, then presses
     * confirm.
     */
    private static void confirmDialog(String message) throws Exception {
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_text) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.dialog_confirm_text)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm_confirm).performClick();
    }

    @Test
    public void projectsListDetailInvestAndRecords() throws Exception {
        SignInTest.signIn("13915000011");
        completeDetails(open(CompleteUserInfoActivity.class, null));

        TreasurePawnActivity list = open(TreasurePawnActivity.class, null);
        // The server serves two projects. The list has one header view, so row positions in the
        // adapter start after it.
        assertTrue(Wait.until(() -> list.projectList.size() == 2));
        assertEquals(1, list.listView.getHeaderViewsCount());
        list.findViewById(R.id.cq_iv_myasset).performClick();
        next(list, MyAssetCenterActivity.class);
        // The interest preview of the 60-day project at 7.5%: 20000 * 7.5% * 60 / 365.
        list.adapter.getView(0, null, list.listView).performClick();
        TreasurePawnItemDetailActivity jade = next(list, TreasurePawnItemDetailActivity.class);
        // The title only appears after the detail has loaded from the server, hence the wait.
        assertTrue(Wait.until(() -> "和田玉籽料把件质押".equals(text(jade, R.id.cq_tv_detailcasetitle))));
        // The view with id cq_iv_share opens the interest dialog whose preview is checked below.
        jade.findViewById(R.id.cq_iv_share).performClick();
        Dialog interest = ShadowDialog.getLatestDialog();
        ((EditText) interest.findViewById(R.id.et_lent_amount)).setText("20000");
        // The preview is updated as soon as the amount text changes, with no extra action.
        assertEquals("246.58元", ((TextView) interest.findViewById(R.id.tv_interest_preview)).getText().toString());
        ((EditText) interest.findViewById(R.id.et_lent_amount)).setText("10");
        assertEquals("0.12元", ((TextView) interest.findViewById(R.id.tv_interest_preview)).getText().toString());
        interest.findViewById(R.id.iv_dialog_close).performClick();

        list.adapter.getView(1, null, list.listView).performClick();
        TreasurePawnItemDetailActivity detail = next(list, TreasurePawnItemDetailActivity.class);
        assertTrue(Wait.until(() -> "清代青花瓷盘质押".equals(text(detail, R.id.cq_tv_detailcasetitle))));
        // The second project's minimum investment is 1000.
        assertEquals("起投金额：1000", text(detail, R.id.cq_tv_lowestcase));

        detail.findViewById(R.id.cq_btn_confirmcollect).performClick();
        InvestmentActivity invest = next(detail, InvestmentActivity.class);
        // The investment screen shows the project's annual yield, 8.0% for this project.
        assertEquals("预期年化：8.0%", text(invest, R.id.vannualized_yield_project));
        ((EditText) invest.findViewById(R.id.amount_input)).setText("2050");
        invest.findViewById(R.id.investment_submit_button).performClick();
        // Submitting an amount opens the payment page titled for investing; the order stays unpaid
        // until completed.
        String req = paymentReq(invest, "投资");

        InvestmentRecordActivity records = open(InvestmentRecordActivity.class, null);
        Wait.until(() -> !records.refreshLayout.isRefreshing());
        // An unpaid order is not listed, so the records are empty before completion.
        assertEquals(0, records.adapter.getCount());
        // A null amount completes the order for the amount it was created with.
        TestServer.get().completePayment(req, null);
        InvestmentRecordActivity paid = open(InvestmentRecordActivity.class, null);
        assertTrue(Wait.until(() -> paid.adapter.getCount() == 1));
        TextView funds = (TextView) paid.adapter.getView(0, null, paid.listView).findViewById(R.id.funds);
        // The paid record shows 2100.00 although 2050 was typed; the test pins the text the record
        // screen shows.
        assertEquals("投资： 2100.00", funds.getText().toString());
        ((android.view.View) funds.getParent().getParent()).performClick();
        assertEquals("1", AppStart.nextStarted(paid, 1000).getStringExtra("ProjectId"));
    }

    @Test
    public void projectInfoTabsTurnThePages() throws Exception {
        // PageIndex 2 opens the pager on its third page.
        Intent intent = new Intent().putExtra("PageIndex", 2);
        ProjectDetailInfoActivity info = open(ProjectDetailInfoActivity.class, intent);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) info.findViewById(R.id.pager_view);
        assertEquals(2, pager.getCurrentItem());
        // The fourth tab turns to index 3, and the fragment for that page must be attached.
        info.findViewById(R.id.treasure_tab_text_four).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(((SecondaryParamFragment) ((com.obrirel.cangqu.diancangbao.a.InvestmentFragmentAdapter) pager.getAdapter())
                .getItem(3)).isAdded());
    }

    @Test
    public void anEmptyAmountIsNotSent() throws Exception {
        SignInTest.signIn("13915000012");
        TreasurePawnActivity list = open(TreasurePawnActivity.class, null);
        assertTrue(Wait.until(() -> list.projectList.size() == 2));
        // The first project is passed straight in as the ProjectVO extra, skipping the detail
        // screen.
        Intent intent = new Intent().putExtra("ProjectVO", list.projectList.get(0));
        InvestmentActivity invest = open(InvestmentActivity.class, intent);
        invest.findViewById(R.id.investment_submit_button).performClick();
        // An empty amount gives only a toast: no payment page starts within 500 ms.
        assertEquals("请输入有效金额！", ShadowToast.getTextOfLatestToast());
        assertNull(AppStart.nextStarted(invest, 500));
    }

    @Test
    public void assetCentreAsksForDetailsThenRechargesAndListsDeals() throws Exception {
        SignInTest.signIn("13915000021");
        MyAssetCenterActivity center = assetCenter();
        // A new account starts with a balance of 0.00.
        assertEquals("0.00", text(center, R.id.available_balance_text));
        center.findViewById(R.id.recharge_layout).performClick();
        // Recharging without a funds account asks to complete the details first; confirming opens
        // that screen.
        confirmDialog("您尚未注册资金账户，请完善信息！");
        CompleteUserInfoActivity info = next(center, CompleteUserInfoActivity.class);
        info.findViewById(R.id.submit_button).performClick();
        // Submitting empty details shows a toast about the missing name and starts nothing.
        assertEquals("姓名不可以未空", ShadowToast.getTextOfLatestToast());
        completeDetails(info);

        center.findViewById(R.id.recharge_layout).performClick();
        String req = paymentReq(center, "充值");
        // The balance stays 0.00 while the recharge is unpaid.
        assertEquals("0.00", text(assetCenter(), R.id.available_balance_text));
        // Completing with "500" sets the paid amount, so a freshly loaded asset centre shows
        // 500.00.
        TestServer.get().completePayment(req, "500");
        MyAssetCenterActivity paid = assetCenter();
        assertEquals("500.00", text(paid, R.id.available_balance_text));

        paid.findViewById(R.id.fund_manager_layout).performClick();
        FundManagerActivity manager = next(paid, FundManagerActivity.class);
        assertEquals("500.00", text(manager, R.id.total_recharge_amount));
        manager.findViewById(R.id.withdraw_button).performClick();
        // The withdrawal of 200 is completed directly on its payment page.
        TestServer.get().completePayment(paymentReq(manager, "提现"), "200");

        paid.findViewById(R.id.deal_record_layout).performClick();
        DealRecordActivity deals = next(paid, DealRecordActivity.class);
        // Two records, recharge then withdrawal. The list comes newest first, so row 0 is the
        // withdrawal, shown as -200.00.
        assertTrue(Wait.until(() -> deals.records.size() == 2));
        TextView amount = (TextView) deals.adapter.getView(0, null, deals.listView).findViewById(R.id.item_amount);
        assertEquals("-200.00", amount.getText().toString());
    }

    @Test
    public void dealRecordsComePageByPage() throws Exception {
        SignInTest.signIn("13915000022");
        completeDetails(open(CompleteUserInfoActivity.class, null));
        MyAssetCenterActivity center = assetCenter();
        // Eleven recharges of 1 to 11 in turn. Each must be completed before the next one opens
        // its page.
        for (int i = 1; i <= 11; i++) {
            center.findViewById(R.id.recharge_layout).performClick();
            TestServer.get().completePayment(paymentReq(center, "充值"), String.valueOf(i));
        }
        DealRecordActivity deals = open(DealRecordActivity.class, null);
        // The first page holds 10 records; onLoadMore fetches the 11th. Newest come first, so
        // index 10 is the oldest recharge, +1.00.
        assertTrue(Wait.until(() -> deals.records.size() == 10));
        deals.onLoadMore();
        assertTrue(Wait.until(() -> deals.records.size() == 11));
        assertEquals("+1.00", deals.records.get(10).getTransactionAmount());
        RechargeActivity recharge = open(RechargeActivity.class, null);
        // The recharge screen hides its loading view once data arrives and then shows its content.
        assertTrue(Wait.until(() -> recharge.loadingContainer.getVisibility() == android.view.View.GONE));
        assertEquals(android.view.View.VISIBLE, recharge.contentContainer.getVisibility());
        MoneyToReallyActivity withdraw = open(MoneyToReallyActivity.class, null);
        // On the withdraw screen, recharge_container opens the bank card detail.
        withdraw.findViewById(R.id.recharge_container).performClick();
        next(withdraw, MyBankCardDetailActivity.class);
    }

    @Test
    public void bankCardBindsAndShows() throws Exception {
        SignInTest.signIn("13915000031");
        completeDetails(open(CompleteUserInfoActivity.class, null));
        MyAssetCenterActivity center = assetCenter();
        center.findViewById(R.id.bank_card_layout).performClick();
        MyBankCardActivity cards = next(center, MyBankCardActivity.class);
        cards.findViewById(R.id.add_bank_card_layout).performClick();
        // completeCardBinding records the bank name and card number that the card screens show
        // next.
        TestServer.get().completeCardBinding(paymentReq(cards, "绑定银行卡"), "中国银行", "6217000011112222");

        MyAssetCenterActivity bound = assetCenter();
        // The asset centre loads the card separately from the balance, so the test waits for
        // cardVo too.
        assertTrue(Wait.until(() -> bound.cardVo != null));
        bound.findViewById(R.id.bank_card_layout).performClick();
        MyBankCardActivity card = next(bound, MyBankCardActivity.class);
        assertEquals("中国银行", text(card, R.id.bank_name));
        assertEquals("6217000011112222", text(card, R.id.card_number));
        card.findViewById(R.id.bound_card_layout).performClick();
        MyBankCardDetailActivity detail = next(card, MyBankCardDetailActivity.class);
        detail.findViewById(R.id.modify_button).performClick();
        ModifyUserBankInfoActivity modify = next(detail, ModifyUserBankInfoActivity.class);
        // The modify screen opens from the bound card's detail and shows its tip text.
        assertTrue(text(modify, R.id.tip_text).startsWith("温馨提示"));

        BankCardBindingActivity binding = open(BankCardBindingActivity.class, null);
        binding.findViewById(R.id.status_text).performClick();
        // With no turn of the wheel, confirming picks its first bank.
        ShadowDialog.getLatestDialog().findViewById(R.id.cm_dialog_region_tv_one).performClick();
        assertEquals("中国工商银行", text(binding, R.id.status_text));
        binding.findViewById(R.id.status_text).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((com.obrirel.cangqu.widget.wheel.WheelView) wheel.findViewById(R.id.cm_dialog_region_tv_three)).setCurrentItem(1);
        wheel.findViewById(R.id.cm_dialog_region_tv_one).performClick();
        assertEquals("中国银行", text(binding, R.id.status_text));
        // Next goes on to AttestationPayActivity.
        binding.findViewById(R.id.next_button).performClick();
        next(binding, AttestationPayActivity.class);
    }

    @Test
    public void safetySettingsShowAndChangeThePhone() throws Exception {
        SignInTest.signIn("13915000041");
        completeDetails(open(CompleteUserInfoActivity.class, null));
        MyAssetCenterActivity center = assetCenter();
        center.findViewById(R.id.safe_setting_layout).performClick();
        SafeSettingActivity safety = next(center, SafeSettingActivity.class);
        // The masked phone keeps the first three and last four digits of the number entered in
        // completeDetails.
        assertEquals("139****0100", text(safety, R.id.masked_phone_text));
        safety.findViewById(R.id.phone_layout).performClick();
        MyPhoneNumberActivity phone = next(safety, MyPhoneNumberActivity.class);
        assertEquals("13915000100", text(phone, R.id.phone_text));
        phone.findViewById(R.id.confirm_button).performClick();
        // For a phone change, the value passed to completePayment is the new number, and the asset
        // centre then reports it.
        TestServer.get().completePayment(paymentReq(phone, "修改手机号码"), "13915000999");
        assertEquals("13915000999", assetCenter().assetVo.getPhoneNumber());

        AttestationPayActivity attestation = open(AttestationPayActivity.class, null);
        attestation.findViewById(R.id.pay_button).performClick();
        SetPwdActivity password = next(attestation, SetPwdActivity.class);
        // A touch down on the password field shows the screen's own keyboard view.
        password.findViewById(R.id.password_input).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0,
                android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(android.view.View.VISIBLE, password.findViewById(R.id.normal_keyboard).getVisibility());
    }
}
