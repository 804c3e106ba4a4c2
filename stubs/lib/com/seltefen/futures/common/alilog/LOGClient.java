// Stand-in for the Aliyun log-service (SLS) Android client that the app bundles under a renamed
// package: sends the log groups that SLSDatabaseManager caches to the endpoint given to init, as
// the SLS PutLogs call: POST {endpoint}/logstores/{store}/shards/lb, body the log group JSON,
// Host {project}.{endpoint host}, headers Date, Content-MD5, x-log-apiversion 0.6.0,
// x-log-bodyrawsize, x-log-signaturemethod hmac-sha1 and Authorization "LOG <key id>:<signature>".
// A record is deleted once the endpoint answers 2xx. While the endpoint is down or refuses, the
// record stays (cachable) and the next try comes with the next log or after 30 s.
package com.seltefen.futures.common.alilog;

import android.content.Context;
import android.util.Base64;

import com.seltefen.futures.common.alilog.core.auth.PlainTextAKSKCredentialProvider;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public enum LOGClient {
    INSTANCE;

    private String endpoint;
    private PlainTextAKSKCredentialProvider credentials;
    private ClientConfiguration conf;
    private OkHttpClient client;
    private ScheduledExecutorService executor;

    public void init(Context context, String endpoint, PlainTextAKSKCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.endpoint = endpoint;
        this.credentials = credentialProvider;
        this.conf = conf;
        client = new OkHttpClient.Builder()
                .connectTimeout(conf.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
        SLSDatabaseManager.getInstance().setupDB(context);
        executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "sls-upload");
            thread.setDaemon(true);
            return thread;
        });
        executor.scheduleWithFixedDelay(this::send, 0, 30, TimeUnit.SECONDS);
    }

    void flush() {
        executor.execute(this::send);
    }

    /** Oldest first; stops at the first record the endpoint did not take. */
    private void send() {
        SLSDatabaseManager db = SLSDatabaseManager.getInstance();
        for (LogEntity entity : db.queryRecordFromDB()) {
            boolean accepted = post(entity);
            if (accepted || !conf.cachable) {
                db.deleteRecordFromDB(entity);
            }
            if (!accepted) {
                return;
            }
        }
    }

    /** One try plus maxErrorRetry retries. */
    private boolean post(LogEntity entity) {
        for (int i = 0; i <= conf.maxErrorRetry; i++) {
            try (Response response = client.newCall(request(entity)).execute()) {
                if (response.isSuccessful()) {
                    return true;
                }
                if (SLSLog.enabled) android.util.Log.w("SLS", "upload refused: " + response.code());
            } catch (IOException | GeneralSecurityException e) {
                if (SLSLog.enabled) android.util.Log.w("SLS", "upload failed", e);
            }
        }
        return false;
    }

    private Request request(LogEntity entity) throws GeneralSecurityException {
        byte[] body = entity.getJsonString().getBytes(StandardCharsets.UTF_8);
        String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String resource = "/logstores/" + entity.getStore() + "/shards/lb";
        String logHeaders = "x-log-apiversion:" + Constants.API_VERSION + "\nx-log-bodyrawsize:" + body.length
                + "\nx-log-signaturemethod:" + Constants.SIGNATURE_METHOD + "\n";
        String toSign = "POST\n" + md5 + "\n" + Constants.APPLICATION_JSON + "\n" + date + "\n" + logHeaders + resource;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(credentials.getAccessKeySecret().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        HttpUrl url = HttpUrl.get(endpoint + resource);
        return new Request.Builder()
                .url(url)
                .header("Host", entity.getProject() + "." + url.host())
                .header("Date", date)
                .header("Content-MD5", md5)
                .header("x-log-apiversion", Constants.API_VERSION)
                .header("x-log-bodyrawsize", String.valueOf(body.length))
                .header("x-log-signaturemethod", Constants.SIGNATURE_METHOD)
                .header("Authorization", "LOG " + credentials.getAccessKeyId() + ":" + signature)
                .post(RequestBody.create(MediaType.get(Constants.APPLICATION_JSON), body))
                .build();
    }
}
