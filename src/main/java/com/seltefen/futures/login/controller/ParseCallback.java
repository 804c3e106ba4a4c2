/*
 * Receives the outcome of parsing a freshly downloaded contract file: success moves startup on to
 * the broker list and caches the text as latest.json, while failure reparses the cached copy.
 */
package com.seltefen.futures.login.controller;

import com.seltefen.futures.common.util.InstrumentUtils;

class ParseCallback implements InstrumentUtils.ParseResultListener {
    final ContractFileCallback outer;
    final String contents;

    ParseCallback(ContractFileCallback outer, String contents) {
        this.outer = outer;
        this.contents = contents;
    }

    @Override
    public void onSuccess() {
        outer.activity.downloadBrokerList();
        InstrumentUtils.writeFile("latest.json", contents);
    }

    @Override
    public void onError(String error) {
        outer.activity.parseLatestFile(outer.markets);
    }
}
