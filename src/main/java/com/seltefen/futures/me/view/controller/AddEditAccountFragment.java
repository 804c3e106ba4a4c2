/*
 * Form for entering a broker, account ID and password and saving them as a new or edited account.
 * The host pager first calls setAccount with an Account and a title string; saveAccount compares
 * that title with string resources to choose between add, initial add and edit. The broker is
 * chosen in the broker list activity (request 5), and the result fills both the Account and the
 * broker field. Text watchers enable submit only while all three fields hold text. On submit the
 * repository is searched for the broker and ID, the view model marks the account, and the host's
 * switchAccountOrBind closes and clears the form.
 */
package com.seltefen.futures.me.view.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.seltefen.futures.common.util.TokenManager;
import com.seltefen.futures.c.util.ToastUtils;
import com.seltefen.futures.c.util.SensitiveDataUtils;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.databinding.AddEditAccountBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.main.MainActivity;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futures.me.model.store.AccountCallback;
import com.seltefen.futures.me.model.store.AccountRepositoryProvider;
import com.seltefen.futures.user.view.controller.BrokerListActivity;
import com.seltefen.futures.account.viewmodel2.AccountViewModel;
import com.seltefen.futures.account.viewmodel2.AccountViewModel.AccountViewModelFactory;

public class AddEditAccountFragment extends BaseControllerFragment {
    /**
     * Set by setAccount or created by the broker button; changed in place by the broker result and
     * by saving; null after resetForm.
     */
    private Account account;
    private AddEditAccountBinding binding;
    /**
     * Follows the user account's VIP status; saveAccount uses it to decide whether a new account
     * is marked checked.
     */
    private boolean isVip;
    private boolean passwordVisible;
    /**
     * Compared with string resources in saveAccount. When it is null, as after resetForm, no
     * branch matches: a found account only shows the error toast, and a new one gets its fields
     * set but reaches no view model call.
     */
    private String title;
    private boolean brokerSelected;

    /**
     * Only resets the flag; the field's transformation method is left as the layout sets it.
     */
    private void hidePassword() {
        this.passwordVisible = false;
    }

    private void bindListeners() {
        // Creates an Account if none exists, so the broker result has somewhere to be stored; the
        // extra is never null.
        binding.brokerButton.setOnClickListener(v -> {
            if (account == null) {
                account = new Account();
            }

            String brokerName = account.getBrokerName() == null ? "" : account.getBrokerName();
            Intent intent = new Intent(requireActivity(), BrokerListActivity.class);
            intent.putExtra("broker", brokerName);
            intent.putExtra("source", "me");
            startActivityForResult(intent, 5);
        });

        binding.brokerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        binding.accountIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the field has text; the password toggle below
                // follows the same rule.
                if (s.length() == 0) {
                    binding.clearAccountIdButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.clearAccountIdButton.setVisibility(View.VISIBLE);
                }
                updateSubmitButton();
            }
        });

        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    binding.togglePasswordButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.togglePasswordButton.setVisibility(View.VISIBLE);
                }
                updateSubmitButton();
            }
        });

        binding.clearAccountIdButton.setOnClickListener(v -> clearAccountName());

        binding.togglePasswordButton.setOnClickListener(v -> togglePasswordVisibility());

        // The broker comes from account, not from the field. saveAccount receives account and
        // title as arguments, so its callbacks keep those references even though
        // switchAccountOrBind calls resetForm, which nulls the fields.
        binding.submitButton.setOnClickListener(v -> {
            String accountId = binding.accountIdInput.getText().toString().trim();
            String password = binding.passwordInput.getText().toString().trim();
            saveAccount(account.getBrokerName(), accountId, password, account, title);
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.getAccountFragment().switchAccountOrBind();
            }
        });

        binding.exhibitButton.setOnClickListener(v -> startActivity(new Intent(requireActivity(), AccountExhibitActivity.class)));
    }

    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = true;
            binding.togglePasswordButton.setImageDrawable(getResources().getDrawable(R.drawable.activity_add_edit_account_show_password_icon));
        } else {
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
            binding.togglePasswordButton.setImageDrawable(getResources().getDrawable(R.drawable.activity_add_edit_account_hide_password_icon));
        }
        EditText editText = binding.passwordInput;
        // Moves the cursor back to the end of the password after switching visibility.
        editText.setSelection(editText.getText().toString().length());
    }

    public static AddEditAccountFragment newInstance() {
        return new AddEditAccountFragment();
    }

    /**
     * Each field is trimmed first, so a password of only spaces counts as empty and keeps submit
     * disabled.
     */
    private void updateSubmitButton() {
        String brokerName = binding.brokerInput.getText().toString().trim();
        String accountName = binding.accountIdInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString().trim();

        if (TextUtils.isEmpty(brokerName) || TextUtils.isEmpty(accountName) || TextUtils.isEmpty(password)) {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setTextColor(getResources().getColor(R.color.activity_add_edit_account_button_disable));
            binding.submitButton.setBackgroundResource(R.drawable.activity_add_edit_account_button_disable_background);
        } else {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setTextColor(getResources().getColor(R.color.activity_add_edit_account_button_enable));
            binding.submitButton.setBackgroundResource(R.drawable.activity_add_edit_account_button_enable_background);
        }
    }

    private void clearAccountName() {
        binding.accountIdInput.getEditableText().clear();
        focusAndShowKeyboard(binding.accountIdInput);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {
            String brokerName = data.getStringExtra("broker");
            // The raw broker name is stored on the account; the field shows it after
            // SensitiveDataUtils.stripLeadingUppercase. Setting the text fires the watcher, which
            // updates submit. account is non-null here because the broker button creates it.
            account.setBrokerName(brokerName);
            binding.brokerInput.setText(SensitiveDataUtils.stripLeadingUppercase(brokerName));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // hidePassword and bindListeners come after inflation because the listeners dereference
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_edit_account, container, false);
        hidePassword();
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The account ID area is hidden when there are no checked accounts, including when the
        // list is null.
        viewModel.getCheckedAccounts().observe(getViewLifecycleOwner(), accounts -> {
            if (accounts != null && !accounts.isEmpty()) {
                binding.setAccountIdHidden(false);
            } else {
                binding.setAccountIdHidden(true);
            }
        });

        AccountViewModelFactory factory1 = new AccountViewModelFactory();
        AccountViewModel accountViewModel = new ViewModelProvider(this, factory1).get(AccountViewModel.class);
        accountViewModel.getAccountLiveData().observe(getViewLifecycleOwner(), account -> {
            isVip = account != null && TokenManager.INSTANCE.isVip(account.accessToken);
            binding.setVipMode(isVip);
        });
    }

    @Override
    public void onAccountRefreshed() {
    }

    @Override
    public void onTick() {
    }

    /**
     * Fills only fields that are empty, so typed text is never overwritten; the password is never
     * prefilled.
     */
    @Override
    public void resumeUpdates() {
        if (binding.brokerInput.getText().toString().isEmpty() && account != null) {
            binding.brokerInput.setText(SensitiveDataUtils.stripLeadingUppercase(account.getBrokerName()));
        }

        if (binding.accountIdInput.getText().toString().isEmpty() && account != null) {
            binding.accountIdInput.setText(account.getAccountId());
        }
    }

    @Override
    public void pauseUpdates() {
    }

    @Override
    public void onSymbolsUpdated() {
    }

    /**
     * Does nothing when the fragment is not added. Clearing the fields fires the watchers, which
     * disable submit.
     */
    public void resetForm() {
        if (isAdded()) {
            binding.brokerInput.setText("");
            binding.accountIdInput.getText().clear();
            binding.passwordInput.getText().clear();
            binding.accountIdInput.clearFocus();
            binding.passwordInput.clearFocus();
            account = null;
            title = null;
        }
    }

    @Override
    protected void onAccountChanged(Account account) {
        super.onAccountChanged(account);
        // brokerSelected is false only when the broker name equals that fixed placeholder string.
        brokerSelected = !"选择交易账户".equals(account.getBrokerName());
    }

    /**
     * If an account with this broker and ID already exists: adding shows a duplicate toast;
     * editing the same broker and ID only sets the new password and marks it passed; anything else
     * shows an error toast. If none exists, the values are copied into account; adding or initial
     * adding then updates its status, and editing marks it passed.
     */
    private void saveAccount(String brokerName, String accountId, String password, Account account, String title) {
        AccountRepositoryProvider.getAccountRepository().findAccount(brokerName, accountId, new AccountCallback() {
            @Override
            public void onAccountFound(Account acc) {
                if (getString(R.string.account_fragment_add_account).equals(title)) {

                    ToastUtils.showToast("该账户已在账户列表中，无需重复添加");
                } else if (getString(R.string.account_fragment_edit_account).equals(title) &&
                        brokerName.equals(account.getBrokerName()) &&
                        accountId.equals(account.getAccountId())) {

                    // Editing the same account only updates its password
                    account.setAccountPassword(password);
                    viewModel.markPassed(account);
                } else {

                    ToastUtils.showToast("该账户已在账户列表中，编辑错误");
                }
            }

            @Override
            public void onNotFound() {

                account.setBrokerName(brokerName);
                account.setAccountId(accountId);
                account.setAccountPassword(password);

                if (getString(R.string.account_fragment_add_account).equals(title) ||
                        getString(R.string.account_fragment_init_account).equals(title)) {

                    viewModel.updateAccountStatus(account, new AccountCallback() {
                        @Override
                        public void onAccountFound(Account acc) {
                            // Example: a VIP user who has chosen a broker and is not on the trade
                            // tab gets the account saved but not marked checked.
                            if (((MainActivity) requireActivity()).isTradeTabSelected() ||
                                    !isVip || !brokerSelected) {
                                viewModel.markChecked(acc);
                            }
                        }

                        @Override
                        public void onNotFound() {
                        }
                    });
                } else if (getString(R.string.account_fragment_edit_account).equals(title)) {

                    viewModel.markPassed(account);
                }
            }
        });
    }

    /**
     * Only stores the references; resumeUpdates copies them into empty fields when the page next
     * resumes.
     */
    public void setAccount(Account account, String title) {
        this.account = account;
        this.title = title;
    }
}
