// Stand-in for the channel SDK's PayNotifier (the real SDK is not available here).
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String msg, String s1, String s2);

    void onFailed(String msg, String s1, String s2);

    void onCancel(String msg);
}
