/*
 * Screen for writing and submitting an answer to one question. The question id comes from the
 * launching intent, and the input field takes focus on start. Tapping submit sends the typed text
 * through QuestionService.replyQuestion with an AnswerSubmitCallback. A text watcher and a delayed
 * focus runnable are built with this activity and can reach the package-visible button and input
 * fields.
 */
package com.obrirel.cangqu.discovery;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrirel.cangqu.CangquApplication;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.service.QuestionService;
import com.umeng.analytics.MobclickAgent;

public class AnswerActivity extends CangquBaseActivity implements View.OnClickListener {

    private TextView backButton;
    TextView submitButton;
    EditText answerInput;

    /**
     * Stays -1 when the intent carries no questionIdString extra.
     */
    private int questionId;
    private TextWatcher answerWatcher = new AnswerTextWatcher(this);

    private void submitAnswer(int questionId, String text, String bid) {
        // Only the loading dialog's message is set here; the dialog itself comes from the base
        // activity.
        loadingDialog.setMessage(getString(R.string.loading_dialog_title_text));

        MobclickAgent.onEvent(CangquApplication.getAppContext(), "tapSubmitAnswerButton");
        ProtocolManager.getInstance().getService(QuestionService.class).replyQuestion(
                questionId, text, bid, new AnswerSubmitCallback(this));
    }

    private void initViews() {
        backButton = (TextView) findViewById(R.id.tv_back_button);
        submitButton = (TextView) findViewById(R.id.tv_submit_answer);
        answerInput = (EditText) findViewById(R.id.et_reply_answer);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Must follow setOnClickListener, which makes a view clickable again; the submit button
        // starts disabled.
        submitButton.setClickable(false);

        answerInput.addTextChangedListener(answerWatcher);
        answerInput.setFocusable(true);
        answerInput.setFocusableInTouchMode(true);
        answerInput.requestFocus();

        // The handler is created on the main thread during onCreate, so the focus runnable runs
        // there 500 ms after setup.
        new Handler().postDelayed(new AnswerFocusRunnable(this), 500);
    }

    private void readExtras() {
        questionId = getIntent().getIntExtra("questionIdString", -1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_button:
                finish();
                break;
            case R.id.tv_submit_answer:
                String answer = answerInput.getText().toString();
                // No bid is sent from this screen.
                submitAnswer(questionId, answer, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_activity);

        // The layout must be set before initViews looks up views, and readExtras sets questionId
        // before any submit tap can use it.
        readExtras();
        initViews();
    }
}
