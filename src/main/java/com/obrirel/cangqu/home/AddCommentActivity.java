/*
 * Screen for writing a comment or a reply to one. onCreate reads the target ids from the launching
 * intent's extras, then wires the input field, the two buttons and a delayed keyboard popup. On
 * send, submitComment chooses the request by commentType: 0 goes to CommentService.commentPublish
 * through publishComment, 1 goes to QuestionService.commentAnswer through answerComment, and any
 * other value sends nothing. A userId of -1 means there is no reply target; it both leaves
 * groupUserId empty and skips the "回复:" hint. Each request's result goes to a callback object that
 * is handed this activity.
 */
package com.obrirel.cangqu.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.CommentService;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.obrirel.cangqu.widget.LoadingDialog;

/**
 * 增加评论界面
 */
public class AddCommentActivity extends CangquBaseActivity{

    EditText commentInput;
    TextView sendButton;
    private TextView cancelButton;
    /**
     * The activity itself; publishComment reaches string resources through it.
     */
    final Context hostContext = this; 

    private Integer commentId;
    private Integer commentType;
    private String nickName;
    private Integer userId;

    int mode = 0;
    LoadingDialog loadingDialog2;
    
    /**
     * 输入框的文本监听
     */
    private TextWatcher textWatcher = new AddCommentTextWatcher(this);

    /**
     * 提交回复
     */
    private void answerComment(Integer commentId, String content, String userId) {
        // The callback is given this activity so it can act on the screen when the answer request
        // returns.
        ProtocolManager.getInstance().getService(QuestionService.class).commentAnswer(commentId, content, userId, new CommonCommentCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_add);
        mode = 0;
        readExtras();
        initViews();

    }

    private void readExtras() {
        Bundle b = getIntent().getExtras();
        // -1 marks an absent commentId or userId. The int values are autoboxed into the Integer
        // fields, so the later userId.equals(-1) checks compare by value.
        commentId = b.getInt("commentId", -1);
        userId = b.getInt("userId", -1);
        // A missing commentType defaults to 0, which submitComment treats as publishing a new
        // comment.
        commentType = b.getInt("commentType", 0);
        nickName = b.getString("userNickName");
    }

    private void initViews() {

        cancelButton = (TextView) findViewById(R.id.comment_cancel_button);
        sendButton = (TextView) findViewById(R.id.comment_send_button);
        commentInput = (EditText) findViewById(R.id.comment_input);

        //设置输入框的提示文字
        if(! userId.equals(-1)){
            commentInput.setHint("回复: "+nickName);
        }

        //监听输入框的文本变化
        commentInput.addTextChangedListener(textWatcher);
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        //请求获得焦点
        commentInput.requestFocus();

        //延时0.5秒，弹出软键盘
        new Handler().postDelayed(new AddCommentShowKeyboardRunnable(this), 500);

        //发送按钮的点击事件
        sendButton.setOnClickListener(new AddCommentSubmitClickListener(this));

        //取消按钮的点击事件
        cancelButton.setOnClickListener(new AddCommentCloseListener(this));

        //loading dialog
        loadingDialog2 = new LoadingDialog(this);
    }

    /**
     * 按评论类型提交评论或回复
     */
    final void submitComment(){
        //所回复的用户ID, 没有回复对象时为空
        String groupUserId = "";
        // equals autoboxes -1 and compares values. For example, userId 57 gives "57", while -1
        // leaves "".
        if(!userId.equals(-1))groupUserId=userId.toString();


        String content = commentInput.getText().toString();
        // The Integer field is unboxed for these comparisons; for a type other than 0 or 1,
        // neither branch runs.
        if(commentType == 0){
            // For type 0, commentId is passed as the question id of the new comment.
            publishComment(commentId, content, groupUserId, "");
        }else if(commentType == 1){
            answerComment(commentId, content, groupUserId);
        }
    }

	/**
	 * 发表评论
	 *
	 * @param content 评论内容
	 * @param groupUserId 所回复的用户ID
	 */
    public void publishComment(int questionId, String content, String groupUserId, String publishTime) {
        // 显示正在加载
        loadingDialog2.setMessage( hostContext.getResources().getString(R.string.comment_publishing) );
        // 发表评论
        ProtocolManager.getInstance().getService(CommentService.class).commentPublish(questionId,content,groupUserId,new CommentPublishCallback(this));
    }
	
}
