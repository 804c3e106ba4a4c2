/*
 * Checks the stored user through UserRepository's callback API as tokens are saved, replaced,
 * updated and then wiped. Every call reports to one callback, which puts the entity or the string
 * "failure" into a queue. next() drains that queue while it runs the main looper, so each call's
 * result must be read before the next call. Servers are started before the class and stopped after
 * it.
 */
package com.seltefen.futures.user.model.db;

import static org.junit.Assert.assertEquals;

import com.seltefen.futures.common.model.db.AppDatabase;
import com.seltefen.futures.common.model.db.DatabaseCleaner;
import com.seltefen.futures.servers.Servers;
import com.seltefen.futures.user.model.bean.JwtTokenEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The stored user through log-in, token refresh, an expired refresh token and log-out. */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    private static Servers servers;

    /** The app's own endpoints (object store, log, market data) go to the stand-ins on loopback. */
    @BeforeClass
    public static void startServers() throws Exception {
        servers = Servers.start(Paths.get("stubs/data"));
    }

    @AfterClass
    public static void stopServers() throws Exception {
        servers.stop();
    }

    /**
     * Shared by every call: a result that is not drained is what the following next() returns.
     */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
    private final UserCallback callback = new UserCallback() {
        @Override
        public void onSuccess(UserEntity2 entity) {
            results.add(entity);
        }

        @Override
        public void onFailure() {
            results.add("failure");
        }
    };

    /**
     * Gives up after 10,000 ms and returns null, which then fails the cast's field read or the
     * assertion.
     */
    private Object next() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        Object result = null;
        while (result == null && System.currentTimeMillis() < deadline) {
            // Runs main-looper work before each 10 ms poll, so callbacks posted to the main thread
            // can deliver their results.
            ShadowLooper.idleMainLooper();
            result = results.poll(10, TimeUnit.MILLISECONDS);
        }
        return result;
    }

    private static JwtTokenEntity token(String access, String refresh) {
        JwtTokenEntity token = new JwtTokenEntity();
        token.setAccess_token(access);
        token.setRefresh_token(refresh);
        // Fixed expiry values, so the loaded user can be checked field by field below.
        token.setExpires_in(300);
        token.setRefresh_expires_in(1800);
        return token;
    }

    @Test
    public void tokensAreSavedReplacedClearedAndDeletedOnLogOut() throws Exception {
        UserRepository repository = UserRepositoryProvider.provideUserRepository();
        repository.saveToken(token("a1", "r1"), callback);
        assertEquals("a1", ((UserEntity2) next()).accessToken);
        repository.loadUser(callback);
        UserEntity2 loaded = (UserEntity2) next();
        assertEquals("a1", loaded.accessToken);
        assertEquals("r1", loaded.refreshToken);
        assertEquals(300, loaded.expiresIn);
        assertEquals(1800, loaded.refreshExpiresIn);

        // a refresh replaces the one stored user
        repository.saveToken(token("a2", "r2"), callback);
        // Drains the save result so that the next loadUser result is the one read.
        next();
        int id = loaded.id;
        repository.loadUser(callback);
        loaded = (UserEntity2) next();
        // The id is unchanged, so the second save replaced the stored user instead of adding a
        // row.
        assertEquals(id, loaded.id);
        assertEquals("a2", loaded.accessToken);
        assertEquals("r2", loaded.refreshToken);

        // a refused refresh token is cleared as TokenManager does
        loaded.refreshToken = "";
        // updateUser takes no callback, so nothing is queued and the next result comes from
        // loadUser.
        repository.updateUser(loaded);
        repository.loadUser(callback);
        assertEquals("", ((UserEntity2) next()).refreshToken);

        DatabaseCleaner.getInstance(AppDatabase.getInstance()).clearAccountAndUserData();
        repository.loadUser(callback);
        // With the account and user data cleared, loading reports failure instead of an empty
        // user.
        assertEquals("failure", next());
    }
}
