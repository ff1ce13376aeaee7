// Stand-in for the Umeng feedback SDK's feedback screen (a service of its maker that cannot run here):
// it lists the developer replies of the stand-in Conversation.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> contents = new ArrayList<>();
        for (DevReply reply : new Conversation(this).getDevReplies()) contents.add(reply.getContent());
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, contents));
        setContentView(listView);
    }
}
