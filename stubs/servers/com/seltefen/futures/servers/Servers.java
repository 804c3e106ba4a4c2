package com.seltefen.futures.servers;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Starts every stand-in on one free loopback port and points the app at it through the system
 * property futures.local.host ("127.0.0.1:PORT", read by LocalHost). Besides the servers of this
 * package it stands in for the file host (host 4 and 5 of HOSTS.md): /broker-list-ipv6.json
 * lists every broker of trade-accounts.json at ws://HOST/trade, /t/md/symbols/latest.json is
 * contracts.json. Data come from the directory given (stubs/data of the project).
 */
public class Servers {
    /** Held so that its level stays: MockWebServer logs every request at INFO. */
    private static final Logger HTTP_LOG = Logger.getLogger(MockWebServer.class.getName());
    public final MarketServer market;
    public final TradeServer trade;
    public final AuthServer auth;
    public final LogServer log = new LogServer();
    public final ObjectStore store = new ObjectStore();
    private final MockWebServer http = new MockWebServer();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in clock");
        thread.setDaemon(true);
        return thread;
    });

    private Servers(Path data) throws IOException {
        PriceModel prices = new PriceModel(data);
        market = new MarketServer(prices);
        trade = new TradeServer(prices, data);
        auth = new AuthServer(data);
        String contracts = new String(Files.readAllBytes(data.resolve("contracts.json")), StandardCharsets.UTF_8);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.equals("/t/md/front/mobile")) return new MockResponse().withWebSocketUpgrade(market.session());
                if (path.equals("/trade")) return new MockResponse().addHeader("X-Powered-By", "OTG-1.2.0.5").withWebSocketUpgrade(trade.session());
                if (path.startsWith("/auth/realms/futures/")) return auth.handle(request);
                if (path.equals("/broker-list-ipv6.json")) return new MockResponse().setBody(trade.brokerList("ws://" + host() + "/trade"));
                if (path.equals("/t/md/symbols/latest.json")) return new MockResponse().setBody(contracts);
                if (path.startsWith("/logstores/")) return log.handle(request);
                if (path.startsWith("/" + ObjectStore.BUCKET + "/")) return store.handle(request);
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    public static Servers start(Path data) throws IOException {
        HTTP_LOG.setLevel(Level.WARNING);
        Servers servers = new Servers(data);
        servers.http.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("futures.local.host", servers.host());
        servers.clock.scheduleAtFixedRate(() -> {
            try {
                servers.trade.tick(System.currentTimeMillis() / 1000);
                for (PeekSession session : servers.market.sessions) session.flush();
                for (PeekSession session : servers.trade.sessions) session.flush();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 1, 1, TimeUnit.SECONDS);
        return servers;
    }

    /** "127.0.0.1:PORT". */
    public String host() {
        return "127.0.0.1:" + http.getPort();
    }

    public void stop() throws IOException {
        clock.shutdownNow();
        System.clearProperty("futures.local.host");
        http.shutdown();
    }
}
