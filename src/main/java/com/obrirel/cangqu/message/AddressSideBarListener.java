/*
 * Jumps the address list to the first entry of the side-bar letter being touched.
 */
package com.obrirel.cangqu.message;

import com.obrirel.cangqu.utils.SideBar.OnTouchingLetterChangedListener;

class AddressSideBarListener implements OnTouchingLetterChangedListener {
   final AddressListActivity activity;

   AddressSideBarListener(AddressListActivity activity) {
      this.activity = activity;
   }

   public void onTouchingLetterChanged(String s) {
      // Only the first character of the touched label is looked up; a result of -1 means no
      // section exists, and the scroll position is then left unchanged.
      int position = activity.listAdapter.getPositionForSection(s.charAt(0));
      if(position != -1) {
         activity.listView.setSelection(position);
      }
   }
}
