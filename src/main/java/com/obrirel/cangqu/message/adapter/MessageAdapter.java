package com.obrirel.cangqu.message.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.PathUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.message.ChatActivity;
import com.obrirel.cangqu.message.ChatImageLoadTask;
import com.obrirel.cangqu.message.ImageCache;
import com.obrirel.cangqu.utils.SmileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * The rows of one chat conversation: text, picture and voice messages, each sent or received
 * (other kinds show as a text row saying they are not supported). A sent message still in its
 * CREATE state is sent when its row is first shown; a received picture or voice not yet fetched
 * is fetched. The rows show what the conversation held at the last refresh.
 */
public class MessageAdapter extends BaseAdapter {

    private static final int TYPE_SENT_TEXT = 0;
    private static final int TYPE_RECEIVED_TEXT = 1;
    private static final int TYPE_SENT_IMAGE = 2;
    private static final int TYPE_RECEIVED_IMAGE = 3;
    private static final int TYPE_SENT_VOICE = 4;
    private static final int TYPE_RECEIVED_VOICE = 5;

    /**
     * A time stamp shows above the first message and above any message more than five minutes
     * after the one before it.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    final Activity activity;
    private final ListView listView;
    private final EMConversation conversation;
    private final LayoutInflater inflater;
    private List<EMMessage> messages;
    /**
     * The progress timer of each picture being sent, by message id.
     */
    private final Map<String, Timer> progressTimers = new HashMap<String, Timer>();

    public MessageAdapter(Activity activity, ListView listView, EMConversation conversation) {
        this.activity = activity;
        this.listView = listView;
        this.conversation = conversation;
        this.inflater = LayoutInflater.from(activity);
        this.messages = new ArrayList<EMMessage>(conversation.getAllMessages());
    }

    /**
     * Takes the conversation's loaded messages again and redraws the rows.
     */
    public void refresh() {
        messages = new ArrayList<EMMessage>(conversation.getAllMessages());
        notifyDataSetChanged();
    }

    /**
     * Refreshes and scrolls to the newest message.
     */
    public void refreshSelectLast() {
        refresh();
        if (getCount() > 0) {
            listView.setSelection(getCount() - 1);
        }
    }

    /**
     * Refreshes and scrolls to the given position.
     */
    public void refreshSeekTo(int position) {
        refresh();
        listView.setSelection(position);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        boolean received = message.direct == EMMessage.Direct.RECEIVE;
        switch (message.getType()) {
            case IMAGE:
                return received ? TYPE_RECEIVED_IMAGE : TYPE_SENT_IMAGE;
            case VOICE:
                return received ? TYPE_RECEIVED_VOICE : TYPE_SENT_VOICE;
            default:
                return received ? TYPE_RECEIVED_TEXT : TYPE_SENT_TEXT;
        }
    }

    private int layoutFor(int viewType) {
        switch (viewType) {
            case TYPE_RECEIVED_TEXT:
                return R.layout.row_received_message;
            case TYPE_SENT_IMAGE:
                return R.layout.row_sent_picture;
            case TYPE_RECEIVED_IMAGE:
                return R.layout.row_received_picture;
            case TYPE_SENT_VOICE:
                return R.layout.row_sent_voice;
            case TYPE_RECEIVED_VOICE:
                return R.layout.row_received_voice;
            default:
                return R.layout.row_sent_message;
        }
    }

    /**
     * Finds the row's views; a view a layout does not have stays null.
     */
    private MessageViewHolder createHolder(View row) {
        MessageViewHolder holder = new MessageViewHolder();
        holder.dateText = (TextView) row.findViewById(R.id.msg_time);
        holder.picture = (SimpleDraweeView) row.findViewById(R.id.msg_avatar);
        holder.nameText = (TextView) row.findViewById(R.id.msg_name);
        holder.contentText = (TextView) row.findViewById(R.id.msg_content);
        holder.imageView = (ImageView) row.findViewById(R.id.msg_image);
        holder.icon = (ImageView) row.findViewById(R.id.msg_unread);
        holder.progressBar = (ProgressBar) row.findViewById(R.id.msg_progress);
        holder.progressText = (TextView) row.findViewById(R.id.msg_percentage);
        holder.failIcon = (ImageView) row.findViewById(R.id.msg_status);
        return holder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        MessageViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutFor(getItemViewType(position)), parent, false);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
            if (holder.progressTimer != null) {
                holder.progressTimer.cancel();
                progressTimers.values().remove(holder.progressTimer);
                holder.progressTimer = null;
            }
        }

        bindTime(holder, position, message);
        bindSender(holder, message);
        switch (message.getType()) {
            case IMAGE:
                bindImage(holder, position, message);
                break;
            case VOICE:
                bindVoice(holder, position, message);
                break;
            default:
                bindText(holder, position, message);
                break;
        }
        if (message.direct == EMMessage.Direct.SEND) {
            bindSendState(holder, position, message);
        } else {
            setVisibility(holder.progressBar,
                    message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    private void bindTime(MessageViewHolder holder, int position, EMMessage message) {
        if (holder.dateText == null) {
            return;
        }
        if (position == 0 || message.getMsgTime() - getItem(position - 1).getMsgTime() > TIME_GAP) {
            holder.dateText.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            holder.dateText.setVisibility(View.GONE);
        }
    }

    /**
     * The sender's portrait and nickname travel with each message as attributes.
     */
    private void bindSender(MessageViewHolder holder, EMMessage message) {
        if (holder.picture != null) {
            String headUrl = message.getStringAttribute("fromUserHeadUrl", null);
            holder.picture.setImageURI(headUrl != null ? Uri.parse(headUrl + "@1o_100w_90Q_1x.jpg") : (Uri) null);
        }
        if (holder.nameText != null) {
            holder.nameText.setText(message.getStringAttribute("fromUserNickname", message.getFrom()));
        }
    }

    private void bindText(MessageViewHolder holder, int position, EMMessage message) {
        if (message.getType() == EMMessage.Type.TXT) {
            TextMessageBody body = (TextMessageBody) message.getBody();
            holder.contentText.setText(SmileUtils.getSmiledText(activity, body.getMessage()),
                    TextView.BufferType.SPANNABLE);
            holder.contentText.setOnLongClickListener(new TextLongClickListener(this, position));
        } else {
            holder.contentText.setText("[暂不支持此类消息]");
            holder.contentText.setOnLongClickListener(null);
        }
    }

    /**
     * Shows the cached thumbnail at once if there is one, then decodes it again off the UI
     * thread (ChatImageLoadTask also makes it open the big image on a tap).
     */
    private void bindImage(MessageViewHolder holder, int position, EMMessage message) {
        ImageMessageBody body = (ImageMessageBody) message.getBody();
        String localPath = localPathOf(message, body.getLocalUrl(), body.getFileName());
        holder.imageView.setOnLongClickListener(new ImageLongClickListener(this, position));
        holder.imageView.setOnClickListener(null);
        Bitmap cached = ImageCache.getInstance().getBitmap(localPath);
        if (cached != null) {
            holder.imageView.setImageBitmap(cached);
        } else {
            holder.imageView.setImageResource(R.drawable.default_image);
        }
        if (message.direct == EMMessage.Direct.RECEIVE) {
            if (message.status == EMMessage.Status.CREATE) {
                fetch(message);
                return;
            }
            if (message.status == EMMessage.Status.INPROGRESS) {
                return;
            }
        }
        new ChatImageLoadTask().execute(localPath, localPath, body.getRemoteUrl(),
                message.getChatType(), holder.imageView, activity, message);
    }

    private void bindVoice(MessageViewHolder holder, int position, EMMessage message) {
        VoiceMessageBody body = (VoiceMessageBody) message.getBody();
        boolean received = message.direct == EMMessage.Direct.RECEIVE;
        holder.contentText.setText(body.getLength() + "\"");
        holder.imageView.setOnClickListener(new VoicePlayer(message, holder.imageView, holder.icon,
                this, activity, conversation.getUserName()));
        holder.imageView.setOnLongClickListener(new VoiceLongClickListener(this, position));

        // A row redrawn while its voice plays keeps the playing animation.
        boolean playingThis = VoicePlayer.playing && activity instanceof ChatActivity
                && message.getMsgId().equals(((ChatActivity) activity).playMsgId);
        if (playingThis) {
            holder.imageView.setImageResource(received ? R.anim.voice_from_icon : R.anim.voice_to_icon);
            Drawable drawable = holder.imageView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        } else {
            holder.imageView.setImageResource(received ? R.drawable.ct_chatfrom_voice_playing
                    : R.drawable.ct_chatto_voice_playing);
        }

        if (received) {
            setVisibility(holder.icon, message.isListened() ? View.INVISIBLE : View.VISIBLE);
            if (message.status == EMMessage.Status.CREATE) {
                fetch(message);
            }
        }
    }

    /**
     * Shows a sent message's state: a spinner (and percentage for a picture) while sending, the
     * resend icon after a failure. A message not sent yet is sent now.
     */
    private void bindSendState(MessageViewHolder holder, int position, EMMessage message) {
        boolean image = message.getType() == EMMessage.Type.IMAGE;
        if (holder.failIcon != null) {
            holder.failIcon.setOnClickListener(new MessageClickListener(this, position, message));
        }
        if (message.status == EMMessage.Status.SUCCESS || message.status == EMMessage.Status.FAIL) {
            // The timer stops itself on the final state; only its entry is left to drop.
            progressTimers.remove(message.getMsgId());
        }
        switch (message.status) {
            case SUCCESS:
                setVisibility(holder.progressBar, View.GONE);
                setVisibility(holder.progressText, View.GONE);
                setVisibility(holder.failIcon, View.GONE);
                break;
            case FAIL:
                setVisibility(holder.progressBar, View.GONE);
                setVisibility(holder.progressText, View.GONE);
                setVisibility(holder.failIcon, View.VISIBLE);
                break;
            case INPROGRESS:
                setVisibility(holder.progressBar, View.VISIBLE);
                setVisibility(holder.failIcon, View.GONE);
                if (image && holder.progressText != null) {
                    watchProgress(holder, message);
                } else {
                    setVisibility(holder.progressText, View.GONE);
                }
                break;
            default:
                send(holder, message);
                break;
        }
    }

    private void send(MessageViewHolder holder, EMMessage message) {
        setVisibility(holder.progressBar, View.VISIBLE);
        setVisibility(holder.failIcon, View.GONE);
        if (message.getType() == EMMessage.Type.IMAGE && holder.progressText != null) {
            holder.progressText.setText("0%");
            holder.progressText.setVisibility(View.VISIBLE);
        } else {
            setVisibility(holder.progressText, View.GONE);
        }
        EMChatManager.getInstance().sendMessage(message, new SendCallback(this, holder));
    }

    /**
     * Updates the percentage of a picture being sent twice a second until it succeeds or fails.
     * A row bound again replaces the timer of the row it had.
     */
    private void watchProgress(MessageViewHolder holder, EMMessage message) {
        Timer previous = progressTimers.remove(message.getMsgId());
        if (previous != null) {
            previous.cancel();
        }
        Timer timer = new Timer();
        progressTimers.put(message.getMsgId(), timer);
        holder.progressTimer = timer;
        timer.schedule(new SendProgressTask(this, holder, message, timer), 0, 500);
    }

    /**
     * Fetches a received message's file off the UI thread, then redraws the rows.
     */
    private void fetch(final EMMessage message) {
        // Marked at once so that redrawing before the fetch starts does not fetch twice.
        message.status = EMMessage.Status.INPROGRESS;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                EMChatManager.getInstance().asyncFetchMessage(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                notifyDataSetChanged();
            }
        }.execute();
    }

    /**
     * The local file of a message: its local URL, or for a received file not fetched yet the
     * place in the chat image folder that the fetch writes to.
     */
    private String localPathOf(EMMessage message, String localUrl, String fileName) {
        if (localUrl != null) {
            return localUrl;
        }
        String name = fileName != null ? fileName : message.getMsgId();
        return new File(PathUtil.getInstance().getImagePath(), name).getAbsolutePath();
    }

    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
