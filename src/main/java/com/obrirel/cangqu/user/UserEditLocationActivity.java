package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.utils.LocationManager;
import com.obrirel.cangqu.widget.TitleBar;

/**
 * Screen for editing the location; the current value arrives in the "locationInfo" extra. The
 * place can be typed, or filled in from the device's location.
 */
public class UserEditLocationActivity extends CangquBaseActivity implements View.OnClickListener {
    //控件
    private TitleBar titleBar;
    EditText locationText;
    private TextView locateButton;
    // The field's own colour, given back after a failure has turned the text red.
    private int textColor;

    private void loadLocation() {
        Bundle extras = getIntent().getExtras();
        String location = extras == null ? null : extras.getString("locationInfo");
        // An empty extra and the literal "0" both mean no location yet, so the device is asked.
        if (!TextUtils.isEmpty(location) && !"0".equals(location)) {
            locationText.setText(location);
        } else {
            locate();
        }
    }

    /**
     * EditLocationListener writes the place, or a failure text, into locationText.
     */
    private void locate() {
        LocationManager.getInstance(getApplicationContext()).startLocation(
                new EditLocationListener(this, getApplicationContext(), textColor));
    }

    private void initViews() {
        this.locationText = (EditText) findViewById(R.id.edit_location_text);
        this.textColor = locationText.getCurrentTextColor();
        this.locateButton = (TextView) findViewById(R.id.edit_location_locate);
        this.locateButton.setOnClickListener(this);
        this.titleBar = (TitleBar) findViewById(R.id.tb_edit_location);
        this.titleBar.setWidgetClick(new EditLocationClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_location_locate:
                locate();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_activity_edit_location);
        initViews();
        // This must follow initViews, because it writes into locationText.
        loadLocation();
    }
}
