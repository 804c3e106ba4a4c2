/*
 * Feeds DataManager.INSTANCE the JSON diffs that the trade and market data arrive as, and checks
 * how they merge. A session completes a login, later diffs change only the fields they name, null
 * entries remove, an error notice fails a login, a text notice becomes the settlement, and market
 * diffs in one message apply in order. Trade broadcasts are caught by a local receiver and read
 * after the main looper is idled. The last test checks that InstrumentUtils keeps its broker and
 * contract tables when a new list or contract file fails.
 */
package com.seltefen.futures.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.model.bean.marketbean.KlineEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.me.model.bean.AccountStatus;
import com.seltefen.futures.me.model.store.Account;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private final DataManager dataManager = DataManager.INSTANCE;
    /**
     * Holds every td broadcast received since this test's receiver was registered, in arrival
     * order.
     */
    private final List<Intent> broadcasts = new ArrayList<>();
    /**
     * Account 90001 under broker 快期模拟; the diffs below key their user data by this id.
     */
    private final Account account = new Account(1, 0, "90001", "pw", "快期模拟", false, false, false, true, false);

    @Before
    public void listen() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(BaseApplication.tdBroadcastAction));
        // DataManager.INSTANCE is shared across tests, so this account is cleared before each one.
        dataManager.clearAccount(account);
    }

    private List<String> messages() {
        // LocalBroadcastManager delivers through the main looper, so pending broadcasts reach the
        // list only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (Intent intent : broadcasts) messages.add(intent.getStringExtra("msg"));
        return messages;
    }

    private void trade(String patch) throws Exception {
        // Each patch becomes one element of an rtn_data message's data array, and "login" is the
        // login type that comes back as the loginType extra.
        dataManager.refreshTradeBean(account, new JSONObject("{\"aid\":\"rtn_data\",\"data\":[" + patch + "]}"), "login");
    }

    @Test
    public void tradeDiffsMergeAndTheSessionCompletesTheLogin() throws Exception {
        trade("{\"trade\":{\"90001\":{\"session\":{\"trading_day\":\"20270105\"},"
                + "\"accounts\":{\"CNY\":{\"balance\":1000,\"available\":900}},"
                + "\"positions\":{\"SHFE.cu2702\":{\"volume_long\":1}}}}}");
        UserEntity user = dataManager.getTradeBean().getUsers().get("90001");
        // The session in the first diff is what moves the account to PASSED and sends the login
        // broadcast.
        assertEquals(AccountStatus.Status.PASSED, user.getAccountStatus().getStatus());
        assertTrue(messages().contains("TD_MESSAGE_LOGIN_SUCCEED"));
        assertEquals("login", broadcasts.get(0).getStringExtra("loginType"));
        // The position's key is its map key, the exchange and instrument joined.
        assertEquals("SHFE.cu2702", user.getPositions().get("SHFE.cu2702").getKey());

        // A later diff changes only what it names; a null entry removes it.
        trade("{\"trade\":{\"90001\":{\"accounts\":{\"CNY\":{\"available\":850}},\"positions\":{\"SHFE.cu2702\":null}}}}");
        // This diff has no balance, so the earlier 1000 stands, and it is held as a string.
        assertEquals("1000", user.getAccounts().get("CNY").getBalance());
        assertEquals("850", user.getAccounts().get("CNY").getAvailable());
        assertTrue(user.getPositions().isEmpty());
        // The second diff carries no session, so the login broadcast is not repeated.
        assertEquals(1, Collections.frequency(messages(), "TD_MESSAGE_LOGIN_SUCCEED"));
    }

    @Test
    public void anErrorNoticeBeforeLoginFailsItAndTextIsTheSettlement() throws Exception {
        // Before any session arrives, an ERROR-level MESSAGE notice fails the login.
        trade("{\"notify\":{\"1\":{\"type\":\"MESSAGE\",\"level\":\"ERROR\",\"code\":1,\"content\":\"密码错误\"}}}");
        assertEquals(AccountStatus.Status.FAILED, dataManager.getTradeBean().getUsers().get("90001").getAccountStatus().getStatus());
        assertTrue(messages().contains("TD_MESSAGE_LOGIN_FAIL"));

        // A TEXT notice is kept whole as the user's settlement and is announced by broadcast.
        trade("{\"notify\":{\"2\":{\"type\":\"TEXT\",\"level\":\"INFO\",\"code\":0,\"content\":\"结算单\"}}}");
        assertEquals("结算单", dataManager.getTradeBean().getUsers().get("90001").getSettlement());
        assertTrue(messages().contains("TD_MESSAGE_SETTLEMENT"));
    }

    @Test
    public void marketDiffsKeepEarlierBarsAndQuoteFields() throws Exception {
        // Both diffs sit in one data array and merge in order: the second changes only last_price,
        // and its bar 2 joins bar 1.
        dataManager.refreshRtnData(new JSONObject("{\"aid\":\"rtn_data\",\"data\":[{\"ins_list\":\"SHFE.cu2702\","
                + "\"quotes\":{\"SHFE.cu2702\":{\"last_price\":70000,\"volume\":5}},"
                + "\"klines\":{\"SHFE.cu2702\":{\"60000000000\":{\"last_id\":1,\"data\":{\"1\":{\"open\":1,\"close\":2}}}}}},"
                + "{\"quotes\":{\"SHFE.cu2702\":{\"last_price\":70010}},"
                + "\"klines\":{\"SHFE.cu2702\":{\"60000000000\":{\"last_id\":2,\"data\":{\"2\":{\"open\":2,\"close\":3}}}}}}]}"));
        assertEquals("SHFE.cu2702", dataManager.getRtnData().getIns_list());
        assertEquals("70010", dataManager.getRtnData().getQuotes().get("SHFE.cu2702").getLast_price());
        // volume came only in the first diff and survives the second.
        assertEquals("5", dataManager.getRtnData().getQuotes().get("SHFE.cu2702").getVolume());
        KlineEntity kline = dataManager.getRtnData().getKlines().get("SHFE.cu2702").get("60000000000");
        assertEquals(2, kline.getLast_id());
        assertEquals("2", kline.getData().get("1").getClose());
        assertEquals("3", kline.getData().get("2").getClose());
    }

    @Test
    public void brokerListAndContractFileAreCheckedBeforeTheyReplaceTheTables() {
        // An empty result means the list passed and replaced the broker table.
        assertEquals("", InstrumentUtils.validateBrokerList("{\"快期模拟\":{\"url\":\"ws://127.0.0.1:1/trade\"}}"));
        assertEquals("ws://127.0.0.1:1/trade", InstrumentUtils.getBrokerUrls().get("快期模拟"));
        // A url that is not ws and text that is not JSON are both refused with a non-empty reason,
        // and the earlier table stands.
        assertNotEquals("", InstrumentUtils.validateBrokerList("{\"坏\":{\"url\":\"http://x/trade\"}}"));
        assertNotEquals("", InstrumentUtils.validateBrokerList("not json"));
        assertEquals("ws://127.0.0.1:1/trade", InstrumentUtils.getBrokerUrls().get("快期模拟"));

        String[] result = new String[1];
        InstrumentUtils.ParseResultListener listener = new InstrumentUtils.ParseResultListener() {
            @Override
            public void onSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onError(String reason) {
                result[0] = reason;
            }
        };
        // One live contract and one expired; parseContracts reports through the listener, not
        // through a return value.
        InstrumentUtils.parseContracts("{\"SHFE.cu2702\":{\"ins_class\":\"FUTURE\",\"ins_name\":\"沪铜2702\",\"price_tick\":10,"
                + "\"price_decs\":0,\"sort_key\":\"1\",\"expired\":false},"
                + "\"SHFE.cu2601\":{\"ins_class\":\"FUTURE\",\"ins_name\":\"沪铜2601\",\"price_decs\":0,\"expired\":true}}",
                new ArrayList<>(), listener);
        assertEquals("ok", result[0]);
        assertEquals("沪铜2702", InstrumentUtils.getInsName("SHFE.cu2702"));
        // The expired contract is left out of the SHFE quote table.
        assertFalse(InstrumentUtils.getShfeQuotes().containsKey("SHFE.cu2601"));
        // With price_decs 0 the price is formatted with no decimals, so "70010.4" becomes "70010".
        assertEquals("70010", InstrumentUtils.formatPrice("70010.4", "SHFE.cu2702"));

        // Input that does not parse reaches onError with a reason, and the tables built from the
        // earlier file remain.
        InstrumentUtils.parseContracts("garbled", new ArrayList<>(), listener);
        assertNotEquals("ok", result[0]);
        assertEquals("沪铜2702", InstrumentUtils.getInsName("SHFE.cu2702"));
        assertNull(InstrumentUtils.getSearchEntities().get("SHFE.cu2601"));
    }
}
