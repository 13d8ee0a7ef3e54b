/*
 * Returns the tapped gender row to the caller: the row position goes into the launching intent as
 * "genderInfo", RESULT_OK is set, and the screen finishes.
 */
package com.obrirel.cangqu.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class EditGenderItemClickListener implements AdapterView.OnItemClickListener {

    final UserEditGender userEditGender;

    EditGenderItemClickListener(UserEditGender gender) {
        this.userEditGender = gender;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = userEditGender.getIntent();
        // The raw position is sent, so the row order of the list defines the value; tapping the
        // first row returns 0.
        intent.putExtra("genderInfo", position);
        userEditGender.setResult(Activity.RESULT_OK, intent);
        if (!userEditGender.isFinishing()) {
            userEditGender.finish();
        }
    }
}
