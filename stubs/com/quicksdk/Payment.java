// Stand-in for the channel SDK's billing (the real SDK is not available here): it takes no
// payment, and every order is answered as unpaid.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        QuickSDK.log("pay " + activity + " " + order + " " + roleInfo);
        QuickSDK.getInstance().payNotifier.onFailed("", "unpaid", "the stand-in takes no payment");
    }
}
