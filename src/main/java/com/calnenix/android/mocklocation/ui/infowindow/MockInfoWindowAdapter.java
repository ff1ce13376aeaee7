/*
 * Supplies the content of the map's marker info window and drives what its buttons do. One content
 * view, inflated once, holds a title, a loading bar and two buttons sharing a
 * WindowButtonListener; setMarker must be called before the buttons or updateAddressInfo do
 * anything. The save button leads to showSaveDialog and saveFavourite, which write a named
 * LocationData to LocationFileStore. The mock button leads to startMock, which sends the point to
 * MockLocationService and sets the mocking and travelling flags until onMockArrived clears
 * travelling. release drops the context, marker, view and target location.
 */
package com.calnenix.android.mocklocation.ui.infowindow;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.calnenix.android.mocklocation.R;
import com.calnenix.android.mocklocation.pojo.LocationData;
import com.calnenix.android.mocklocation.store.LocationFileStore;
import com.calnenix.android.mocklocation.ui.service.MockLocationService;
import com.calnenix.android.mocklocation.util.CurrentLocation;
import com.calnenix.android.mocklocation.util.KeyboardHelper;
import com.calnenix.android.mocklocation.util.ToastUtils;

public class MockInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private final String TAG = MockInfoWindowAdapter.class.getSimpleName();

    private View contentView;

    private TextView titleView;
    private ProgressBar loadingBar;

    Context context;
    /**
     * Set through setMarker; WindowButtonListener and updateAddressInfo both return early while it
     * is null.
     */
    Marker marker;

    /**
     * 是否正在模拟过程中
     */
    private boolean mocking;

    /**
     * 是否在模拟行进中
     */
    private boolean travelling;

    /**
     * 模拟的目标位置
     */
    private Location location;

    /**
     * Queried by WindowButtonListener for the address of the marker's position.
     */
    CurrentLocation addressResolver;


    public MockInfoWindowAdapter(Context context) {

        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.view_window_content, null);

        contentView.setFocusableInTouchMode(true);

        location = new Location("");

        addressResolver = CurrentLocation.getInstance();

        initViews();
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame and has the map ask getInfoContents
        // for the inside.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The same view is returned for every marker; its title reflects whichever marker was last
        // set.
        return contentView;
    }



    public static String formatAddress(RegeocodeAddress poi){
        return poi == null ? "" : poi.getFormatAddress();
    }


    final void saveFavourite(final EditText etName, final LocationData locationData, final DialogInterface dialogInterface) {
        // Concatenation turns the field's Editable into a String.
        String name = "" + etName.getText();

        if (!TextUtils.isEmpty(name)) {
            locationData.name = name;
            LocationFileStore store = LocationFileStore.getInstance();
            store.ensureDir();
            store.save(locationData);
            // Dismisses only after the save; with an empty name it sets an error on the field
            // instead and does not dismiss.
            dialogInterface.dismiss();
        } else {
            //显示信息不允许为空
            etName.setError(context.getString(R.string.warn_favourite));
        }
    }

    private void showTitle(String message) {
        // A non-empty message is also stored as the marker's title, so setMarker on that marker
        // shows it again; an empty one hides the title.
        if (!TextUtils.isEmpty(message)) {
            titleView.setText(message);
            titleView.setVisibility(View.VISIBLE);
            marker.setTitle(message);
        } else
            titleView.setVisibility(View.GONE);
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    final void showSaveDialog(final LocationData locationData) {
        View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_favourite_input, null);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tvContent);
        final EditText etName = (EditText) dialogView.findViewById(R.id.etName);
        // The prompt shows the name the location was built with.
        tvContent.setText(context.getString(R.string.addFavouriteContent, locationData.name));

        new KeyboardHelper(context).showKeyboard(etName);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.addFavourite);
        builder.setView(dialogView);
        //取消按钮的事件不用管
        builder.setNegativeButton(R.string.btnCancel, null);

        // 兼容level 8 以下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            builder.setPositiveButton(R.string.btnConfirm, null);

            final AlertDialog dialog = builder.create();
            //需要点击Dialog后不关闭，必须进行此种hook方式了
            dialog.setOnShowListener(new DialogShowListener(this, dialog, etName, locationData));

            dialog.show();
        } else {
            // Below Froyo the save runs through the dialog's normal button handling.
            builder.setPositiveButton(R.string.btnConfirm, new DialogConfirmListener(this, etName, locationData));

            AlertDialog dialog = builder.create();
            dialog.show();
        }

    }

    private void initViews() {
        titleView = (TextView) contentView.findViewById(R.id.tvTitle);
        loadingBar = (ProgressBar) contentView.findViewById(R.id.pbLoading);
        View btnMock = contentView.findViewById(R.id.view_window_content_btnMock);
        View btnSaveLocation = contentView.findViewById(R.id.view_window_content_btnSaveLocation);

        // One listener serves both buttons and tells them apart by view id.
        WindowButtonListener listener = new WindowButtonListener(this);
        btnMock.setOnClickListener(listener);
        btnSaveLocation.setOnClickListener(listener);
    }

    public void showLoading() {
        // INVISIBLE, rather than GONE, keeps the title's space in the layout while the bar shows.
        titleView.setVisibility(View.INVISIBLE);
        loadingBar.setVisibility(View.VISIBLE);
    }

    public void updateAddressInfo(LatLng latLng, RegeocodeAddress poi) {
        if (marker == null) {
            return;
        }
        // A null result shows the empty-address text; otherwise the formatted address is put into
        // the text_address string.
        String address = poi == null ? context.getString(R.string.text_empty_address) : formatAddress(poi);
        LatLng markerLatLng = marker.getPosition();
        //比较当前Marker位置与回调坐标点位置是否一致
        if (markerLatLng != null && markerLatLng.equals(latLng)) {
            showTitle(context.getString(R.string.text_address, address));
        }


    }

    public void setMarker(Marker marker) {
        this.marker = marker;
        showTitle(marker.getTitle());
    }


    public void startMock(final LocationData locationData) {
        mocking = true;
        travelling = true;
        Intent intent = new Intent(context, MockLocationService.class);
        // MockLocationService gets command 3 and the whole LocationData; the marker is then hidden
        // and the target kept in location for getLocation.
        intent.putExtra("command", 3);
        intent.putExtra("LocationData", locationData);
        context.startService(intent);

        marker.hideInfoWindow();
        marker.setVisible(false);
        location.setLatitude(locationData.latitude);
        location.setLongitude(locationData.longitude);

        //显示Toast信息
        ToastUtils.show(context, R.string.travelTo);
    }

    public boolean onMockArrived(Location location) {
        // Only travelling is cleared; mocking stays true, and the method always returns true.
        travelling = false;
        ToastUtils.show(context, R.string.travelSuccess);
        return true;
    }

    public void hideLoading() {
        titleView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.INVISIBLE);
    }

    public Location getLocation() {
        return location;
    }

    public boolean isMocking() {
        return mocking;
    }

    public boolean isTravelling() {
        return travelling;
    }

    public void release() {
        // After this, WindowButtonListener ignores clicks, since marker and context are null.
        context = null;
        marker = null;
        contentView = null;
        location = null;
    }
}
