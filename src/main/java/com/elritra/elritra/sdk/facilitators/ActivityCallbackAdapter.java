/*
 * Empty hooks that a channel subclasses. ElritraZzSDK forwards the game's lifecycle calls to
 * whichever instance setActivityCallback installed.
 */
package com.elritra.elritra.sdk.facilitators;

import android.content.Intent;

/**
 * 生命周期回调的空实现，渠道只重写需要的方法
 */
public class ActivityCallbackAdapter {
    /**
     * ElritraZzSDK has no method that calls onCreate.
     */
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
