// Stand-in for the channel SDK's account service (the real SDK and its login screen are not
// available here). Login answers with the account that a test or the example signed in, else fails.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
    private static final User INSTANCE = new User();

    private UserInfo signedIn;

    public static User getInstance() {
        return INSTANCE;
    }

    /** Stands for the player signing in on the SDK's login screen; null signs out. */
    public void signIn(UserInfo userInfo) {
        signedIn = userInfo;
    }

    public void login(Activity activity) {
        QuickSDK.log("login " + activity);
        if (signedIn != null)
            QuickSDK.getInstance().loginNotifier.onSuccess(signedIn);
        else
            QuickSDK.getInstance().loginNotifier.onFailed("no account signed in", "");
    }

    public void logout(Activity activity) {
        QuickSDK.log("logout " + activity);
        signedIn = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        QuickSDK.log("setGameRoleInfo " + activity + " " + roleInfo + " isCreateRole=" + isCreateRole);
    }
}
