package com.obrirel.cangqu.discovery;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.IdentificationService;
import com.obrirel.cangqu.widget.LoadingDialog;

/**
 * Writes an appraisal of one identification (extra "IDENTIFYID"): a price range and a comment.
 * Input problems are shown in an error bar that hides itself after three seconds. On success the
 * screen closes with RESULT_OK.
 */
public class AppreciateCommentActivity extends CangquBaseActivity implements View.OnClickListener {

    // UI
    private ImageView closeButton;
    private TextView submitText;
    private EditText minPriceInput;
    EditText maxPriceInput;
    EditText commentInput;
    TextView errorText;
    LoadingDialog loadingToast;

    // state
    /**
     * True while the error bar is shown, so a second error only changes its text.
     */
    boolean suppressError;
    final Handler uiHandler = new Handler();
    private String identificationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appreciate_comment);
        identificationId = getIntent().getStringExtra("IDENTIFYID");
        loadingToast = new LoadingDialog(this);
        initViews();
        // The keyboard opens on the comment field once the window can take it.
        commentInput.requestFocus();
        uiHandler.postDelayed(new AppreciateCommentFieldRunnable(this), 300);
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.appreciate_comment_close);
        submitText = (TextView) findViewById(R.id.appreciate_comment_submit);
        minPriceInput = (EditText) findViewById(R.id.appreciate_comment_min_price);
        maxPriceInput = (EditText) findViewById(R.id.appreciate_comment_max_price);
        commentInput = (EditText) findViewById(R.id.appreciate_comment_input);
        errorText = (TextView) findViewById(R.id.appreciate_comment_error);
        errorText.setVisibility(View.GONE);

        closeButton.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.appreciate_comment_close) {
            finish();
        } else if (id == R.id.appreciate_comment_submit) {
            submit();
        }
    }

    /**
     * Shows msg in the error bar. While the bar is up only its text changes, so the timer that
     * hides it is not stacked.
     */
    private void showError(String msg) {
        errorText.setText(msg);
        if (!suppressError) {
            uiHandler.post(new ShowBarRunnable(this));
        }
    }

    /**
     * Both prices must be whole numbers with the maximum not below the minimum, and the comment
     * must hold more than whitespace.
     */
    private void submit() {
        String minPrice = minPriceInput.getText().toString().trim();
        String maxPrice = maxPriceInput.getText().toString().trim();
        String comment = commentInput.getText().toString().trim();
        long min;
        long max;
        try {
            min = Long.parseLong(minPrice);
            max = Long.parseLong(maxPrice);
        } catch (NumberFormatException e) {
            showError("请填写估价区间");
            return;
        }
        if (max < min) {
            showError("最高价不能低于最低价");
            maxPriceInput.requestFocus();
            uiHandler.post(new AppreciateCommentInputRunnable(this));
            return;
        }
        if (TextUtils.isEmpty(comment)) {
            showError("请填写鉴赏内容");
            commentInput.requestFocus();
            uiHandler.post(new AppreciateCommentFieldRunnable(this));
            return;
        }
        // A valid submit clears any error still on screen.
        uiHandler.post(new HideBarRunnable(this));
        loadingToast.setMessage("正在提交...");
        ProtocolManager.getInstance().getService(IdentificationService.class)
                .sendIdentifyComment(identificationId, minPrice, maxPrice, comment, new CommentCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Pending bar timers must not touch the views after the screen is gone.
        uiHandler.removeCallbacksAndMessages(null);
        loadingToast.dismiss();
        super.onDestroy();
    }
}
