/*
 * Shows how many shells were just collected. onCreate reads the count string from the intent extra
 * keyed by countsExtra and builds the result sentence around it. It also makes the shell image
 * clickable through a GotShellClickListener.
 */
package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;

/**
 * 用户中心 – 领取贝壳界面
 */
public class UserGotShellActivity extends CangquBaseActivity {

    //传递count的参数
    public static String countsExtra = "COUNTS";
    //获取的贝壳提示文本
    private TextView countText;
    //获取的贝壳数目 text
    private String shellCount;
    //退出按钮
    private ImageView shellImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_got_shell);

        countText = (TextView) findViewById(R.id.txt_getbb_result);
        // The count arrives as a string, not a number, and is inserted unchanged; a sender passing
        // "3" gets the text 成功领取 3 枚贝壳.
        shellCount = getIntent().getStringExtra(countsExtra); // 接收贝壳数目参数
        countText.setText("成功领取 " + shellCount + " 枚贝壳");

        shellImage = (ImageView) findViewById(R.id.img_oyster_got);
        shellImage.setOnClickListener(new GotShellClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.user_got_shell, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The settings item is consumed with no action; any other item falls through to the base
        // class.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
