/*
 * Reads and writes single values in org.json objects without letting JSON errors escape. The
 * PutValue overloads add one key and return the object. The Get methods return a fixed default
 * (false, 0 or an empty string) when the key is missing or the JSON text cannot be parsed. Each
 * getter has one form for a parsed object and one that parses a JSON string first.
 */
package com.pellalix.android;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	/**
	 * A null object is replaced by a new one, so PutValue(null, "a", "b") returns an object
	 * holding a; the caller must use the return value, because its own reference stays null.
	 */
	public static JSONObject PutValue(JSONObject jobject, String key,
			String value) {
		if (jobject == null)
			jobject = new JSONObject();
		try {
			jobject.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jobject;
	}

	/**
	 * Returning the object lets calls nest: PutValue(PutValue(null, "a", 1), "b", 2) gives an
	 * object with a set to 1 and b set to 2.
	 */
	public static JSONObject PutValue(JSONObject jobject, String key,
			int value) {
		if (jobject == null)
			jobject = new JSONObject();
		try {
			jobject.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jobject;
	}

	public static JSONObject PutValue(JSONObject jobject, String key,
			boolean value) {
		if (jobject == null)
			jobject = new JSONObject();
		try {
			jobject.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jobject;
	}
	
	public static JSONObject PutValue(JSONObject jobject, String key,
			long value) {
		if (jobject == null)
			jobject = new JSONObject();
		try {
			jobject.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jobject;
	}
	
	/**
	 * JSONObject rejects NaN and infinite doubles with a JSONException; it is printed and the
	 * object comes back without the key.
	 */
	public static JSONObject PutValue(JSONObject jobject, String key,
			double value) {
		if (jobject == null)
			jobject = new JSONObject();
		try {
			jobject.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jobject;
	}
	public static boolean GetBoolean(JSONObject jobject, String key) {
		boolean ret = false;
		try {
			// The value's text is parsed, so both true and "true" in any case give true; any other
			// text gives false, and a missing key gives false through the catch.
			ret = Boolean.parseBoolean(jobject.get(key).toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static boolean GetBoolean(String json, String key) {
		boolean ret = false ;
		try {
			// Malformed JSON text also lands in the catch and gives false.
			JSONObject jsonObject = new JSONObject(json);
			ret = Boolean.parseBoolean(jsonObject.get(key).toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret ;
	}
	
	public static int GetInt(JSONObject jobject, String key) {
		int ret = 0;
		try {
			// The value is cast to String before parsing, so it is read as text such as "42",
			// which gives 42; a missing key gives 0. The result is then logged.
			ret = Integer.parseInt((String) jobject.get(key));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.e("GetInt", key+" ： "+ret);
		return ret;
	}

	public static int GetInt(String json, String key) {
		int ret = 0;
		try {
			JSONObject jsonObject = new JSONObject(json);
			ret = Integer.parseInt((String) jsonObject.get(key));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static String GetString(JSONObject jobject, String key) {
		String ret = "";
		try {
			// String.valueOf turns any stored value into text, so 42 gives "42" and a JSON null
			// gives "null"; only a missing key gives "".
			ret = String.valueOf(jobject.get(key));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static String GetString(String json, String key) {
		String ret = "";
		try {
			JSONObject jObject = new JSONObject(json);
			ret = String.valueOf(jObject.get(key));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static long GetLong(JSONObject jobject, String key) {
		long ret = 0;
		try {
			// This reads the value's text, so both 42 and "42" give 42. The text must be a whole
			// number: "4.2" or other text gives 0.
			ret = Long.valueOf(String.valueOf(jobject.get(key)));
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static long GetLong(String json, String key) {
		long ret = 0;
		try {
			JSONObject jobject = new JSONObject(json);
			// Parses the same way as the object form; a missing key or malformed JSON gives 0.
			ret = Long.valueOf(String.valueOf(jobject.get(key)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static double GetDouble(JSONObject jobject, String key) {
		double ret = 0;
		try {
			// Like GetInt, reads a text value: "2.5" gives 2.5, and a missing key gives 0.
			ret = new Double((String) jobject.get(key));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	public static double GetDouble(String json, String key) {
		double ret = 0.0;
		try {
			JSONObject jobject = new JSONObject(json);
			ret = new Double((String) jobject.get(key));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
