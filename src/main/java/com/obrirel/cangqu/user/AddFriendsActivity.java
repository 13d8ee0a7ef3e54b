/*
 * Shows the add-friends screen: the signed-in user's cqId plus entries for searching users and
 * browsing nearby people. onCreate binds the views and routes the back, search and nearby taps to
 * one onClick. That handler either finishes with a slide-out or starts SearchUserActivity or
 * NeighborActivity.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.session.UserSession;

public class AddFriendsActivity extends CangquBaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private RelativeLayout searchLayout;
    private RelativeLayout nearbyLayout;


    private TextView cqIdText;

    private void initViews() {
        backButton = (ImageView)findViewById(R.id.activity_add_friend_title_back_id);
        nearbyLayout = (RelativeLayout)findViewById(R.id.activity_add_friend_title_nearby_id);
        searchLayout = (RelativeLayout)findViewById(R.id.activity_add_friend_title_search_id);
        cqIdText = (TextView)findViewById(R.id.activity_add_friend_title_cqid_id);
        // Reads the user from UserSession at creation, so a user must already be present in the
        // session when this screen opens.
        cqIdText.setText(UserSession.getInstance().getUser().getCqId());
        nearbyLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends_layout);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_friends, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings menu item is consumed here but triggers no action. Every other item
            // falls through to the base class.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_add_friend_title_back_id:
                // Guarding on isFinishing avoids calling finish and the exit animation again on a
                // repeated tap.
                if (!isFinishing()) {
                    finish();
                    overridePendingTransition(0, R.anim.cangqu_slide_out_from_left);
                }
                break;
            case R.id.activity_add_friend_title_search_id:
                Intent intent = new Intent();
                intent.setClass(this, SearchUserActivity.class);
                // Tags the launch with a fixed fromActivityId of 3 for the search screen.
                intent.putExtra("fromActivityId", 3);
                startActivity(intent);
                break;
            case R.id.activity_add_friend_title_nearby_id:
                // Unlike the search entry, the nearby screen is opened with no extras.
                startActivity(new Intent(this, NeighborActivity.class));
                break;
        }
    }

}
