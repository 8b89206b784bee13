// Stand-in for the channel SDK's ExitNotifier (the real SDK is not available here).
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String msg, String detail);
}
