package com.calnenix.android.mocklocation.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 系统设置页面的Intent
 */
public class SettingsUtils {

    /**
     * Developer options, or the main settings where the device has no developer options screen.
     */
    public static Intent createDevelopmentSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        }
        return intent;
    }

    public static Intent createLocationSourceIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }
}
