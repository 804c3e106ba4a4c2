/*
 * Handles the result of the contract file download started by SplashActivity. A failed request or
 * an unreadable body falls back to reparsing the cached file through parseLatestFile. A readable
 * body goes to parseContractFile with a ParseCallback that keeps the same text, so it can be
 * cached once it parses.
 */
package com.seltefen.futures.login.controller;

import androidx.annotation.NonNull;

import com.seltefen.futures.common.model.bean.logbean.LogLevel;
import com.seltefen.futures.common.model.bean.logbean.LogMsg;
import com.seltefen.futures.common.model.bean.logbean.LogStatus;
import com.seltefen.futures.common.util.LogReporter;
import com.seltefen.futureslib.logging.Logger;
import com.seltefen.futureslib.util.NetworkUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ContractFileCallback implements Callback {
    final SplashActivity activity;
    /**
     * Favourite markets loaded before the download, passed unchanged to whichever parse path runs.
     */
    final List markets;

    ContractFileCallback(SplashActivity splashActivity, List markets1) {
        activity = splashActivity;
        markets = markets1;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        LogReporter.INSTANCE.insertLogToDB(LogLevel.error, LogMsg.download,
                "合约服务文件下载失败", LogStatus.fail, NetworkUtils.getNetworkType(activity.appContext), e.getMessage());
        Logger.log("合约下载失败");
        // Falls back to the last cached contract file instead of ending startup.
        activity.parseLatestFile(markets);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // Logged as a success as soon as any response arrives, before its body is read.
        LogReporter.INSTANCE.insertLogToDB(LogLevel.info, LogMsg.download,
                "合约服务文件下载成功", LogStatus.succeed, null, null);
        Logger.log("合约下载成功");
        if (response.body() != null) {
            String contents;
            try {
                contents = response.body().string();
            } catch (IOException e) {
                // A body read error takes the same cached-file fallback as a network failure; the
                // return keeps parsing from running without contents.
                onFailure(call, e);
                return;
            }
            activity.parseContractFile(contents, markets, new ParseCallback(this, contents));
        }
    }
}
