package com.obrirel.cangqu.message;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.obrirel.cangqu.CangquBaseActivity;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.ProtocolManager;
import com.obrirel.cangqu.protocol.mode.vo.Address;
import com.obrirel.cangqu.protocol.service.UserService;
import com.obrirel.cangqu.utils.SideBar;
import com.obrirel.cangqu.utils.SortAdapter;
import com.obrirel.cangqu.utils.SortModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The address book: friends from the phone's contacts who use the app, sorted by the first
 * letter of their names, with an A-Z side bar to jump to a letter. Tapping a friend opens a chat.
 */
public class AddressListActivity extends CangquBaseActivity {

    private ImageView backButton;
    private SideBar sideBar;
    ListView listView;
    SortAdapter listAdapter;
    /**
     * The friends as the server sent them.
     */
    List<Address> addressData;
    /**
     * The rows shown, built from addressData by sublistData and sorted with comparator.
     */
    List<SortModel> displayList;

    /**
     * Letters A to Z in order, with "#" (names that start with anything else) last; equal
     * letters go by name.
     */
    Comparator<SortModel> comparator = new Comparator<SortModel>() {
        @Override
        public int compare(SortModel left, SortModel right) {
            boolean leftOther = "#".equals(left.getSortLetters());
            boolean rightOther = "#".equals(right.getSortLetters());
            if (leftOther != rightOther) {
                return leftOther ? 1 : -1;
            }
            int byLetter = left.getSortLetters().compareTo(right.getSortLetters());
            if (byLetter != 0) {
                return byLetter;
            }
            return left.getName().compareTo(right.getName());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        addressData = new ArrayList<Address>();
        displayList = new ArrayList<SortModel>();

        backButton = (ImageView) findViewById(R.id.address_back);
        listView = (ListView) findViewById(R.id.address_list);
        sideBar = (SideBar) findViewById(R.id.address_sidebar);

        listAdapter = new SortAdapter(this, displayList);
        listView.setAdapter(listAdapter);
        backButton.setOnClickListener(new AddressListFinishListener(this));
        sideBar.setOnTouchingLetterChangedListener(new AddressSideBarListener(this));

        loadAddressList();
    }

    private void loadAddressList() {
        ProtocolManager.getInstance().getService(UserService.class)
                .getAddressList(new AddressListCallback(this));
    }

    /**
     * One row per friend: the contact's name (the app name when the contact has none), portrait,
     * user id and sort letter. The list is new and unsorted.
     */
    final List<SortModel> sublistData(List<Address> addresses) {
        List<SortModel> models = new ArrayList<SortModel>();
        for (Address address : addresses) {
            String name = address.getContactName();
            if (name == null || name.trim().length() == 0) {
                name = address.getCqId();
            }
            if (name == null) {
                name = "";
            }
            SortModel model = new SortModel();
            model.setName(name);
            model.setProtairt(address.getPortrait());
            model.setUserId(address.getUserId());
            model.setSortLetters(sortLetterOf(name));
            models.add(model);
        }
        return models;
    }

    /**
     * The upper-case first letter of the name, read as pinyin for a Chinese character where the
     * system can (Android 10 and later), or "#" when it is not a letter A to Z.
     */
    private String sortLetterOf(String name) {
        String first = name.trim();
        if (first.length() == 0) {
            return "#";
        }
        first = first.substring(0, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                first = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII")
                        .transliterate(first);
            } catch (RuntimeException e) {
                // Keeps the character as it is.
            }
        }
        String letter = first.length() > 0 ? first.substring(0, 1).toUpperCase(Locale.US) : "#";
        return letter.matches("[A-Z]") ? letter : "#";
    }
}
