/*
 * Screen that starts a background task on a new thread, given the file message body from the
 * msgbody extra. localFile is set to the body's local URL, and a share-secret header map is filled
 * only when the body's secret is non-empty.
 */
package com.obrirel.cangqu.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.easemob.chat.FileMessageBody;
import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShowNormalFileActivity extends CangquBaseActivity {

	ProgressBar progressBar;
	File localFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.global_show_normal_file);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		FileMessageBody fileBody = (FileMessageBody)getIntent().getParcelableExtra("msgbody");
		localFile = new File(fileBody.getLocalUrl());
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(fileBody.getSecret())) {
            map.put("share-secret", fileBody.getSecret());
        }
		// Started once per onCreate; the task receives this activity, the body and the header map.
		new Thread(new NormalFileDownloadTask(this, fileBody, map)).start();
	}
}
