package com.obrirel.cangqu.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;

/**
 * A confirmation shown as a small screen, started for a result. Extras: "msg" the question,
 * "title" a title, "titleIsCancel" true to show no title, "cancel" true to show a cancel button,
 * and "position" a list position that OK hands back. OK ends with RESULT_OK; cancel and back
 * leave RESULT_CANCELED.
 */
public class AlertDialog extends CangquBaseActivity implements View.OnClickListener {

    private TextView titleText;
    private TextView messageText;
    private Button okButton;
    private Button cancelButton;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        titleText = (TextView) findViewById(R.id.alert_title);
        messageText = (TextView) findViewById(R.id.alert_message);
        okButton = (Button) findViewById(R.id.alert_ok);
        cancelButton = (Button) findViewById(R.id.alert_cancel);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String msg = intent.getStringExtra("msg");
        position = intent.getIntExtra("position", -1);

        if (intent.getBooleanExtra("titleIsCancel", false) || TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        if (msg != null) {
            messageText.setText(msg);
        }
        cancelButton.setVisibility(intent.getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            setResult(RESULT_OK, new Intent().putExtra("position", position));
        }
        finish();
    }
}
