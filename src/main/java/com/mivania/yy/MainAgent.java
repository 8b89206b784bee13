/*
 * Connects the game's channel agent calls to the QuickSDK. Each call logs its input, then starts
 * the matching SDK login, logout, payment, role report or exit. Results come back through the
 * notifiers registered in initQkNotifiers, which call the inherited OnLogin, OnLogout and OnExit
 * hooks. onCreate must run first, since it passes the activity to the SDK and starts its init. The
 * static logindatas carries a switched account's login data from the switch notifier to the next
 * Login call, and activity lifecycle events reach the SDK after the base class handles them.
 */
package com.mivania.yy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.pellalix.android.ActivityManager;
import com.pellalix.channel.ChannelAgent;
import com.pellalix.channel.ConfigHelper;
import com.pellalix.channel.NewUserInfo;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class MainAgent extends ChannelAgent {
    /**
     * Controls only the logs() helper: when false those calls write nothing, while direct Log
     * calls still run.
     */
    public static Boolean is_debug = true;

    // Login data of a switched account, handed over on the next Login call
    static String logindatas = "";
    static boolean isAces = false;

    String agent_id = "SDK";
    /**
     * Log tag is the configured channel_agent_id, or "SDK" when that config value is empty.
     */
    String TAG = ConfigHelper.getConfig("channel_agent_id").equals("") ? agent_id
            : ConfigHelper.getConfig("channel_agent_id");

    /**
     * Credentials passed to the SDK's init in startSDK, read from config once when the agent is
     * built.
     */
    String productCode = ConfigHelper.getConfig("productCode");
    String productKey = ConfigHelper.getConfig("productKey");

    public String getChannelID() {
        return ConfigHelper.getChannelID();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK gets the activity's create event before its init is started.
        Sdk.getInstance().onCreate(ActivityManager.getActivity());
        startSDK();
    }

    public void startSDK() {
        logs("TAG", "初始化参数:" + productCode);
        QuickSDK.getInstance().setIsLandScape(true);
        // Notifiers are registered before init, so the init result and every later SDK result has
        // a listener waiting.
        initQkNotifiers();
        Sdk.getInstance().init(ActivityManager.getActivity(), productCode, productKey);
    }

    @Override
    public void Initialize() {
        super.Initialize();
        logs(TAG + "-初始化：", "");
        // Reports success to the game at once; the SDK's own init result only reaches the init
        // notifier, which just logs it.
        OnInitialize(true);
    }

    @Override
    public void Login(NewUserInfo newuserinfo) {
        logs(TAG + "-登录：", newuserinfo.toString());
        // An empty logindatas means no switched account is waiting, so the SDK login UI opens and
        // its result arrives in the login notifier. Otherwise the stored JSON goes to the game
        // directly and is cleared, so the next Login opens the SDK again.
        if ("".equals(logindatas))
            User.getInstance().login(ActivityManager.getActivity());
        else {
            OnLogin(logindatas);
            logindatas = "";
        }
    }

    @Override
    public void Logout(NewUserInfo newuserinfo) {
        logs(TAG + "-登出：", newuserinfo.toString());
        // Only starts the SDK logout; the game hears of it when the logout notifier calls
        // OnLogout(true).
        User.getInstance().logout(ActivityManager.getActivity());
    }

    @Override
    public void SwitchAccount(NewUserInfo newuserinfo) {
        logs(TAG + "-切换账号：", newuserinfo.toString());
        // Switching is done as an SDK logout. If the SDK then reports a switch, its notifier
        // stores the new account and calls OnLogout, and the following Login uses the stored data.
        User.getInstance().logout(ActivityManager.getActivity());
    }

    @Override
    public void Pay(NewUserInfo newuserinfo, String productId,
                    String productName, double productPrice) {
        logs(TAG + "-充值：", newuserinfo.toString());

        // Role fields are copied as text from the game's JSON; any missing key becomes an empty
        // string.
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(newuserinfo.getZoneId());
        roleInfo.setServerName(newuserinfo.getZoneName());
        roleInfo.setGameRoleName(newuserinfo.getRoleName());
        roleInfo.setGameRoleID(newuserinfo.getRoleId());
        roleInfo.setGameUserLevel(newuserinfo.getRoleLevel());
        roleInfo.setVipLevel(newuserinfo.getRoleVip());
        roleInfo.setGameBalance(newuserinfo.getRoleDiamond());
        roleInfo.setPartyName(newuserinfo.getRoleGuildName());

        OrderInfo order = new OrderInfo();
        // The CP order ID is the productId argument, the goods ID is the game's pay_amount value,
        // the extras carry pay_orderId and the amount is productPrice, for one unit of a fixed
        // goods name.
        order.setCpOrderID(productId);
        order.setGoodsName("元宝");
        order.setCount(1);
        order.setAmount(productPrice);
        order.setGoodsID(newuserinfo.getPayAmount());
        // The server callback URL comes from the config key pay_callback.
        order.setCallbackUrl(ConfigHelper.getConfig("pay_callback"));
        order.setExtrasParams(newuserinfo.getPayOrderId());
        // The result comes back through the pay notifier, which only logs failures.
        Payment.getInstance().pay(ActivityManager.getActivity(), order, roleInfo);
    }

    @Override
    public void Exit(NewUserInfo newuserinfo) {
        logs(TAG + "-退出游戏：", newuserinfo.toString());
        OnExit();
        // When the SDK shows its own exit dialog, its exit notifier ends the app. Otherwise a
        // local confirm dialog is shown, and its cancel button, having a null listener, just
        // closes the dialog.
        if (QuickSDK.getInstance().isShowExitDialog())
            Sdk.getInstance().exit(ActivityManager.getActivity());
        else
            new AlertDialog.Builder(ActivityManager.getActivity())
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Sdk.getInstance().exit(
                                            ActivityManager.getActivity());
                                    // The activity is finished and System.exit then ends the
                                    // process, so nothing after this runs.
                                    ActivityManager.getActivity().finish();
                                    System.exit(0);
                                }
                            }).setNegativeButton("取消", null).show();
    }

    @Override
    public void ReportEnterZone(NewUserInfo newuserinfo) {
        logs(TAG + "-进入服务器上报：", newuserinfo.toString());
        // Report codes used here are 1 for entering a zone, 2 for creating a role and 3 for a
        // level-up; submitExtraData treats only 2 as a new role.
        submitExtraData(newuserinfo, 1);
    }

    @Override
    public void ReportCreateRole(NewUserInfo newuserinfo) {
        logs(TAG + "-创建角色上报：", newuserinfo.toString());
        submitExtraData(newuserinfo, 2);
    }

    @Override
    public void ReportLevelUp(NewUserInfo newuserinfo) {
        logs(TAG + "-等级提升上报：", newuserinfo.toString());
        submitExtraData(newuserinfo, 3);
    }

    @Override
    public void ReportLoginRole(NewUserInfo newuserinfo) {
        // Role login and logout reports are only logged; nothing is sent to the SDK.
        logs(TAG + "-登录游戏上报：", newuserinfo.toString());
    }

    @Override
    public void ReportLogoutRole(NewUserInfo newuserinfo) {

        logs(TAG + "-登出游戏上报：", newuserinfo.toString());
    }


    /**
     * Builds the SDK role record from the game's JSON and hands it to the SDK. reportType 2 marks
     * a new role, so ReportCreateRole sends isCreateRole true and ReportLevelUp (3) sends false.
     */
    public void submitExtraData(NewUserInfo newuserinfo, int reportType) {
        boolean isCreateRole = reportType == 2;

        GameRoleInfo roleInfo = new GameRoleInfo();

        roleInfo.setServerID(newuserinfo.getZoneId());

        roleInfo.setServerName(newuserinfo.getZoneName());

        roleInfo.setGameRoleName(newuserinfo.getRoleName());

        roleInfo.setGameRoleID(newuserinfo.getRoleId());

        roleInfo.setGameUserLevel(newuserinfo.getRoleLevel());

        roleInfo.setVipLevel(newuserinfo.getRoleVip());

        roleInfo.setGameBalance(newuserinfo.getRoleDiamond());

        roleInfo.setPartyName(newuserinfo.getRoleGuildName());

        // The creation time is read as a long and turned into text, so a missing or non-integer
        // value is sent as "0".
        roleInfo.setRoleCreateTime(newuserinfo.getRoleCreatTime() + "");

        User.getInstance()
                .setGameRoleInfo(ActivityManager.getActivity(), roleInfo, isCreateRole);
    }

    public void logs(String tag, String msg) {
        if (is_debug) {
            Log.e(tag, msg);
        }
    }

    /**
     * Registers one notifier per SDK event on the shared QuickSDK instance; the setters chain, so
     * each is attached in turn.
     */
    private void initQkNotifiers() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                logs(TAG + " ：", "初始化成功!");
            }

            @Override
            public void onFailed(String msg, String detail) {
                logs(TAG + " ：", "初始化失败!");
            }

        }).setLoginNotifier(
                new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A null user is ignored, so the game gets no OnLogin for it.
                        if (userInfo != null) {
                            // The game receives login data as JSON with uid, uin (the user name)
                            // and token. For example, uid "123", name "abc" and token "t" give an
                            // object with uid "123", uin "abc" and token "t".
                            JSONObject jdata = new JSONObject();
                            try {
                                jdata.put("uid", userInfo.getUID());
                                jdata.put("uin", userInfo.getUserName());
                                jdata.put("token", userInfo.getToken());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            MainAgent.this.OnLogin(jdata.toString());
                        }
                    }

                    @Override
                    public void onFailed(String msg, String detail) {
                        logs("TAG", "登录失败");
                    }

                    @Override
                    public void onCancel() {
                    }
                }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Every SDK logout, including those started by Logout or SwitchAccount, reaches
                // the game here.
                MainAgent.this.OnLogout(true);
                logs("TAG", "注销通知");
            }

            @Override
            public void onFailed(String msg, String detail) {
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onFailed(String msg, String detail) {
                // A failed or cancelled switch clears any stored account, so Login opens the SDK
                // login again.
                logindatas = "";
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                logs("TAG", "切换账号通知");

                if (userInfo != null) {
                    JSONObject jdata = new JSONObject();
                    try {
                        jdata.put("uid", userInfo.getUID());
                        jdata.put("uin", userInfo.getUserName());
                        jdata.put("token", userInfo.getToken());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The new account is stored before the game is told of the logout, so its next
                    // Login call picks up this data instead of showing the SDK login.
                    logindatas = jdata.toString();
                    MainAgent.this.OnLogout(true);
                }

            }

            @Override
            public void onCancel() {
                logindatas = "";
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String msg, String s1, String s2) {
            }

            @Override
            public void onFailed(String msg, String s1, String s2) {
                // s1 and s2 are logged as the SDK passes them.
                logs("pay : ", s1 + "  " + s2);
            }

            @Override
            public void onCancel(String msg) {
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Runs when the SDK's own exit flow succeeds; the activity is finished and the
                // process ended.
                ActivityManager.getActivity().finish();
                System.exit(0);
                MainAgent.this.OnExit();
            }

            @Override
            public void onFailed(String msg, String detail) {

            }
        });
    }

    /**
     * Each lifecycle hook here runs the base class first, then passes the same event to the SDK
     * along with the current activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(ActivityManager.getActivity());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(ActivityManager.getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(ActivityManager.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(ActivityManager.getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(ActivityManager.getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(ActivityManager.getActivity());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the intent is forwarded; this SDK call takes no activity.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(ActivityManager.getActivity(), requestCode, resultCode, data);
    }

    /**
     * Logs each key press and leaves handling to the base class.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("onkeydonw", "====================");
        return super.onKeyDown(keyCode, event);
    }
}
