/*
 * Handles both buttons of the marker info window: it builds a LocationData from the marker's
 * position and a title, then either opens the save dialog or starts mocking at that point.
 */
package com.calnenix.android.mocklocation.ui.infowindow;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.calnenix.android.mocklocation.R;
import com.calnenix.android.mocklocation.pojo.LocationData;

class WindowButtonListener implements View.OnClickListener {
    final MockInfoWindowAdapter adapter;

    WindowButtonListener(MockInfoWindowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // After release, or before setMarker, clicks do nothing.
        if (adapter.marker == null || adapter.context == null)
            return;

        LatLng position = adapter.marker.getPosition();
        String addressTitle;
        // The address comes from the shared CurrentLocation instance and may be null.
        RegeocodeAddress address = adapter.addressResolver.addressOf(position);

        if (address != null) {
            addressTitle = MockInfoWindowAdapter.formatAddress(address);
        } else {
            addressTitle = "";
        }

        // A missing or empty resolved address falls back to the marker's current title.
        if (TextUtils.isEmpty(addressTitle)) {
            //地址名为空则使用原Title
            addressTitle = adapter.marker.getTitle();
        }

        LocationData locationData = new LocationData(addressTitle, position.latitude, position.longitude);
        //执行后续事件
        switch (v.getId()) {
            case R.id.view_window_content_btnSaveLocation:
                adapter.showSaveDialog(locationData);
                break;
            case R.id.view_window_content_btnMock:
                adapter.startMock(locationData);
                break;
        }
    }
}
