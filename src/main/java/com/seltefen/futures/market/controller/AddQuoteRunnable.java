/*
 * Runs after the add-page popup closes. It appends the title to the owner's tabTitles before
 * selecting it, so selectTabTitle's index lookup finds it.
 */
package com.seltefen.futures.market.controller;

class AddQuoteRunnable implements Runnable {
    final AddQuoteCallback callback;

    AddQuoteRunnable(AddQuoteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.tabTitles.add(callback.title);
        callback.owner.selectTabTitle(callback.title);
    }
}
