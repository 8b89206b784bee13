package com.pellalix.android;

import android.app.Activity;

/**
 * Holds the game's current activity, which the start sets and the agent and splash read.
 */
public class ActivityManager {
	private static Activity activity;

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity current) {
		activity = current;
	}
}
