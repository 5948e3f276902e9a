/*
 * Plays one scripted session against QuickChSDK and prints the results rather than checking them.
 * ShadowLog.stream sends Android log output to standard out, so the channel's log lines interleave
 * with the game listener's printouts. Each step that leads to posted answers is followed by an
 * idle of the main looper, so those answers print before the next step starts.
 */
package com.elritra.fusrquick.sdk.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.elritra.elritra.sdk.bean.ElritraPayParamsBean;
import com.elritra.elritra.sdk.bean.UserExtraBean;
import com.elritra.elritra.sdk.verify.CHSYSParams;
import com.elritra.fusrquick.sdk.QuickChSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The example game, run on Robolectric by {@code mvn -q test -Dtest=ExampleGame}: it plays each
 * job once and prints what comes back. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() {
        // Set before the activity is built, so log output from its creation is printed too.
        ShadowLog.stream = System.out;
        ExampleGameActivity activity = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        // DEBUG_MODES is passed as the string "true", which CHSYSParams.getBoolean parses to true.
        QuickChSDK.getInstance().initSDK(new CHSYSParams().put("productCode", "demo-code")
                .put("productKey", "demo-key").put("DEBUG_MODES", "true"));
        shadowOf(getMainLooper()).idle();

        System.out.println("user: grants the permission prompt");
        // Reads the permissions init asked for, grants them on the shadow application, then
        // answers with requestCode 1 and two grants, one per permission.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(1, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();

        UserExtraBean role = new UserExtraBean();
        role.setDataType(2);
        role.setServerID(1);
        role.setServerName("S1");
        role.setRoleID("r-1");
        role.setRoleName("Hero");
        role.setRoleLevel("1");
        role.setMoneyNum(100);
        QuickChSDK.getInstance().submitExtraData(role);

        ElritraPayParamsBean order = new ElritraPayParamsBean();
        order.setOrderID("order-1");
        order.setProductId("gold60");
        order.setProductName("60元宝");
        order.setProductDesc("60 gold");
        order.setPrice(6);
        order.setExtension("ext");
        order.setServerId("1");
        order.setServerName("S1");
        order.setRoleId("r-1");
        order.setRoleName("Hero");
        order.setRoleLevel(1);
        order.setVip("0");
        order.setBuyNum(100);
        // The channel's pay answers unpaid, so the listener prints a pay failure once the main
        // looper is idled.
        QuickChSDK.getInstance().pay(order);
        shadowOf(getMainLooper()).idle();

        QuickChSDK.getInstance().switchLogin();
        shadowOf(getMainLooper()).idle();

        QuickChSDK.getInstance().exit();
        shadowOf(getMainLooper()).idle();
        System.out.println("user: cancels the exit dialog");
        // Clicking the cancel button, android.R.id.button2, makes the listener print onCancelQuit.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
    }
}
