/*
 * Checks the helpers that the agent rests on with fixed inputs: NewUserInfo's field reads,
 * JsonUtil's typed reads and writes, and lookups of resources and config by name. Each read is
 * expected to return a default, not throw, when a key is missing or the text is not valid JSON.
 */
package com.pellalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.pellalix.android.ActivityManager;
import com.pellalix.android.JsonUtil;
import com.pellalix.android.ResourcesUtil;
import com.pellalix.channel.ConfigHelper;
import com.pellalix.channel.NewUserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** NewUserInfo, JsonUtil, ResourcesUtil and ConfigHelper: the reads that the agent rests on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void newUserInfoReadsTheGamesJsonByFixedKeys() {
        // getPayDiamond reads key pay_gold, and getRoleCreatTime turns the text "1700000000" into
        // the long 1700000000L.
        NewUserInfo info = new NewUserInfo("{\"role_name\":\"Hero\",\"pay_gold\":\"300\","
                + "\"role_createTime\":\"1700000000\",\"funcName\":\"Pay\"}");
        assertEquals("Hero", info.getRoleName());
        assertEquals("300", info.getPayDiamond());
        assertEquals(1700000000L, info.getRoleCreatTime());
        assertEquals("Pay", info.getFuncName());
        // A missing key gives "" rather than null.
        assertEquals("", info.getRoleId());
    }

    @Test
    public void newUserInfoOnInvalidJsonGivesTheDefaults() {
        NewUserInfo info = new NewUserInfo("not json");
        assertEquals("", info.getZoneId());
        assertEquals(0, info.getRoleCreatTime());
        // Text that is not JSON leaves an empty object, so toString gives {}.
        assertEquals("{}", info.toString());
    }

    @Test
    public void putValueWritesEachTypeAndMakesAnObjectForNull() throws Exception {
        // Given null, PutValue makes and returns a new object; later calls add to it, and the
        // printed JSON keeps the insertion order.
        JSONObject json = JsonUtil.PutValue(null, "s", "text");
        JsonUtil.PutValue(json, "i", 7);
        JsonUtil.PutValue(json, "b", true);
        JsonUtil.PutValue(json, "l", 9000000000L);
        JsonUtil.PutValue(json, "d", 2.5);
        assertEquals("{\"s\":\"text\",\"i\":7,\"b\":true,\"l\":9000000000,\"d\":2.5}", json.toString());
    }

    @Test
    public void readsGiveTheirDefaultsForMissingKeysAndInvalidJson() {
        JSONObject empty = new JSONObject();
        assertEquals("", JsonUtil.GetString(empty, "k"));
        assertEquals(0, JsonUtil.GetInt(empty, "k"));
        assertEquals(0, JsonUtil.GetLong(empty, "k"));
        assertEquals(0.0, JsonUtil.GetDouble(empty, "k"), 0);
        assertFalse(JsonUtil.GetBoolean(empty, "k"));
        // "{" is unfinished JSON: the string overloads parse first and give the same defaults when
        // parsing fails.
        assertEquals("", JsonUtil.GetString("{", "k"));
        assertEquals(0, JsonUtil.GetInt("{", "k"));
        assertEquals(0, JsonUtil.GetLong("{", "k"));
        assertEquals(0.0, JsonUtil.GetDouble("{", "k"), 0);
        assertFalse(JsonUtil.GetBoolean("{", "k"));
    }

    @Test
    public void readsFollowTheirRulesOnTextValues() throws Exception {
        JSONObject json = new JSONObject("{\"yes\":\"TRUE\",\"no\":\"yes\",\"flag\":true,\"int\":\"42\","
                + "\"num\":42,\"text\":\"42\",\"frac\":\"4.2\",\"dbl\":\"1.5\"}");
        // "TRUE" counts as true whatever its case, while other text such as "yes" gives false.
        assertTrue(JsonUtil.GetBoolean(json, "yes"));
        assertFalse(JsonUtil.GetBoolean(json, "no"));
        assertTrue(JsonUtil.GetBoolean(json.toString(), "flag"));
        // Numeric reads accept digits given as text, but fractional text such as "4.2" gives 0
        // from GetLong, not 4.
        assertEquals(42, JsonUtil.GetInt(json, "int"));
        assertEquals(42, JsonUtil.GetLong(json, "num"));
        assertEquals(42, JsonUtil.GetLong(json.toString(), "text"));
        assertEquals(0, JsonUtil.GetLong(json, "frac"));
        assertEquals(1.5, JsonUtil.GetDouble(json, "dbl"), 0);
        // GetString turns a number into its text.
        assertEquals("42", JsonUtil.GetString(json, "num"));
    }

    @Test
    public void resourcesAreReadByNameWithTheCallersDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // channel_id exists in the string resources as quick; a missing name returns the caller's
        // default.
        assertEquals("quick", ResourcesUtil.GetResourceString(context, "channel_id", "none"));
        assertEquals("none", ResourcesUtil.GetResourceString(context, "missing", "none"));
        assertEquals(5, ResourcesUtil.GetResourceInt(context, "missing", 5));
        assertTrue(ResourcesUtil.GetResourceBool(context, "missing", true));
    }

    @Test
    public void configGivesEmptyTextForAMissingKey() {
        // ConfigHelper reads through ActivityManager's activity, so one must be set first.
        ActivityManager.setActivity(Robolectric.buildActivity(Activity.class).create().get());
        // Unlike ResourcesUtil, ConfigHelper gives no choice of default: a missing key is always
        // "".
        assertEquals("", ConfigHelper.getConfig("missing"));
    }
}
