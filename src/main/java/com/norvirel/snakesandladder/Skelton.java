package com.norvirel.snakesandladder;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The activity that Android launches: the game's GL view with the banner at the bottom. Its theme
 * (AndroidManifest.xml) makes it full screen with no title bar.
 */
public class Skelton extends Activity {
    GLSurfaceView mGLView;
    GameImageRender mGr;
    AdBanner mBanner;
    AdInterstitial mInterstitial;
    /** The banner state last asked of the UI thread; -1 before the first frame. */
    private volatile int bannerVisibility = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        GameSound.ScreenWidth = metrics.widthPixels;
        GameSound.ScreenHeight = metrics.heightPixels;
        GameSound.GameScreen = 0;

        mGr = new GameImageRender(this);
        mGLView = new GLSurfaceView(this);
        mGLView.setRenderer(mGr);

        mBanner = new AdBanner(this);
        mInterstitial = new AdInterstitial(this);
        FrameLayout layout = new FrameLayout(this);
        layout.addView(mGLView);
        layout.addView(mBanner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(layout);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGr.mGame.TouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mGLView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGLView.onResume();
    }

    // GameCanvas calls these from the GL thread, every frame, so the UI thread is asked only when
    // the banner's state changes.
    public void hideBannerAD() {
        setBannerVisibility(View.GONE);
    }

    public void displayBannerAD() {
        setBannerVisibility(View.VISIBLE);
    }

    private void setBannerVisibility(int visibility) {
        if (bannerVisibility == visibility)
            return;
        bannerVisibility = visibility;
        runOnUiThread(() -> mBanner.setVisibility(visibility));
    }

    public void displayInterstitialAD() {
        runOnUiThread(mInterstitial::show);
    }
}
