/*
 * Signs in one or two accounts, creates posts, collections, likes, subscriptions, questions,
 * answers and appraisals through the app's services. It then opens the matching "own things"
 * screen and waits until it lists the expected entries. post and publish are also used by other
 * tests to make a post with one picture. Each service call hands its answer to a one-element box
 * through Wait.into, and Wait.until on that box gives the answer back.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.widget.EditText;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.NewPublishResp;
import com.obrirel.cangqu.protocol.mode.SimpleResp;
import com.obrirel.cangqu.protocol.mode.vo.CommonResp;
import com.obrirel.cangqu.protocol.service.CollectsService;
import com.obrirel.cangqu.protocol.service.LabelsService;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * One's own things: posts, collections, liked posts, subscribed labels, invitation code.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnThingsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    /** Publishes a post with one picture through the app's PublishService; answers it. */
    static com.obrirel.cangqu.protocol.mode.vo.CqPublishVOV2 post(String description) throws Exception {
        // The box is filled by the callback made by Wait.into.
        Object[] box = new Object[1];
        ProtocolManager.getInstance().getService(PublishService.class).createNewPublish("1", description, "1",
                "http://127.0.0.1/oss/pic.jpg", "", "景德镇", 0, Wait.<NewPublishResp>into(box));
        // resultMap is the created post, which the share test passes on in an intent.
        return ((NewPublishResp) Wait.until(box)).resultMap;
    }

    static int publish(String description) throws Exception {
        // Only the post's id is kept, as the int the collect and like services take.
        return post(description).getPublishId().intValue();
    }

    @Test
    public void ownPostsCollectionsLikesAndSubscriptionsAreListed() throws Exception {
        SignInTest.signIn("13913000040");
        // This post belongs to the first account. After the restart and the second sign-in it is
        // someone else's post, so it shows in collections and likes but not among own posts.
        int othersPost = publish("一件青花");
        TestServer.freshProcess();
        SignInTest.signIn("13913000041");
        publish("我的粉彩");
        // All three requests are started before any is awaited; each has its own box, and all
        // three are awaited before any screen is opened.
        Object[] collected = new Object[1];
        ProtocolManager.getInstance().getService(CollectsService.class).collectPublish(othersPost, Wait.<CommonResp>into(collected));
        Object[] liked = new Object[1];
        ProtocolManager.getInstance().getService(PublishService.class).lookGoodPublish(othersPost, 0, Wait.<CommonResp>into(liked));
        Object[] subscribed = new Object[1];
        ProtocolManager.getInstance().getService(LabelsService.class).subscribeLabel(2, Wait.<SimpleResp>into(subscribed));
        Wait.until(collected);
        Wait.until(liked);
        Wait.until(subscribed);

        UserPublishCenter posts = Robolectric.buildActivity(UserPublishCenter.class,
                new Intent().putExtra("type", "7")).setup().get();
        // Only the second account's own post is listed, so the count is 1 and not 2.
        Wait.until(() -> posts.publishList.size() == 1);
        assertEquals("我的粉彩", posts.publishList.get(0).getDescription());

        UserCollectionActivity collections = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();
        Wait.until(() -> collections.collectAdapter.getCount() == 1);
        assertEquals(1, collections.collectAdapter.getCount());

        // The likes screen is told whose likes to show by user id; nameInfo and publishCategory 0
        // go with it.
        Intent likedBy = new Intent().putExtra("intent_name_user_id", UserSession.getInstance().getUser().getUserId())
                .putExtra("nameInfo", UserSession.getInstance().getUser().getNickName()).putExtra("publishCategory", 0);
        UserLookGoodActivity likes = Robolectric.buildActivity(UserLookGoodActivity.class, likedBy).setup().get();
        Wait.until(() -> likes.publishes.size() == 1);
        assertEquals("一件青花", likes.publishes.get(0).getDescription());

        MySubscribedActivity labels = Robolectric.buildActivity(MySubscribedActivity.class).setup().get();
        Wait.until(() -> labels.labels.size() == 1);
        // Label 2 was subscribed above; the list shows its name, 玉器.
        assertEquals("玉器", labels.labels.get(0).getLabelName());
    }

    @Test
    public void ownQuestionsAndCollectedAnswersAreListedAndQuestionsFound() throws Exception {
        SignInTest.signIn("13913000045");
        com.obrirel.cangqu.protocol.service.QuestionService questions =
                ProtocolManager.getInstance().getService(com.obrirel.cangqu.protocol.service.QuestionService.class);
        // ask returns the new question's id, which the reply, the answer list and the collect call
        // all use.
        int questionId = com.obrirel.cangqu.discovery.QuestionsTest.ask("这只碗是哪个窑口", "底款模糊");
        Object[] answered = new Object[1];
        questions.replyQuestion(questionId, "像是景德镇民窑", "", Wait.<CommonResp>into(answered));
        Wait.until(answered);
        Object[] answers = new Object[1];
        questions.getAnswerList(questionId, "", Wait.<com.obrirel.cangqu.protocol.mode.GetAnswerListResp>into(answers));
        Object[] collected = new Object[1];
        // The first answer in the list is the reply made above; its id is what gets collected.
        questions.collectAnswer(((com.obrirel.cangqu.protocol.mode.GetAnswerListResp) Wait.until(answers)).getDataList().get(0).getId(),
                true, Wait.<CommonResp>into(collected));
        Wait.until(collected);

        // IsMyselfAsk together with the session's own user id selects the asker's own questions.
        Intent mine = new Intent().putExtra("IsMyselfAsk", true).putExtra("USERID", UserSession.getInstance().getUser().getUserId());
        UserMyQuestionsActivity myQuestions = Robolectric.buildActivity(UserMyQuestionsActivity.class, mine).setup().get();
        Wait.until(() -> myQuestions.adapter.getCount() == 1);
        assertEquals(1, myQuestions.adapter.getCount());

        UserCollectionActivity collections = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();
        // Collected answers are on their own tab; the adapter counts only answers.
        collections.findViewById(R.id.collection_tab_answer).performClick();
        Wait.until(() -> collections.answerAdapter.getCount() == 1);
        assertEquals(1, collections.answerAdapter.getCount());

        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class,
                new Intent().putExtra("fromActivityId", 0)).setup().get();
        ((EditText) search.findViewById(R.id.search_input)).setText("民窑");
        search.findViewById(R.id.question_tab).performClick();
        Wait.until(() -> search.searchController.questionAdapter.getCount() == 1);
        assertEquals(1, search.searchController.questionAdapter.getCount());
        // A next page that fails, as on a network drop, keeps the question already found.
        new LoadMoreQuestionsCallback(search.searchController, "民窑").failure(null);
        assertEquals(1, search.searchController.questionAdapter.getCount());
    }

    @Test
    public void ownAppraisalRequestsAreListed() throws Exception {
        SignInTest.signIn("13913000048");
        Object[] asked = new Object[1];
        ProtocolManager.getInstance().getService(com.obrirel.cangqu.protocol.service.IdentificationService.class)
                .publishIdentify("帮看一只笔筒", "0", "http://127.0.0.1/oss/pic.jpg", "1.0", "", Wait.<CommonResp>into(asked));
        // resultCode 0 means the appraisal request was accepted.
        assertEquals(0, ((CommonResp) Wait.until(asked)).resultCode);
        Intent intent = new Intent().putExtra("USERID", UserSession.getInstance().getUser().getUserId());
        UserIdentifyActivity appraisals = Robolectric.buildActivity(UserIdentifyActivity.class, intent).setup().get();
        Wait.until(() -> appraisals.identifyList.size() == 1);
        assertEquals(1, appraisals.identifyList.size());
    }

    @Test
    public void expertsAreChosenForAnAppraisal() throws Exception {
        // The first element is used as the expert's user id below.
        String[] expert = UserPageTest.otherUser("13913000046");
        SignInTest.signIn("13913000047");
        // An empty SELECTLIST starts the screen with no experts chosen.
        Intent intent = new Intent().putExtra("SELECTLIST", new java.util.ArrayList<com.obrirel.cangqu.protocol.mode.vo.SavantVO>());
        ExpertIdentifyActivity experts = Robolectric.buildActivity(ExpertIdentifyActivity.class, intent).setup().get();
        Wait.until(() -> experts.savantAdapter.getItemCount() > 0);
        int position = -1;
        // Scans all rows for the expert's id; the last match wins, and position stays -1 if there
        // is none.
        for (int i = 0; i < experts.savantAdapter.getItemCount(); i++) {
            if (expert[0].equals(experts.savantAdapter.savants.get(i).getUserId())) {
                position = i;
            }
        }
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) experts.findViewById(R.id.activity_select_expert_list_id);
        // Builds and binds the expert's row through the adapter, so its container can be clicked
        // to choose that expert.
        android.support.v7.widget.RecyclerView.ViewHolder row = experts.savantAdapter.createViewHolder(list, 0);
        experts.savantAdapter.bindViewHolder(row, position);
        row.itemView.findViewById(R.id.item_container).performClick();
        experts.findViewById(R.id.activity_select_expert_title_confirm_id).performClick();
        // Confirm puts the choice into the result intent under SAVANTLIST; it holds exactly the
        // one expert tapped.
        java.util.List<?> chosen = (java.util.List<?>) org.robolectric.Shadows.shadowOf(experts).getResultIntent().getSerializableExtra("SAVANTLIST");
        assertEquals(1, chosen.size());
        assertEquals(expert[0], ((com.obrirel.cangqu.protocol.mode.vo.SavantVO) chosen.get(0)).getUserId());
    }

    @Test
    public void aPostIsSharedAndCollectedFromTheShareSheet() throws Exception {
        SignInTest.signIn("13913000043");
        // The post made through post() is passed whole, under shareType publishDetail.
        Intent intent = new Intent().putExtra("shareType", "publishDetail").putExtra("publishDetail", post("一只玉镯"));
        UserShareActivity share = Robolectric.buildActivity(UserShareActivity.class, intent).setup().get();
        // The view with id 4 leads to the collect dialog checked next; the view with id 8 leads to
        // the share toast after it.
        share.findViewById(4).performClick();
        assertEquals("收藏成功", Wait.dialogText("收藏成功"));
        share.findViewById(8).performClick();
        Wait.until(() -> "分享成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("分享成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A successful share finishes the share sheet.
        org.junit.Assert.assertTrue(share.isFinishing());
    }

    @Test
    public void theLevelPageShowsTheExperienceAndLoadsTheRules() throws Exception {
        SignInTest.signIn("13913000044");
        UserLevelInfoActivity level = Robolectric.buildActivity(UserLevelInfoActivity.class).setup().get();
        // The experience figure comes from the session user and is shown without waiting for a
        // request.
        assertEquals(String.valueOf(UserSession.getInstance().getUser().getExperience()),
                ((android.widget.TextView) level.findViewById(R.id.user_level_experience_txt)).getText().toString());
        android.view.ViewGroup container = (android.view.ViewGroup) level.findViewById(R.id.user_level_web_container);
        // The rules page is a WebView added as the container's first child.
        android.webkit.WebView web = (android.webkit.WebView) container.getChildAt(0);
        org.junit.Assert.assertTrue(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl().endsWith("level_description.htm"));
    }

    @Test
    public void theInvitationCodeShowsAndAWrongCodeIsRefused() throws Exception {
        SignInTest.signIn("13913000042");
        InvitationCodeActivity invitation = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        Wait.until(() -> invitation.invitationCodeView.getText().length() > 0);
        // The code shown is "CQ" followed by the user's id.
        assertEquals("CQ" + UserSession.getInstance().getUser().getUserId(), invitation.invitationCodeView.getText().toString());
        invitation.inputCodeButton.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText("CQ1");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("邀请码不存在", Wait.dialogText("邀请码不存在"));
    }
}
