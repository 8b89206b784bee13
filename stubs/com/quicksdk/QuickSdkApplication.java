// Stand-in for the channel SDK's application class (the real SDK is not available here): a plain
// Application that logs its start.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        QuickSDK.log("application onCreate");
    }
}
