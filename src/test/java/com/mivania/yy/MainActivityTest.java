/*
 * Launches MainActivity under Robolectric and checks the agent's effects by reading log lines: tag
 * Unity holds what is sent to the game, tag QuickSDK what the SDK receives. Before each test the
 * static login state and signed-in account are cleared, the activity is set up, the launch logs
 * are copied aside and the log is reset, so each test sees only the output it caused. After each
 * test the splash is removed, since Splash.getInstance() is reused from test to test.
 */
package com.mivania.yy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pellalix.channel.ChannelAgent;
import com.pellalix.channel.NewUserInfo;
import com.pellalix.unity.Splash;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The game's calls, the SDK's answers and the splash, each through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Role JSON without its closing brace: each test appends its own extra fields and the brace.
     */
    private static final String ROLE = "{\"role_zoneId\":\"7\",\"role_zoneName\":\"East\","
            + "\"role_id\":\"r42\",\"role_name\":\"Hero\",\"role_level\":\"12\",\"role_vip\":\"3\","
            + "\"role_diamond\":\"500\",\"role_guildName\":\"Owls\"";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ChannelAgent agent;
    /**
     * The launch's own log lines, kept because launch() resets the log right after setup.
     */
    private List<ShadowLog.LogItem> launchLogs;

    @Before
    public void launch() {
        // logindatas is static and survives between tests; clearing it stops an account kept by a
        // switch in one test from reaching another test's Login.
        MainAgent.logindatas = "";
        // With no account signed in, Login fails unless a test signs one in first.
        User.getInstance().signIn(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        agent = ChannelAgent.getInstance();
        launchLogs = new ArrayList<>(ShadowLog.getLogs());
        // From here on logs() returns only what the test itself caused.
        ShadowLog.reset();
    }

    @After
    public void removeSplash() {
        // Then runs the pending main-thread tasks so none is left queued for the next test.
        Splash.getInstance().DeleteSplash();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> logs(String tag) {
        return logs(ShadowLog.getLogs(), tag);
    }

    /**
     * Keeps messages in logging order, so comparing the list also checks their order.
     */
    private static List<String> logs(List<ShadowLog.LogItem> items, String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : items)
            if (item.tag.equals(tag))
                messages.add(item.msg);
        return messages;
    }

    /**
     * Matches by prefix because SDK lines go on with the activity and other arguments.
     */
    private static boolean sdkGot(String prefix) {
        for (String message : logs("QuickSDK"))
            if (message.startsWith(prefix))
                return true;
        return false;
    }

    private static UserInfo account(String uid, String name, String token) {
        UserInfo user = new UserInfo();
        user.setUID(uid);
        user.setUserName(name);
        user.setToken(token);
        return user;
    }

    private ViewGroup player() {
        // The content view's first child is the UnityPlayer set by setContentView; the splash sits
        // inside it.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private int splashColor() {
        ImageView splash = (ImageView) player().getChildAt(0);
        Bitmap shown = ((BitmapDrawable) splash.getDrawable()).getBitmap();
        // One pixel is enough to tell which splash image is shown; the splash test compares it
        // with each image's expected colour.
        return shown.getPixel(1, 1);
    }

    private void sendsToGame(String... messages) {
        // Compares the whole list, so any extra message to the game fails; with no arguments it
        // asserts that nothing was sent.
        assertEquals(List.of(messages), logs("Unity"));
    }

    @Test
    public void startSetsUpAndInitialisesTheSdkAndShowsTheSplash() {
        assertTrue(activity.getApplication() instanceof GameApplication);
        List<String> sdk = logs(launchLogs, "QuickSDK");
        assertTrue(sdk.contains("setIsLandScape true"));
        // Sdk.init answers success only when both product code and key are non-empty, which the
        // next line checks through the logged result.
        assertTrue(sdk.contains("init " + activity + " productCode=demo-product-code productKey=demo-product-key"));
        // The result is logged under its own tag, "QuickSDK ：" with a full-width colon, not under
        // QuickSDK.
        assertEquals(List.of("初始化成功!"), logs(launchLogs, "QuickSDK ："));
        // Just after launch the player holds only the splash.
        assertEquals(1, player().getChildCount());
    }

    @Test
    public void initializeTellsTheGame() {
        agent.Initialize();
        sendsToGame("ChannelAgent.OnInitialize(true)");
    }

    @Test
    public void loginHandsTheAccountToTheGame() throws Exception {
        User.getInstance().signIn(account("u1", "alice", "tok1"));
        agent.Login(new NewUserInfo("{}"));
        List<String> game = logs("Unity");
        assertEquals(1, game.size());
        String prefix = "ChannelAgent.OnLogin(";
        assertTrue(game.get(0).startsWith(prefix));
        // Cuts off the prefix and the closing parenthesis, leaving the JSON that OnLogin carried.
        JSONObject login = new JSONObject(game.get(0).substring(prefix.length(), game.get(0).length() - 1));
        assertEquals("u1", login.getString("uid"));
        // The user name reaches the game under the key uin.
        assertEquals("alice", login.getString("uin"));
        assertEquals("tok1", login.getString("token"));
    }

    @Test
    public void failedLoginIsOnlyLogged() {
        agent.Login(new NewUserInfo("{}"));
        assertTrue(sdkGot("login"));
        sendsToGame();
        // A failed login is only logged under tag TAG; the game receives nothing.
        assertEquals(List.of("登录失败"), logs("TAG"));
    }

    @Test
    public void logoutTellsTheGame() {
        User.getInstance().signIn(account("u1", "alice", "tok1"));
        agent.Logout(new NewUserInfo("{}"));
        assertTrue(sdkGot("logout"));
        // User.logout clears the account and answers success, which the game receives as
        // OnLogout(true).
        sendsToGame("ChannelAgent.OnLogout(true)");
    }

    @Test
    public void switchedAccountReachesTheGameOnceOnTheNextLogin() {
        agent.SwitchAccount(new NewUserInfo("{}"));
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(account("u2", "bob", "tok2"));
        // Two OnLogout(true) messages are expected across the switch request and its success.
        sendsToGame("ChannelAgent.OnLogout(true)", "ChannelAgent.OnLogout(true)");

        ShadowLog.reset();
        agent.Login(new NewUserInfo("{}"));
        // The kept account is handed to the game without calling the SDK's login, and only once:
        // the next Login goes to the SDK again and, with nobody signed in, sends nothing.
        assertFalse(sdkGot("login"));
        sendsToGame("ChannelAgent.OnLogin({\"uid\":\"u2\",\"uin\":\"bob\",\"token\":\"tok2\"})");

        ShadowLog.reset();
        agent.Login(new NewUserInfo("{}"));
        assertTrue(sdkGot("login"));
        sendsToGame();
    }

    @Test
    public void failedOrCancelledSwitchDropsTheKeptAccount() {
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(account("u2", "bob", "tok2"));
        // A failure or cancel after a successful switch must drop the kept account, so Login falls
        // back to the SDK.
        QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("failed", "");
        agent.Login(new NewUserInfo("{}"));
        assertTrue(sdkGot("login"));

        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(account("u2", "bob", "tok2"));
        QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        ShadowLog.reset();
        agent.Login(new NewUserInfo("{}"));
        assertTrue(sdkGot("login"));
        sendsToGame();
    }

    @Test
    public void payMapsTheOrderAndLogsTheUnpaidAnswer() {
        agent.Pay(new NewUserInfo(ROLE + ",\"pay_amount\":\"60\",\"pay_orderId\":\"ord-9\"}"),
                "gem60", "60 gems", 6.0);
        // This pins the mapping: productId becomes cpOrderID and productPrice the amount,
        // pay_amount becomes goodsID and pay_orderId the extras, goodsName is fixed text rather
        // than productName, count is 1, and createTime stays null because pay sets none.
        assertTrue(sdkGot("pay " + activity + " order{cpOrderID=gem60, goodsName=元宝, goodsID=60, count=1,"
                + " amount=6.0, callbackUrl=http://localhost/pay/callback, extras=ord-9} role{serverID=7,"
                + " serverName=East, roleName=Hero, roleID=r42, level=12, vip=3, balance=500, party=Owls,"
                + " createTime=null}"));
        // Payment answers every order as failed, so the answer is checked only in this log line.
        assertEquals(List.of("unpaid  the stand-in takes no payment"), logs("pay : "));
    }

    @Test
    public void createRoleReportSendsTheRoleAsCreation() {
        agent.ReportCreateRole(new NewUserInfo(ROLE + ",\"role_createTime\":1700000000}"));
        // Only ReportCreateRole passes isCreateRole=true; role_createTime goes to the SDK as the
        // number's text.
        assertEquals(List.of("setGameRoleInfo " + activity + " role{serverID=7, serverName=East,"
                + " roleName=Hero, roleID=r42, level=12, vip=3, balance=500, party=Owls,"
                + " createTime=1700000000} isCreateRole=true"), logs("QuickSDK"));
    }

    @Test
    public void otherReportsAreNotCreationAndMissingCreateTimeIsZero() {
        NewUserInfo role = new NewUserInfo(ROLE + "}");
        agent.ReportEnterZone(role);
        agent.ReportLevelUp(role);
        agent.ReportLoginRole(role);
        agent.ReportLogoutRole(role);
        List<String> sdk = logs("QuickSDK");
        // Four reports but two SDK calls: the test expects only two of these reports to reach
        // setGameRoleInfo, each with createTime 0 because role_createTime is absent.
        assertEquals(2, sdk.size());
        for (String report : sdk)
            assertTrue(report, report.endsWith("createTime=0} isCreateRole=false"));
    }

    @Test
    public void exitTellsTheGameAndCancelKeepsIt() {
        agent.Exit(new NewUserInfo("{}"));
        sendsToGame("ChannelAgent.OnExit()");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Cancelling keeps the activity running, and Sdk.exit is never called.
        assertFalse(activity.isFinishing());
        assertFalse(sdkGot("exit"));
    }

    @Test
    public void lifecycleReachesTheSdkWithTheActivity() {
        // Registers request code 1 so receiveResult below can deliver a result to
        // onActivityResult.
        activity.startActivityForResult(new Intent("pick"), 1);
        Intent intent = new Intent("open");
        Intent result = new Intent("picked");
        // Going from resumed through pause, stop and restart yields onPause, onStop, onRestart,
        // onStart, onResume, then onNewIntent, as listed below.
        controller.pause().stop().restart().resume().newIntent(intent);
        shadowOf(activity).receiveResult(new Intent("pick"), Activity.RESULT_OK, result);
        controller.destroy();
        List<String> expected = new ArrayList<>();
        for (String event : new String[] {"onPause", "onStop", "onRestart", "onStart", "onResume"})
            expected.add(event + " " + activity);
        expected.add("onNewIntent " + intent);
        expected.add("onActivityResult " + activity + " 1 " + Activity.RESULT_OK + " " + result);
        // Each callback must reach the SDK exactly once and in this order; the launch's own calls
        // were cleared by launch().
        expected.add("onDestroy " + activity);
        assertEquals(expected, logs("QuickSDK"));
        // Neither the agent nor the activity consumes volume up, so false comes back, yet the
        // agent writes one line under tag onkeydonw.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(1, logs("onkeydonw").size());
    }

    @Test
    public void channelIdComesFromConfig() {
        // channel_id is read from the app's string resources, where the test build holds quick.
        assertEquals("quick", ((MainAgent) agent).getChannelID());
    }

    @Test
    public void splashStepsThroughTheImagesAndShowsAgainAfterDelete() {
        // Expected colours of the three splash images, in display order.
        int[] colors = {0xffc82828, 0xff28a03c, 0xff2846c8};
        for (int color : colors) {
            assertEquals(color, splashColor());
            // Advancing 1750 ms moves the splash from one image to the next.
            ShadowLooper.idleMainLooper(1750, TimeUnit.MILLISECONDS);
        }
        // After the last image the splash stays on it rather than wrapping or closing.
        assertEquals(colors[2], splashColor());
        // Showing again while the splash is up adds no second view.
        Splash.getInstance().ShowSplash(null);
        assertEquals(1, player().getChildCount());

        Splash.getInstance().DeleteSplash();
        assertEquals(0, player().getChildCount());
        // After a delete, ShowSplash(null) shows the splash again from the first image, inside the
        // player used before.
        Splash.getInstance().ShowSplash(null);
        assertEquals(colors[0], splashColor());
    }
}
