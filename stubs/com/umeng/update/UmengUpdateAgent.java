// Stand-in for the Umeng update SDK (its update server cannot be reached here): the server's answer is
// update.properties in the app's files folder (versionCode, version, updateLog, path); no file, no update.
package com.umeng.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        UpdateResponse response = null;
        Properties server = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(context.getFilesDir(), "update.properties")), "UTF-8")) {
            server.load(reader);
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            if (Integer.parseInt(server.getProperty("versionCode")) > versionCode) {
                response = new UpdateResponse(server.getProperty("version"), server.getProperty("updateLog"), server.getProperty("path"));
            }
        } catch (Exception e) {
            // no answer from the server: no update
        }
        final UpdateResponse answer = response;
        final UmengUpdateListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onUpdateReturned(answer != null ? 0 : 1, answer));
    }

    public static void startDownload(Context context, UpdateResponse response) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.path)));
    }
}
