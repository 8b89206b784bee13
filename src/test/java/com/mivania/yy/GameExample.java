/*
 * Plays the game's side once against the real MainActivity under Robolectric: launch, initialise,
 * sign an account into the SDK, log in, report a created role, pay, remove the splash, ask to exit
 * and cancel. Nothing is asserted except the final printed line; every log line is streamed to
 * standard output for reading.
 */
package com.mivania.yy;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.pellalix.channel.ChannelAgent;
import com.pellalix.channel.NewUserInfo;
import com.pellalix.unity.Splash;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start's example (not a test): plays the Unity game's part under Robolectric. Run it with
 * mvn -q test -Dtest=GameExample; the log goes to stdout, tag Unity being what reaches the game.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        // Set before setup so the launch's own log lines reach stdout as well.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        ChannelAgent agent = ChannelAgent.getInstance();

        // role_createTime is given in whole seconds since the epoch, as a number rather than text.
        JSONObject role = new JSONObject().put("role_zoneId", "1").put("role_zoneName", "S1")
                .put("role_id", "1001").put("role_name", "Hero").put("role_level", "1")
                .put("role_vip", "0").put("role_diamond", "0").put("role_guildName", "")
                .put("role_createTime", System.currentTimeMillis() / 1000);
        NewUserInfo info = new NewUserInfo(role.toString());

        agent.Initialize();
        UserInfo player = new UserInfo();
        player.setUID("10001");
        player.setUserName("player1");
        player.setToken("token-10001");
        // Without a signed-in account the SDK's login fails and the game receives no OnLogin.
        User.getInstance().signIn(player);
        agent.Login(info);
        agent.ReportCreateRole(info);
        // put changes role itself, so this JSON holds the role fields plus pay_amount and
        // pay_orderId; info, built from the earlier string, does not.
        agent.Pay(new NewUserInfo(role.put("pay_amount", "6").put("pay_orderId", "order-1").toString()),
                "gem_6", "60 gems", 6.0);
        Splash.getInstance().DeleteSplash();
        agent.Exit(info);
        AlertDialog exitDialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels; the looper must then run so the dismissal is processed
        // before isShowing is read.
        exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("Exit dialog cancelled, dialog closed: " + !exitDialog.isShowing());
    }
}
