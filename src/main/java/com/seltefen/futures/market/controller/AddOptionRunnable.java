/*
 * Runs after the add-page popup closes. It appends the title to the option titles before selecting
 * it, so selectTabTitle's index lookup finds it.
 */
package com.seltefen.futures.market.controller;

class AddOptionRunnable implements Runnable {
    final AddOptionCallback callback;

    AddOptionRunnable(AddOptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.optionTitles.add(callback.title);
        callback.owner.selectTabTitle(callback.title);
    }
}
