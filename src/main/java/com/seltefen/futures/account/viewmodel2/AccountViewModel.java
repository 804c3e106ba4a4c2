/*
 * Exposes the stored user record to the UI as LiveData. The constructor gets the user manager
 * singleton for the app database once and caches its LiveData. The getter returns that same
 * object, so every observer of one view model instance shares one stream. The nested factory
 * builds instances with no arguments.
 */
package com.seltefen.futures.account.viewmodel2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.seltefen.futures.common.model.db.AppDatabase;
import com.seltefen.futures.user.model.db.UserEntity2;
import com.seltefen.futures.user.model.db.UserLiveDataManager;

public class AccountViewModel extends ViewModel {

    private final UserLiveDataManager repository;
    private final LiveData<UserEntity2> userLiveData;

    public AccountViewModel() {
        repository = UserLiveDataManager.getInstance(AppDatabase.getInstance());
        userLiveData = repository.getUserLiveData();
    }

    public LiveData<UserEntity2> getAccountLiveData() {
        return userLiveData;
    }

    /**
     * Factory for creating {@link AccountViewModel}.
     */
    public static class AccountViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds an AccountViewModel, so this factory only suits
            // requests for that class.
            return (T) new AccountViewModel();
        }
    }
}
