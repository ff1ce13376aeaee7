/*
 * Base activity that looks up the support action bar once, so subclasses can use the field.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity基类，提供actionBar
 */
public class BaseActivity extends AppCompatActivity {

    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate; it is null when the theme supplies no action bar.
        actionBar = getSupportActionBar();
    }
}
