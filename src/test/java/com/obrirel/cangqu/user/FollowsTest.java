/*
 * Exercises finding and following users against the test server. The first test searches for
 * another user by name from add friends and follows them from the result row. It then checks the
 * followings list and that user's fans list. The second test places two signed-in users near each
 * other through the location shadows and the CityGeocoder shadow, then checks people nearby and
 * its gender filter. The third test checks that clearing the search text empties the label
 * results. placeDeviceAt writes the static city that CityGeocoder reads, so every geocoded place
 * gets the city named last.
 */
package com.obrirel.cangqu.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obrirel.cangqu.R;
import com.obrirel.cangqu.TestServer;
import com.obrirel.cangqu.Wait;
import com.obrirel.cangqu.protocol.mode.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/**
 * Finding users (add friends, search) and following them from the list; the followings and fans
 * lists show who follows whom.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        TestServer.freshProcess();
    }

    private static View row(ListView list, android.widget.BaseAdapter adapter, int position) {
        return adapter.getView(position, null, list);
    }

    @Test
    public void searchAUserFollowThemAndSeeThemInTheLists() throws Exception {
        // otherUser gives the other user's id at index 0 and name at index 1, as the assertions
        // below use them.
        String[] other = UserPageTest.otherUser("13913000020");
        SignInTest.signIn("13913000021");
        AddFriendsActivity addFriends = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        addFriends.findViewById(R.id.activity_add_friend_title_search_id).performClick();
        Intent next = Shadows.shadowOf(addFriends).getNextStartedActivity();
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, next).setup().get();
        ListView users = (ListView) search.findViewById(R.id.user_result_list);
        android.widget.BaseAdapter found = search.searchController.userAdapter;
        ((EditText) search.findViewById(R.id.search_input)).setText(other[1]);
        Wait.until(() -> found.getCount() == 1);
        View row = row(users, found, 0);
        assertEquals(other[1], ((TextView) row.findViewById(R.id.user_name_text)).getText().toString());
        row.findViewById(R.id.btn_concern).performClick();
        // The follow button's text changes at once on the same row view.
        assertEquals("已关注", ((TextView) row.findViewById(R.id.btn_concern)).getText().toString());

        FollowingsListActivity followings = Robolectric.buildActivity(FollowingsListActivity.class).setup().get();
        Wait.until(() -> followings.followingsAdapter.getCount() == 1);
        assertEquals(other[0], ((User) followings.followingsAdapter.getItem(0)).getUserId());

        Intent fansOfOther = new Intent().putExtra("intent_name_user_id", other[0]);
        // The fans list of the other user, whose id comes in the intent_name_user_id extra, should
        // hold exactly the follower just added.
        FansListActivity fans = Robolectric.buildActivity(FansListActivity.class, fansOfOther).setup().get();
        Wait.until(() -> fans.fansAdapter.getCount() == 1);
        assertEquals(1, fans.fansAdapter.getCount());
    }

    /** The geocoder of this machine: every place is in the city placeDeviceAt last named. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class CityGeocoder {
        static String city;

        @org.robolectric.annotation.Implementation
        protected static boolean isPresent() {
            return true;
        }

        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double latitude, double longitude, int max) {
            android.location.Address address = new android.location.Address(java.util.Locale.CHINA);
            address.setAdminArea("江西省");
            address.setLocality(city);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return java.util.Collections.singletonList(address);
        }
    }

    /** Puts the device at a place that the location services and the geocoder answer. */
    static void placeDeviceAt(double latitude, double longitude, String city) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Grants both location permissions so that location requests are not refused on this host.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager system = (android.location.LocationManager)
                app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Shadows.shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The fix carries the current time and is delivered as the GPS provider's location.
        Shadows.shadowOf(system).simulateLocation(fix);
        CityGeocoder.city = city;
    }

    @org.robolectric.annotation.Config(shadows = CityGeocoder.class)
    @Test
    public void peopleNearbyShowsAUserWhoLookedNearby() throws Exception {
        SignInTest.signIn("13913000023");
        // The first user's id, kept before the session switches to the second user.
        String[] other = {com.obrirel.cangqu.session.UserSession.getInstance().getUser().getUserId()};
        placeDeviceAt(29.27, 117.18, "景德镇市");
        NeighborActivity first = Robolectric.buildActivity(NeighborActivity.class).setup().get();
        // Waits for the refresh to start and then to end, so that the first user's nearby lookup
        // has completed before the process state is reset.
        Wait.until(() -> first.refreshLayout.isRefreshing());
        Wait.until(() -> !first.refreshLayout.isRefreshing());
        // Resets process state so that the second sign-in starts as a new session.
        TestServer.freshProcess();

        SignInTest.signIn("13913000024");
        placeDeviceAt(29.30, 117.20, "景德镇市");
        AddFriendsActivity addFriends = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        addFriends.findViewById(R.id.activity_add_friend_title_nearby_id).performClick();
        NeighborActivity nearby = Robolectric.buildActivity(NeighborActivity.class,
                Shadows.shadowOf(addFriends).getNextStartedActivity()).setup().get();
        // Nearby users load asynchronously.
        Wait.until(() -> nearby.adapter.getCount() > 0);
        assertEquals(other[0], ((User) nearby.adapter.getItem(0)).getUserId());

        // Only women: the user nearby registered as a man.
        nearby.findViewById(R.id.neighbor_gender_filter).performClick();
        android.widget.PopupWindow filter = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((android.view.ViewGroup) filter.getContentView().findViewById(R.id.menuView)).getChildAt(0).performClick();
        assertEquals("只看女", nearby.genderFilterView.getText().toString());
        Wait.until(() -> nearby.adapter.getCount() == 0);
        assertEquals(0, nearby.adapter.getCount());
    }

    @Test
    public void clearingTheSearchTextEmptiesTheLabelResults() throws Exception {
        SignInTest.signIn("13913000022");
        Intent intent = new Intent().putExtra("fromActivityId", 0);
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, intent).setup().get();
        android.widget.BaseAdapter labels = search.searchController.labelAdapter;
        EditText input = (EditText) search.findViewById(R.id.search_input);
        // "瓷" is expected to match the label 瓷器.
        input.setText("瓷");
        Wait.until(() -> labels.getCount() > 0);
        assertEquals("瓷器", ((com.obrirel.cangqu.protocol.mode.CqLabelVO) labels.getItem(0)).getLabelName());
        input.setText("");
        // Clearing the text empties the label adapter; this is awaited because updates arrive
        // asynchronously.
        Wait.until(() -> labels.getCount() == 0);
        assertEquals(0, labels.getCount());
    }
}
