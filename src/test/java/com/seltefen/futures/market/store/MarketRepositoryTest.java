/*
 * Drives the quote-page repository through insert, rename, a refused duplicate rename and delete,
 * with the servers started from stubs/data, and checks the stored pages after each step. Both
 * callbacks push their results onto one blocking queue, and next() pumps the main looper until a
 * result arrives. Each repository call is therefore followed by exactly one read of the queue, so
 * results pair up with calls in order. pages() lists every stored page into a map for lookups by
 * title.
 */
package com.seltefen.futures.market.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.seltefen.futures.servers.Servers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Quote pages added, renamed and deleted with the calls MarketPagerFragment and its pagers make. */
@RunWith(RobolectricTestRunner.class)
public class MarketRepositoryTest {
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
     * Shared by both callbacks; an empty reply is queued as the string "empty" rather than an
     * entity or list, so a caller casting the result would fail there.
     */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();
    private final MarketCallback callback = new MarketCallback() {
        @Override
        public void onSuccess(MarketEntity market) {
            results.add(market);
        }

        @Override
        public void onEmpty() {
            results.add("empty");
        }
    };
    private final MarketListCallback listCallback = new MarketListCallback() {
        @Override
        public void onSuccess(List<MarketEntity> markets) {
            results.add(markets);
        }

        @Override
        public void onEmpty() {
            results.add("empty");
        }
    };

    /**
     * Alternates running pending main-looper tasks with a 10 ms poll until something arrives or
     * ten seconds pass; on timeout it returns null, which the callers' casts and field reads turn
     * into a failure.
     */
    private Object next() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        Object result = null;
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            result = results.poll(10, TimeUnit.MILLISECONDS);
        }
        return result;
    }

    /** title -> "type insList" of every stored page */
    @SuppressWarnings("unchecked")
    private Map<String, String> pages(MarketRepository repository) throws InterruptedException {
        repository.findAll(listCallback);
        // Keyed by title, so two stored pages with the same title would collapse into one entry
        // here.
        Map<String, String> pages = new TreeMap<>();
        for (MarketEntity page : (List<MarketEntity>) next()) {
            pages.put(page.pageTitle, page.pageType + " " + page.insList);
        }
        return pages;
    }

    private static MarketEntity page(String type, String title, String insList) {
        MarketEntity entity = new MarketEntity();
        entity.pageType = type;
        entity.pageTitle = title;
        entity.insList = insList;
        return entity;
    }

    @Test
    public void pagesAreAddedRenamedUniquelyAndDeleted() throws Exception {
        // The provider's repository is used for every call, so the pages inserted here are the
        // ones the later lookups see.
        MarketRepository repository = MarketRepositoryProvider.getRepository();
        repository.insert(page("QUOTE", "黑色", "SHFE.rb2501"), callback);
        assertEquals("黑色", ((MarketEntity) next()).pageTitle);
        repository.insert(page("OPTION", "豆粕", "KQ.m@DCE.m"), callback);
        next();

        repository.updateTitle("豆粕", "豆粕期权", callback);
        assertEquals("豆粕期权", ((MarketEntity) next()).pageTitle);
        // a name any page already has is refused with a toast and no callback
        repository.updateTitle("豆粕期权", "黑色", callback);
        // The refused rename queues nothing, so the next result read is this listing; had it
        // called back, pages() would read the wrong item.
        Map<String, String> pages = pages(repository);
        assertEquals("OPTION KQ.m@DCE.m", pages.get("豆粕期权"));
        assertEquals("QUOTE SHFE.rb2501", pages.get("黑色"));
        assertFalse(pages.containsKey("豆粕"));
        assertEquals("\u540d\u79f0\u5df2\u5b58\u5728", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        repository.delete("豆粕期权", callback);
        // Only the arrival of the delete's result matters; its value is discarded.
        next();
        pages = pages(repository);
        assertFalse(pages.containsKey("豆粕期权"));
        assertEquals("QUOTE SHFE.rb2501", pages.get("黑色"));
    }
}
