package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.widget.RegionPickerDialogs;
import com.obrirel.cangqu.widget.TitleBar;

/**
 * Screen for editing the cangqu id; the current value arrives in the "cangquId" extra.
 */
public class UserEditCqIdActivity extends CangquBaseActivity {
    //控件
    private TitleBar titleBar;
    EditText cqIdInput;

    private void loadCqId() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        String cqId = extras.getString("cangquId");
        // An empty extra and the literal "0" both mean no id, so the field keeps its layout default.
        if (!TextUtils.isEmpty(cqId) && !"0".equals(cqId)) {
            cqIdInput.setText(cqId);
            cqIdInput.setSelection(cqId.length());
        }
    }

    /**
     * An id must be 6 to 20 letters, digits or underscores. A rejected id is explained in a timed
     * dialog.
     */
    final boolean validateCqId(String cqId) {
        if (TextUtils.isEmpty(cqId)) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_info,
                    "藏趣号不可以为空！", 1500, true, null);
            return false;
        }
        if (!cqId.matches("[A-Za-z0-9_]{6,20}")) {
            RegionPickerDialogs.showTimedDialog(this, R.drawable.ic_info,
                    "藏趣号须为6-20位字母、数字或下划线", 1500, true, null);
            return false;
        }
        return true;
    }

    private void initViews() {
        this.cqIdInput = (EditText) findViewById(R.id.edit_cq_id_text);
        this.titleBar = (TitleBar) findViewById(R.id.tb_edit_cq_id);
        this.titleBar.setWidgetClick(new EditCqIdClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_activity_edit_cq_id);
        initViews();
        // This must follow initViews, because it writes into cqIdInput.
        loadCqId();
    }
}
