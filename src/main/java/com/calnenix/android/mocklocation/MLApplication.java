/*
 * Process-wide setup that runs before any activity or service: it initialises the location file
 * store and the deviation store with the application context, and keeps one Handler on the main
 * looper.
 */
package com.calnenix.android.mocklocation;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.calnenix.android.mocklocation.store.DeviationStore;
import com.calnenix.android.mocklocation.store.LocationFileStore;

public class MLApplication extends Application {

    /**
     * 主线程Handler
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        LocationFileStore.init(this);
        DeviationStore.init(this);
    }
}
