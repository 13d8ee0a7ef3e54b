/*
 * Screen where the user sets how many shells to offer for an appraisal request and may invite
 * savants before submitting. Images, description and image size arrive as intent extras.
 * Publishing checks the displayed shell count against the user's balance, then uploads the images
 * through ImageUploader; AppreciateImageUploadCallback follows up, and publishIdentify sends the
 * request. Fields such as user, shellCountView, submitButton and handler are package-visible for
 * the runnables and callbacks built here. Savant choices come back from ExpertIdentifyActivity
 * under request code 1991 and are shown as a joined list of names.
 */
package com.obrirel.cangqu.discovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.home.SubjectActivity;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.protocol.mode.vo.SavantVO;
import com.obrirel.cangqu.protocol.service.IdentificationService;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.ExpertIdentifyActivity;
import com.obrirel.cangqu.utils.uploader.ImageUploader;
import com.obrirel.cangqu.widget.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestAppreciateDetailActivity extends CangquBaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private ImageView increaseButton;
	private ImageView decreaseButton;
	/**
	 * Holds the shell offer as text. adjustShellCount and submitAppreciation parse it with
	 * Integer.parseInt, so it must contain only digits.
	 */
	TextView shellCountView;
	TextView submitButton;
	private TextView ruleView;
	private RelativeLayout expertLayout;
	private TextView expertNameView;
	private TextView balanceView;

	User user;
	/**
	 * Savants picked in ExpertIdentifyActivity; the list is passed back to that screen as
	 * SELECTLIST each time it opens.
	 */
	List<SavantVO> selectedSavants;
	private List<String> imageList;
	private String description = "";
	private String imageSize;

	/**
	 * Receives message codes from this screen; code 2 is sent when the offer exceeds the balance.
	 */
	Handler handler = new AppreciateHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_request_appreciate_detail);
		imageList = new ArrayList<String>();
		imageSize = "";
		// readIntentExtras runs before initViews and overwrites the defaults set just above with
		// the extras' values.
		readIntentExtras();
		// The session user may be null. Then the balance label stays unset, increases are refused
		// and submitAppreciation returns at once.
		user = UserSession.getInstance().getUser();
		initViews();
	}

	private void readIntentExtras() {
		imageList = getIntent().getStringArrayListExtra("IMAGELIST");
		description = getIntent().getStringExtra("DESC");
		imageSize = getIntent().getStringExtra("IMAGESIZE");
	}

	/**
	 * Posts EnableButtonRunnable when true and DisableButtonRunnable when false through
	 * runOnUiThread, which lets callers on any thread use it.
	 */
	final void showProgress(boolean isEnable) {
		if (isEnable) {
			runOnUiThread(new EnableButtonRunnable(this));
		} else {
			runOnUiThread(new DisableButtonRunnable(this));
		}
	}

	private void initViews() {
		selectedSavants = new ArrayList<SavantVO>();
		backButton = (ImageView) this.findViewById(R.id.activity_request_appreciate_detail_back_button);
		submitButton = (TextView) this.findViewById(R.id.activity_request_appreciate_detail_publish_button);
		decreaseButton = (ImageView) this.findViewById(R.id.activity_request_appreciate_detail_decrease_shell_count_button);
		increaseButton = (ImageView) this.findViewById(R.id.activity_request_appreciate_detail_increase_shell_count_button);
		shellCountView = (TextView) this.findViewById(R.id.activity_request_appreciate_detail_shell_count_text_view);
		balanceView = (TextView) this.findViewById(R.id.activity_request_appreciate_detail_your_balance_text_view);
		ruleView = (TextView) this.findViewById(R.id.activity_request_appreciate_detail_shell_description_view);
		expertLayout = (RelativeLayout) this.findViewById(R.id.activity_request_appreciate_detail_savant_linear_layout);
		expertNameView = (TextView) this.findViewById(R.id.activity_request_appreciate_detail_savant_text_view);

		if (user != null) {
			balanceView.setText("您当前的贝壳数：" + user.getShellCount());
		}

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
		increaseButton.setOnClickListener(this);
		ruleView.setOnClickListener(this);
		expertLayout.setOnClickListener(this);
	}

	private void submitAppreciation() {
		if (user == null) {
			return;
		}
		showProgress(false);
		// Example: a balance of 12 with 15 shown sends message 2, while a balance of 20 goes on to
		// upload the images.
		if (user.getShellCount() < Integer.parseInt(shellCountView.getText().toString())) {
			Message message = new Message();
			message.what = 2;
			handler.sendMessage(message);
		} else {
			uploadImages(imageList);
		}
	}

	private void uploadImages(List<String> imageList) {
		// With an empty list nothing is uploaded or published.
		if (imageList.size() > 0) {
			// Each path is copied as a string into a new list that is handed to the uploader.
			List<String> uploadImageList = new ArrayList<String>();
			for (int i = 0; i < imageList.size(); i++) {
				uploadImageList.add(imageList.get(i).toString());
			}
			loadingDialog.setMessage("正在提交...");
			// The loading dialog is made non-cancelable so that Back cannot dismiss it while the
			// upload and publish run.
			loadingDialog.setCancelable(false);
			ImageUploader.getInstance().uploadImageList(uploadImageList, new AppreciateImageUploadCallback(this));
		}
	}

	/**
	 * Sends the description, the shell count as displayed, the uploaded photo URLs, the image size
	 * and the savant ids. The dialog is handed on to AppreciateSubmitCallback.
	 */
	final void publishIdentify(String savantIds, String photoUrlList, LoadingDialog dialog) {
		// The shell count is read from the view at send time, so the value shown when the upload
		// finishes is the one sent.
		ProtocolManager.getInstance().getService(IdentificationService.class).
				publishIdentify(description, shellCountView.getText().toString(), photoUrlList, imageSize, savantIds,
						new AppreciateSubmitCallback(this, dialog));

	}

	// Steps of 5: increase up to the user's balance, decrease only while above 10
	private void adjustShellCount(boolean isIncreased) {
		// Example: 15 with a balance of 22 steps up to 20, then 25 is refused; 15 steps down to
		// 10, and 10 then stays.
		int num = Integer.parseInt(shellCountView.getText().toString());
		if (isIncreased) {
			if (user != null && num + 5 <= user.getShellCount())
				shellCountView.setText((num + 5) + "");
		} else {
			if (num > 10)
				shellCountView.setText((num - 5) + "");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1991 matches the request code used when onClick opens ExpertIdentifyActivity.
		if (requestCode == 1991 && resultCode == Activity.RESULT_OK) {
			selectedSavants = (List<SavantVO>) data.getSerializableExtra("SAVANTLIST");
			// With a null extra the label keeps its previous text, but selectedSavants itself
			// becomes null.
			if (selectedSavants != null) {
				String tvalue = "";
				// Names are joined with a full-width comma, so savants a and b give "a，b" with no
				// trailing separator.
				for (int i = 0; i < selectedSavants.size(); i++) {
					tvalue += selectedSavants.get(i).getLogname();
					if (i < (selectedSavants.size() - 1)) {
						tvalue += "，";
					}
				}
				// An empty join restores the placeholder text in the main font colour; otherwise
				// the names use the expert nickname colour.
				if (tvalue.equals("")) {
					expertNameView.setText("邀请博学者鉴定（可选）");
					expertNameView.setTextColor(getResources().getColor(R.color.font_main));
				} else {
					expertNameView.setText(tvalue);
					expertNameView.setTextColor(getResources().getColor(R.color.cq_expert_nick_name));
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.activity_request_appreciate_detail_back_button) {
			this.finish();
		} else if (v.getId() == R.id.activity_request_appreciate_detail_decrease_shell_count_button) {
			adjustShellCount(false);
		} else if (v.getId() == R.id.activity_request_appreciate_detail_increase_shell_count_button) {
			adjustShellCount(true);
		} else if (v.getId() == R.id.activity_request_appreciate_detail_publish_button) {
			submitAppreciation();
		} else if (v.getId() == R.id.activity_request_appreciate_detail_shell_description_view) {
			// The rule text opens the shell description page in SubjectActivity, with the page
			// title taken from resources.
			Intent intent = new Intent(RequestAppreciateDetailActivity.this, SubjectActivity.class);
			intent.putExtra("adUrl", "http://shop.example/views/mobile/shell_description.htm");
			intent.putExtra("webViewPageTitleString", getApplicationContext().getResources()
					.getString(R.string.shell_description_title));
			startActivity(intent);
		} else if (v.getId() == R.id.activity_request_appreciate_detail_savant_linear_layout) {
			Intent intent = new Intent(RequestAppreciateDetailActivity.this, ExpertIdentifyActivity.class);
			// The selection is cast to Serializable for the intent extra, so the list object must
			// be serializable; ArrayList is.
			intent.putExtra("SELECTLIST", (Serializable) selectedSavants);
			startActivityForResult(intent, 1991);
		}
	}

}
