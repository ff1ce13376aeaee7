/*
 * Shows the settings string array as a plain list built in code, with no layout resource;
 * SettingItemClickListener handles the taps.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calnenix.android.mocklocation.R;

/**
 * 设置帮助页面：开发者选项、模拟位置、位置信息来源
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.settings)));
        listView.setOnItemClickListener(new SettingItemClickListener(this));
        setContentView(listView);
    }
}
