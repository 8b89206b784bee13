// Stand-in for the channel SDK's SwitchAccountNotifier (the real SDK is not available here).
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(String msg, String detail);

    void onCancel();
}
