/*
 * Checks three helpers of the lib with a plain Application context. PreferencesUtils returns the
 * default in the default's own type until a value is stored, after which the stored value wins.
 * TimeUtils decides whether a trade session is active from the stored timestamp, duration and
 * expiry flag. TokenPayloadDecoder pulls the JSON payload out of a dot-separated token and returns
 * null for anything it cannot split or decode.
 */
package com.seltefen.futureslib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FutureslibUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void defaultsFollowTheirTypeAndStoredValuesWin() {
        // Nothing is stored yet, so each call returns exactly the default given, typed as given.
        assertEquals(false, PreferencesUtils.get(context, "bioAuth", false));
        assertEquals(14400000L, PreferencesUtils.get(context, "checkTradeDuration", 14400000L));
        assertEquals(0f, PreferencesUtils.get(context, "policy", 0f));
        assertEquals("", PreferencesUtils.get(context, "systemInfo", ""));
        assertFalse(PreferencesUtils.contains2(context, "bioAuth"));

        PreferencesUtils.put(context, "bioAuth", true);
        PreferencesUtils.put(context, "accountSyncTime", 5L);
        PreferencesUtils.put(context, "policy", 1.5f);
        assertEquals(true, PreferencesUtils.get(context, "bioAuth", false));
        assertEquals(5L, PreferencesUtils.get(context, "accountSyncTime", 0L));
        // A float comes back as Float, so it equals the boxed 1.5f.
        assertEquals(1.5f, PreferencesUtils.get(context, "policy", 0f));

        PreferencesUtils.remove(context, "bioAuth");
        // After remove, the key is gone entirely rather than reset to a default.
        assertFalse(PreferencesUtils.contains2(context, "bioAuth"));
    }

    @Test
    public void tradeSessionExpiresAfterItsDurationAndStaysExpired() {
        long now = System.currentTimeMillis();
        // One minute old, which is within the session duration, so the session counts as active.
        PreferencesUtils.put(context, "checkTradeTimeStamp", now - 60_000L);
        assertTrue(TimeUtils.isTradeSessionActive(context));

        // Five hours old, which is past the duration, so the session is inactive.
        PreferencesUtils.put(context, "checkTradeTimeStamp", now - 5 * 3600_000L);
        assertFalse(TimeUtils.isTradeSessionActive(context));
        // the flag set on expiry keeps it closed until a new verification clears it
        PreferencesUtils.put(context, "checkTradeTimeStamp", now);
        assertFalse(TimeUtils.isTradeSessionActive(context));

        PreferencesUtils.put(context, "checkTradeFlag", false);
        PreferencesUtils.put(context, "checkTradeDuration", 0L);
        PreferencesUtils.put(context, "checkTradeTimeStamp", now - 100 * 3600_000L);
        // With the flag cleared and a duration of 0, even a timestamp 100 hours old is active, so
        // 0 means the session never expires.
        assertTrue(TimeUtils.isTradeSessionActive(context));
    }

    @Test
    public void tokenPayloadIsDecodedAndGarbledTokensGiveNull() {
        String payload = "{\"id\":\"u1\",\"exp\":4102444800,\"setname\":\"1\"}";
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        // Builds header.payload.sig with URL-safe Base64 and no padding; only the middle part is
        // decoded.
        String token = url.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + url.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".sig";
        assertEquals(payload, TokenPayloadDecoder.decode(token));

        // With no dots there is no middle part to decode.
        assertNull(TokenPayloadDecoder.decode("not-a-token"));
        // A middle part that is not Base64 also gives null rather than an exception.
        assertNull(TokenPayloadDecoder.decode("a.%%%.c"));
        assertNull(TokenPayloadDecoder.decode((String) null));
    }
}
