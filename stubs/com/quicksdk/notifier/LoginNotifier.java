// Stand-in for the channel SDK's LoginNotifier (the real SDK is not available here).
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String msg, String detail);

    void onCancel();
}
