package com.norvirel.snakesandladder;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for an ad service's full-screen ad: a plain dialog with the word AD that the player
 * closes. No ad SDK is used.
 */
public class AdInterstitial {
    private final Context context;

    public AdInterstitial(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context).setMessage("AD").setPositiveButton("Close", null).show();
    }
}
