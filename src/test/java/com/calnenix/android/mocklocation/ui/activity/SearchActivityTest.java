/*
 * Robolectric tests for the search and settings screens. The search test reaches SearchActivity
 * through MainActivity's menu and pages through answers drawn from the place table. It then hands
 * the tapped result back to MainActivity to check where the marker goes. The settings test clicks
 * each row of SettingActivity's list, records the started actions, and reads analytics events back
 * from the log.
 */
package com.calnenix.android.mocklocation.ui.activity;

import static com.calnenix.android.mocklocation.ui.activity.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.calnenix.android.mocklocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchPagesToTheLastAndReturnsTheTappedPlace() {
        MainActivity main = MainActivityTest.start();
        shadowOf(main).clickMenuItem(R.id.action_search);
        Intent request = shadowOf(main).getNextStartedActivity();
        // Built from the very intent MainActivity started, so the result can later be delivered
        // against that request.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, request).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);

        activity.searchButton.performClick();
        idle();
        // An empty search gives no result.
        assertNull(activity.poiResult);

        activity.searchEdit.setText("北京");
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // 北京天安门 is the first 北京 row of the place table, which has 15 such rows.
        assertEquals("北京天安门", list.getItemAtPosition(0).toString());
        // the whole first page fits on the screen, so its end is reached and the next page loads
        for (int i = 0; i < 3; i++) {
            list.setSelection(list.getCount() - 1);
            idle();
        }
        // However many of the three scrolls reach the end, the list must stop at all 15 北京 rows on
        // page 1.
        assertEquals(1, activity.currentPage);
        assertEquals(15, activity.poiItems.size());

        // Position 12 is 北京西站, the thirteenth 北京 row in table order.
        list.performItemClick(null, 12, 12);
        PoiItem chosen = shadowOf(activity).getResultIntent().getParcelableExtra("LocationData");
        assertEquals("北京西站", chosen.getTitle());
        // Feeding the result back to MainActivity moves the marker exactly onto the place, since
        // LatLng compares by value.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        idle();
        assertEquals(new LatLng(39.8949, 116.3220), main.marker.getPosition());
    }

    @Test
    public void settingRowsOpenTheirScreensAndLogTheirEvents() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The list is the content root's first child.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> actions = new ArrayList<>();
        for (int row = 0; row < 3; row++) {
            if (row == 1) { // from here on the device has developer options
                ComponentName developer = new ComponentName("com.android.settings", "DevelopmentSettings");
                IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                filter.addCategory(Intent.CATEGORY_DEFAULT);
                shadowOf(activity.getPackageManager()).addActivityIfNotPresent(developer);
                shadowOf(activity.getPackageManager()).addIntentFilterForActivity(developer, filter);
            }
            // Row 0 is clicked before any activity handles the developer settings action, and it
            // opens the general settings.
            list.performItemClick(null, row, row);
            actions.add(shadowOf(activity).getNextStartedActivity().getAction());
        }
        assertEquals(List.of(Settings.ACTION_SETTINGS, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, Settings.ACTION_LOCATION_SOURCE_SETTINGS), actions);
        List<String> events = new ArrayList<>();
        // The analytics events are read from Robolectric's log under the MobclickAgent tag, one
        // per row click.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) events.add(item.msg);
        assertEquals(List.of("setting_debug", "setting_mock", "setting_off_gps"), events);
    }
}
