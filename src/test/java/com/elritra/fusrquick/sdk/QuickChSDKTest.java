package com.elritra.fusrquick.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.elritra.elritra.sdk.ElritraZzListener;
import com.elritra.elritra.sdk.ElritraZzSDK;
import com.elritra.elritra.sdk.verify.CHSYSParams;
import com.elritra.fusrquick.sdk.example.ExampleGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickChSDKTest {
    private final QuickChSDK sdk = QuickChSDK.getInstance();
    private final List<String> heard = new ArrayList<>();
    private ActivityController<ExampleGameActivity> controller;
    private ExampleGameActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        activity = controller.get();
        ElritraZzSDK.getInstance().init(activity, new ElritraZzListener() {
            @Override
            public void onResult(int code, String msg) {
                heard.add(code + ":" + msg);
            }

            @Override
            public void onLoginResult(String result) {
                heard.add("login:" + result);
            }

            @Override
            public void onSwitchAccount() {
                heard.add("switch");
            }

            @Override
            public void onAffirmQuit() {
                heard.add("quit");
            }

            @Override
            public void onCancelQuit() {
                heard.add("cancelQuit");
            }
        });
        sdk.state = QuickChSDK.SDKState.StateDefault;
    }

    private void init(String productKey) {
        sdk.initSDK(new CHSYSParams().put("productCode", "code").put("productKey", productKey));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void initSucceedsAndAsksForBothPermissions() {
        init("key");
        assertEquals(List.of("1:初始化成功"), heard);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void initWithEmptyProductKeyFails() {
        init("");
        assertEquals(List.of("2:初始化失败"), heard);
    }

    @Test
    public void gameLifecycleReachesTheChannel() {
        init("key");
        controller.pause().resume();
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        List<String> channelLog = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ChannelStandIn")) {
            channelLog.add(item.msg);
        }
        assertTrue(channelLog.toString(), channelLog.contains("onResume " + activity));
        assertTrue(channelLog.toString(), channelLog.contains("onActivityResult requestCode=7 resultCode=-1"));
    }
}
