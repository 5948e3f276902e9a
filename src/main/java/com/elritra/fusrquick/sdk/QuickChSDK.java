/*
 * Connects the game-facing ElritraZzSDK to QuickSDK. initSDK reads the product code and key,
 * registers QuickSDK notifiers and forwards activity lifecycle events; login, pay, role-data
 * submission, account switching and exit then call into QuickSDK. Outcomes arrive asynchronously
 * in the notifier fields and go to the game through ElritraZzSDK.onResult, onLoginResult,
 * onSwitchAccount and the quit callbacks. One shared instance holds an SDKState value that gates
 * calls: login waits for or starts initialization, and pay requires a finished login. Login data
 * is kept in fields until callFunctionWith builds the JSON handed to the game.
 */
package com.elritra.fusrquick.sdk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.elritra.elritra.sdk.ElritraZzSDK;
import com.elritra.elritra.sdk.bean.UserExtraBean;
import com.elritra.elritra.sdk.bean.ElritraPayParamsBean;
import com.elritra.elritra.sdk.facilitators.ActivityCallbackAdapter;
import com.elritra.elritra.sdk.utils.LogUtils;
import com.elritra.elritra.sdk.verify.CHSYSParams;
import com.elritra.elritra.sdk.verify.CHSYSTools;
import com.elritra.elritra.sdk.view.GameExitDialog;

import org.json.JSONObject;

/**
 * All state lives in the one instance from getInstance, written both by the game's public calls
 * and by QuickSDK notifier callbacks.
 */
public class QuickChSDK {
    /**
     * Usually moves Default, Initing, Inited, Login, Logined; init or login failure returns it to
     * Default, while login cancel and logout return it to Inited.
     */
    public SDKState state = SDKState.StateDefault;
    /**
     * Set when login arrives before init has succeeded; the init success callback clears it and
     * logs in once.
     */
    private boolean loginAfterInit = false;
    /**
     * Copied into LogUtils.DEBUG_MODES on each init, and stays false if the parameter cannot be
     * read.
     */
    private boolean DEBUG_MODES = false;
    /**
     * productCode and productKey go to Sdk.init; if parsing fails they stay null and init is still
     * attempted.
     */
    public String productCode;
    public String productKey;

    /**
     * Returns the same object on every call, created once by the holder class below.
     */
    public static QuickChSDK getInstance() {
        return QuickChSDKInstance.INSTANCE;
    }

    /**
     * Parsing must come first because the private initSDK reads the fields it fills; a later login
     * that re-runs init reuses these stored values.
     */
    public void initSDK(CHSYSParams params) {
        parseSDKParams(params);
        initSDK();
    }

    private void parseSDKParams(CHSYSParams params) {
        // One try covers all three reads, so if DEBUG_MODES throws, productCode and productKey are
        // not read and keep their earlier values.
        try {
            DEBUG_MODES = params.getBoolean("DEBUG_MODES");
            productCode = params.getString("productCode");
            productKey = params.getString("productKey");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSDK() {
        if (DEBUG_MODES) {
            LogUtils.DEBUG_MODES = true;
        } else {
            LogUtils.DEBUG_MODES = false;
        }
        LogUtils.getInstance().d("--initSDK()--");
        // Set before any asynchronous work so that a login arriving now only queues itself and
        // does not start a second init.
        this.state = SDKState.StateIniting;
        try {
            // The permission request must run on the main thread; its answer comes later to
            // onRequestPermissionsResult below, which starts login when granted.
            ElritraZzSDK.getInstance().runOnMainThread(new Runnable() {
                public void run() {
                    // Both permissions are requested together if either one is missing, always
                    // under request code 1.
                    if (ContextCompat.checkSelfPermission(ElritraZzSDK.getInstance().getActivity(),
                            Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(ElritraZzSDK.getInstance().getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ElritraZzSDK.getInstance().getActivity(), new String[]{
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 1);
                    }
                    LogUtils.getInstance().e("======activity======" + ElritraZzSDK.getInstance().getActivity());
                }
            });
            // Registered before Sdk.init is called, so the init outcome reaches this notifier.
            QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
                @Override
                public void onSuccess() {
                    LogUtils.getInstance().e("======初始化成功======");
                    state = SDKState.StateInited;
                    ElritraZzSDK.getInstance().onResult(1, "初始化成功");
                    // The flag is cleared before calling login so the queued request is served
                    // exactly once.
                    if (loginAfterInit) {
                        loginAfterInit = false;
                        login();
                    }
                }

                @Override
                public void onFailed(String s, String s1) {
                    LogUtils.getInstance().e("======初始化失败======");
                    // Returning to Default means the next login call starts a fresh initSDK
                    // instead of waiting.
                    state = SDKState.StateDefault;
                    ElritraZzSDK.getInstance().onResult(2, "初始化失败");
                }
            });
            // Uses the parsed product code and key; Sdk.onCreate is called here because the
            // onCreate hook in the lifecycle adapter below is empty.
            Sdk.getInstance().init(ElritraZzSDK.getInstance().getActivity(), productCode, productKey);
            Sdk.getInstance().onCreate(ElritraZzSDK.getInstance().getActivity());
            //生命周期回调
            ElritraZzSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
                // Each lifecycle hook forwards to the Sdk method of the same name, passing the
                // current activity from ElritraZzSDK.
                @Override
                public void onStop() {
                    Sdk.getInstance().onStop(ElritraZzSDK.getInstance().getActivity());
                }

                @Override
                public void onStart() {
                    Sdk.getInstance().onStart(ElritraZzSDK.getInstance().getActivity());
                }

                @Override
                public void onResume() {
                    Log.e("test", "调用quicksdk 的 onResume 方法");
                    Sdk.getInstance().onResume(ElritraZzSDK.getInstance().getActivity());
                }

                @Override
                public void onRestart() {
                    Sdk.getInstance().onRestart(ElritraZzSDK.getInstance().getActivity());
                }

                @Override
                public void onPause() {
                    Sdk.getInstance().onPause(ElritraZzSDK.getInstance().getActivity());
                }

                @Override
                public void onNewIntent(Intent intent) {
                    Sdk.getInstance().onNewIntent(intent);
                }

                @Override
                public void onDestroy() {
                    Sdk.getInstance().onDestroy(ElritraZzSDK.getInstance().getActivity());
                }

                @Override
                public void onCreate() {

                }

                @Override
                public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    // Answers only request code 1, the one initSDK makes. Login rests on the first
                    // result, READ_PHONE_STATE: from Android 13 on, WRITE_EXTERNAL_STORAGE is
                    // refused without a prompt. An interrupted request has no results.
                    if (requestCode != 1) {
                        return;
                    }
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        login(); // 有权限，发起登录
                    } else {
                        // A denial is reported once and not asked again; the game may still call
                        // login().
                        ElritraZzSDK.getInstance().onResult(5, "Permission denied..."); //授权被拒绝
                    }
                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    Sdk.getInstance().onActivityResult(ElritraZzSDK.getInstance().getActivity(), requestCode, resultCode, data);
                }
            });

            // These notifiers are the instance fields declared below, so their callbacks update
            // this object's state and results.
            QuickSDK.getInstance().setExitNotifier(mExitNotifier);
            QuickSDK.getInstance().setLoginNotifier(mLoginNotifier);
            QuickSDK.getInstance().setLogoutNotifier(mLogoutNotifier);
            QuickSDK.getInstance().setSwitchAccountNotifier(mSwitchAccountNotifier);
            QuickSDK.getInstance().setPayNotifier(mPayNotifier);
        } catch (Exception e) {
            // An exception anywhere in the block, including the lifecycle setup, resets state to
            // Default and reports code 2, so a later login tries init again.
            LogUtils.getInstance().d("初始化失败=>" + e.getMessage());
            this.state = SDKState.StateDefault;
            ElritraZzSDK.getInstance().onResult(2, "初始化失败");
        }
    }

    public void login() {
        // Example: in StateIniting (ordinal 1), below StateInited (2), the call only sets
        // loginAfterInit and returns; in StateDefault (0) it also starts init.
        if (this.state.ordinal() < SDKState.StateInited.ordinal()) {
            loginAfterInit = true;
            // While StateIniting the running init logs in when it succeeds.
            if (this.state == SDKState.StateDefault) {
                initSDK();
            }
            return;
        }
        // The network check runs only once initialized; when offline, code 0 is reported and state
        // is left unchanged.
        if (!CHSYSTools.isNetworkAvailable(ElritraZzSDK.getInstance().getActivity())) {
            ElritraZzSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }
        try {
            // StateLogin is set before the hand-off; mLoginNotifier later moves it to Logined,
            // Inited or Default.
            this.state = SDKState.StateLogin;
            LogUtils.getInstance().e("===login===activity======" + ElritraZzSDK.getInstance().getActivity());
            ElritraZzSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    User.getInstance().login(ElritraZzSDK.getInstance().getActivity());
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while posting the runnable land here; anything thrown inside
            // User.login on the main thread is outside this try.
            this.state = SDKState.StateInited;
            LogUtils.getInstance().i("Login Exception..." + e.getMessage());
            ElritraZzSDK.getInstance().onResult(5, e.getMessage() + "Login onError...");
        }
    }

    public void pay(ElritraPayParamsBean params) {
        // Requires StateLogined (ordinal 4); calls made during StateLogin or earlier are rejected
        // with code 2.
        if (this.state.ordinal() < SDKState.StateLogined.ordinal()) {
            ElritraZzSDK.getInstance().onResult(2, "The sdk is not inited.");
            return;
        }
        if (!CHSYSTools.isNetworkAvailable(ElritraZzSDK.getInstance().getActivity())) {
            ElritraZzSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }
        try {
            LogUtils.getInstance().e("CpOrderID=" + params.getOrderID());
            LogUtils.getInstance().e("Extension=" + params.getExtension());
            LogUtils.getInstance().e("Price=" + params.getPrice());
            LogUtils.getInstance().e("ProductName=" + params.getProductName());
            LogUtils.getInstance().e("ProductDesc=" + params.getProductDesc());
            LogUtils.getInstance().e("ServerId=" + params.getServerId());
            LogUtils.getInstance().e("ServerName=" + params.getServerName());
            LogUtils.getInstance().e("RoleId=" + params.getRoleId());
            LogUtils.getInstance().e("RoleName=" + params.getRoleName());
            LogUtils.getInstance().e("getProductId=" + params.getProductId());
            // If the product name is null, the replaceAll below throws and the catch reports code
            // 11.
            String proname = params.getProductName();
            final GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(params.getServerId());
            roleInfo.setServerName(params.getServerName());
            roleInfo.setGameRoleName(params.getRoleName());
            roleInfo.setGameRoleID(params.getRoleId());
            // Numeric bean values become strings by concatenation with an empty string, e.g. level
            // 35 becomes "35".
            roleInfo.setGameUserLevel("" + params.getRoleLevel());
            roleInfo.setVipLevel(params.getVip());//用户的 vip 等级
            roleInfo.setGameBalance("" + params.getBuyNum());//用户游戏内的余额
            roleInfo.setPartyName("");
            // Seconds since the epoch at the time of this call, e.g. 1234567890123 ms becomes
            // "1234567890".
            roleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000)); // 10 位
            final OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(params.getOrderID());
            orderInfo.setGoodsDesc(params.getProductDesc());
            // Every run of digits is removed and surrounding spaces are kept, e.g. "60 Gems"
            // becomes " Gems".
            orderInfo.setGoodsName(proname.replaceAll("\\d+", ""));
            // Count is ten times the price, e.g. price 6 gives count 60 and amount 6.
            orderInfo.setCount(params.getPrice() * 10);
            orderInfo.setAmount(params.getPrice());
            orderInfo.setGoodsID(params.getProductId());
            orderInfo.setExtrasParams("" + params.getExtension());
            // Payment.pay runs on the main thread; its outcome is delivered to mPayNotifier, not
            // returned here.
            ElritraZzSDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Payment.getInstance().pay(ElritraZzSDK.getInstance().getActivity(), orderInfo, roleInfo);
                }
            });
        } catch (Exception e) {
            // Errors while building the order use code 11, the same code the pay notifier uses for
            // failure and cancel.
            e.printStackTrace();
            ElritraZzSDK.getInstance().onResult(11, e.getMessage() + "--pay error");
        }
    }

    /**
     * 注册后或选择区服后调用
     *
     * @param data 角色信息
     */
    public void submitExtraData(UserExtraBean data) {
        // Null data is dropped without any result callback to the game.
        if (data == null) {
            return;
        }
        try {
            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(data.getServerID() + "");
            roleInfo.setServerName(data.getServerName());
            roleInfo.setGameRoleName(data.getRoleName());
            roleInfo.setGameRoleID(data.getRoleID());
            roleInfo.setGameBalance(data.getMoneyNum() + "");
            // A null or empty VIP value is sent as "1".
            if (TextUtils.isEmpty(data.getRoleVIP())) {
                roleInfo.setVipLevel("1");
            } else {
                roleInfo.setVipLevel(data.getRoleVIP());
            }
            roleInfo.setGameUserLevel(data.getRoleLevel());
            roleInfo.setPartyName("");
            roleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000)); // 10 位
            //扩展字段
            roleInfo.setPartyId("");
            roleInfo.setGameRoleGender("");
            roleInfo.setGameRolePower("");
            roleInfo.setPartyRoleId(data.getRoleID());
            roleInfo.setPartyRoleName(data.getRoleName());
            roleInfo.setProfessionId("");
            roleInfo.setProfession("");
            roleInfo.setFriendlist("");
            // Only data types 2, 3 and 4 are sent, with the boolean true only for type 2; any
            // other type builds the role info and sends nothing.
            if (data.getDataType() == 2) {//创建角色
                //创建角色接口
                User.getInstance().setGameRoleInfo(ElritraZzSDK.getInstance().getActivity(), roleInfo, true);
            } else if (data.getDataType() == 3) {//角色升级
                //角色升级接口
                User.getInstance().setGameRoleInfo(ElritraZzSDK.getInstance().getActivity(), roleInfo, false);
            } else if (data.getDataType() == 4) {//选择区服
                User.getInstance().setGameRoleInfo(ElritraZzSDK.getInstance().getActivity(), roleInfo, false);
            }
        } catch (Exception e) {
            // Failures are only logged; the game receives no result.
            LogUtils.getInstance().e("扩展参数提交失败" + e.getMessage());
        }
    }

    /**
     * 存放登录成功后返回的结果，返回给游戏用的
     */
    private String uid = "", username = "", token = "", channeltoken = "", formUserName = "";
    /**
     * 登录回调
     */
    public LoginNotifier mLoginNotifier = new LoginNotifier() {
        // The user fields are stored before callFunctionWith runs because it reads them to build
        // the login JSON.
        @Override
        public void onSuccess(UserInfo info) {
            uid = info.getUID();
            username = info.getUserName();
            token = info.getToken();
            channeltoken = info.getChannelToken();
            formUserName = info.getPlatformUsername();
            state = SDKState.StateLogined;
            callFunctionWith();
        }

        @Override
        public void onFailed(String arg0, String arg1) {
            // Failure drops state to Default, so the next login call re-runs initSDK before
            // showing the login screen.
            state = SDKState.StateDefault;
            LogUtils.getInstance().i("Login onFailure...");
            ElritraZzSDK.getInstance().onResult(5, "Login onFailure...");
        }

        @Override
        public void onCancel() {
            // Cancel keeps the SDK initialized, so the next login goes straight to User.login.
            state = SDKState.StateInited;
            LogUtils.getInstance().i("Login onCancel...");
            ElritraZzSDK.getInstance().onResult(5, "Login onCancel...");
        }
    };

    /**
     * Reports login to the game as code 4 with the username, then onLoginResult with a JSON
     * string. When function 105 is supported, the report waits for its callback: success adds age
     * and realName, failure sends the JSON without them. Otherwise the base JSON is sent at once.
     */
    public void callFunctionWith() {
        // 105: 实名认证（防沉迷）功能
        if (Extend.getInstance().isFunctionSupported(105)) {
            Extend.getInstance().callFunctionWithParamsCallBack(ElritraZzSDK.getInstance().getActivity(), 105, new BaseCallBack() {
                //防沉迷功能回调
                @Override
                public void onSuccess(Object... args) {
                    // With null or empty args the method returns without reporting the login to
                    // the game.
                    if (args == null || args.length <= 0) {
                        return;
                    }
                    try {
                        //防沉迷接口调用返回参数的 json 格式
                        JSONObject jsonObject = (JSONObject) args[0];
                        Log.d("json", "==========" + jsonObject.toString());
                        // This local uid shadows the field, so this path sends the uid from the
                        // real-name result, while the other two paths send the uid from login.
                        String uid = jsonObject.getString("uid");
                        int age = jsonObject.getInt("age");//年龄
                        boolean realName = jsonObject.getBoolean("realName");// 是否 实名制
                        boolean resumeGame = jsonObject.getBoolean("resumeGame");// 是否弹出“返回游戏按钮”的 dialog
                        // resumeGame and other are read but not forwarded. getString/getBoolean
                        // throw if a key is absent; the catch then reports the login as onFailed.
                        String other = jsonObject.getString("other");
                        int channelID = Extend.getInstance().getChannelType();//渠道 id
                        JSONObject json = new JSONObject();
                        json.put("uid", uid);
                        json.put("userid", uid);
                        json.put("username", username);
                        json.put("token", token);
                        json.put("channeltoken", channeltoken);
                        json.put("formUserName", formUserName);
                        json.put("channelID", channelID);
                        json.put("age", age);
                        json.put("realName", realName);
                        LogUtils.getInstance().i("Login success..." + json);
                        ElritraZzSDK.getInstance().onResult(4, username);
                        ElritraZzSDK.getInstance().onLoginResult(json.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailed(args);
                    }
                }

                // 防沉迷功能接口调用出现错误的回调，仍按登录成功返回给游戏
                @Override
                public void onFailed(Object... args) {
                    // This callback has no local uid, so uid here is the field set by
                    // mLoginNotifier.
                    try {
                        int channelID = Extend.getInstance().getChannelType();//渠道 id
                        JSONObject json = new JSONObject();
                        json.put("uid", uid);
                        json.put("userid", uid);
                        json.put("username", username);
                        json.put("token", token);
                        json.put("channeltoken", channeltoken);
                        json.put("formUserName", formUserName);
                        json.put("channelID", channelID);
                        LogUtils.getInstance().i("Login success..." + json);
                        ElritraZzSDK.getInstance().onResult(4, username);
                        ElritraZzSDK.getInstance().onLoginResult(json.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Without function 105 the login is reported immediately, with no age or realName
            // keys.
            try {
                int channelID = Extend.getInstance().getChannelType();//渠道 id
                JSONObject json = new JSONObject();
                json.put("userid", uid);
                json.put("uid", uid);
                json.put("username", username);
                json.put("token", token);
                json.put("channeltoken", channeltoken);
                json.put("formUserName", formUserName);
                json.put("channelID", channelID);
                LogUtils.getInstance().i("Login success..." + json);
                ElritraZzSDK.getInstance().onResult(4, username);
                ElritraZzSDK.getInstance().onLoginResult(json.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在游戏中提供切换账号的入口，调用此接口后 SDK 提供自己的登录的入口。
     */
    public void switchLogin() {
        // Offline calls report code 0 and do nothing; otherwise the switch is a plain logout, and
        // the game learns of it through mLogoutNotifier.onSuccess.
        if (!CHSYSTools.isNetworkAvailable(ElritraZzSDK.getInstance().getActivity())) {
            ElritraZzSDK.getInstance().onResult(0, "WARNING:The network now is unavailable");
            return;
        }
        try {
            logout();
        } catch (Exception e) {
            LogUtils.getInstance().e("切换账号失败" + e.getMessage());
        }
    }

    /**
     * 注销回调
     */
    public LogoutNotifier mLogoutNotifier = new LogoutNotifier() {
        @Override
        public void onSuccess() {
            // After logout the SDK stays initialized, so a later login skips init and shows the
            // login screen directly.
            state = SDKState.StateInited;
            ElritraZzSDK.getInstance().onSwitchAccount();
        }

        @Override
        public void onFailed(String arg0, String arg1) {
            // Failure is only logged; state is unchanged and the game gets no callback.
            LogUtils.getInstance().i("注销失败...arg0 : " + arg0 + "    arg1 : " + arg1);
        }
    };

    public SwitchAccountNotifier mSwitchAccountNotifier = new SwitchAccountNotifier() {
        // A switch made in the channel's own screens is turned into a logout, so the game sees it
        // through onSwitchAccount just like switchLogin; the new UserInfo is not used.
        @Override
        public void onSuccess(UserInfo arg0) {
            logout();
        }

        // Switch failure and cancel are ignored and leave state unchanged.
        @Override
        public void onFailed(String s, String s1) {
        }

        @Override
        public void onCancel() {
        }
    };

    public void logout() {
        try {
            // The outcome arrives through mLogoutNotifier; exceptions here are only printed.
            User.getInstance().logout(ElritraZzSDK.getInstance().getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PayNotifier mPayNotifier = new PayNotifier() {
        @Override
        public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
            // Success reaches the game as code 10 without the order ids, which are only logged.
            LogUtils.getInstance().e("支付成功   :  sdkOrderID : " + sdkOrderID);
            LogUtils.getInstance().e("支付成功   :  cpOrderID  : " + cpOrderID);
            LogUtils.getInstance().e("支付成功    :  extrasParams  : " + extrasParams);
            LogUtils.getInstance().i("========支付成功=========");
            ElritraZzSDK.getInstance().onResult(10, "pay success");
        }

        @Override
        public void onFailed(String cpOrderID, String message, String trace) {
            LogUtils.getInstance().e("支付失败 : cpOrderID : " + cpOrderID + "    message: " + message + "     trace: " + trace);
            LogUtils.getInstance().i("========pay onPayFailure=========");
            // Failure and cancel both report code 11 and differ only in the message text.
            ElritraZzSDK.getInstance().onResult(11, "pay onPayFailure");
        }

        @Override
        public void onCancel(String s) {
            LogUtils.getInstance().e("支付取消 : " + s);
            LogUtils.getInstance().i("========pay Cancel=========");
            ElritraZzSDK.getInstance().onResult(11, "pay Cancel");
        }
    };

    /**
     * Constants are in lifecycle order; login and pay compare ordinals, so inserting or reordering
     * values changes those checks.
     */
    enum SDKState {
        StateDefault,
        StateIniting,
        StateInited,
        StateLogin,
        StateLogined
    }

    /**
     * If QuickSDK shows its own exit dialog, Sdk.exit is called and the answer comes to
     * mExitNotifier; otherwise the local GameExitDialog asks. Either way, confirm runs
     * onAffirmQuit, finishes the activity and calls System.exit(0), and cancel runs onCancelQuit.
     */
    public void exit() {
        try {
            if (QuickSDK.getInstance().isShowExitDialog()) {
                Sdk.getInstance().exit(ElritraZzSDK.getInstance().getActivity());
            } else {
                final GameExitDialog gameExitDialog = new GameExitDialog(ElritraZzSDK.getInstance().getActivity());
                gameExitDialog.setPositiveOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first so it is not left attached to the activity
                        // being finished.
                        gameExitDialog.dismiss();
                        // onAffirmQuit runs before finish and System.exit, so the game's handler
                        // gets to act before the process ends.
                        ElritraZzSDK.getInstance().onAffirmQuit();
                        ElritraZzSDK.getInstance().getActivity().finish();
                        System.exit(0);
                    }
                });
                gameExitDialog.setNegativeOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gameExitDialog.dismiss();
                        ElritraZzSDK.getInstance().onCancelQuit();
                    }
                });
                gameExitDialog.show();
            }
        } catch (Exception e) {
            // Exceptions are only printed, so a failed exit leaves the game running with no quit
            // callback.
            e.printStackTrace();
        }
    }

    public ExitNotifier mExitNotifier = new ExitNotifier() {
        @Override
        public void onSuccess() {// 渠道退出界面选择退出游戏后回调执行，游戏可以做相应的处理
            // Same shutdown order as the local dialog's confirm button: game callback, finish,
            // then process exit.
            LogUtils.getInstance().d("onExitConfirm()");
            ElritraZzSDK.getInstance().onAffirmQuit();
            ElritraZzSDK.getInstance().getActivity().finish();
            System.exit(0);
        }

        @Override
        public void onFailed(String s, String s1) {
            // A declined exit in the channel's dialog arrives as onFailed and is passed to the
            // game as onCancelQuit.
            LogUtils.getInstance().d("onExitCancel()");
            ElritraZzSDK.getInstance().onCancelQuit();
        }
    };

    /**
     * The JVM loads this holder on the first getInstance call and creates INSTANCE exactly once.
     */
    public static class QuickChSDKInstance {
        private static final QuickChSDK INSTANCE = new QuickChSDK();
    }
}
