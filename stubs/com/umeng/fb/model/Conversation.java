// Stand-in for the Umeng feedback SDK's Conversation (its feedback server cannot be reached here): the
// developer replies are the lines of feedback.txt in the app's files folder, newest first; no file, no replies.
package com.umeng.fb.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Conversation {
    public interface SyncListener {
        void onReceiveDevReply(List<DevReply> replies);

        void onSendUserReply(List<Reply> replies);
    }

    private final Context context;

    public Conversation(Context context) {
        this.context = context;
    }

    public List<DevReply> getDevReplies() {
        List<DevReply> replies = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(new File(context.getFilesDir(), "feedback.txt")), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) replies.add(new DevReply(line));
        } catch (Exception e) {
            // no answer from the server: no replies
        }
        return replies;
    }

    public void sync(final SyncListener listener) {
        final List<DevReply> replies = getDevReplies();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onReceiveDevReply(replies);
            listener.onSendUserReply(new ArrayList<Reply>());
        });
    }
}
