/*
 * Imitates the channel account calls: each login answers the same guest uid with a fresh random
 * token, logout fails unless a login came first, and role info is only logged.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the channel SDK, which no registry serves: every login is the same guest account
 * (a uid made once) with a fresh token.
 */
public class User {
    private static final User INSTANCE = new User();
    private String guestUid;
    private UserInfo loggedIn;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        if (guestUid == null) {
            guestUid = "guest-" + UUID.randomUUID();
        }
        final UserInfo info = new UserInfo(guestUid, "guest", UUID.randomUUID().toString());
        loggedIn = info;
        QuickSDK.post(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().loginNotifier.onSuccess(info);
            }
        });
    }

    public void logout(Activity activity) {
        final boolean wasLoggedIn = loggedIn != null;
        loggedIn = null;
        QuickSDK.post(new Runnable() {
            @Override
            public void run() {
                if (wasLoggedIn) {
                    QuickSDK.getInstance().logoutNotifier.onSuccess();
                } else {
                    QuickSDK.getInstance().logoutNotifier.onFailed("nobody is logged in", "");
                }
            }
        });
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i(QuickSDK.TAG, "setGameRoleInfo create=" + isCreateRole + " " + roleInfo);
    }
}
