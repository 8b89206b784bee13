/*
 * Reads integer, string and boolean values from the app's resources by name. The caller's default
 * is returned when the app's package has no resource of that name and type.
 */
package com.pellalix.android;

import android.content.Context;
import android.util.Log;

public class ResourcesUtil {
	public static int GetResourceInt(Context context, String key,
			int def) {
		int resId = GetResourceId(context, "integer", key);
		// An ID of 0 means no match, so the default is kept.
		if (resId != 0)
			def = context.getResources().getInteger(resId);
		return def;
	}

	public static String GetResourceString(Context context,
			String key, String def) {
		int resId = GetResourceId(context, "string", key);
		if (resId != 0)
			def = context.getResources().getString(resId);
		// Logs the key and the value returned, whether found or default.
		Log.e("GetResourceString", key + " = " + def);
		return def;
	}

	public static boolean GetResourceBool(Context context, String key,
			boolean def) {
		int resId = GetResourceId(context, "bool", key);
		if (resId != 0)
			def = context.getResources().getBoolean(resId);
		return def;
	}

	/**
	 * getIdentifier returns 0 when nothing matches, and any exception also leaves 0; the Get
	 * methods read either case as "use the default".
	 */
	public static int GetResourceId(Context context, String resType,
			String key) {
		int resId = 0;
		try {
			String packageName = context.getPackageName();
			resId = context.getResources().getIdentifier(key, resType,
					packageName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return resId;
	}
}
