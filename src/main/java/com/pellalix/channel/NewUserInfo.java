/*
 * Wraps a JSON string from the game and exposes its fields through getters, each reading one fixed
 * key with JsonUtil. Text that cannot be parsed gives an empty object, so every string getter then
 * returns an empty string and getRoleCreatTime returns 0.
 */
package com.pellalix.channel;

import android.util.Log;

import com.pellalix.android.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class NewUserInfo {
	/**
	 * Set in the constructor on both paths, so the getters always have an object to read.
	 */
	private JSONObject json;

	public NewUserInfo(String jsonString) {
		try {
			// On bad input the parse error is logged and an empty object is used instead.
			json = new JSONObject(jsonString);
		} catch (JSONException ex) {
			json = new JSONObject();
			Log.e("NewUserInfo", ex.getMessage());
		}
	}

	public String getZoneId() {
		// Getters return text whatever the stored type, so a zone ID stored as 5 gives "5";
		// missing keys give "".
		return JsonUtil.GetString(json, "role_zoneId");
	}

	public String getZoneName() {
		return JsonUtil.GetString(json, "role_zoneName");
	}

	public String getRoleId() {
		return JsonUtil.GetString(json, "role_id");
	}

	public String getRoleName() {
		return JsonUtil.GetString(json, "role_name");
	}

	public String getRoleUserId() {
		return JsonUtil.GetString(json, "role_userId");
	}

	public String getRoleUserName() {
		return JsonUtil.GetString(json, "role_userName");
	}

	public String getRoleLevel() {
		return JsonUtil.GetString(json, "role_level");
	}

	public String getRoleCurrency() {
		return JsonUtil.GetString(json, "role_currency");
	}

	public String getRoleDiamond() {
		return JsonUtil.GetString(json, "role_diamond");
	}

	public String getRoleVip() {
		return JsonUtil.GetString(json, "role_vip");
	}

	public String getRoleGuildName() {
		return JsonUtil.GetString(json, "role_guildName");
	}

	public long getRoleCreatTime() {
		// Reads a whole number: "1700" and 1700 both give 1700, and other text gives 0.
		return JsonUtil.GetLong(json, "role_createTime");
	}

	public String getVerifyUrl() {
		return JsonUtil.GetString(json, "verify_url");
	}

	public String getVerifyTimestamp() {
		return JsonUtil.GetString(json, "verify_timestamp");
	}

	public String getVerifyToken() {
		return JsonUtil.GetString(json, "verify_token");
	}

	public String getVerifyUnityDevice() {
		return JsonUtil.GetString(json, "verify_unityDevice");
	}

	public String getPayOrderId() {
		return JsonUtil.GetString(json, "pay_orderId");
	}

	public String getPayProductId() {
		return JsonUtil.GetString(json, "pay_productId");
	}

	public String getPayAmount() {
		return JsonUtil.GetString(json, "pay_amount");
	}
	
	public String getPayDiamond() {
		// Reads the key pay_gold.
		return JsonUtil.GetString(json, "pay_gold");
	}

	public String getFacebookTitle() {
		return JsonUtil.GetString(json, "facebook_title");
	}

	public String getFacebookDes() {
		return JsonUtil.GetString(json, "facebook_des");
	}

	public String getFacebookImgUrl() {
		return JsonUtil.GetString(json, "facebook_imageUrl");
	}

	public String getFacebookLinkUrl() {
		return JsonUtil.GetString(json, "facebook_linkUrl");
	}

	public String getFuncName() {
		return JsonUtil.GetString(json, "funcName");
	}

	@Override
	public String toString() {
		if (json != null)
			return json.toString();
		return "";
	}
}
