/*
 * Edits each profile field through its editor screen and checks the value shown on the profile
 * row. It then reads the user back from the server. edit drives the round trip: it taps a row,
 * builds the editor from the started intent, lets a Fill lambda act on it, and passes the editor's
 * result code and intent back to the profile. Separate tests cover an avatar from the gallery
 * through the crop step, and an empty nickname being refused.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.GetUserInfoResp;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.widget.SettingCustomTextView;
import com.obrirel.cangqu.widget.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Editing one's profile: each field goes to its editor, is saved on the server and shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** Fills an editor screen. */
    interface Fill<A> {
        /**
         * Unlike Consumer, accept may throw checked exceptions, so the fill lambdas can call
         * Wait.until.
         */
        void accept(A screen) throws Exception;
    }

    /** Taps the row, fills its editor, hands the editor's answer back and waits for the row. */
    private static <A extends Activity> void edit(UserProfileActivity profile, int rowId, Class<A> editor,
                                                  Fill<A> fill, String shown) throws Exception {
        SettingCustomTextView row = (SettingCustomTextView) profile.findViewById(rowId);
        row.performClick();
        Intent started = Shadows.shadowOf(profile).getNextStartedActivity();
        // The editor is built from the intent the row started, so it gets whatever extras the
        // profile sent.
        A screen = Robolectric.buildActivity(editor, started).setup().get();
        fill.accept(screen);
        // Hands the editor's own result code and intent back to the profile, as if the editor had
        // closed.
        Shadows.shadowOf(profile).receiveResult(started, Shadows.shadowOf(screen).getResultCode(),
                Shadows.shadowOf(screen).getResultIntent());
        // The row's second left text shows the saved value once the profile has handled the
        // result.
        Wait.until(() -> shown.equals(row.getLeftTV2().getText().toString()));
        assertEquals(shown, row.getLeftTV2().getText().toString());
    }

    private static void save(Activity editor, int titleBarId) {
        ((TitleBar) editor.findViewById(titleBarId)).getRightButton().performClick();
    }

    @Test
    @org.robolectric.annotation.Config(shadows = FollowsTest.CityGeocoder.class)
    public void eachFieldIsSavedOnTheServerAndShownAgain() throws Exception {
        SignInTest.signIn("13913000030");
        // With the geocoder shadow in place, this position is later shown as 江西省 景德镇市 in the
        // location editor.
        FollowsTest.placeDeviceAt(29.27, 117.18, "景德镇市");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        edit(profile, R.id.nicknameItem, UserEditNameActivity.class, name -> {
            ((EditText) name.findViewById(R.id.edit_name_text)).setText("青花瓷客");
            save(name, R.id.tb_edit_name);
        }, "青花瓷客");
        edit(profile, R.id.signatureItem, UserEditSignature.class, signature -> {
            ((EditText) signature.findViewById(R.id.edit_signature_text)).setText("只收明清瓷");
            save(signature, R.id.tb_edit_signature);
        }, "只收明清瓷");
        edit(profile, R.id.genderItem, UserEditGender.class, gender -> {
            ListView list = (ListView) gender.findViewById(R.id.edit_gender_list);
            // Row 1 of the gender list is 女, stored as User.userFemale.
            list.performItemClick(null, 1, 1);
        }, "女");
        edit(profile, R.id.locationItem, UserEditLocationActivity.class, location -> {
            // The editor locates the device when no place is saved yet.
            EditText place = (EditText) location.findViewById(R.id.edit_location_text);
            Wait.until(() -> "江西省 景德镇市".equals(place.getText().toString()));
            save(location, R.id.tb_edit_location);
        }, "江西省 景德镇市");
        edit(profile, R.id.cqIdItem, UserEditCqIdActivity.class, cqId -> {
            ((EditText) cqId.findViewById(R.id.edit_cq_id_text)).setText("qinghua_1368");
            save(cqId, R.id.tb_edit_cq_id);
        }, "qinghua_1368");

        Object[] box = new Object[1];
        // Reads the user back from the server, so the asserts check saved values and not only the
        // rows.
        ProtocolManager.getInstance().getService(UserService.class).getUserInfo("", Wait.<GetUserInfoResp>into(box));
        User saved = new User();
        saved.cloneFromGetUserInfoResponse((GetUserInfoResp) Wait.until(box));
        assertEquals("青花瓷客", saved.getNickName());
        assertEquals("只收明清瓷", saved.getSignature());
        assertEquals(User.userFemale, saved.getGenderNumber());
        assertEquals("江西省 景德镇市", saved.getLocation());
        assertEquals("qinghua_1368", saved.getCqId());
    }

    @Test
    public void anAvatarFromTheGalleryIsUploadedAndSaved() throws Exception {
        SignInTest.signIn("13913000032");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        profile.findViewById(R.id.avatarContainer).performClick();
        // The second entry of the dialog picks from the gallery with ACTION_PICK.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cm_dialog_list_two).performClick();
        Intent pick = Shadows.shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/internal/images/media/1")));
        Intent crop = Shadows.shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop screen writes the square picture where it was asked to.
        java.io.File cropped = new java.io.File(((android.net.Uri) crop.getParcelableExtra(
                android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
        // The folder may not exist yet, and the stream below needs it.
        cropped.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cropped)) {
            // A 32 by 32 PNG is enough for the upload.
            android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // No data is needed in the result; the picture is read from the output file.
        Shadows.shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals("头像更新成功", Wait.dialogText("头像更新成功"));

        Object[] box = new Object[1];
        ProtocolManager.getInstance().getService(UserService.class).getUserInfo("", Wait.<GetUserInfoResp>into(box));
        User saved = new User();
        saved.cloneFromGetUserInfoResponse((GetUserInfoResp) Wait.until(box));
        // The portrait URL the screen now holds equals the one on the server, and it is an http
        // URL.
        assertEquals(profile.currentUser.getPortraitUrl(), saved.getPortraitUrl());
        org.junit.Assert.assertTrue(saved.getPortraitUrl().startsWith("http://"));
    }

    @Test
    public void anEmptyNicknameIsRefusedOnItsEditor() throws Exception {
        SignInTest.signIn("13913000031");
        UserEditNameActivity name = Robolectric.buildActivity(UserEditNameActivity.class,
                new Intent().putExtra("nameInfo", "")).setup().get();
        // Saving with an empty name shows the dialog and sets no result intent.
        save(name, R.id.tb_edit_name);
        assertEquals("名字不可以为空！", Wait.dialogText("名字不可以为空！"));
        assertNull(Shadows.shadowOf(name).getResultIntent());
    }
}
