/*
 * Shows the inquiry conversation about one publish item and lets the user send messages in it. The
 * "ISPUBLISHUSER" extra chooses the role. In the publisher role the requests also carry the other
 * party's userId; otherwise only the publish id is sent. Each load or send first sets the text of
 * progressDialog and then calls the matching PublishService method with a callback that holds this
 * activity. onCreate must create the inquiries list and progressDialog before initArguments,
 * because the first load uses the dialog and the adapter is built on that list.
 */
package com.obrirel.cangqu.message;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.InquiryDetailMessageVO;
import com.obrirel.cangqu.protocol.service.PublishService;
import com.obrirel.cangqu.widget.LoadingDialog;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import java.util.ArrayList;
import java.util.List;

public class InquiryDetailsActivity extends CangquBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private boolean isPublisher;
    /**
     * initArguments sets this to empty; onRefresh sends whatever value it holds at that time.
     */
    String cursor;
    /**
     * Defaults to 0 and is used only on the publisher paths.
     */
    int userId;
    int publishId;
    private String userNickName;
    SwipeRefreshLayout refreshLayout;
    ListView listView;
    EditText inputEdit;
    List<InquiryDetailMessageVO> inquiries;

    private RelativeLayout moreButton;
    RelativeLayout refreshButton;
    private TextView sendButton;
    LoadingDialog progressDialog;
    InquiryMessageAdapter adapter;

    Handler handler = new InquiryDetailsRefreshHandler(this);

    /**
     * The cursor also goes to the callback, and the dialog text is only set here.
     */
    private void loadPublisherInquiries(int publishId, int userId, String cursor) {
        progressDialog.setMessage(getString(R.string.loading_message_data));
        ProtocolManager.getInstance()
                .getService(PublishService.class)
                .publisherGetInquiryDetails(publishId, userId, cursor,
                        new InquiryDetailsReloadCallback(this, cursor));
    }

    /**
     * Non-publisher counterpart of loadPublisherInquiries, with no userId in the request.
     */
    private void loadUnpublisherInquiries(int publishId, String cursor) {
        progressDialog.setMessage(getString(R.string.loading_message_data));
        ProtocolManager.getInstance()
                .getService(PublishService.class)
                .UnPublisherGetInquiryDetails(publishId, cursor,
                        new InquiryDetailsLoadCallback(this, cursor));
    }

    /**
     * The reply is addressed to userId, the user this conversation is with.
     */
    private void sendPublisherReply(int publishId, String content, int userId) {
        progressDialog.setMessage(getString(R.string.sending_message));
        ProtocolManager.getInstance()
                .getService(PublishService.class)
                .publisherSendInquiryResp(publishId, content, userId,
                        new SendInquiryRetryCallback(this));
    }

    /**
     * When called on the UI thread, as from initViews, runOnUiThread runs the runnable at once.
     */
    private void setReplyHint(final String nickName) {
        runOnUiThread(new ReplyHintRunnable(this, nickName));
    }

    private void sendUnpublisherMessage(int publishId, String content) {
        progressDialog.setMessage(getString(R.string.sending_message));
        ProtocolManager.getInstance()
                .getService(PublishService.class)
                .UnPublisherSendInquiryMsg(publishId, content,
                        new SendInquiryCallback(this));
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.inquiry_detail_list);
        inputEdit = (EditText) findViewById(R.id.input_box);
        sendButton = (TextView) findViewById(R.id.send_button);
        moreButton = (RelativeLayout) findViewById(R.id.more_button);
        refreshButton = (RelativeLayout) findViewById(R.id.refresh_button);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.inquiry_detail_swipe_refresh);
        adapter = new InquiryMessageAdapter(this, this.inquiries);
        // userNickName is null when the "userNickName" extra was not passed.
        setReplyHint(userNickName);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        sendButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    private void initArguments() {
        this.cursor = "";
        this.publishId = getIntent().getIntExtra("publishId", -1);
        // Without the extra, the activity takes the non-publisher role.
        this.isPublisher = getIntent().getBooleanExtra("ISPUBLISHUSER", false);
        this.userNickName = getIntent().getStringExtra("userNickName");
        this.userId = getIntent().getIntExtra("userId", 0);
        if (this.isPublisher) {
            loadPublisherInquiries(this.publishId, this.userId, "");
        } else {
            loadUnpublisherInquiries(this.publishId, "");
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_button:
                onRefresh();
                break;
            case R.id.send_button:
                // The input is trimmed, so whitespace-only text such as "   " becomes "" and
                // nothing is sent; the box is not cleared here.
                String content = inputEdit.getText().toString().trim();
                if (!content.equals("")) {
                    if (this.isPublisher) {
                        sendPublisherReply(publishId, content, userId);
                    } else {
                        sendUnpublisherMessage(publishId, content);
                    }
                }
                break;
            case R.id.more_button:
                // Menu entries in display order: report first, then delete.
                String[] items = {getString(R.string.report),
                        getString(R.string.delete)};

                RegionPickerDialogs.showListDialog(this, items, new InquiryDetailsMenuListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_details);
        this.inquiries = new ArrayList<InquiryDetailMessageVO>();
        progressDialog = new LoadingDialog(this);
        initArguments();
        initViews();
    }

    @Override
    public void onRefresh() {
        // Reloads from the current cursor in the same role that initArguments chose.
        if (this.isPublisher) {
            loadPublisherInquiries(this.publishId, this.userId, this.cursor);
        } else {
            loadUnpublisherInquiries(this.publishId, this.cursor);
        }
    }

}
