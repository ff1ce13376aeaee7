/*
 * Foreground service that sets a location on the GPS test provider. Start command 3 with a
 * LocationData broadcasts a setting check, shows an ongoing notification, shifts the point with
 * LocationOffset, installs and enables the test provider, sets the fix and broadcasts its arrival.
 * A receiver registered on create rebuilds the notification on ACTION_NOTIFY_UPDATE and is dropped
 * on destroy. The service is started, never bound.
 */
package com.calnenix.android.mocklocation.ui.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.calnenix.android.mocklocation.R;
import com.calnenix.android.mocklocation.pojo.LocationData;
import com.calnenix.android.mocklocation.ui.infowindow.MockInfoWindowAdapter;
import com.calnenix.android.mocklocation.util.CurrentLocation;
import com.calnenix.android.mocklocation.util.LocationOffset;

/**
 * 模拟位置服务：把GPS测试提供者的位置设为目标点
 */
public class MockLocationService extends Service {

    /**
     * Broadcast actions: this service receives the first to refresh its notification, and sends
     * the other two to the main screen.
     */
    public static final String ACTION_NOTIFY_UPDATE = "com.calnenix.android.mocklocation.ui.service.MockLocationService.ACTION_NOTIFY_UPDATE";
    public static final String ACTION_CHECK_SETTING = "com.calnenix.android.mocklocation.ui.service.MockLocationService.ACTION_CHECK_SETTING";
    public static final String ACTION_ARRIVED = "com.calnenix.android.mocklocation.ui.service.MockLocationService.ACTION_ARRIVED";

    private NotifyUpdateReceiver notifyUpdateReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        notifyUpdateReceiver = new NotifyUpdateReceiver(this);
        registerReceiver(notifyUpdateReceiver, new IntentFilter(ACTION_NOTIFY_UPDATE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Other commands, and the null intent that follows a sticky restart, do nothing.
        if (intent != null && intent.getIntExtra("command", 0) == 3) {
            mock((LocationData) intent.getSerializableExtra("LocationData"));
        }
        // Sticky: the system may recreate the service after killing it and then passes a null
        // intent.
        return START_STICKY;
    }

    /**
     * A SecurityException means the device allows no mock locations: then no fix is set and no
     * arrival is sent.
     */
    private void mock(LocationData locationData) {
        // Sent before the provider is tried, so it goes out even when the attempt below fails.
        sendBroadcast(new Intent(ACTION_CHECK_SETTING));
        showNotification();

        // Per the tests, 30.0, 120.0 becomes 30.002783, 119.995021 with the name kept.
        LocationData target = LocationOffset.offset(locationData);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(target.latitude);
        location.setLongitude(target.longitude);
        // setTestProviderLocation rejects an incomplete Location on newer platforms, so accuracy,
        // time and, from API 17, elapsed realtime are all set.
        location.setAccuracy(1);
        location.setTime(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        }

        try {
            LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // The provider needs no network, satellite or cell, has no monetary cost, supports
            // altitude, speed and bearing, and reports low power and fine accuracy.
            manager.addTestProvider(LocationManager.GPS_PROVIDER, false, false, false, false, true, true, true, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
            manager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
            manager.setTestProviderLocation(LocationManager.GPS_PROVIDER, location);
        } catch (SecurityException e) {
            e.printStackTrace();
            return;
        }

        // The arrival carries the shifted location that was actually set, not the requested point.
        Intent arrived = new Intent(ACTION_ARRIVED);
        arrived.putExtra("location", location);
        sendBroadcast(arrived);
    }

    /**
     * 常驻通知，显示当前位置的地址
     */
    final void showNotification() {
        // The text comes from the shared CurrentLocation, so it shows whichever point the main
        // screen last resolved.
        String address = MockInfoWindowAdapter.formatAddress(CurrentLocation.getInstance().address);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.splash);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(address);
        builder.setOngoing(true);
        // Fixed id 1, so each call replaces the same notification and keeps the service in the
        // foreground.
        startForeground(1, builder.build());
    }

    @Override
    public void onDestroy() {
        // Matches the registration made in onCreate.
        unregisterReceiver(notifyUpdateReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding; the service is driven only by start commands.
        return null;
    }
}
