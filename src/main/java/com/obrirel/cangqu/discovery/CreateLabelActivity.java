package com.obrirel.cangqu.discovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.SimpleResp;
import com.obrirel.cangqu.protocol.service.LabelsService;
import com.obrirel.cangqu.widget.CompleteListener;
import com.obrirel.cangqu.widget.RegionPickerDialogs;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Creates a label from a name, an optional description and the things it belongs to. The things
 * are picked in ThingsActivity, which returns their ids and names under request code 0.
 */
public class CreateLabelActivity extends CangquBaseActivity implements View.OnClickListener {

    // UI
    private ImageView closeButton;
    private EditText nameEdit;
    private EditText descEdit;
    private TextView thingsText;
    private TextView submitText;

    // data
    /**
     * Ids of the picked things as ThingsActivity returns them; empty until things are picked.
     */
    private String thingIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_label);
        initViews();
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.close_img);
        nameEdit = (EditText) findViewById(R.id.create_label_name);
        descEdit = (EditText) findViewById(R.id.create_label_desc);
        thingsText = (TextView) findViewById(R.id.create_label_things);
        submitText = (TextView) findViewById(R.id.create_label_submit);

        closeButton.setOnClickListener(new CloseClickListener(this));
        thingsText.setOnClickListener(new OpenThingsClickListener(this));
        submitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.create_label_submit) {
            submit();
        }
    }

    /**
     * Checks the name and the things, then sends the label. The submit text stays unclickable
     * until the server answers.
     */
    private void submit() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_dialog_failed, "请填写标签名称", 1500, true, null);
            return;
        }
        if (TextUtils.isEmpty(thingIds)) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.icon_dialog_failed, "请选择所属爱藏", 1500, true, null);
            return;
        }
        String desc = descEdit.getText().toString().trim();
        submitText.setClickable(false);
        loadingDialog.setMessage("正在提交...");
        ProtocolManager.getInstance().getService(LabelsService.class).createLabel(name, desc, thingIds, new CreateLabelCallback());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is ThingsActivity; a cancel keeps the earlier picks.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            thingIds = data.getStringExtra("thingIds");
            if (thingIds == null) {
                thingIds = "";
            }
            thingsText.setText(data.getStringExtra("thingNames"));
        }
    }

    /**
     * Result of createLabel: success closes the screen after the notice, anything else shows the
     * server's message and lets the user try again.
     */
    class CreateLabelCallback implements Callback<SimpleResp> {
        @Override
        public void success(SimpleResp simpleResp, Response response) {
            dismissLoadingDialog();
            submitText.setClickable(true);
            if (simpleResp != null && simpleResp.resultCode == 0) {
                RegionPickerDialogs.showTimedDialog(CreateLabelActivity.this, R.drawable.icon_dialog_success, "创建成功", 1500, false, new CreatedListener());
            } else {
                String message = simpleResp != null && !TextUtils.isEmpty(simpleResp.message) ? simpleResp.message : "创建失败";
                RegionPickerDialogs.showTimedDialog(CreateLabelActivity.this, R.drawable.icon_dialog_failed, message, 1500, true, null);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            dismissLoadingDialog();
            submitText.setClickable(true);
            RegionPickerDialogs.showTimedDialog(CreateLabelActivity.this, R.drawable.icon_dialog_failed, "创建失败", 1500, true, null);
        }
    }

    /**
     * Closes the screen once the success notice has gone.
     */
    class CreatedListener implements CompleteListener {
        @Override
        public void onComplete() {
            if (!isFinishing()) {
                finish();
                overridePendingTransition(0, R.anim.browse_activity_exit);
            }
        }
    }
}
