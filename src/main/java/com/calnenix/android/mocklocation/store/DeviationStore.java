/*
 * Keeps one shared instance, created by init under the class lock, that holds a private
 * preferences file, fixed latitude and longitude keys, a threshold and a two-slot deviation array.
 */
package com.calnenix.android.mocklocation.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 坐标偏移存储
 */

public class DeviationStore {
    private static DeviationStore instance = null;
    private SharedPreferences prefs;
    private final double threshold = 2e-4;
    private final String latitudeKey = "DEVIATION_KEY_LATITUDE";
    private final String longitudeKey = "DEVIATION_KEY_LONGITUDE";
    private double[] deviations;

    private DeviationStore(Context context) {
        prefs = context.getSharedPreferences("deviation.sp", Context.MODE_PRIVATE);
        // Both slots start at zero until something writes them.
        deviations = new double[2];
    }

    public static void init(Context context) {
        synchronized (DeviationStore.class){
            if(instance == null){
                instance = new DeviationStore(context);
            }
        }
    }

}
