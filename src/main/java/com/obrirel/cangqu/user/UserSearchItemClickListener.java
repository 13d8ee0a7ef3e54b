/*
 * Turns a tap on the label search results into a CqLabelVO and passes it to
 * SearchUserActivity.handleLabelSelected.
 */
package com.obrirel.cangqu.user;

import android.view.View;
import android.widget.AdapterView;

import com.obrirel.cangqu.protocol.mode.CqLabelVO;

// passes the clicked label of the search results to the activity
class UserSearchItemClickListener implements AdapterView.OnItemClickListener{

    final SearchUserActivity activity;

    UserSearchItemClickListener(SearchUserActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is looked up in labelAdapter, so this listener belongs on the list showing
        // labels; items of any other type would fail the cast.
        CqLabelVO selectedLabel = (CqLabelVO) activity.searchController.labelAdapter.getItem(position);
        activity.handleLabelSelected(selectedLabel);
    }
}
