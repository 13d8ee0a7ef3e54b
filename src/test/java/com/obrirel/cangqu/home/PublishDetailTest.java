/*
 * Tests a post's detail screens against the test server. open builds the detail screen for a post
 * id and waits until the post has loaded, and other test classes reuse it. The first test
 * publishes a post with two pictures and label 2. It then checks the text, the picture viewer,
 * adding a comment, liking, deleting the comment, paging through eleven comments and the
 * card-style detail screen. The other tests check that a blank comment cannot be sent, that the
 * share sheet collects, reports and deletes a post so its detail no longer loads, and that a sheet
 * opened without its post closes.
 */
package com.obrirel.cangqu.home;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.obrirel.cangqu.AppStart;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.CommentPublishResp;
import com.obrirel.cangqu.protocol.mode.CqCommentVO;
import com.obrirel.cangqu.protocol.service.CommentService;
import com.obrirel.cangqu.user.SignInTest;
import com.obrirel.cangqu.user.UserProsecuteActivity;
import com.obrirel.cangqu.user.UserShareActivity;
import com.obrirel.cangqu.widget.ImagePagerActivity;
import com.obrirel.cangqu.widget.PhotoViewFragment;

import me.relex.photodraweeview.PhotoDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A post's detail: the post, its comments, adding and deleting a comment, liking.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishDetailTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    static PublishEntityDetailActivity open(int publishId) throws Exception {
        // publishType is "1", the same type that HomeFeedTest.publish gives every post.
        Intent intent = new Intent().putExtra("publishId", publishId).putExtra("publishType", "1");
        PublishEntityDetailActivity detail = Robolectric.buildActivity(PublishEntityDetailActivity.class, intent)
                .setup().get();
        // Returning only after publish is set lets callers read and click the loaded post at once.
        Wait.until(() -> detail.publish != null);
        return detail;
    }

    @Test
    public void theDetailShowsThePostTakesACommentDeletesItAndLikes() throws Exception {
        SignInTest.signIn("13907000101");
        String pictures = TestServer.get().url() + "/oss/b/1.jpg#" + TestServer.get().url() + "/oss/b/2.jpg";
        int id = HomeFeedTest.publish("一对玉镯", "2", pictures);
        PublishEntityDetailActivity detail = open(id);
        // The screen's texts are joined with | and must contain the description followed directly
        // by # and the label name; if the check fails, the message lists the texts.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).toString(),
                String.join("|", AppStart.texts(detail.getWindow().getDecorView())).contains("一对玉镯#玉器"));

        // The second grid picture starts the pager, and its started intent is used to build that
        // pager, which must show 2/2 and a PhotoViewFragment.
        detail.findViewById(R.id.simpleDraweeView_grid_image2).performClick();
        ImagePagerActivity pictureView = Robolectric.buildActivity(ImagePagerActivity.class,
                Shadows.shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.texts(pictureView.getWindow().getDecorView()).contains("2/2"));
        android.support.v4.app.Fragment picture = pictureView.getSupportFragmentManager().getFragments().get(0);
        assertTrue(picture instanceof PhotoViewFragment);
        assertTrue(picture.getView().findViewById(R.id.photo_view) instanceof PhotoDraweeView);

        ((EditText) detail.findViewById(R.id.comment_edit_text)).setText("开门到代");
        detail.findViewById(R.id.send_comment_button).performClick();
        // The new comment shows once the server answers, and it is the only comment.
        Wait.until(() -> detail.commentAdapter.getCount() == 1);
        CqCommentVO comment = (CqCommentVO) detail.commentAdapter.getItem(0);
        assertEquals("开门到代", comment.getCommentBody());

        detail.findViewById(R.id.like_layout).performClick();
        Wait.until(() -> detail.publish.getLikeCount() == 1);
        // The like count shown on screen must follow the post's count.
        assertEquals("1", ((android.widget.TextView) detail.findViewById(R.id.like_counts_text)).getText().toString());

        // The listener is called directly with position 1 and a null view, and the test relies on
        // position 1 reaching the single comment.
        new CommentItemLongClickListener(detail).onItemLongClick(detail.commentListView, null, 1, 0);
        // Confirming in the dialog deletes the comment, after which the list empties.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
        Wait.until(() -> detail.commentAdapter.getCount() == 0);
        assertEquals(0, detail.commentAdapter.getCount());

        // Eleven comments are posted through CommentService, each one waited for before the next,
        // so they are stored in order.
        for (int i = 1; i <= 11; i++) {
            Object[] box = new Object[1];
            ProtocolManager.getInstance().getService(CommentService.class).commentPublish(id, "第" + i + "条", null,
                    Wait.<CommentPublishResp>into(box));
            Wait.until(box);
        }
        // loadComments brings in a page of ten and onLoadMore the eleventh, and the oldest, 第1条,
        // ends up last at index 10.
        detail.loadComments();
        Wait.until(() -> detail.commentAdapter.getCount() == 10);
        detail.onLoadMore();
        Wait.until(() -> detail.commentAdapter.getCount() == 11);
        assertEquals("第1条", ((CqCommentVO) detail.commentAdapter.getItem(10)).getCommentBody());

        // This detail screen takes only publishId; once its refresh ends, the recycler view is
        // laid out by hand so its rows exist and their texts can be read.
        PublishDetailActivity card = Robolectric.buildActivity(PublishDetailActivity.class,
                new Intent().putExtra("publishId", id)).setup().get();
        Wait.until(() -> !card.refreshLayout.isRefreshing());
        card.findViewById(R.id.publish_detail_recycler_view).measure(0, 0);
        card.findViewById(R.id.publish_detail_recycler_view).layout(0, 0, 480, 2000);
        assertTrue(String.join("|", AppStart.texts(card.getWindow().getDecorView())).contains("一对玉镯"));
    }

    @Test
    public void anEmptyCommentCannotBeSent() throws Exception {
        SignInTest.signIn("13907000102");
        // AddCommentActivity takes the post id as commentId, with commentType 0.
        Intent intent = new Intent().putExtra("commentId", HomeFeedTest.publish("一枚铜钱", "")).putExtra("commentType", 0);
        AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class, intent).setup().get();
        // Whitespace alone keeps send disabled, and one real character enables it.
        add.commentInput.setText("   ");
        assertFalse(add.sendButton.isEnabled());
        add.commentInput.setText("好");
        assertTrue(add.sendButton.isEnabled());
        add.sendButton.performClick();
        // The dialog text after sending must be the success message.
        assertEquals("上次操作成功", Wait.dialogText("上次操作成功"));
    }

    @Test
    public void thePostIsCollectedReportedAndDeletedFromItsSheet() throws Exception {
        SignInTest.signIn("13907000103");
        PublishEntityDetailActivity detail = open(HomeFeedTest.publish("一件紫砂壶", "1"));
        detail.findViewById(R.id.share_layout).performClick();
        Intent sheetIntent = Shadows.shadowOf(detail).getNextStartedActivity();
        UserShareActivity sheet = Robolectric.buildActivity(UserShareActivity.class, sheetIntent).setup().get();
        // The sheet's options are looked up by the plain ids 4 and 6, not by resource ids.
        sheet.findViewById(4).performClick();
        assertEquals("收藏成功", Wait.dialogText("收藏成功"));

        // The report screen is built by hand with the post taken from the sheet's intent, and the
        // reportType value is passed as it stands.
        Intent reportIntent = new Intent().putExtra("reportType", 1943)
                .putExtra("publishDetail", sheetIntent.getSerializableExtra("publishDetail"));
        UserProsecuteActivity report = Robolectric.buildActivity(UserProsecuteActivity.class, reportIntent).setup().get();
        // Submitting before a reason is picked only shows a toast.
        report.findViewById(R.id.prosecuteSubmitBtn).performClick();
        assertEquals("请选择举报理由！", ShadowToast.getTextOfLatestToast());
        ListView reasons = (ListView) report.findViewById(R.id.reportReasonListView);
        // Five reasons load from the server, and picking the second one lets the report succeed.
        Wait.until(() -> reasons.getAdapter().getCount() == 5);
        reasons.getAdapter().getView(1, null, reasons).findViewById(R.id.item_container).performClick();
        report.findViewById(R.id.prosecuteSubmitBtn).performClick();
        assertEquals("举报发送成功", Wait.dialogText("举报发送成功"));

        // Deleting from the sheet asks for confirmation and then finishes the detail screen.
        sheet.findViewById(6).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
        Wait.until(detail::isFinishing);
        assertTrue(detail.isFinishing());

        // Opening the deleted post again must fail to load and show the toast asking for a pull to
        // refresh.
        Robolectric.buildActivity(PublishDetailActivity.class,
                new Intent().putExtra("publishId", detail.publish.getPublishId())).setup();
        Wait.until(() -> "加载失败，请下拉刷新".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加载失败，请下拉刷新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSheetWithoutItsPostCloses() throws Exception {
        SignInTest.signIn("13907000104");
        // With shareType publishDetail but no publishDetail extra, the sheet finishes during
        // setup.
        UserShareActivity sheet = Robolectric.buildActivity(UserShareActivity.class,
                new Intent().putExtra("shareType", "publishDetail")).setup().get();
        assertTrue(sheet.isFinishing());
    }
}
