/*
 * Opens the magic shop from the discovery tab with a new account and checks that items load in
 * pages: 10 first, then 2 more after onLoadMore. It then checks that tapping exchange on an item
 * costing more than the user has shows a refusal dialog and opens no screen.
 */
package com.obrirel.cangqu.user;

import android.view.View;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The shop from the discovery tab: the data file's items page by page, and an item the user's
 * shells do not reach.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicShopTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    @Test
    public void itemsComePageByPageAndTooDearOnesAreRefused() throws Exception {
        UserMagicShopActivity shop = ShellTest.openFromDiscovery("13910000101", R.id.magic_shop_entry, UserMagicShopActivity.class);
        // The first page fills exactly 10 products; the second call below adds 2, so the list ends
        // at 12.
        Wait.until(() -> shop.products.size() == 10);
        // For this new account the empty_view_text view reads "0".
        assertEquals("0", ShellTest.text(shop, R.id.empty_view_text));
        shop.onLoadMore();
        Wait.until(() -> shop.products.size() == 12);
        assertEquals(12, shop.adapter.getCount());
        assertEquals("藏趣书签", shop.products.get(11).getName());

        // Builds row 0 straight from the adapter: its texts are the name, the count exchanged, the
        // price 90 and the button label.
        View row = shop.adapter.getView(0, null, shop.listView);
        assertEquals(Arrays.asList("印泥", "0人已兑", "90", "兑换"), AppStart.texts(row));
        row.findViewById(R.id.exchange_button).performClick();
        assertEquals("您的贝壳数不够，请加油吧...", Wait.dialogText("您的贝壳数不够，请加油吧..."));
        // Refusal only shows the dialog; no exchange screen is started.
        assertNull(Shadows.shadowOf(shop).getNextStartedActivity());
    }
}
