/*
 * Saves, lists, checks and deletes LocationData entries, each stored as one serialized object file
 * in the app's private "db" directory. Each file is named from an MD5 of the entry's UTF-8 name,
 * so the name alone identifies an entry. init creates the single instance, and getInstance returns
 * it, or null before init. ensureDir must run before exists, save or loadAll, because those read
 * the dir field it sets. save and delete2 fetch the directory again themselves to build the path.
 */
package com.calnenix.android.mocklocation.store;

import android.content.Context;
import android.text.TextUtils;

import com.calnenix.android.mocklocation.util.FileUtils;
import com.calnenix.android.mocklocation.pojo.LocationData;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 基于文件的位置存储类
 */

public class LocationFileStore {

    private Context appContext;
    /**
     * loadAll replaces this list on each successful listing and returns it itself, not a copy, so
     * callers share this list.
     */
    private ArrayList<LocationData> cache = new ArrayList<>();
    private File dir;
    private static LocationFileStore instance = null;

    private LocationFileStore(Context context){
        this.appContext = context.getApplicationContext();
    }

    /**
     * 获取存储类的实例，使用前需要调用init初始化实例。
     */
    public final static LocationFileStore getInstance(){
        return instance;
    }

    /**
     * 初始化单例。若已经初始化，则此函数不做任何操作。
     */
    public final static void init(Context context){
        if(instance == null){
            synchronized (LocationFileStore.class){
                if(instance == null){
                    // The first context passed wins, and later init calls are ignored.
                    instance = new LocationFileStore(context.getApplicationContext());
                }
            }
        }
    }

    private String fileNameOf(LocationData locationData)
            throws UnsupportedEncodingException {
        // A null entry or an empty name yields null, which save treats as not storable and exists
        // treats as not found.
        if(locationData == null || TextUtils.isEmpty(locationData.name)) return null;
        byte[] bytes = locationData.name.getBytes("utf-8");
        // Example: two entries both named "Home" give the same file name whatever their
        // coordinates, so the second is reported as existing and is not saved.
        return "LocationData_" + FileUtils.md5(bytes);
    }

    public boolean save(LocationData locationData) {
        boolean ret = false;

        try {
            // Never overwrites: if an entry with this name is already stored, or the name is empty,
            // no file is written and the method returns false.
            String fileName = fileNameOf(locationData);
            if(fileName != null && !exists(locationData)){
                File dir = appContext.getDir("db", Context.MODE_PRIVATE);
                String fullName = dir.getAbsolutePath() + File.separator + fileName;
                FileUtils.writeObject(fullName, locationData);

                ret = true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public List<LocationData> loadAll() {

        try {
            // If listing returns null, the previous cache is sorted and returned unchanged.
            File[] files = dir.listFiles();
            if(files != null) {
                cache = new ArrayList<>();
                for(File file : files){
                    // Every file is read as a LocationData; an unreadable one is skipped.
                    LocationData locationData = (LocationData) FileUtils.readObject(file.getAbsolutePath());
                    if (locationData != null) cache.add(locationData);
                }
            }

            // The order comes from LocationData's own compareTo, not from file order.
            Collections.sort(cache);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return cache;

    }

    public boolean delete2(LocationData locationData){
        boolean ret = false;
        // true means a matching file was found and its deletion was attempted.
        if (exists(locationData)) {
            try {
                String fileName = fileNameOf(locationData);
                File dir = appContext.getDir("db", Context.MODE_PRIVATE);
                String fullName = dir.getAbsolutePath() + File.separator + fileName;

                new File(fullName).delete();

                ret = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;

    }

    /**
     * 确保存放数据的文件夹存在。
     *
     * @return true，执行无异常。
     */
    public boolean ensureDir() {
        try {
            // Kept here for exists and loadAll, which list this field rather than calling getDir.
            dir = appContext.getDir("db", Context.MODE_PRIVATE);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean exists(LocationData locationData){
        boolean ret = false;
        try {
            String fileName = fileNameOf(locationData);
            File[] files = dir.listFiles();
            if(files != null && files.length > 0) {
                for (File file : files) {
                    String name = FileUtils.getFileName(file);
                    // A null file name, which comes from an empty name, never matches, so the
                    // result stays false.
                    if (fileName != null && fileName.equals(name)) {
                        ret = true;
                        break;
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
