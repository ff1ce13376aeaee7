/*
 * Robolectric tests of the favourites screen over three stored points, driven as a user would
 * drive it. One test chooses a row from MainActivity and presses a dialog button. Another
 * long-presses and deletes checked rows. A third leaves edit mode and enters it again. choose
 * hands the result back to MainActivity, so the tests can check the marker and any started mock
 * service.
 */
package com.calnenix.android.mocklocation.ui.activity;

import static com.calnenix.android.mocklocation.ui.activity.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.calnenix.android.mocklocation.R;
import com.calnenix.android.mocklocation.pojo.LocationData;
import com.calnenix.android.mocklocation.store.LocationFileStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {

    LocationFileStore store;

    /**
     * Runs before each test: the store is emptied and refilled. By String.compareTo the list reads
     * 公司, 学校, 家, so row 0 is 公司 and row 1 is 学校.
     */
    @Before
    public void storeThreePoints() {
        store = LocationFileStore.getInstance();
        store.ensureDir();
        for (LocationData stored : store.loadAll()) store.delete2(stored);
        store.save(new LocationData("家", 39.9, 116.3));
        store.save(new LocationData("公司", 39.8, 116.2));
        store.save(new LocationData("学校", 39.7, 116.1));
    }

    /** Opens the favourites from MainActivity's menu, taps a row and a dialog button, and hands the result back. */
    static Intent choose(MainActivity main, int row, int button) {
        // The menu click only records the start request; the favourites activity is then built by
        // hand from that intent.
        shadowOf(main).clickMenuItem(R.id.action_favourite);
        Intent request = shadowOf(main).getNextStartedActivity();
        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class, request).setup().get();
        ListView list = (ListView) favourites.findViewById(R.id.listView);
        // No view is passed; position and id both equal row.
        list.performItemClick(null, row, row);
        // Presses a button on the dialog that the row tap opened; positive means view, negative
        // means travel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
        // The button must finish the favourites screen, or no result has been set.
        assertTrue(favourites.isFinishing());
        Intent result = shadowOf(favourites).getResultIntent();
        // Returns the result under the request it answers, which routes it to case 3 of
        // onActivityResult.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        idle();
        return result;
    }

    @Test
    public void listedByNameViewShowsAndTravelMocks() {
        MainActivity main = MainActivityTest.start();
        // Positive: isShow is set, the marker moves to 学校, and no service starts.
        Intent viewed = choose(main, 1, AlertDialog.BUTTON_POSITIVE);
        assertEquals("学校", ((LocationData) viewed.getSerializableExtra("LocationData")).name);
        assertTrue(viewed.getBooleanExtra("isShow", false));
        assertEquals(new LatLng(39.7, 116.1), main.marker.getPosition());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // Negative: there is no isShow, so MainActivity also starts the mock service for 公司.
        Intent travelled = choose(main, 0, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(travelled.hasExtra("isShow"));
        assertEquals(new LatLng(39.8, 116.2), main.marker.getPosition());
        // The service command carries the same point under "LocationData".
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("公司", ((LocationData) command.getSerializableExtra("LocationData")).name);
    }

    @Test
    public void checkedRowsAreDeletedAndTheModeEndsEditing() {
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // A long press on the first row enters edit mode through the action mode.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        idle();
        assertTrue(activity.editing);
        // Ticks rows 0 and 2, that is 公司 and 家, and leaves 学校.
        list.getChildAt(0).findViewById(R.id.cbDelete).performClick();
        list.getChildAt(2).findViewById(R.id.cbDelete).performClick();

        ArrayList<View> delete = new ArrayList<>();
        // The delete item is found by its title text in the window and clicked as a user would
        // click it.
        activity.getWindow().getDecorView().findViewsWithText(delete, activity.getString(R.string.action_delete), View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();
        idle();
        List<LocationData> stored = store.loadAll();
        assertEquals(1, stored.size());
        assertEquals("学校", stored.get(0).name);
        // The list, the store and the editing flag must all agree after delete ends the mode.
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(activity.editing);
    }

    @Test
    public void aTickIsGoneWhenEditingAgain() {
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Edit mode comes from the options menu here, not from a long press.
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        idle();
        list.getChildAt(0).findViewById(R.id.cbDelete).performClick();
        // The back key ends the action mode, which must clear editing.
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.editing);
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        idle();
        // Re-entering must start with nothing selected and the first box unticked, though it was
        // ticked before back.
        assertTrue(activity.selected.isEmpty());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.cbDelete)).isChecked());
    }
}
