/*
 * Callbacks the game implements; ElritraZzSDK relays each channel result to one of these five
 * methods.
 */
package com.elritra.elritra.sdk;

/**
 * 游戏实现的回调，接收渠道 SDK 的结果
 */
public interface ElritraZzListener {
    void onResult(int code, String msg);

    void onLoginResult(String result);

    void onSwitchAccount();

    void onAffirmQuit();

    void onCancelQuit();
}
