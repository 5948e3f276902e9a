/*
 * Holds one process-wide instance that links the game and the channel adapter. init stores the
 * game's activity and listener, and the five result methods pass straight to that listener. init
 * must therefore run before any of them, or the null listener throws NullPointerException. The
 * lifecycle methods pass to activityCallback instead. It starts as an empty
 * ActivityCallbackAdapter and is swapped by setActivityCallback, so lifecycle calls do nothing
 * until a channel installs its own.
 */
package com.elritra.elritra.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.elritra.elritra.sdk.facilitators.ActivityCallbackAdapter;

/**
 * The game-facing framework: the game hands in its activity and listener, and forwards its
 * activity's lifecycle calls here; the channel adapter reports through it.
 */
public class ElritraZzSDK {
    private static final ElritraZzSDK INSTANCE = new ElritraZzSDK();
    private Activity activity;
    private ElritraZzListener listener;
    /**
     * The default no-op adapter lets lifecycle forwarding work before setActivityCallback is ever
     * called.
     */
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

    public static ElritraZzSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Calling again replaces both references, so the last caller's listener gets every later
     * result.
     */
    public void init(Activity activity, ElritraZzListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Always posts, never runs inline, so the caller finishes setting up before the work runs.
     */
    public void runOnMainThread(Runnable runnable) {
        // Each call makes a new Handler on the main looper. The runnable runs on a later pass of
        // that looper, after messages already queued there.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Only one adapter is held. A second call drops the first, which then gets no further
     * lifecycle calls.
     */
    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.activityCallback = callback;
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onLoginResult(String result) {
        listener.onLoginResult(result);
    }

    public void onSwitchAccount() {
        listener.onSwitchAccount();
    }

    public void onAffirmQuit() {
        listener.onAffirmQuit();
    }

    public void onCancelQuit() {
        listener.onCancelQuit();
    }

    public void onStart() {
        activityCallback.onStart();
    }

    public void onRestart() {
        activityCallback.onRestart();
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onStop() {
        activityCallback.onStop();
    }

    public void onDestroy() {
        activityCallback.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        activityCallback.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
