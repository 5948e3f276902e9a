/*
 * Drives QuickChSDK under Robolectric through the ElritraZzSDK framework, against the com.quicksdk
 * channel classes. On the game side, a recording listener turns each result into a string in
 * heard. On the channel side, what arrived is read back from log entries tagged ChannelStandIn.
 * Framework and channel answers are posted to the main looper, so most tests idle it before
 * asserting. The SDK, the framework and Extend are shared singletons, so setUp resets what a test
 * can change: the lifecycle callback, the listener, the SDK state and the real-name answer.
 */
package com.elritra.fusrquick.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.Button;

import com.elritra.elritra.sdk.ElritraZzListener;
import com.elritra.elritra.sdk.ElritraZzSDK;
import com.elritra.elritra.sdk.bean.ElritraPayParamsBean;
import com.elritra.elritra.sdk.bean.UserExtraBean;
import com.elritra.elritra.sdk.facilitators.ActivityCallbackAdapter;
import com.elritra.elritra.sdk.verify.CHSYSParams;
import com.elritra.fusrquick.sdk.example.ExampleGameActivity;
import com.quicksdk.Extend;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickChSDKTest {
    /**
     * The same instance serves every test, so fields such as state carry over from one test to the
     * next unless setUp resets them.
     */
    private final QuickChSDK sdk = QuickChSDK.getInstance();
    /**
     * Entries look like "1:初始化成功", "login:" followed by JSON, "switch", "quit" or "cancelQuit".
     */
    private final List<String> heard = new ArrayList<>();
    private ActivityController<ExampleGameActivity> controller;
    private ExampleGameActivity activity;

    @Before
    public void setUp() {
        // Drops any lifecycle callback an earlier test's init installed, so building this activity
        // does not drive it.
        ElritraZzSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter());
        controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        activity = controller.get();
        // This must follow setup(), because ExampleGameActivity.onCreate calls init with a
        // printing listener and this call replaces it with the recording one.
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
        // Returns to the starting state, since an earlier test may have left the SDK logged in.
        sdk.state = QuickChSDK.SDKState.StateDefault;
        // With no answer set, Extend reports function 105 as unsupported and fails any call to it.
        Extend.getInstance().setRealNameAnswer(null);
    }

    /**
     * Idling delivers the posted init result, so heard already holds it when this returns.
     */
    private void init(String productKey) {
        sdk.initSDK(new CHSYSParams().put("productCode", "code").put("productKey", productKey));
        shadowOf(getMainLooper()).idle();
    }

    private void grantPermissions() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Grants both permissions before init, then logs in and parses the JSON after the "login:"
     * prefix of the last entry. If login was not the last result, the assert message prints all of
     * heard.
     */
    private JSONObject logIn() throws Exception {
        grantPermissions();
        init("key");
        sdk.login();
        shadowOf(getMainLooper()).idle();
        String last = heard.get(heard.size() - 1);
        assertTrue(heard.toString(), last.startsWith("login:"));
        return new JSONObject(last.substring("login:".length()));
    }

    private void goOffline() {
        // A null active network makes CHSYSTools.isNetworkAvailable return false.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * What the channel stand-in got, as it logged it, from the calls whose log starts with the prefix.
     */
    private List<String> channelLog(String prefix) {
        List<String> channelLog = new ArrayList<>();
        // The prefix "on" picks out lifecycle entries, "pay" picks out orders and
        // "setGameRoleInfo" picks out role reports.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ChannelStandIn")) {
            if (item.msg.startsWith(prefix)) {
                channelLog.add(item.msg);
            }
        }
        return channelLog;
    }

    /**
     * Permissions that are not yet granted are asked for together, in one request holding both.
     */
    @Test
    public void initSucceedsAndAsksForBothPermissions() {
        init("key");
        assertEquals(List.of("1:初始化成功"), heard);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    /**
     * An empty productKey turns init into code 2.
     */
    @Test
    public void initWithEmptyProductKeyFails() {
        init("");
        assertEquals(List.of("2:初始化失败"), heard);
    }

    /**
     * Each call travels from the activity to ElritraZzSDK, then to the callback installed during
     * init, then to the channel's log. The expected resultCode=-1 is the value of
     * Activity.RESULT_OK.
     */
    @Test
    public void gameLifecycleReachesTheChannel() {
        init("key");
        controller.pause().resume();
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        List<String> channelLog = channelLog("on");
        assertTrue(channelLog.toString(), channelLog.contains("onResume " + activity));
        assertTrue(channelLog.toString(), channelLog.contains("onActivityResult requestCode=7 resultCode=-1"));
    }

    /**
     * Code 4 carries the user name. The account JSON repeats uid as userid and token as
     * channeltoken, and channelID 999 is what Extend.getChannelType returns.
     */
    @Test
    public void loginHandsTheGameTheAccount() throws Exception {
        JSONObject account = logIn();
        assertEquals(List.of("1:初始化成功", "4:guest"), heard.subList(0, 2));
        assertEquals(account.getString("uid"), account.getString("userid"));
        assertEquals("guest", account.getString("username"));
        assertEquals(account.getString("token"), account.getString("channeltoken"));
        assertEquals("guest", account.getString("formUserName"));
        assertEquals(999, account.getInt("channelID"));
        assertEquals(QuickChSDK.SDKState.StateLogined, sdk.state);
    }

    /**
     * Only the product settings are set here, with no initSDK call. Even after two login calls
     * before idling, heard starts with the init result, then code 4, then the login JSON.
     */
    @Test
    public void loginBeforeInitInitsFirst() {
        sdk.productCode = "code";
        sdk.productKey = "key";
        sdk.login();
        sdk.login();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("1:初始化成功", "4:guest"), heard.subList(0, 2));
        assertTrue(heard.toString(), heard.get(2).startsWith("login:"));
    }

    /**
     * An answer with age and realName adds both to the login JSON. An answer holding only uid adds
     * no age key.
     */
    @Test
    public void loginCarriesTheRealNameAnswer() throws Exception {
        Extend.getInstance().setRealNameAnswer(new JSONObject()
                .put("uid", "u1").put("age", 20).put("realName", true).put("resumeGame", false).put("other", ""));
        JSONObject account = logIn();
        assertEquals(20, account.getInt("age"));
        assertTrue(account.getBoolean("realName"));

        Extend.getInstance().setRealNameAnswer(new JSONObject().put("uid", "u1"));
        assertFalse(logIn().has("age"));
    }

    /**
     * Both calls run with no network. Only the switch message carries the WARNING: prefix.
     */
    @Test
    public void offlineLoginAndSwitchAreRefused() {
        init("key");
        goOffline();
        heard.clear();
        sdk.login();
        sdk.switchLogin();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("0:The network now is unavailable", "0:WARNING:The network now is unavailable"), heard);
    }

    /**
     * Calls the login notifier directly. A failure keeps the state at StateDefault and a cancel
     * moves it to StateInited; both report code 5, each with its own message.
     */
    @Test
    public void loginFailureAndCancelAreToldApart() {
        sdk.mLoginNotifier.onFailed("error", "");
        assertEquals(QuickChSDK.SDKState.StateDefault, sdk.state);
        sdk.mLoginNotifier.onCancel();
        assertEquals(QuickChSDK.SDKState.StateInited, sdk.state);
        assertEquals(List.of("5:Login onFailure...", "5:Login onCancel..."), heard);
    }

    /**
     * Answers the permission prompt the way the system does, through the activity's result.
     */
    private void answerPermissionPrompt(int answer) {
        // Robolectric records the permission prompt as a started activity, and its intent holds
        // the names that were asked for.
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Builds two results, one per permission init asks for, both set to the same answer.
        Intent result = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES,
                        prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{answer, answer});
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A denial reports code 5 and starts no new prompt. The two direct calls, one with requestCode
     * 1 and empty arrays and one with requestCode 2 for CAMERA, add exactly one more denial
     * between them. After the permissions are granted, answering the prompt ends in a login,
     * reported last.
     */
    @Test
    public void permissionAnswerLogsInOrReportsTheDenial() {
        init("key");
        answerPermissionPrompt(PackageManager.PERMISSION_DENIED);
        assertEquals(List.of("1:初始化成功", "5:Permission denied..."), heard);
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());

        ElritraZzSDK.getInstance().onRequestPermissionsResult(1, new String[0], new int[0]);
        ElritraZzSDK.getInstance().onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("1:初始化成功", "5:Permission denied...", "5:Permission denied..."), heard);

        init("key");
        grantPermissions();
        answerPermissionPrompt(PackageManager.PERMISSION_GRANTED);
        assertTrue(heard.toString(), heard.get(heard.size() - 1).startsWith("login:"));
    }

    /**
     * Switching while logged in reports one switch and drops the state to StateInited. A switch
     * success arriving through the channel notifier also reports exactly one.
     */
    @Test
    public void switchAccountLogsOutOnce() throws Exception {
        logIn();
        heard.clear();
        sdk.switchLogin();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("switch"), heard);
        assertEquals(QuickChSDK.SDKState.StateInited, sdk.state);

        logIn();
        heard.clear();
        sdk.mSwitchAccountNotifier.onSuccess(null);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("switch"), heard);
    }

    /**
     * The numbers in productName ("60元宝") and buyNum (50) differ, so the pay test can tell count
     * from gameBalance.
     */
    private ElritraPayParamsBean order() {
        ElritraPayParamsBean order = new ElritraPayParamsBean();
        order.setOrderID("o1");
        order.setProductId("gold60");
        order.setProductName("60元宝");
        order.setPrice(6);
        order.setExtension("ext");
        order.setServerId("s1");
        order.setRoleId("r1");
        order.setRoleLevel(3);
        order.setVip("2");
        order.setBuyNum(50);
        return order;
    }

    /**
     * init alone is not enough to pay: code 2 comes back and the channel's pay is never called.
     */
    @Test
    public void payRefusedBeforeLogin() {
        init("key");
        heard.clear();
        sdk.pay(order());
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("2:The sdk is not inited."), heard);
        assertEquals(List.of(), channelLog("pay"));
    }

    /**
     * The channel's pay posts a failure, and the idle delivers it as "11:pay onPayFailure" before
     * the test calls onSuccess and onCancel itself. Success reports code 10 and cancel reports
     * code 11.
     */
    @Test
    public void paySendsTheOrderAndReportsItsAnswer() throws Exception {
        logIn();
        heard.clear();
        sdk.pay(order());
        shadowOf(getMainLooper()).idle();
        String sent = channelLog("pay").get(0);
        for (String field : new String[]{"cpOrderID=o1", "goodsName=元宝", "count=60", "amount=6.0", "goodsID=gold60",
                "extrasParams=ext", "serverID=s1", "gameRoleID=r1", "gameUserLevel=3", "vipLevel=2", "gameBalance=50"}) {
            assertTrue(sent, sent.contains(field));
        }
        sdk.mPayNotifier.onSuccess("sdk-1", "o1", "ext");
        sdk.mPayNotifier.onCancel("o1");
        assertEquals(List.of("11:pay onPayFailure", "10:pay success", "11:pay Cancel"), heard);
    }

    @Test
    public void roleDataGoesByItsType() {
        UserExtraBean role = new UserExtraBean();
        role.setRoleID("r1");
        // Four role types followed by a null give three channel calls. The first call is a create,
        // and vipLevel=1 appears even though roleVIP was never set.
        for (int type : new int[]{2, 3, 4, 1}) {
            role.setDataType(type);
            sdk.submitExtraData(role);
        }
        sdk.submitExtraData(null);
        List<String> sent = channelLog("setGameRoleInfo");
        assertEquals(3, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("setGameRoleInfo create=true"));
        assertTrue(sent.get(0), sent.get(0).contains("vipLevel=1,"));
        assertTrue(sent.get(1), sent.get(1).startsWith("setGameRoleInfo create=false"));
        assertTrue(sent.get(2), sent.get(2).startsWith("setGameRoleInfo create=false"));
    }

    @Test
    public void exitShowsTheDialogAndCancelReachesTheGame() {
        // The channel has no exit dialog of its own (isShowExitDialog returns false), so the
        // game's GameExitDialog is shown, with no idle needed.
        sdk.exit();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Quit", ((Button) dialog.findViewById(android.R.id.button1)).getText().toString());
        Button cancel = dialog.findViewById(android.R.id.button2);
        assertEquals("Cancel", cancel.getText().toString());
        // A cancel click closes the dialog and reports only cancelQuit.
        cancel.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("cancelQuit"), heard);
    }
}
