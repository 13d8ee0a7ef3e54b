/*
 * Screen that only sets the activity_look_back_pwd layout, with no views, listeners or logic.
 */
package com.obrirel.cangqu.diancangbao;

import android.os.Bundle;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;

public class LookBackPwdActivity extends CangquBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_back_pwd);
    }
}
