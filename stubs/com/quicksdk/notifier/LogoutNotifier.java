// Stand-in for the channel SDK's LogoutNotifier (the real SDK is not available here).
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String msg, String detail);
}
