package com.obrirel.cangqu.user;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.User;
import com.obrirel.cangqu.widget.TitleBar;

/**
 * Screen for choosing the gender. The current value arrives in the "genderInfo" extra, and a tap
 * returns the chosen row's position, which equals the gender number.
 */
public class UserEditGender extends CangquBaseActivity {
    //控件
    private TitleBar titleBar;
    private ListView genderList;

    private void initViews() {
        this.titleBar = (TitleBar) findViewById(R.id.tb_edit_gender);
        this.titleBar.setWidgetClick(new EditGenderClickListener(this));
        this.genderList = (ListView) findViewById(R.id.edit_gender_list);
        // Rows are in gender-number order: position 0 is male (User.userMale) and position 1 is
        // female (User.userFemale).
        String[] genders = new String[] {
                getString(R.string.gender_male),
                getString(R.string.gender_female)
        };
        this.genderList.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_single_choice, genders));
        this.genderList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        this.genderList.setOnItemClickListener(new EditGenderItemClickListener(this));
    }

    private void loadGender() {
        int gender = getIntent().getIntExtra("genderInfo", User.userGenderUnknown);
        // An unknown gender has no row, so nothing is checked.
        if (gender == User.userMale || gender == User.userFemale) {
            genderList.setItemChecked(gender, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_activity_edit_gender);
        initViews();
        loadGender();
    }
}
