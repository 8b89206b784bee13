/*
 * Base for a channel agent: the abstract methods are the game's requests (login, logout, account
 * switch, pay, exit and role reports), and the On* methods send the results to a Unity object.
 * Only the newest constructed instance is kept in a static field. Every lifecycle hook is empty
 * and onKeyDown returns false, so a subclass overrides only what its channel needs.
 */
package com.pellalix.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

/**
 * Base of the channel agent. The game reaches the agent that the start made through getInstance(),
 * and the results go back to the game through UnityPlayer.UnitySendMessage.
 */
public abstract class ChannelAgent {
	/**
	 * Name of the Unity GameObject that receives every On* message; UnitySendMessage reaches it
	 * only if the scene has an object with exactly this name.
	 */
	private static final String GAME_OBJECT = "ChannelAgent";
	private static ChannelAgent instance;

	protected ChannelAgent() {
		// getInstance() stays null until a subclass is constructed, and the latest construction
		// wins.
		instance = this;
	}

	public static ChannelAgent getInstance() {
		return instance;
	}

	/**
	 * Empty here, so a subclass that does not override it never sends OnInitialize to the game.
	 */
	public void Initialize() {
	}

	public abstract void Login(NewUserInfo newuserinfo);

	public abstract void Logout(NewUserInfo newuserinfo);

	public abstract void SwitchAccount(NewUserInfo newuserinfo);

	public abstract void Pay(NewUserInfo newuserinfo, String productId, String productName,
			double productPrice);

	public abstract void Exit(NewUserInfo newuserinfo);

	public abstract void ReportEnterZone(NewUserInfo newuserinfo);

	public abstract void ReportCreateRole(NewUserInfo newuserinfo);

	public abstract void ReportLevelUp(NewUserInfo newuserinfo);

	public abstract void ReportLoginRole(NewUserInfo newuserinfo);

	public abstract void ReportLogoutRole(NewUserInfo newuserinfo);

	public void OnInitialize(boolean success) {
		// A Unity message carries one string, so the flag arrives as "true" or "false".
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnInitialize", String.valueOf(success));
	}

	public void OnLogin(String loginData) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnLogin", loginData);
	}

	public void OnLogout(boolean success) {
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnLogout", String.valueOf(success));
	}

	public void OnExit() {
		// OnExit has no payload, so an empty string is sent.
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnExit", "");
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Returns false: the key is not handled here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
