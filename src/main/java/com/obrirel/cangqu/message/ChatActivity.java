package com.obrirel.cangqu.message;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.VoiceRecorder;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.adapter.ExpressionAdapter;
import com.obrirel.cangqu.message.adapter.MessageAdapter;
import com.obrirel.cangqu.message.adapter.ViewListPagerAdapter;
import com.obrirel.cangqu.message.adapter.VoicePlayer;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.service.BlacklistService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen with one user (extras "userId", "userNickName", "userHeadUrl"). Text, with
 * expressions, is typed and sent; in voice mode a button is held to record a voice message.
 * Scrolling to the top loads older messages, and the title menu clears the history, blacklists
 * the user or opens the user's profile. Each message sent carries both users' nicknames and
 * portraits as attributes; a message received from the user shows at once.
 */
public class ChatActivity extends CangquBaseActivity implements View.OnClickListener {

    /** chatType of a chat with one user; 2 is a group chat. */
    static final int CHATTYPE_SINGLE = 1;
    static final int CHATTYPE_GROUP = 2;

    /** Messages in one page of history. */
    private static final int PAGE_SIZE = 20;
    private static final int EXPRESSION_COUNT = 35;
    private static final int EXPRESSIONS_PER_PAGE = 20;

    /** ChatMenuListener's confirmation before clearing. */
    private static final int REQUEST_CLEAR_MESSAGES = 2;
    /** ContextMenu on a message; its result says copy (1) or delete (2). */
    private static final int REQUEST_CONTEXT_MENU = 3;
    private static final int RESULT_COPY = 1;
    private static final int RESULT_DELETE = 2;

    String chatUserId;
    private String chatUserNickname;
    private String chatUserHeadUrl;
    /** CHATTYPE_SINGLE or CHATTYPE_GROUP. */
    int chatType;
    EMConversation conversation;
    MessageAdapter messageAdapter;
    /** Set while ChatScrollListener loads older messages. */
    boolean isLoadingMore;
    /** Cleared once the start of the history is reached. */
    boolean hasMoreMessages;
    /** The id of the voice message playing, or null; VoicePlayer keeps it. */
    public String playMsgId;

    private View backButton;
    private View menuButton;
    private ListView listView;
    View loadMoreView;

    EditText inputEdit;
    private View inputLayout;
    private View voiceModeButton;
    /** Shown in voice mode, to go back to typing. */
    View keyboardModeButton;
    private View speakButton;
    private View sendButton;
    /** The expression button shown while the panel is closed. */
    View moreLayout;
    /** The expression button shown while the panel is open. */
    View extraLayout;
    /** The bottom panel, holding the expression panel and the more menu. */
    View expressionLayout;
    View expressionPanel;
    ViewPager expressionPager;
    /** The bottom panel's menu of more actions; every panel change keeps it closed. */
    View moreMenu;

    /** The overlay shown while recording. */
    View recordLayout;
    TextView recordHint;
    /** The microphone in the overlay; ChatHandler shows the recorder's level on it. */
    ImageView imageView;
    Drawable[] micFrames;
    PowerManager.WakeLock wakeLock;
    VoiceRecorder voiceRecorder;

    /**
     * Redraws the rows once a message has been sent or has failed.
     */
    private final EMCallBack sendCallback = new EMCallBack() {
        @Override
        public void onSuccess() {
            runOnUiThread(new ChatRefreshStartTask(ChatActivity.this));
        }

        @Override
        public void onError(int code, String error) {
            runOnUiThread(new ChatRefreshStartTask(ChatActivity.this));
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    /**
     * Shows a message received from this chat's user at once, read.
     */
    private final BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (chatUserId.equals(intent.getStringExtra("from"))) {
                conversation.resetUnreadMsgCount();
                messageAdapter.refreshSelectLast();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        chatUserId = getIntent().getStringExtra("userId");
        chatUserNickname = getIntent().getStringExtra("userNickName");
        chatUserHeadUrl = getIntent().getStringExtra("userHeadUrl");
        chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
        if (TextUtils.isEmpty(chatUserId)) {
            finish();
            return;
        }
        initViews();
        initVoice();
        initExpressions();
        initConversation();
        registerReceiver(newMessageReceiver,
                new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction()));
    }

    @Override
    protected void onDestroy() {
        if (conversation != null) {
            unregisterReceiver(newMessageReceiver);
        }
        super.onDestroy();
    }

    private void initViews() {
        backButton = findViewById(R.id.chat_back);
        TextView titleText = (TextView) findViewById(R.id.chat_title);
        menuButton = findViewById(R.id.chat_menu);
        listView = (ListView) findViewById(R.id.chat_list);
        loadMoreView = findViewById(R.id.chat_load_more);
        recordLayout = findViewById(R.id.chat_record_layout);
        imageView = (ImageView) findViewById(R.id.chat_mic_image);
        recordHint = (TextView) findViewById(R.id.chat_record_hint);
        voiceModeButton = findViewById(R.id.chat_mode_voice);
        keyboardModeButton = findViewById(R.id.chat_mode_keyboard);
        inputLayout = findViewById(R.id.chat_input_layout);
        inputEdit = (EditText) findViewById(R.id.chat_input);
        moreLayout = findViewById(R.id.chat_expression_normal);
        extraLayout = findViewById(R.id.chat_expression_checked);
        speakButton = findViewById(R.id.chat_press_to_speak);
        sendButton = findViewById(R.id.chat_send);
        expressionLayout = findViewById(R.id.chat_bottom_panel);
        expressionPanel = findViewById(R.id.chat_expression_panel);
        expressionPager = (ViewPager) findViewById(R.id.chat_expression_pager);
        moreMenu = findViewById(R.id.chat_more_menu);

        titleText.setText(chatUserNickname != null ? chatUserNickname : chatUserId);

        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        voiceModeButton.setOnClickListener(this);
        keyboardModeButton.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        // The open-panel button closes the panel; the text field has the focus it needs then.
        extraLayout.setOnClickListener(new KeyboardHideClickListener(this));
        sendButton.setOnClickListener(this);
        inputEdit.setOnClickListener(new ChatPanelHideListener(this));
        speakButton.setOnTouchListener(new VoiceRecordTouchListener(this));
        listView.setOnTouchListener(new ChatTouchListener(this));
        listView.setOnScrollListener(new ChatScrollListener(this));
    }

    /**
     * The recorder reports its level (0 to 13) to ChatHandler, which shows the matching
     * microphone frame.
     */
    private void initVoice() {
        int[] frameIds = {R.drawable.record_animate_01, R.drawable.record_animate_02,
                R.drawable.record_animate_03, R.drawable.record_animate_04,
                R.drawable.record_animate_05, R.drawable.record_animate_06,
                R.drawable.record_animate_07, R.drawable.record_animate_08,
                R.drawable.record_animate_09, R.drawable.record_animate_10,
                R.drawable.record_animate_11, R.drawable.record_animate_12,
                R.drawable.record_animate_13, R.drawable.record_animate_14};
        micFrames = new Drawable[frameIds.length];
        for (int i = 0; i < frameIds.length; i++) {
            micFrames[i] = getResources().getDrawable(frameIds[i]);
        }
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "cangqu:voice");
        voiceRecorder = new VoiceRecorder(new ChatHandler(this));
    }

    /**
     * Pages of 20 expressions (ee_1 to ee_35), each ending with the delete key.
     */
    private void initExpressions() {
        List<String> names = new ArrayList<String>();
        for (int i = 1; i <= EXPRESSION_COUNT; i++) {
            names.add("ee_" + i);
        }
        List<View> pages = new ArrayList<View>();
        for (int start = 0; start < names.size(); start += EXPRESSIONS_PER_PAGE) {
            int end = Math.min(start + EXPRESSIONS_PER_PAGE, names.size());
            pages.add(createExpressionPage(names.subList(start, end)));
        }
        expressionPager.setAdapter(new ViewListPagerAdapter(pages));
    }

    private View createExpressionPage(List<String> names) {
        List<String> items = new ArrayList<String>(names);
        items.add("delete_expression");
        GridView grid = new GridView(this);
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        ExpressionAdapter adapter = new ExpressionAdapter(this, R.layout.row_expression, items);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new ExpressionItemClickListener(this, adapter));
        return grid;
    }

    /**
     * Opens the conversation and marks it read. Fewer messages than a page means the whole
     * history is already loaded.
     */
    private void initConversation() {
        conversation = EMChatManager.getInstance().getConversation(chatUserId);
        conversation.resetUnreadMsgCount();
        hasMoreMessages = conversation.getAllMessages().size() >= PAGE_SIZE;
        messageAdapter = new MessageAdapter(this, listView, conversation);
        listView.setAdapter(messageAdapter);
        messageAdapter.refreshSelectLast();
    }

    @Override
    protected void onResume() {
        super.onResume();
        conversation.resetUnreadMsgCount();
        runOnUiThread(new ChatRefreshStartTask(this));
    }

    /**
     * Leaving the screen stops playback and drops a recording in progress.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (VoicePlayer.playing && VoicePlayer.currentPlayer != null) {
            VoicePlayer.currentPlayer.stopPlayback();
        }
        if (recordLayout.getVisibility() == View.VISIBLE) {
            voiceRecorder.discardRecording();
            recordLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == menuButton) {
            showMenu();
        } else if (v == sendButton) {
            sendText(inputEdit.getText().toString());
        } else if (v == voiceModeButton) {
            setModeVoice();
        } else if (v == keyboardModeButton) {
            setModeKeyboard();
        } else if (v == moreLayout) {
            showExpressions();
        }
    }

    /**
     * The rows give ChatMenuListener its modes: 1 clear after confirming, 2 clear at once, 3
     * blacklist, 4 profile.
     */
    private void showMenu() {
        String[] items = {"清空聊天记录", "直接清空聊天记录", "加入黑名单", "查看资料"};
        RegionPickerDialogs.showListDialog(this, items, new ChatMenuListener(this));
    }

    private void setModeVoice() {
        hideKeyboard();
        hidePanels();
        inputLayout.setVisibility(View.GONE);
        voiceModeButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        keyboardModeButton.setVisibility(View.VISIBLE);
        speakButton.setVisibility(View.VISIBLE);
    }

    private void setModeKeyboard() {
        speakButton.setVisibility(View.GONE);
        keyboardModeButton.setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);
        voiceModeButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.VISIBLE);
        inputEdit.requestFocus();
    }

    private void showExpressions() {
        hideKeyboard();
        expressionLayout.setVisibility(View.VISIBLE);
        expressionPanel.setVisibility(View.VISIBLE);
        moreMenu.setVisibility(View.GONE);
        moreLayout.setVisibility(View.INVISIBLE);
        extraLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the bottom panel and shows the closed-panel expression button again.
     */
    void hidePanels() {
        expressionLayout.setVisibility(View.GONE);
        moreLayout.setVisibility(View.VISIBLE);
        extraLayout.setVisibility(View.INVISIBLE);
        moreMenu.setVisibility(View.GONE);
        expressionPanel.setVisibility(View.GONE);
    }

    void hideKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Sends the text (blank text is not sent) and empties the input.
     */
    private void sendText(String content) {
        if (content.trim().length() == 0) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(content));
        send(message);
        inputEdit.setText("");
    }

    /**
     * Sends the recorded file as a voice message of length seconds. The body takes the file's
     * own name, so fileName is not needed, and a resend goes through the message's row, so
     * isResend changes nothing.
     */
    void sendVoiceMessage(String filePath, String fileName, String length, boolean isResend) {
        if (filePath == null || !new File(filePath).exists()) {
            return;
        }
        int seconds;
        try {
            seconds = Integer.parseInt(length);
        } catch (NumberFormatException e) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        message.addBody(new VoiceMessageBody(new File(filePath), seconds));
        send(message);
    }

    private void send(EMMessage message) {
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        message.setReceipt(chatUserId);
        setUserAttributes(message);
        EMChatManager.getInstance().sendMessage(message, sendCallback);
        runOnUiThread(new ChatRefreshStopTask(this));
        setResult(RESULT_OK);
    }

    /**
     * The attributes the conversation list reads: the sender's and the receiver's portrait and
     * nickname.
     */
    private void setUserAttributes(EMMessage message) {
        User me = UserSession.getInstance().getUser();
        if (me != null) {
            if (me.getPortraitUrl() != null) {
                message.setAttribute("fromUserHeadUrl", me.getPortraitUrl());
            }
            if (me.getNickName() != null) {
                message.setAttribute("fromUserNickname", me.getNickName());
            }
        }
        if (chatUserHeadUrl != null) {
            message.setAttribute("toUserHeadUrl", chatUserHeadUrl);
        }
        if (chatUserNickname != null) {
            message.setAttribute("toUserNickname", chatUserNickname);
        }
    }

    /**
     * Deletes every message with this user.
     */
    void clearMessages() {
        EMChatManager.getInstance().clearConversation(chatUserId);
        hasMoreMessages = false;
        messageAdapter.refresh();
    }

    /**
     * Blacklists the user in the chat service on a worker thread (BlacklistTask) behind a
     * progress dialog, then tells the server (onBlacklistSuccess).
     */
    void showBlacklistDialog(String userName) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("正在加入黑名单...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        new Thread(new BlacklistTask(this, userName, dialog)).start();
    }

    /**
     * The chat service has blacklisted the user; the server is told next, and
     * AddBlacklistCallback closes the dialog.
     */
    void onBlacklistSuccess(ProgressDialog dialog) {
        ProtocolManager.getInstance().getService(BlacklistService.class)
                .moveToBlackList(chatUserId, new AddBlacklistCallback(this, dialog));
    }

    /**
     * Results of the clear confirmation (ChatMenuListener), of the message menu (ContextMenu:
     * copy or delete) and of the resend confirmations (MessageClickListener, codes 5 to 14).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CLEAR_MESSAGES) {
            if (resultCode == RESULT_OK) {
                clearMessages();
            }
            return;
        }
        if (data == null) {
            return;
        }
        int position = data.getIntExtra("position", -1);
        if (position < 0 || position >= messageAdapter.getCount()) {
            return;
        }
        EMMessage message = messageAdapter.getItem(position);
        if (requestCode == REQUEST_CONTEXT_MENU) {
            if (resultCode == RESULT_COPY && message.getType() == EMMessage.Type.TXT) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null,
                        ((TextMessageBody) message.getBody()).getMessage()));
            } else if (resultCode == RESULT_DELETE) {
                conversation.removeMessage(message.getMsgId());
                messageAdapter.refreshSeekTo(Math.max(0, position - 1));
            }
        } else if (resultCode == RESULT_OK && isResendRequest(requestCode)) {
            // Back in the CREATE state, the message is sent again when its row is drawn.
            message.status = EMMessage.Status.CREATE;
            messageAdapter.refreshSeekTo(position);
        }
    }

    private static boolean isResendRequest(int requestCode) {
        return requestCode == 5 || requestCode == 6 || requestCode == 7 || requestCode == 8
                || requestCode == 10 || requestCode == 14;
    }
}
