package com.seltefen.futures.common.model.bean.jsonbean;

import java.util.List;

/**
 * The OSS backup of the account list; timestamp is epoch ms of the upload.
 */
public class OSSJson {

    public List<AccountJson> accounts;
    public long timestamp;

    public void setAccounts(List<AccountJson> accounts) {
        this.accounts = accounts;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
