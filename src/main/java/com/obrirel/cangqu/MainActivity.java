package com.obrirel.cangqu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.obrirel.cangqu.discovery.DiscoveryFragment;
import com.obrirel.cangqu.discovery.DiscoveryInteractionListener;
import com.obrirel.cangqu.home.HomeFragment;
import com.obrirel.cangqu.home.HomeMarker;
import com.obrirel.cangqu.home.PublishFragmentListener;
import com.obrirel.cangqu.message.MessageFragment;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.publish.PublishActivity;
import com.obrirel.cangqu.session.UserSession;
import com.obrirel.cangqu.user.FragmentInteractionListener;
import com.obrirel.cangqu.user.MineFragment;

/**
 * 主页: the five tabs of MainTab. Home, discovery, messages and mine are fragments; publish opens
 * the publish screen. Each fragment tab has a badge (showBadge, hideBadge take its index:
 * home 0, discovery 1, messages 2, mine 3). A push message refreshes the message tab. The user
 * signed in is signed in to the chat service here.
 */
public class MainActivity extends CangquBaseActivity implements View.OnClickListener, HomeMarker,
        DiscoveryInteractionListener, FragmentInteractionListener, PublishFragmentListener {

    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_discovery, R.id.main_tab_publish,
            R.id.main_tab_msg, R.id.main_tab_mine};
    private static final int[] BADGE_IDS = {R.id.main_tab_home_badge, R.id.main_tab_discovery_badge,
            R.id.main_tab_msg_badge, R.id.main_tab_mine_badge};

    HomeFragment homeFragment;
    DiscoveryFragment discoveryFragment;
    MessageFragment messageFragment;
    MineFragment mineFragment;
    MainTab currentTab = MainTab.NONE;

    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(new MainTabSwitchTask(MainActivity.this));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            EMChatManager.getInstance().login(user.getUserId(), user.getPassword(), null);
        }
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        homeFragment = HomeFragment.newInstance("", "");
        discoveryFragment = DiscoveryFragment.newInstance("", "");
        messageFragment = new MessageFragment();
        mineFragment = MineFragment.newInstance("", "");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_content, homeFragment)
                .add(R.id.main_content, discoveryFragment)
                .add(R.id.main_content, messageFragment)
                .add(R.id.main_content, mineFragment)
                .commitNow();
        switchTab(MainTab.HOME);
        registerReceiver(pushReceiver, new IntentFilter("BaiduPushNotification"));
    }

    /**
     * Shows the tab's fragment and marks its button; the publish tab opens the publish screen.
     */
    void switchTab(MainTab tab) {
        if (tab == MainTab.PUBLISH) {
            startActivity(new Intent(this, PublishActivity.class));
            return;
        }
        Fragment[] fragments = {homeFragment, discoveryFragment, null, messageFragment, mineFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                if (i == tab.ordinal()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
            findViewById(TAB_IDS[i]).setSelected(i == tab.ordinal());
        }
        transaction.commitNow();
        currentTab = tab;
    }

    public void showBadge(int index) {
        findViewById(BADGE_IDS[index]).setVisibility(View.VISIBLE);
    }

    public void hideBadge(int index) {
        findViewById(BADGE_IDS[index]).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                switchTab(MainTab.values()[i]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(pushReceiver);
        super.onDestroy();
    }
}
