/*
 * Robolectric tests that drive MainActivity through the map classes in stubs. The static helpers
 * are shared with the other activity tests. start builds the activity and drains the main looper.
 * tap turns a latitude and longitude into screen pixels by inverting MapView's own conversion.
 * window reads the marker's info window through the activity's adapter. Lookups, camera moves and
 * dialogs are posted to the main looper, so each test acts, calls idle, and only then checks
 * views, dialogs, toasts and started intents.
 */
package com.calnenix.android.mocklocation.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.calnenix.android.mocklocation.R;
import com.calnenix.android.mocklocation.pojo.LocationData;
import com.calnenix.android.mocklocation.store.LocationFileStore;
import com.calnenix.android.mocklocation.ui.service.MockLocationService;
import com.umeng.fb.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Coordinates of the 北京西站 row of the place table, so taps here expect that address.
     */
    static final double WEST_STATION_LAT = 39.8949, WEST_STATION_LNG = 116.3220;

    /**
     * setup() runs create, start and resume; the idle then lets anything posted while starting,
     * such as a dialog, appear before the test looks.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the map view where the point lies under the current camera. */
    static void tap(MainActivity activity, double latitude, double longitude) {
        View mapView = activity.findViewById(R.id.mapView);
        CameraPosition camera = activity.aMap.getCameraPosition();
        // Degrees per pixel, the same linear scale MapView uses. At zoom 10 it is 360 / (256 ×
        // 1024) ≈ 0.00137, so a point 0.0137° east of the target lands about 10 px right of
        // centre.
        double degrees = 360 / (256 * Math.pow(2, camera.zoom));
        float x = (float) (mapView.getWidth() / 2f + (longitude - camera.target.longitude) / degrees);
        // Screen y grows downward, so a latitude north of the target gives a y above the centre.
        float y = (float) (mapView.getHeight() / 2f - (latitude - camera.target.latitude) / degrees);
        // MapView acts only on ACTION_UP. A tap within 24 px of a visible marker becomes a marker
        // click instead of a map click.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    static View window(MainActivity activity) {
        // Assertions on this view's parent rely on it being the view the map shows, so a null
        // parent means the info window is down.
        return activity.infoWindowAdapter.getInfoContents(activity.marker);
    }

    static String title(MainActivity activity) {
        return ((TextView) window(activity).findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Robolectric's secure settings hold the flag, 1 for on and 0 for off, so tests can flip it
     * between steps.
     */
    static void setMockLocation(boolean enabled) {
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION, enabled ? 1 : 0);
    }

    /**
     * Idles so the click's posted work runs, then takes the next activity intent the application
     * started, or null if there is none.
     */
    static Intent clickAndGetStarted(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Tests call this before start so the activity finds the file while starting.
     */
    static void write(String fileName, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), fileName))) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    @Test
    public void pickedPointShowsLoadingThenAddressOrEmptyText() {
        MainActivity activity = start();
        tap(activity, WEST_STATION_LAT, WEST_STATION_LNG);
        assertSame(activity.findViewById(R.id.mapView), window(activity).getParent());
        // The lookup has not run yet, so the spinner still shows.
        assertEquals(View.VISIBLE, window(activity).findViewById(R.id.pbLoading).getVisibility());
        idle();
        assertEquals("地址：北京西站", title(activity));
        assertEquals(View.INVISIBLE, window(activity).findViewById(R.id.pbLoading).getVisibility());
        LatLng picked = activity.marker.getPosition();
        // The camera centres on the picked point, and the activity keeps the address for it.
        assertEquals(picked, activity.aMap.getCameraPosition().target);
        assertEquals("北京西站", activity.currentLocation.addressOf(picked).getFormatAddress());

        tap(activity, 39.7, 116.2);
        idle();
        assertEquals("地址：未找到地址", title(activity));

        // the answer for a point the marker has left changes nothing
        tap(activity, WEST_STATION_LAT, WEST_STATION_LNG);
        tap(activity, 39.7, 116.2);
        // Runs one queued task at a time and stops once the spinner hides. If the stale answer for
        // the first point were applied, the title would show the station and the assertion would
        // fail.
        while (window(activity).findViewById(R.id.pbLoading).getVisibility() == View.VISIBLE) {
            shadowOf(getMainLooper()).runOneTask();
        }
        assertEquals("地址：未找到地址", title(activity));
    }

    @Test
    public void guideShowsOnceAndOnlyWhileMockLocationIsOff() {
        MainActivity activity = start();
        setMockLocation(true);
        tap(activity, 39.7, 116.2);
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        setMockLocation(false);
        tap(activity, 39.71, 116.2);
        idle();
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(guide.isShowing());
        guide.getContentView().performClick();
        assertFalse(guide.isShowing());

        tap(activity, 39.72, 116.2);
        idle();
        // A third tap shows no new popup, and the settings record that the guide is done.
        assertSame(guide, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(activity.guideSettings.shouldShowGuide());
    }

    @Test
    public void tappingTheMarkerShowsItsWindowWithTitle() {
        MainActivity activity = start();
        tap(activity, WEST_STATION_LAT, WEST_STATION_LNG);
        idle();
        activity.marker.hideInfoWindow();
        assertNull(window(activity).getParent());

        LatLng position = activity.marker.getPosition();
        // The marker's own spot is within 24 px of it, so MapView reports a marker click; no idle
        // is needed before the title is checked.
        tap(activity, position.latitude, position.longitude);
        assertSame(activity.findViewById(R.id.mapView), window(activity).getParent());
        assertEquals("地址：北京西站", title(activity));
    }

    @Test
    public void saveAsksForANameAndStoresThePoint() {
        MainActivity activity = start();
        tap(activity, WEST_STATION_LAT, WEST_STATION_LNG);
        idle();
        window(activity).findViewById(R.id.view_window_content_btnSaveLocation).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("地址：北京西站", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());

        EditText name = (EditText) dialog.findViewById(R.id.etName);
        // With the name empty, the positive button keeps the dialog open and flags the field.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertNotNull(name.getError());

        name.setText("车站");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // A delta of 0 asks for the marker's exact latitude; ending the scan without finding the
        // name fails the test.
        for (LocationData stored : LocationFileStore.getInstance().loadAll()) {
            if ("车站".equals(stored.name)) {
                assertEquals(activity.marker.getPosition().latitude, stored.latitude, 0);
                return;
            }
        }
        throw new AssertionError("not saved");
    }

    @Test
    public void mockSetsTheShiftedGpsFixAndArrives() {
        setMockLocation(true);
        MainActivity activity = start();
        tap(activity, WEST_STATION_LAT, WEST_STATION_LNG);
        idle();
        LatLng picked = activity.marker.getPosition();
        window(activity).findViewById(R.id.view_window_content_btnMock).performClick();
        assertEquals(activity.getString(R.string.travelTo), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.marker.isVisible());

        // The activity starts MockLocationService with command 3 and the picked place as
        // LocationData.
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(3, command.getIntExtra("command", 0));
        assertEquals("北京西站", ((LocationData) command.getSerializableExtra("LocationData")).name);
        // Robolectric does not run started services, so the test builds one from the same intent
        // and runs onStartCommand with start id 1.
        MockLocationService service = Robolectric.buildService(MockLocationService.class, command).create().startCommand(0, 1).get();
        Location fix = null;
        // Keeps the location of the last ACTION_ARRIVED broadcast sent.
        for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (MockLocationService.ACTION_ARRIVED.equals(broadcast.getAction())) fix = broadcast.getParcelableExtra("location");
        }
        assertEquals(LocationManager.GPS_PROVIDER, fix.getProvider());
        // The fix is the picked point moved by fixed offsets: latitude +0.002783 and longitude
        // -0.004979.
        assertEquals(picked.latitude + 0.002783, fix.getLatitude(), 1e-9);
        assertEquals(picked.longitude - 0.004979, fix.getLongitude(), 1e-9);
        // Idle delivers the arrival broadcast, after which the success toast shows and the marker
        // is visible again.
        idle();
        assertEquals(activity.getString(R.string.travelSuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.marker.isVisible());
        assertEquals("北京西站", shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // These are the coordinates of the 北京故宫博物院 row. Picking a new point while the service runs
        // updates its notification to that name.
        tap(activity, 39.9163, 116.3972);
        idle();
        assertEquals("北京故宫博物院", shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void mockLocationOffOffersTheSettings() {
        MainActivity activity = start();
        setMockLocation(true);
        activity.sendBroadcast(new Intent(MockLocationService.ACTION_CHECK_SETTING));
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        setMockLocation(false);
        activity.sendBroadcast(new Intent(MockLocationService.ACTION_CHECK_SETTING));
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.setting_warn), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens SettingActivity for a result with request code 1.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
    }

    @Test
    public void newerVersionOffersTheDownload() throws Exception {
        // The dialog shows updateLog, and its positive button views the path.
        write("update.properties", "versionCode=2\nversion=1.1\nupdateLog=fixes\npath=http://localhost/app.apk\n");
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("fixes", shadowOf(dialog).getMessage().toString());
        Intent download = clickAndGetStarted(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost/app.apk", download.getDataString());
    }

    @Test
    public void developerReplyOffersTheFeedbackScreen() throws Exception {
        // Only the first line of the file becomes the dialog message.
        write("feedback.txt", "最新回复\n旧回复\n");
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("最新回复", shadowOf(dialog).getMessage().toString());
        Intent feedback = clickAndGetStarted(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(ConversationActivity.class.getName(), feedback.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noNetworkOffersTheWirelessSettings() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, clickAndGetStarted(dialog, AlertDialog.BUTTON_POSITIVE).getAction());
    }
}
