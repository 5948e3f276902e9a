package com.quicksdk;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Stand-in for the channel SDK, which no registry serves: function 105 (the real-name check)
 * is supported only once a test hands in a real-name answer.
 */
public class Extend {
    private static final int FUNC_REAL_NAME = 105;
    private static final int STAND_IN_CHANNEL_TYPE = 999;
    private static final Extend INSTANCE = new Extend();
    private JSONObject realNameAnswer;

    public static Extend getInstance() {
        return INSTANCE;
    }

    public void setRealNameAnswer(JSONObject answer) {
        realNameAnswer = answer;
    }

    public int getChannelType() {
        return STAND_IN_CHANNEL_TYPE;
    }

    public boolean isFunctionSupported(int funcType) {
        return funcType == FUNC_REAL_NAME && realNameAnswer != null;
    }

    public void callFunctionWithParamsCallBack(Activity activity, final int funcType, final BaseCallBack callBack) {
        QuickSDK.post(new Runnable() {
            @Override
            public void run() {
                if (isFunctionSupported(funcType)) {
                    callBack.onSuccess(realNameAnswer);
                } else {
                    callBack.onFailed("function " + funcType + " is not supported");
                }
            }
        });
    }
}
