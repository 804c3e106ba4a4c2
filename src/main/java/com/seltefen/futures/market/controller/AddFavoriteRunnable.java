/*
 * Runs after the add-page popup closes. It appends the new title to the favorite titles before
 * selecting it, so the index lookup in selectTabTitle can find that title.
 */
package com.seltefen.futures.market.controller;

class AddFavoriteRunnable implements Runnable {
    final AddFavoriteCallback callback;

    AddFavoriteRunnable(AddFavoriteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.favoriteTitles.add(callback.title);
        callback.owner.selectTabTitle(callback.title);
    }
}
