/*
 * Shows a full-screen splash image for a fixed delay, after which SplashRunnable opens the main
 * activity and finishes this one. The back key is ignored meanwhile.
 */
package com.calnenix.android.mocklocation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.calnenix.android.mocklocation.MLApplication;
import com.calnenix.android.mocklocation.R;

public class SplashActivity extends Activity {

    private ImageView splashView;
    /**
     * Delay in milliseconds, so 3000 is three seconds. A return after a stop restarts the full
     * wait, not the remainder.
     */
    private int splashDelay = 3000;
    private final SplashRunnable splashRunnable = new SplashRunnable(this);

    final void startMainActivity() {
    	Intent intent = new Intent(this, MainActivity.class);
    	// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing main activity in the
    	// task, so another copy is not stacked.
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
    }

    private void createSplashView() {
        splashView = new ImageView(this);
        splashView.setFocusableInTouchMode(false);
        // Being clickable, the view consumes taps, and it has no action attached to them.
        splashView.setClickable(true);
        splashView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        splashView.setBackgroundColor(Color.WHITE);
        splashView.setImageResource(R.drawable.splash);
    }
    
    /**
     * Left empty so the back key cannot close the splash before the main activity opens.
     */
    @Override
    public void onBackPressed() {
    
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
        createSplashView();
        setContentView(splashView);
        
        // Posted on the shared application handler; onStop removes it and onRestart posts it
        // again, so MainActivity opens once and not after the user has left.
        MLApplication.handler.postDelayed(splashRunnable, splashDelay);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MLApplication.handler.postDelayed(splashRunnable, splashDelay);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MLApplication.handler.removeCallbacks(splashRunnable);
    }

}
