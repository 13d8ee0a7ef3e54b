package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the Umeng feedback SDK's (com.umeng) feedback screen, which
 * FeedbackAgent.startFeedbackActivity opens. There is no feedback service: a sent text is kept
 * as a file of its own in a folder on this machine, the system property {@code cangqu.feedback.dir}
 * (default java.io.tmpdir + "/cangqu-feedback"), and a toast says that it was sent. A blank text
 * is not sent.
 */
public class FeedbackActivity extends Activity implements View.OnClickListener {

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("意见反馈");
        root.addView(title);
        input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setHint("请输入您的意见");
        root.addView(input);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(this);
        root.addView(send);
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        String text = input.getText().toString().trim();
        if (text.length() == 0) {
            Toast.makeText(this, "请输入您的意见", Toast.LENGTH_SHORT).show();
            return;
        }
        File folder = new File(System.getProperty("cangqu.feedback.dir",
                new File(System.getProperty("java.io.tmpdir"), "cangqu-feedback").getPath()));
        try {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            OutputStream output = new FileOutputStream(File.createTempFile("feedback", ".txt", folder));
            try {
                output.write(text.getBytes("UTF-8"));
            } finally {
                output.close();
            }
        } catch (IOException e) {
            Toast.makeText(this, "发送失败", Toast.LENGTH_SHORT).show();
            return;
        }
        input.setText("");
        Toast.makeText(this, "已发送", Toast.LENGTH_SHORT).show();
    }
}
