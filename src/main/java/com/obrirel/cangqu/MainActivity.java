package com.obrirel.cangqu;

import android.os.Bundle;
import android.view.View;

/**
 * 主页: the five tabs of MainTab (home, discovery, publish, messages, mine) with their badges.
 */
public class MainActivity extends CangquBaseActivity implements View.OnClickListener {

    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_discovery, R.id.main_tab_publish,
            R.id.main_tab_msg, R.id.main_tab_mine};
    private static final int[] BADGE_IDS = {R.id.main_tab_home_badge, R.id.main_tab_discovery_badge,
            R.id.main_tab_publish_badge, R.id.main_tab_msg_badge, R.id.main_tab_mine_badge};

    MainTab currentTab = MainTab.NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        switchTab(MainTab.HOME);
    }

    /**
     * Selects the tab and marks its button; the tab's own screen joins here.
     */
    void switchTab(MainTab tab) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == tab.ordinal());
        }
        currentTab = tab;
    }

    /**
     * Shows the badge of the tab at index (MainTab's ordinal).
     */
    public void showMessage(int index) {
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
}
