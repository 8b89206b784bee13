package com.pellalix.channel;

import com.pellalix.android.ActivityManager;
import com.pellalix.android.ResourcesUtil;

/**
 * Channel settings, read from the app's string resources by name. A missing key gives "".
 */
public class ConfigHelper {
	public static String getConfig(String key) {
		return ResourcesUtil.GetResourceString(ActivityManager.getActivity(), key, "");
	}

	public static String getChannelID() {
		return getConfig("channel_id");
	}
}
