/*
 * Applies a confirmed rename to the title list, to the current tab label if needed, and to the
 * page list popup.
 */
package com.seltefen.futures.market.controller;

import android.widget.TextView;

class EditPageRunnable implements Runnable {
    final EditPageCallback callback;

    EditPageRunnable(EditPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        int index = callback.titles.indexOf(callback.oldTitle);
        // Removing and then inserting at the same index keeps the renamed page in its place. For
        // example, renaming B in [A, B, C] to X gives [A, X, C].
        callback.titles.remove(index);
        callback.titles.add(index, callback.newTitle);
        TextView titleView = callback.owner.tabPagerBinding.tabLayout.getTitleView(callback.owner.currentTab);
        String title = titleView.getText().toString();
        // The tab label changes only if it was showing the renamed page.
        if (title.equals(callback.oldTitle)) {
            titleView.setText(callback.newTitle);
        }
        callback.owner.marketPopup.updatePages(callback.titles, callback.owner.currentTab);
    }
}
