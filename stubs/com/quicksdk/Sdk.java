/*
 * Imitates the channel SDK's entry point: init reports success only when both product code and key
 * are non-empty, the lifecycle calls only log, and exit always reports success without showing
 * anything.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the channel SDK, which no registry serves: init checks the product code and key,
 * the lifecycle calls are logged so that a run sees them arrive.
 */
public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, final String productCode, final String productKey) {
        QuickSDK.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
                    QuickSDK.getInstance().initNotifier.onFailed("productCode and productKey are required", "");
                } else {
                    QuickSDK.getInstance().initNotifier.onSuccess();
                }
            }
        });
    }

    public void onCreate(Activity activity) {
        Log.i(QuickSDK.TAG, "onCreate " + activity);
    }

    public void onStart(Activity activity) {
        Log.i(QuickSDK.TAG, "onStart " + activity);
    }

    public void onRestart(Activity activity) {
        Log.i(QuickSDK.TAG, "onRestart " + activity);
    }

    public void onResume(Activity activity) {
        Log.i(QuickSDK.TAG, "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.i(QuickSDK.TAG, "onPause " + activity);
    }

    public void onStop(Activity activity) {
        Log.i(QuickSDK.TAG, "onStop " + activity);
    }

    public void onDestroy(Activity activity) {
        Log.i(QuickSDK.TAG, "onDestroy " + activity);
    }

    public void onNewIntent(Intent intent) {
        Log.i(QuickSDK.TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(QuickSDK.TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    }

    /**
     * With no dialog of its own, the stand-in channel confirms the exit.
     */
    public void exit(Activity activity) {
        QuickSDK.post(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().exitNotifier.onSuccess();
            }
        });
    }
}
