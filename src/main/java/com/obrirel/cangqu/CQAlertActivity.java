package com.obrirel.cangqu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

public class CQAlertActivity extends CangquBaseActivity {
	public Activity activity = this;
	
	Button actionButton = null;
	TextView messageView = null;
	View contentView = null;
	PopupWindow popupWindow = null;
	private RadioGroup radioGroup = null;
	
	Button secondaryButton = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_cangqu_alert);
		
		// The layout must contain ui_share_recordshare, because findViewById returns null
		// otherwise and setting the listener on the next line throws.
		actionButton = (Button) super.findViewById(R.id.ui_share_recordshare);
		
		actionButton.setOnClickListener(new RegisterSuccessClickListener(this)); 
		
		
	} 

}
