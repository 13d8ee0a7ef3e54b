/*
 * Exchanges a shop item for shells through the order screens. The account starts with 10 shells,
 * the sticker costs 10, and an address is added through the order service before any screen opens.
 * Two confirm screens are opened before either submits. The first order uses the chosen address
 * and succeeds, so the second meets the server's not-enough-shells message. The records, the item
 * detail and a fresh shell page then show the one order and a balance of 0. next waits for the
 * next started intent, checks its class and builds that screen.
 */
package com.obrirel.cangqu.discovery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.AddAddressResp;
import com.obrirel.cangqu.protocol.mode.vo.CqProductVO;
import com.obrirel.cangqu.protocol.service.OrderService;
import com.obrirel.cangqu.user.ShellTest;
import com.obrirel.cangqu.user.UserMagicShopActivity;
import com.obrirel.cangqu.user.UserMyShellActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Exchanging a shop item: confirm the order, choose the address, submit; the order shows in the
 * exchange records, the item's detail counts it, the shell page shows the shells spent, and a
 * second order that the shells no longer cover gets the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    /**
     * Runs before the test, fetching the TestServer and calling freshProcess on it.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Waits for the screen the last action started, with 5000 as the limit.
        Intent intent = AppStart.nextStarted(from, 5000);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void anItemIsExchangedForShellsToTheChosenAddress() throws Exception {
        UserMyShellActivity shell = ShellTest.openFromDiscovery("13910000201", R.id.my_shell_entry, UserMyShellActivity.class);
        // The balance must read 10 before buying, which exactly covers one sticker.
        Wait.until(() -> ShellTest.text(shell, R.id.mine_myshell_activity_shell_number).equals("10"));
        Object[] added = new Object[1];
        // Adding the address through the service gives the chooser exactly one entry.
        ProtocolManager.getInstance().getService(OrderService.class)
                .addOrderAddress("张三", "13910000201", "北京市 北京市 东城区", "景山前街4号", 0, Wait.<AddAddressResp>into(added));
        assertEquals(0, ((AddAddressResp) Wait.until(added)).resultCode);

        UserMagicShopActivity shop = Robolectric.buildActivity(UserMagicShopActivity.class).setup().get();
        ListView list = (ListView) shop.findViewById(R.id.magic_shop_listView);
        ListAdapter items = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The item list is unwrapped from its header adapter, so positions match the products; the
        // test waits for all 10.
        Wait.until(() -> items.getCount() == 10);
        int sticker = 0;
        // The sticker is found by name, so its position in the shop does not matter.
        while (!((CqProductVO) items.getItem(sticker)).getName().equals("藏趣贴纸")) {
            sticker++;
        }
        View row = items.getView(sticker, null, list);
        row.findViewById(R.id.exchange_button).performClick();
        ConfirmOrderActivity confirm = next(shop, ConfirmOrderActivity.class);
        // The same button is tapped again before submitting, so a second confirm screen exists
        // while the shells still cover the item.
        row.findViewById(R.id.exchange_button).performClick();
        ConfirmOrderActivity second = next(shop, ConfirmOrderActivity.class);
        // The address section turns visible once the default address has loaded.
        Wait.until(() -> confirm.findViewById(R.id.addressLayout).getVisibility() == View.VISIBLE);

        confirm.findViewById(R.id.addressPicker).performClick();
        // The result request is peeked, so its intent stays available to receiveResult below.
        Intent pick = Shadows.shadowOf(confirm).peekNextStartedActivityForResult().intent;
        ChooseAddressActivity chooser = next(confirm, ChooseAddressActivity.class);
        Wait.until(() -> chooser.addresses.size() == 1);
        chooser.addressAdapter.getView(0, null, chooser.addressList).performClick();
        assertTrue(chooser.isFinishing());
        // The chooser's result is delivered to the confirm screen as RESULT_OK, standing in for
        // the return from the chooser.
        Shadows.shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultIntent());
        // Region and street are joined with no separator: "北京市 北京市 东城区" plus "景山前街4号".
        assertEquals(Arrays.asList("张三", "13910000201", "北京市 北京市 东城区景山前街4号"),
                AppStart.texts(confirm.findViewById(R.id.addressLayout)));
        confirm.findViewById(R.id.submitBtn).performClick();
        // Wait.dialogText waits for a dialog with that text and returns it.
        assertEquals("订单提交成功！", Wait.dialogText("订单提交成功！"));
        Wait.until(confirm::isFinishing);
        assertTrue(confirm.isFinishing());

        Wait.until(() -> second.findViewById(R.id.addressLayout).getVisibility() == View.VISIBLE);
        second.findViewById(R.id.submitBtn).performClick();
        // After the first order spent 10 of 10 shells, nothing is left for the second.
        assertEquals("您的贝壳不足，无法兑换", Wait.dialogText("您的贝壳不足，无法兑换"));

        shop.findViewById(R.id.bottom_button).performClick();
        ExchangeRecordActivity records = next(shop, ExchangeRecordActivity.class);
        Wait.until(() -> records.records.size() == 1);
        View order = records.adapter.getView(0, null, records.listView);
        // A record row shows the order id, the pending-shipment status, the item name and its
        // price of 10.
        assertEquals(Arrays.asList("订单号：" + records.records.get(0).getOrderId(), "待发货", "藏趣贴纸", "10"),
                AppStart.texts(order));

        // A fresh row for the sticker is clicked as a whole, not its exchange button, to open the
        // item's detail.
        items.getView(sticker, null, list).performClick();
        MagicOrderDetailActivity detail = next(shop, MagicOrderDetailActivity.class);
        Wait.until(() -> detail.product != null);
        assertEquals("1人已兑", ShellTest.text(detail, R.id.magic_order_exchange_count));

        UserMyShellActivity after = Robolectric.buildActivity(UserMyShellActivity.class).setup().get();
        Wait.until(() -> ShellTest.text(after, R.id.mine_myshell_activity_shell_number).length() > 0);
        // The fresh shell page waits for any number, then expects 10 - 10 = 0.
        assertEquals("0", ShellTest.text(after, R.id.mine_myshell_activity_shell_number));
    }
}
