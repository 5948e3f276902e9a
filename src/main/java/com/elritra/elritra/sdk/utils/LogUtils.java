/*
 * Gives all callers one instance. Each of d, i and e checks the static flag at call time and logs
 * under one fixed tag.
 */
package com.elritra.elritra.sdk.utils;

import android.util.Log;

/**
 * Writes to android.util.Log only while DEBUG_MODES is on.
 */
public class LogUtils {
    /**
     * Public and mutable, and read on every call, so setting it affects all later messages at
     * once. It is false by default.
     */
    public static boolean DEBUG_MODES = false;
    private static final String TAG = "ElritraSDK";
    private static final LogUtils INSTANCE = new LogUtils();

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public void d(String msg) {
        if (DEBUG_MODES) {
            Log.d(TAG, msg);
        }
    }

    public void i(String msg) {
        if (DEBUG_MODES) {
            Log.i(TAG, msg);
        }
    }

    public void e(String msg) {
        if (DEBUG_MODES) {
            Log.e(TAG, msg);
        }
    }
}
