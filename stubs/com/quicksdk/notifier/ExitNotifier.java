package com.quicksdk.notifier;

/**
 * Stand-in for the channel SDK, which no registry serves.
 */
public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
