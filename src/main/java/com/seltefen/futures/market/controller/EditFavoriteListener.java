/*
 * Handles the confirm button of the page-edit popup by renaming the favorites group in the
 * repository. On success it closes the popup and then shows the new title in the activity, and if
 * the repository finds nothing it shows a failure toast.
 */
package com.seltefen.futures.market.controller;

import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.market.store.MarketCallback;
import com.seltefen.futures.market.store.MarketEntity;
import com.seltefen.futures.market.store.MarketRepositoryProvider;
import com.seltefen.futures.market.ui.popup.EditPagePopupView;

class EditFavoriteListener implements EditPagePopupView.OnEditPageConfirmListener {
        final AddFavoriteActivity activity;

        EditFavoriteListener(AddFavoriteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm(String oldTitle, String newTitle) {
            MarketRepositoryProvider.getRepository().updateTitle(oldTitle, newTitle, new MarketCallback() {

                @Override
                public void onEmpty() {
                    ToastUtils.showToast("编辑失败");
                }

                @Override
                public void onSuccess(MarketEntity marketEntity) {
                    // The activity fields change only after the popup has closed. They take the
                    // title the repository returned, not newTitle.
                    activity.editPopup.dismissWith(() -> {
                        activity.groupTitle = marketEntity.pageTitle;
                        activity.listBinding.titleText.setText(activity.groupTitle);
                    });
                }
            });
        }
    }
