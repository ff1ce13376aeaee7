/*
 * Hosts the map screen. A tap on the map, or a point that search or favourites returns, moves the
 * single marker and starts an asynchronous reverse geocode for that point. onCreate wires the map
 * only when LocationOffset accepts it, registers receivers for the mock service's setting-check
 * and arrival broadcasts, warns when offline, and starts the update and feedback checks. The
 * separate listener classes call the helpers here and share the package-visible fields aMap,
 * marker, zoom and infoWindowAdapter. onDestroy releases the adapter and the receivers before the
 * map view.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.calnenix.android.mocklocation.R;
import com.calnenix.android.mocklocation.pojo.LocationData;
import com.calnenix.android.mocklocation.store.GuideSettings;
import com.calnenix.android.mocklocation.ui.infowindow.MockInfoWindowAdapter;
import com.calnenix.android.mocklocation.ui.service.MockLocationService;
import com.calnenix.android.mocklocation.util.CurrentLocation;
import com.calnenix.android.mocklocation.util.LocationOffset;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

/**
 * 地图主页面：选点、查看地址、收藏与模拟位置
 */
public class MainActivity extends BaseActivity {

    /**
     * Every lifecycle call below is forwarded to it; the map view needs them to draw, save and
     * release.
     */
    private MapView mapView;
    /**
     * Kept so that onActivityResult can replay chosen points as taps.
     */
    private MapClickListener mapClickListener;
    private MockSettingReceiver mockSettingReceiver;
    private MockArrivedReceiver mockArrivedReceiver;

    AMap aMap;
    /**
     * The only marker. It is created in initMap, so it stays null when the map is not accepted.
     */
    Marker marker;
    MockInfoWindowAdapter infoWindowAdapter;
    /**
     * 点击地图后使用的缩放级别，MainCameraChangeListener保存最后一次的值
     */
    float zoom = 15;
    GuideSettings guideSettings;
    /**
     * Shared singleton; the mock service reads its address for the notification.
     */
    CurrentLocation currentLocation = CurrentLocation.getInstance();
    boolean addressFound;

    /**
     * Moves the marker to the point, shows its window with the loading bar and asks for the address.
     */
    final void reverseGeocode(LatLng latLng) {
        // The marker is moved, made visible and handed to the adapter before showInfoWindow, so
        // the window opens in its loading state for this point.
        marker.setPosition(latLng);
        marker.setVisible(true);
        infoWindowAdapter.setMarker(marker);
        infoWindowAdapter.showLoading();
        marker.showInfoWindow();

        // Each call gets a new search and a listener that carries the queried point, so every
        // answer arrives with the point it was asked for.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeResultListener(this, latLng));
        // Search radius 1000 metres around the point, in AMap coordinates; the answer comes back
        // later through the listener.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 1000, GeocodeSearch.AMAP));
    }

    /**
     * Starts an AnimationThread with the repeat count and four runnables over the two views; that
     * class decides when and how they run.
     */
    final void animateViews(View first, View second, int repeat) {
        new AnimationThread(this, new EnableFocusRunnable(this, first, second), repeat,
                new RequestFocusRunnable(this, second), new ViewFocusRunnable(this, first),
                new DisableFocusRunnable(this, first, second)).start();
    }

    final void setAddressFound(boolean addressFound) {
        this.addressFound = addressFound;
    }

    final boolean isMockLocationEnabled() {
        // Reads the secure ALLOW_MOCK_LOCATION flag; a missing value defaults to 0 and counts as
        // off.
        return Settings.Secure.getInt(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0;
    }

    /**
     * 在按钮下方显示使用引导，点击后关闭
     */
    final void showGuide(View anchor) {
        TextView guideView = new TextView(this);
        guideView.setText(R.string.guide);
        guideView.setBackgroundColor(0xFFFFF59D);
        // setPadding takes pixels, so the padding is 24 px on each side whatever the screen
        // density.
        guideView.setPadding(24, 24, 24, 24);
        // The popup sizes to its text; the text's own click listener dismisses it.
        PopupWindow popup = new PopupWindow(guideView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        guideView.setOnClickListener(new GuideClickListener(popup));
        popup.showAsDropDown(anchor);
    }

    final void showUpdateDialog(UpdateResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title is formatted with the offered version, and the message is the response's
        // update log.
        builder.setTitle(getString(R.string.update_title, response.version));
        builder.setMessage(response.updateLog);
        builder.setPositiveButton(R.string.btnUpdate, new UpdateDownloadClickListener(this, response));
        builder.setNegativeButton(R.string.btnCancel, new DismissClickListener(this));
        builder.show();
    }

    final void openFeedback() {
        new FeedbackAgent(this).startFeedbackActivity();
    }

    private void initMap() {
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        mapClickListener = new MapClickListener(this);
        aMap.setOnMapClickListener(mapClickListener);
        aMap.setOnMarkerClickListener(new MarkerClickListener(this));
        aMap.setOnCameraChangeListener(new MainCameraChangeListener(this));
        // Starts at a fixed default point; reverseGeocode later moves it for each chosen point.
        marker = aMap.addMarker(new MarkerOptions().position(new LatLng(39.9087, 116.3975)));
        // The adapter gets the marker at once, so the info window has a marker before any tap.
        infoWindowAdapter.setMarker(marker);
    }

    private void checkNetwork() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A missing network, or one that is not connected, shows a warning with a shortcut to
        // wireless settings; otherwise nothing is shown.
        if (networkInfo == null || !networkInfo.isConnected()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.warn_title);
            builder.setMessage(R.string.network_warn);
            builder.setPositiveButton(R.string.btnSetting, new WirelessSettingsClickListener(this));
            builder.setNegativeButton(R.string.btnCancel, new DismissClickListener(this));
            builder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mapView = (MapView) findViewById(R.id.mapView);
        // The map view must receive onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        infoWindowAdapter = new MockInfoWindowAdapter(this);
        guideSettings = new GuideSettings(this);

        // The listeners and the marker exist only for an accepted map; otherwise marker and
        // mapClickListener stay null.
        if (LocationOffset.isValidMap(aMap)) {
            initMap();
        }

        mockSettingReceiver = new MockSettingReceiver(this);
        // Both receivers stay registered for this activity's whole life; onDestroy unregisters
        // them.
        registerReceiver(mockSettingReceiver, new IntentFilter(MockLocationService.ACTION_CHECK_SETTING));
        mockArrivedReceiver = new MockArrivedReceiver(this);
        registerReceiver(mockArrivedReceiver, new IntentFilter(MockLocationService.ACTION_ARRIVED));

        checkNetwork();

        // With the automatic popup off, an available update goes to MainUpdateListener instead of
        // the library's own dialog.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new MainUpdateListener(this));
        UmengUpdateAgent.update(this);
        // Syncs the default feedback conversation; the outcome is reported to
        // FeedbackSyncListener.
        new FeedbackAgent(this).getDefaultConversation().sync(new FeedbackSyncListener(this));
    }

    /**
     * Request 2 brings a PoiItem from the search, request 3 a LocationData from the favourites,
     * mocked too unless "isShow" is set. Either point is shown as a tap on the map would show it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 2: {
                LatLonPoint point = ((PoiItem) data.getParcelableExtra("LocationData")).getLatLonPoint();
                mapClickListener.onMapClick(new LatLng(point.getLatitude(), point.getLongitude()));
                break;
            }
            case 3: {
                LocationData locationData = (LocationData) data.getSerializableExtra("LocationData");
                mapClickListener.onMapClick(new LatLng(locationData.latitude, locationData.longitude));
                // Only the presence of the extra matters: an isShow extra set to false still skips
                // the mock.
                if (!data.hasExtra("isShow")) {
                    infoWindowAdapter.startMock(locationData);
                }
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // Request codes 2 and 3 are the ones that onActivityResult switches on.
                startActivityForResult(new Intent(this, SearchActivity.class), 2);
                break;
            case R.id.action_favourite:
                startActivityForResult(new Intent(this, FavouriteActivity.class), 3);
                break;
        }
        // Returns true even for unknown items, so the activity consumes them here.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The adapter is released and both receivers dropped before the map view is destroyed;
        // receivers left registered would keep this activity alive.
        infoWindowAdapter.release();
        unregisterReceiver(mockSettingReceiver);
        unregisterReceiver(mockArrivedReceiver);
        mapView.onDestroy();
        super.onDestroy();
    }
}
