/*
 * Turns a menu choice on the inquiry details screen into navigation. Mode 2 opens the profile of
 * the activity's userId, and mode 1 opens the detail page of its publishId; any other mode does
 * nothing.
 */
package com.obrirel.cangqu.message;

import android.content.Intent;
import android.os.Bundle;

import com.obrirel.cangqu.home.PublishEntityDetailActivity;
import com.obrirel.cangqu.user.UserInfoActivity;
import com.obrirel.cangqu.widget.ModeSelectionListener;

class InquiryDetailsMenuListener implements ModeSelectionListener {
   final InquiryDetailsActivity activity;

   InquiryDetailsMenuListener(InquiryDetailsActivity activity) {
      this.activity = activity;
   }

   public void onModeSelected(int mode) {
      Intent intent = new Intent();
      switch(mode) {
      case 2:
         intent.setClass(this.activity, UserInfoActivity.class);
         // Concatenating with an empty string makes the extra a String whatever type userId has.
         intent.putExtra("intent_name_user_id", "" + this.activity.userId);
         this.activity.startActivity(intent);
         break;
      case 1:
         intent.setClass(this.activity, PublishEntityDetailActivity.class);
         Bundle bundle = new Bundle();
         // publishId is passed inside a Bundle as an int under "publishId".
         bundle.putInt("publishId", this.activity.publishId);
         intent.putExtras(bundle);
         this.activity.startActivity(intent);
         break;
      }

   }
}
