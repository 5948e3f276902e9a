package com.quicksdk;

/**
 * Stand-in for the channel SDK, which no registry serves.
 */
public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
