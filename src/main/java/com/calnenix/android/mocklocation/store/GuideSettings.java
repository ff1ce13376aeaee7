/*
 * Remembers in a private SharedPreferences file whether the first-use guide should still be shown;
 * it reads true until setShowGuide stores otherwise.
 */
package com.calnenix.android.mocklocation.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 首次使用引导的设置
 */
public class GuideSettings {
    private SharedPreferences prefs;
    private final String showGuideKey = "GUIDE_KEY_SHOW";

    public GuideSettings(Context context) {
        prefs = context.getSharedPreferences("guide.sp", Context.MODE_PRIVATE);
    }

    public boolean shouldShowGuide() {
        return prefs.getBoolean(showGuideKey, true);
    }

    public void setShowGuide(boolean show) {
        // commit writes synchronously, so the value is stored before this returns.
        prefs.edit().putBoolean(showGuideKey, show).commit();
    }
}
