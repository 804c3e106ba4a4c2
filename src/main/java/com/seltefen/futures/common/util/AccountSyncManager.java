/*
 * Keeps a user's broker account list in an object storage bucket, encrypted with AES-CBC, so it
 * can be restored elsewhere. asyncPostAccounts turns local accounts into AccountJson entries,
 * wraps them with the current time, encrypts the JSON and uploads it under the simulation
 * account's id, saving that time in preferences as accountSyncTime. asyncDownloadAccounts fetches
 * an object by id, decrypts and parses it, and imports its accounts unless the local
 * accountSyncTime is newer. init must run before either transfer, because it creates the OSS
 * client and the cached list that both of them use.
 */
package com.seltefen.futures.common.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.c.util.Analytics;
import com.seltefen.futures.common.model.bean.jsonbean.AccountJson;
import com.seltefen.futures.common.model.bean.jsonbean.OSSJson;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountRepositoryProvider;
import com.seltefen.futures.user.model.bean.JwtAccessTokenEntity;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.util.PreferencesUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Enum singleton: all state lives in INSTANCE and is shared by every caller.
 */
public enum AccountSyncManager {
    INSTANCE;

    /**
     * One bucket serves both upload and download; objects in it are addressed only by the id
     * passed as object key.
     */
    private final String bucket = "example-app-multi-accounts";
    /**
     * Used by both encrypt and decrypt, so downloaded data decrypts only if it was written with
     * these same bytes; AES accepts 16, 24 or 32 key bytes.
     */
    private final byte[] encryptKey = "AES_KEY_PLACEHOLDER_32_BYTES_XXX".getBytes(StandardCharsets.UTF_8);
    /**
     * CBC needs an IV of exactly 16 bytes, and it must match between upload and download.
     */
    private final byte[] iv = "lvrgeqfiuhbviufg".getBytes(StandardCharsets.UTF_8);
    /**
     * Null until init runs; every transfer method dereferences it.
     */
    private OSS oss;
    /**
     * Entries last accepted for upload, excluding the simulation account; null until init, emptied
     * by clearData.
     */
    private List<AccountJson> mAccounts;

    /**
     * Starts a download of the object named id; the import happens later in the callback, not
     * before this method returns.
     */
    public void asyncDownloadAccounts(String id) {
        // 构造下载文件请求。
        GetObjectRequest get = new GetObjectRequest(bucket, id);
        // 开启 CRC64 校验。
        get.setCRC64(OSSRequest.CRC64Config.YES);

        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // The length is cast to int, so the whole object is read into one array of that
                // size.
                long contentLength = result.getContentLength();
                int length = (int) contentLength;
                byte[] buffer = new byte[length];

                int read = 0;
                // read may return fewer bytes than asked, so the loop keeps going until the full
                // length is in, e.g. a 100-byte object may arrive as 60 then 40.
                while (read < contentLength) {
                    try {
                        int count = result.getObjectContent().read(buffer, read, length - read);
                        // 数据流提前结束
                        if (count < 0) {
                            // On an early end of stream the tail of the buffer stays zero and
                            // decryption below will most likely throw; that exception is caught
                            // and printed.
                            break;
                        }
                        read += count;
                    } catch (Exception e) {
                        OSSLog.logInfo(e.toString());
                        // A read error closes the stream and abandons the download, so nothing is
                        // imported.
                        closeContent(result);
                        return;
                    }
                }

                closeContent(result);

                try {
                    // 解密
                    byte[] decrypted = decrypt(buffer);
                    String content = new String(decrypted, StandardCharsets.UTF_8);
                    Logger.log("下载成功" + content);

                    OSSJson ossJson = JSON.parseObject(content, OSSJson.class);
                    if (ossJson != null) {
                        // Time of the last upload from this device, or 0 if it has never uploaded.
                        long accountSyncTime = (Long) PreferencesUtils.get(BaseApplication.getAppContext(), "accountSyncTime", 0L);
                        long timestamp = ossJson.getTimestamp();
                        // Remote wins when it is as new or newer: local 1000 and remote 2000
                        // imports, local 3000 and remote 2000 skips, and a device that never
                        // uploaded always imports.
                        if (accountSyncTime == 0L || accountSyncTime <= timestamp) {
                            AccountRepositoryProvider.getAccountRepository().importAccounts(ossJson.accounts);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Download failures are ignored; local accounts stay as they are.
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
            }
        });
    }

    /**
     * Builds and uploads the account list; the object key is the simulation account's id, so
     * nothing goes up without one.
     */
    public void asyncPostAccounts(List<Account> uniqueAccounts) {
        List<AccountJson> accounts = new ArrayList<>();
        AccountJson dummy = null;

        // 过滤掉快期模拟账户
        for (Account account : uniqueAccounts) {
            AccountJson accountJson = new AccountJson();
            accountJson.setBrokerName(account.getBrokerName());
            accountJson.setAccountId(account.getAccountId());
            // The simulation entry is kept out of the list and only supplies the key; if several
            // match, the last one wins.
            if ("快期模拟".equals(account.getBrokerName())) {
                dummy = accountJson;
            } else {
                accounts.add(accountJson);
            }
        }

        // The reported count leaves out the simulation account.
        Analytics.setAccountCount(accounts.size());

        // 以快期模拟账户的账号作为对象名，没有则不上传
        if (dummy == null) {
            return;
        }

        String objectKey = dummy.getAccountId();
        if (objectKey == null) {
            return;
        }

        // 若accounts和mAccounts都为空，则不上传
        if (accounts.isEmpty() && mAccounts.isEmpty()) {
            return;
        }

        // The cache is replaced before encryption, so it changes even if encryption then fails.
        mAccounts = accounts;

        try {
            OSSJson ossJson = new OSSJson();
            ossJson.setAccounts(accounts);
            // The same timestamp is stored in the payload and in preferences, which is what the
            // download comparison relies on.
            ossJson.setTimestamp(System.currentTimeMillis());
            String s = JSON.toJSONString(ossJson);

            byte[] encrypted = encrypt(s.getBytes(StandardCharsets.UTF_8));

            PutObjectRequest put = new PutObjectRequest(bucket, objectKey, encrypted);

            // 开启 CRC64 校验
            put.setCRC64(OSSRequest.CRC64Config.YES);

            // 同步时间
            PreferencesUtils.put(BaseApplication.getAppContext(), "accountSyncTime", ossJson.timestamp);

            // 异步上传
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Logger.log("上传成功" + s);
                }

                @Override
                public void onFailure(final PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                    Logger.log("上传失败");
                }
            });
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves an empty cache, so a following post with no accounts is skipped by the empty check.
     */
    public void clearData() {
        mAccounts = new ArrayList<>();
    }

    /**
     * Close errors are only logged, because the data has already been read or abandoned.
     */
    private void closeContent(GetObjectResult result) {
        try {
            result.getObjectContent().close();
        } catch (IOException e) {
            OSSLog.logInfo(e.toString());
        }
    }

    /**
     * Inverse of encrypt: same transformation, key and IV; PKCS5 padding is checked and removed.
     */
    public byte[] decrypt(byte[] sSrc) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final SecretKeySpec key = new SecretKeySpec(encryptKey, "AES");
        final IvParameterSpec parameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, key, parameterSpec);
        return cipher.doFinal(sSrc);
    }

    /**
     * PKCS5 pads to the next multiple of 16, always adding at least one byte: 30 bytes become 32,
     * 32 bytes become 48.
     */
    public byte[] encrypt(byte[] bytes) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final SecretKeySpec key = new SecretKeySpec(encryptKey, "AES");
        final IvParameterSpec parameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, key, parameterSpec);
        return cipher.doFinal(bytes);
    }

    /**
     * Creates a fresh client from the given access key pair; calling it again replaces the client
     * and also empties the cached account list.
     */
    public void init(Context context, String accessKeyId, String secretKeyId) {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, secretKeyId);
        String endpoint = LocalHost.url("https://oss-cn-shanghai.aliyuncs.com");
        ClientConfiguration conf = new ClientConfiguration();
        //连接超时，毫秒
        conf.setConnectionTimeout(15 * 1000);
        //socket超时，毫秒
        conf.setSocketTimeout(15 * 1000);
        //最大并发请求数
        conf.setMaxConcurrentRequest(5);
        //失败后最大重试次数
        conf.setMaxErrorRetry(2);

        oss = new OSSClient(context, endpoint, credentialProvider, conf);
        // Turns on the SDK's own logging, which the read and close error paths above write to.
        OSSLog.enableLog();

        mAccounts = new ArrayList<>();
    }

    /**
     * Every account change triggers an upload attempt, subject to the checks in asyncPostAccounts.
     */
    public void onAccountsChange(List<Account> accounts) {
        asyncPostAccounts(accounts);
    }

    /**
     * A null user, or a token that can't be parsed, downloads nothing; otherwise the token's id
     * becomes the object key.
     */
    public void onUserChange(UserEntity2 user) {
        if (user != null) {
            String accessToken = user.accessToken;
            JwtAccessTokenEntity token = TokenManager.INSTANCE.getAccessToken(accessToken);
            if (token != null) {
                asyncDownloadAccounts(token.getId());
            }
        }
    }
}
