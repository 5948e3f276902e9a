/*
 * Shows how a game wires itself to ElritraZzSDK. onCreate hands over this activity and a listener
 * that prints each result to standard out. Every other lifecycle override calls super first, then
 * the matching ElritraZzSDK method, which passes it on to the installed ActivityCallbackAdapter.
 * onCreate itself is not forwarded, because ElritraZzSDK has no method for it. Since ElritraZzSDK
 * is one shared instance, a later init, as in QuickChSDKTest, replaces this listener.
 */
package com.elritra.fusrquick.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elritra.elritra.sdk.ElritraZzListener;
import com.elritra.elritra.sdk.ElritraZzSDK;

/**
 * The example game's activity: hands itself and a listener that prints each result to
 * ElritraZzSDK, and hands its lifecycle calls on.
 */
public class ExampleGameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, so a recreated activity rebinds the shared SDK to itself and a
        // fresh listener.
        ElritraZzSDK.getInstance().init(this, new ElritraZzListener() {
            @Override
            public void onResult(int code, String msg) {
                System.out.println("game: onResult " + code + " " + msg);
            }

            @Override
            public void onLoginResult(String result) {
                System.out.println("game: onLoginResult " + result);
            }

            @Override
            public void onSwitchAccount() {
                System.out.println("game: onSwitchAccount");
            }

            @Override
            public void onAffirmQuit() {
                System.out.println("game: onAffirmQuit");
            }

            @Override
            public void onCancelQuit() {
                System.out.println("game: onCancelQuit");
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        ElritraZzSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ElritraZzSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ElritraZzSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ElritraZzSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ElritraZzSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ElritraZzSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ElritraZzSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QuickChSDKTest's result for request code 7 reaches the channel log through this call.
        ElritraZzSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission answer on to the channel adapter. ExampleGame calls this method
        // directly to answer the prompt.
        ElritraZzSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
