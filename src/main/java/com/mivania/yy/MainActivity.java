/*
 * Hosts the Unity player view and relays each lifecycle callback, activity result and key press to
 * the channel agent it creates. onCreate stores the activity in ActivityManager before the player
 * or agent exists, so any read of ActivityManager.getActivity() during their setup already sees
 * it. The lifecycle callbacks run the platform's handling first and then pass the same arguments
 * on; only key presses go to the agent first.
 */
package com.mivania.yy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pellalix.android.ActivityManager;
import com.pellalix.unity.Splash;
import com.unity3d.player.UnityPlayer;

/**
 * The game's activity: hosts the Unity player, makes the channel agent, shows the splash and
 * forwards the lifecycle and key events to the agent.
 */
public class MainActivity extends Activity {
    /**
     * Set in onCreate, which Android runs before the other callbacks below, so they use it without
     * a null check.
     */
    private MainAgent agent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.setActivity(this);
        UnityPlayer player = new UnityPlayer(this);
        setContentView(player);
        // Constructing the agent also makes it ChannelAgent.getInstance(), because the base
        // constructor stores this; a later activity would replace it.
        agent = new MainAgent();
        agent.onCreate(savedInstanceState);
        // Shown after the agent's onCreate; the splash is added inside the player view, where the
        // tests find it as the player's first child.
        Splash.getInstance().ShowSplash(player);
    }

    @Override
    protected void onStart() {
        super.onStart();
        agent.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        agent.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        agent.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        agent.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        agent.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agent.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        agent.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        agent.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The agent sees the key first; only when it returns false does the activity's default key
        // handling run.
        return agent.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
