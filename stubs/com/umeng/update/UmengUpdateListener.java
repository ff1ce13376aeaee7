// Stand-in for the Umeng update SDK's listener (a service of its maker that cannot run here).
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
