// Stand-in for the channel SDK's entry point (the real SDK is not available here): init succeeds
// only when both product code and key are given; exit answers success; lifecycle calls are logged.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        QuickSDK.log("init " + activity + " productCode=" + productCode + " productKey=" + productKey);
        if (productCode == null || productCode.isEmpty() || productKey == null || productKey.isEmpty())
            QuickSDK.getInstance().initNotifier.onFailed("product code and key are required", "");
        else
            QuickSDK.getInstance().initNotifier.onSuccess();
    }

    public void exit(Activity activity) {
        QuickSDK.log("exit " + activity);
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        QuickSDK.log("onCreate " + activity);
    }

    public void onStart(Activity activity) {
        QuickSDK.log("onStart " + activity);
    }

    public void onRestart(Activity activity) {
        QuickSDK.log("onRestart " + activity);
    }

    public void onPause(Activity activity) {
        QuickSDK.log("onPause " + activity);
    }

    public void onResume(Activity activity) {
        QuickSDK.log("onResume " + activity);
    }

    public void onStop(Activity activity) {
        QuickSDK.log("onStop " + activity);
    }

    public void onDestroy(Activity activity) {
        QuickSDK.log("onDestroy " + activity);
    }

    public void onNewIntent(Intent intent) {
        QuickSDK.log("onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        QuickSDK.log("onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
    }
}
