/*
 * Walks the address book reached from the mine tab. It adds one address through the region picker
 * after an incomplete save is refused, adds a second through the order service, makes that one the
 * default while editing it, and deletes the first. The helpers mirror the list's own flow: edit
 * opens the editor from the title's add text or from a row, done waits for the editor's message
 * and its finishing and then hands an OK result to the list, and row renders one list row to its
 * texts for comparison.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.MainActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.AddAddressResp;
import com.obrirel.cangqu.protocol.service.OrderService;
import com.obrirel.cangqu.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The addresses from the mine tab: add one with the region picker (an empty field is refused
 * first), make another the default, edit and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** Opens the editor from the list (the title's add text, or a row), as the list does. */
    private static AddressEditActivity edit(UserAddressActivity list, int row) throws Exception {
        // A negative row means adding; zero or more opens that row of the list for editing.
        if (row < 0) {
            list.findViewById(R.id.title_right_text).performClick();
        } else {
            list.adapter.getView(row, null, list.listView).performClick();
        }
        // The editor is built from the intent the list started, found by AppStart.nextStarted with
        // 5000 passed to it.
        return Robolectric.buildActivity(AddressEditActivity.class, AppStart.nextStarted(list, 5000)).setup().get();
    }

    /** Saves or deletes in the editor, waits for its message and hands its result to the list. */
    private static void done(UserAddressActivity list, AddressEditActivity editor, String message) throws Exception {
        assertEquals(message, Wait.dialogText(message));
        Wait.until(editor::isFinishing);
        // editor.getIntent() is the intent the list started, which is how receiveResult finds the
        // list's pending request and delivers RESULT_OK to it.
        Shadows.shadowOf(list).receiveResult(editor.getIntent(), Activity.RESULT_OK, null);
    }

    private static String row(UserAddressActivity list, int row) {
        return AppStart.texts(list.adapter.getView(row, null, list.listView)).toString();
    }

    @Test
    public void addressesAreAddedMadeDefaultEditedAndDeleted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SignInTest.signIn("13910000301")).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        main.findViewById(R.id.address_item).performClick();
        UserAddressActivity list = Robolectric.buildActivity(UserAddressActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();

        AddressEditActivity add = edit(list, -1);
        ((EditText) add.findViewById(R.id.address_edit_person_name_id)).setText("李四");
        ((EditText) add.findViewById(R.id.address_edit_person_phone_id)).setText("13910000301");
        add.findViewById(R.id.title_right_text).performClick();
        // Name and phone alone are refused while region and detail are still empty.
        assertEquals("请填写全部信息!", Wait.dialogText("请填写全部信息!"));
        add.findViewById(R.id.address_edit_person_address_id).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.cm_dialog_region_one)).setCurrentItem(2);
        picker.findViewById(R.id.cm_dialog_region_tv).performClick();
        ((EditText) add.findViewById(R.id.address_edit_person_detail_id)).setText("南京东路1号");
        add.findViewById(R.id.title_right_text).performClick();
        done(list, add, "添加地址成功！");
        Wait.until(() -> list.addresses.size() == 1);
        // The only address shows as the default.
        assertEquals("[李四, 13910000301, 收货地址上海市 上海市 黄浦区南京东路1号[默认]]", row(list, 0));

        Object[] added = new Object[1];
        ProtocolManager.getInstance().getService(OrderService.class)
                .addOrderAddress("王五", "13910000302", "北京市 北京市 西城区", "西四北大街2号", 0, Wait.<AddAddressResp>into(added));
        Wait.until(added);
        list.onRefresh();
        Wait.until(() -> list.addresses.size() == 2);

        // Row 0 now holds this newer address, as its detail text shows.
        AddressEditActivity second = edit(list, 0);
        assertEquals("西四北大街2号", ((EditText) second.findViewById(R.id.address_edit_person_detail_id)).getText().toString());
        ((EditText) second.findViewById(R.id.address_edit_person_detail_id)).setText("西四北大街3号");
        second.findViewById(R.id.address_edit_default_img_id).performClick();
        second.findViewById(R.id.title_right_text).performClick();
        done(list, second, "修改地址成功！");
        Wait.until(() -> list.addresses.get(0).getIsDefault() == 1);
        // Making the second address the default takes the mark off the first, so only one row
        // shows it.
        assertEquals(Arrays.asList("[王五, 13910000302, 收货地址北京市 北京市 西城区西四北大街3号[默认]]",
                "[李四, 13910000301, 收货地址上海市 上海市 黄浦区南京东路1号]"), Arrays.asList(row(list, 0), row(list, 1)));

        AddressEditActivity first = edit(list, 1);
        first.findViewById(R.id.address_edit_delete_button_id).performClick();
        // Deleting asks for confirmation before the request goes out.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
        done(list, first, "删除地址成功！");
        Wait.until(() -> list.addresses.size() == 1);
        assertEquals("王五", list.addresses.get(0).getReceiverName());
    }
}
