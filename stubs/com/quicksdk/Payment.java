package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Stand-in for the channel SDK, which no registry serves and a billing service that is not
 * rebuilt: it logs the order and the role it got and answers unpaid.
 */
public class Payment {
    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, final OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i(QuickSDK.TAG, "pay order=" + orderInfo + " role=" + roleInfo);
        QuickSDK.post(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid",
                        "the stand-in channel takes no payment");
            }
        });
    }
}
