/*
 * Application class that only runs the QuickSDK base application's startup.
 */
package com.mivania.yy;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();

    }
}
