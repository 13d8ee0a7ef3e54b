/*
 * Applies the gender filter picked from the neighbor screen's popup menu, then reloads nearby
 * users. Position 0 sets pageSize to 1 and the label to "female only". Position 1 sets 0 and "male
 * only", and position 2 sets 2 and "all". Any other position keeps the previous filter but still
 * triggers the reload.
 */
package com.obrirel.cangqu.user;

import com.obrirel.cangqu.widget.PopupItemClickListener;
import com.obrirel.cangqu.widget.PopupMenu;

class NeighborFilterListener implements PopupItemClickListener {

    final NeighborActivity neighborActivity;

    NeighborFilterListener(NeighborActivity neighborActivity) {
        this.neighborActivity = neighborActivity;
    }

    @Override
    public void onItemClick(PopupMenu genderPopMenu, int position, int id) {
        if (position == 0) {
            neighborActivity.pageSize = 1;
            neighborActivity.genderFilterView.setText("只看女");
        } else if (position == 1) {
            neighborActivity.pageSize = 0;
            neighborActivity.genderFilterView.setText("只看男");
        } else if (position == 2) {
            neighborActivity.pageSize = 2;
            neighborActivity.genderFilterView.setText("全部");
        }
        neighborActivity.loadNearbyUsers();

    }

}
