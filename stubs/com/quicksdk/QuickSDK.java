// Stand-in for the channel SDK's settings and callback holder (the real SDK is not available
// here). It keeps the notifiers that Sdk, User and Payment answer, and shows no SDK exit dialog.
package com.quicksdk;

import android.util.Log;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
    private static final QuickSDK INSTANCE = new QuickSDK();

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static QuickSDK getInstance() {
        return INSTANCE;
    }

    static void log(String message) {
        Log.i("QuickSDK", message);
    }

    public void setIsLandScape(boolean landScape) {
        log("setIsLandScape " + landScape);
    }

    public boolean isShowExitDialog() {
        log("isShowExitDialog false");
        return false;
    }

    public QuickSDK setInitNotifier(InitNotifier notifier) {
        log("setInitNotifier");
        initNotifier = notifier;
        return this;
    }

    public QuickSDK setLoginNotifier(LoginNotifier notifier) {
        log("setLoginNotifier");
        loginNotifier = notifier;
        return this;
    }

    public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
        log("setLogoutNotifier");
        logoutNotifier = notifier;
        return this;
    }

    public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        log("setSwitchAccountNotifier");
        switchAccountNotifier = notifier;
        return this;
    }

    /** The account switch starts in the SDK's own screens; a test answers it through this. */
    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public QuickSDK setPayNotifier(PayNotifier notifier) {
        log("setPayNotifier");
        payNotifier = notifier;
        return this;
    }

    public QuickSDK setExitNotifier(ExitNotifier notifier) {
        log("setExitNotifier");
        exitNotifier = notifier;
        return this;
    }
}
