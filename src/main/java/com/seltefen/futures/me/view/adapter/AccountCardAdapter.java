/*
 * Shows account cards in a RecyclerView, optionally followed by one "add account" footer row, and
 * keeps them current without full rebinds. updateCards diffs the old and new lists with DiffUtil;
 * for each matched card whose parts changed it builds a Bundle holding only the changed fields.
 * The payload overload of onBindViewHolder then hands each Bundle to applyPayload, which writes
 * the values onto the objects the row is already bound to. The footer row exists only while
 * hasAddItem is set, the list is non-empty and the adapter is not in expanded mode. Touching a
 * card's drag handle reports the holder to the listener, and moveItem reorders the list and its
 * index numbers in place.
 */
package com.seltefen.futures.me.view.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.model.bean.tradebean.AccountEntity;
import com.seltefen.futures.databinding.AccountFooterBinding;
import com.seltefen.futures.databinding.AccountItemBinding;
import com.seltefen.futures.me.model.bean.AccountCardEntity;
import com.seltefen.futures.me.model.bean.AccountStatus;
import com.seltefen.futures.me.model.store.Account;
import com.seltefen.futureslib.util.DecimalUtils;

import java.util.Collections;
import java.util.List;

public class AccountCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first updateCards call. After that it is the caller's list object itself, and
     * moveItem reorders it in place.
     */
    private List<AccountCardEntity> cards;
    private AccountCardListener listener;
    /**
     * When true, the footer is left out of the count and cards are bound as editable. It changes
     * only through setExpanded.
     */
    private boolean expanded;
    /**
     * Fixed at construction. It allows the footer row at position cards.size().
     */
    private boolean hasAddItem;

    public AccountCardAdapter(AccountCardListener listener, boolean hasAddItem) {
        this.listener = listener;
        this.hasAddItem = hasAddItem;
    }

    /**
     * No bounds or null check is done here, so asking for the footer position throws.
     */
    public AccountCardEntity getItem(int position) {
        return cards.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // the position after the last card holds the "add account" footer
        if (hasAddItem && position == cards.size()) {
            // View type 1 marks the footer, and onCreateViewHolder checks for the same value.
            // Cards get the default type from super. While expanded the count leaves out the
            // footer, so this position is never requested.
            return 1;
        }

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows at all, not even the footer.
        if (cards == null || cards.size() == 0) {
            return 0;
        }

        int count = cards.size();
        // Example: 3 cards with hasAddItem gives 4 rows, the footer being at position 3. After
        // setExpanded(true) it gives 3 rows.
        if (hasAddItem && !expanded) {
            count++;
        }

        return count;
    }

    /**
     * RecyclerView calls the payload overload below, which does all the binding, so this override
     * stays empty.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        // Any exception while binding is caught and printed, so a failed bind leaves the row with
        // its previous content instead of crashing.
        try {
            if (holder instanceof AccountCardViewHolder) {
                final AccountCardViewHolder cardHolder = (AccountCardViewHolder) holder;
                if (payloads.isEmpty()) {
                    // The binding's expanded variable receives hasAddItem, and its editable
                    // variable receives the adapter's expanded flag.
                    cardHolder.binding.setExpanded(hasAddItem);
                    cardHolder.binding.setEditable(expanded);
                    final AccountCardEntity entity = cards.get(position);
                    cardHolder.binding.setAccount(entity);
                    // Runs the pending binding expressions now, instead of on the next frame.
                    cardHolder.binding.executePendingBindings();
                } else {
                    // Several Bundles can arrive together when more than one update lands before a
                    // rebind. They are applied in order, and empty Bundles are skipped. A payload
                    // that is not a Bundle fails the cast and is caught above.
                    for (Object item : payloads) {
                        Bundle bundle = (Bundle) item;
                        if (!bundle.isEmpty()) {
                            applyPayload(cardHolder, bundle);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer holder keeps no reference to its binding. The binding only receives the
        // listener, and the footer is never bound afterwards.
        if (viewType == 1) {
            AccountFooterBinding binding = AccountFooterBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            AddCardViewHolder addCardViewHolder = new AddCardViewHolder(binding);
            binding.setListener(listener);
            return addCardViewHolder;
        }

        AccountItemBinding binding = AccountItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        AccountCardViewHolder holder = new AccountCardViewHolder(binding);
        binding.setListener(listener);
        // On ACTION_DOWN the holder is passed to onStartDrag. Returning true for every event
        // consumes all touches on the view the listener is attached to.
        binding.setDragListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (listener != null) {
                    listener.onStartDrag(holder);
                }
            }
            return true;
        });
        return holder;
    }

    /**
     * The first call adopts the given list by reference and inserts all of it, footer included; a
     * null list throws here. Later calls diff the current list against the new one.
     */
    public void updateCards(List<AccountCardEntity> cards) {
        if (this.cards == null) {
            this.cards = cards;
            notifyItemRangeInserted(0, getItemCount());
        } else {
            // Inside this callback, the parameter cards shadows the field: the field is the old
            // list and the parameter is the new one. detectMoves is false, so reordered cards show
            // up as removals and insertions.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return AccountCardAdapter.this.cards.size();
                }

                @Override
                public int getNewListSize() {
                    return cards.size();
                }

                @Override
                public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
                    final AccountCardEntity oldItem = AccountCardAdapter.this.cards.get(oldItemPosition);
                    final AccountCardEntity newItem = cards.get(newItemPosition);
                    // Two cards count as the same item when their account row ids are equal,
                    // whatever else has changed.
                    return oldItem.getAccount().getAccountRowId() ==  newItem.getAccount().getAccountRowId();
                }

                @Override
                public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
                    final AccountCardEntity oldItem = AccountCardAdapter.this.cards.get(oldItemPosition);
                    final AccountCardEntity newItem = cards.get(newItemPosition);
                    // Contents are compared by reference, not with equals. Fresh objects in the
                    // new list therefore always count as changed and go through getChangePayload,
                    // while objects edited in place count as unchanged.
                    return newItem.getAccountEntity() == oldItem.getAccountEntity()
                        && newItem.getAccount() == oldItem.getAccount()
                        && newItem.getAccountStatus() == oldItem.getAccountStatus();
                }

                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                    AccountCardEntity oldCardEntity = AccountCardAdapter.this.cards.get(oldItemPosition);
                    AccountCardEntity newCardEntity = cards.get(newItemPosition);

                    Account oldAccount = oldCardEntity.getAccount();
                    Account newAccount = newCardEntity.getAccount();

                    AccountEntity oldAccountEntity = oldCardEntity.getAccountEntity();
                    AccountEntity newAccountEntity = newCardEntity.getAccountEntity();

                    AccountStatus oldAccountStatus = oldCardEntity.getAccountStatus();
                    AccountStatus newAccountStatus = newCardEntity.getAccountStatus();

                    // Gets one entry for each field whose new value differs. The keys must match
                    // the cases in applyPayload.
                    Bundle bundle = new Bundle();

                    String oldStatusName = oldAccountStatus.getStatusName();
                    String newStatusName = newAccountStatus.getStatusName();

                    String oldAccountId = oldAccount.getAccountId();
                    String oldBrokerName = oldAccount.getBrokerName();
                    String oldPassword = oldAccount.getAccountPassword();
                    boolean oldIsHidden = oldAccount.isHidden();
                    boolean oldIsExpanded = oldAccount.isExpanded();
                    boolean oldIsTraded = oldAccount.isTraded();
                    int oldIndexNumber = oldAccount.getIndexNumber();

                    String newAccountId = newAccount.getAccountId();
                    String newBrokerName = newAccount.getBrokerName();
                    String newPassword = newAccount.getAccountPassword();
                    boolean newIsHidden = newAccount.isHidden();
                    boolean newIsExpanded = newAccount.isExpanded();
                    boolean newIsTraded = newAccount.isTraded();
                    int newIndexNumber = newAccount.getIndexNumber();

                    // The balance uses ctp_balance unless DecimalUtils.isInvalid rejects it, and
                    // then falls back to balance. Available is chosen the same way. Money values
                    // are compared as DecimalUtils.scale strings with 0 places, and the risk ratio
                    // with 2 places, so the formatted strings decide what counts as a change, not
                    // the raw values.
                    String oldBalance = DecimalUtils.scale(DecimalUtils.isInvalid(oldAccountEntity.getCtp_balance()) ?
                            oldAccountEntity.getBalance() : oldAccountEntity.getCtp_balance(), 0);
                    String oldRiskRatio = DecimalUtils.scale(oldAccountEntity.getRisk_ratio(), 2);
                    String oldFloatProft = DecimalUtils.scale(oldAccountEntity.getFloat_profit(), 0);
                    String oldCommisison = DecimalUtils.scale(oldAccountEntity.getCommission(), 0);
                    String oldPreBalance = DecimalUtils.scale(oldAccountEntity.getPre_balance(), 0);
                    String oldPremium = DecimalUtils.scale(oldAccountEntity.getPremium(), 0);
                    String oldMargin = DecimalUtils.scale(oldAccountEntity.getMargin(), 0);
                    String oldCloseProfit = DecimalUtils.scale(oldAccountEntity.getClose_profit(), 0);
                    String oldFrozenMargin = DecimalUtils.scale(oldAccountEntity.getFrozen_margin(), 0);
                    String oldPositionProfit = DecimalUtils.scale(oldAccountEntity.getPosition_profit(), 0);
                    String oldAvailable = DecimalUtils.scale(DecimalUtils.isInvalid(oldAccountEntity.getCtp_available()) ?
                            oldAccountEntity.getAvailable() : oldAccountEntity.getCtp_available(), 0);

                    String newBalance = DecimalUtils.scale(DecimalUtils.isInvalid(newAccountEntity.getCtp_balance()) ?
                            newAccountEntity.getBalance() : newAccountEntity.getCtp_balance(), 0);
                    String newRiskRatio = DecimalUtils.scale(newAccountEntity.getRisk_ratio(), 2);
                    String newFloatProft = DecimalUtils.scale(newAccountEntity.getFloat_profit(), 0);
                    String newCommision = DecimalUtils.scale(newAccountEntity.getCommission(), 0);
                    String newPreBalance = DecimalUtils.scale(newAccountEntity.getPre_balance(), 0);
                    String newPremium = DecimalUtils.scale(newAccountEntity.getPremium(), 0);
                    String newMargin = DecimalUtils.scale(newAccountEntity.getMargin(), 0);
                    String newCloseProfit = DecimalUtils.scale(newAccountEntity.getClose_profit(), 0);
                    String newFrozenMargin = DecimalUtils.scale(newAccountEntity.getFrozen_margin(), 0);
                    String newPositionProfit = DecimalUtils.scale(newAccountEntity.getPosition_profit(), 0);
                    String newAvailable = DecimalUtils.scale(DecimalUtils.isInvalid(newAccountEntity.getCtp_available()) ?
                            newAccountEntity.getAvailable() : newAccountEntity.getCtp_available(), 0);

                    // The comparison is by status name, but the whole new status object is sent.
                    if (!oldStatusName.equals(newStatusName)) {
                        bundle.putSerializable("status", newAccountStatus);
                    }

                    if (!oldAccountId.equals(newAccountId)) {
                        bundle.putString("account_id", newAccountId);
                    }
                    if (!oldBrokerName.equals(newBrokerName)) {
                        bundle.putString("broker", newBrokerName);
                    }

                    // Unlike the string comparisons above, a null old password is tolerated. It
                    // always adds an entry carrying the new value, which may itself be null.
                    if (oldPassword == null || !oldPassword.equals(newPassword)) {
                        bundle.putString("password", newPassword);
                    }

                    if (oldIsHidden != newIsHidden) {
                        bundle.putBoolean("is_hidden", newIsHidden);
                    }

                    if (oldIsExpanded != newIsExpanded) {
                        bundle.putBoolean("is_expanded", newIsExpanded);
                    }

                    if (oldIsTraded != newIsTraded) {
                        bundle.putBoolean("is_traded", newIsTraded);
                    }

                    if (oldIndexNumber != newIndexNumber) {
                        bundle.putInt("index_number", newIndexNumber);
                    }

                    if (!oldBalance.equals(newBalance)) {
                        bundle.putString("balance", newBalance);
                    }

                    if (!oldRiskRatio.equals(newRiskRatio)) {
                        // The key is spelled "risk_ration", and applyPayload expects exactly that
                        // spelling.
                        bundle.putString("risk_ration", newRiskRatio);
                    }

                    if (!oldFloatProft.equals(newFloatProft)) {
                        bundle.putString("float_profit", newFloatProft);
                    }

                    if (!oldCommisison.equals(newCommision)) {
                        bundle.putString("commission", newCommision);
                    }

                    if (!oldPreBalance.equals(newPreBalance)) {
                        bundle.putString("pre_balance", newPreBalance);
                    }

                    if (!oldPremium.equals(newPremium)) {
                        bundle.putString("premium", newPremium);
                    }

                    if (!oldMargin.equals(newMargin)) {
                        bundle.putString("margin", newMargin);
                    }

                    if (!oldCloseProfit.equals(newCloseProfit)) {
                        bundle.putString("close_profit", newCloseProfit);
                    }

                    if (!oldFrozenMargin.equals(newFrozenMargin)) {
                        bundle.putString("frozen_margin", newFrozenMargin);
                    }

                    if (!oldPositionProfit.equals(newPositionProfit)) {
                        bundle.putString("position_profit", newPositionProfit);
                    }

                    if (!oldAvailable.equals(newAvailable)) {
                        bundle.putString("available", newAvailable);
                    }

                    return bundle;
                }
            }, false);
            // Read while the field still holds the old list, so the result is 1 if a footer was
            // showing and 0 if not.
            int footerBefore = getItemCount() - this.cards.size();
            // The field is swapped only after dispatching. During dispatch DiffUtil asks the
            // callback for change payloads, and the callback reads the field as the old list.
            diffResult.dispatchUpdatesTo(this);
            this.cards = cards;
            // The footer hides with an empty list, so it comes or goes after the last card.
            int footerAfter = getItemCount() - cards.size();
            // Example: 2 cards plus the footer, replaced by an empty list. Before is 1 and after
            // is 0. The diff removes positions 0 and 1, which leaves the footer at position 0, and
            // that is the position removed here. Going the other way, from empty to 2 cards,
            // inserts the footer at position 2.
            if (footerBefore > footerAfter) notifyItemRemoved(cards.size());
            if (footerAfter > footerBefore) notifyItemInserted(cards.size());
        }
    }

    /**
     * Moves the card one step at a time. Each step swaps it with its neighbour and swaps their
     * index numbers too, so the set of index numbers stays the same while following the positions.
     * Example: A1, B2, C3 moved from 0 to 2 becomes B1, C2, A3. This edits the Account objects in
     * place, so a later updateCards that passes the same objects finds their contents unchanged.
     */
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(cards, i, i + 1);
                int temp = cards.get(i).getAccount().getIndexNumber();
                cards.get(i).getAccount().setIndexNumber(cards.get(i + 1).getAccount().getIndexNumber());
                cards.get(i + 1).getAccount().setIndexNumber(temp);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(cards, i, i - 1);
                int temp = cards.get(i).getAccount().getIndexNumber();
                cards.get(i).getAccount().setIndexNumber(cards.get(i - 1).getAccount().getIndexNumber());
                cards.get(i - 1).getAccount().setIndexNumber(temp);
            }
        }
        // One move notification covers the whole stepwise shift. When fromPosition equals
        // toPosition, neither loop runs.
        notifyItemMoved(fromPosition, toPosition);
    }

    public List<AccountCardEntity> getCards() {
        return cards;
    }

    /**
     * A full refresh is needed because the footer count and every card's editable flag both depend
     * on this flag.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    /**
     * Writes the changed values onto the entity that the row is already bound to, which after a
     * diff is the object from the old list, not the one from the new list. Each key gets the same
     * conversion that getChangePayload used to put it in.
     */
    private void applyPayload(AccountCardViewHolder holder, Bundle payload) {
        final AccountCardEntity cardEntity = holder.binding.getAccount();
        final Account account = cardEntity.getAccount();
        final AccountStatus accountStatus = cardEntity.getAccountStatus();
        final AccountEntity accountEntity = cardEntity.getAccountEntity();

        for (String key : payload.keySet()) {
            Object value = payload.get(key);
            switch (key) {
                case "status":
                    // Only the status code is copied onto the existing status object, and a null
                    // value is ignored.
                    AccountStatus status = (AccountStatus) payload.getSerializable(key);
                    if (status != null) {
                        accountStatus.setStatus(status.getStatus());
                    }
                    break;
                case "account_id":
                    account.setAccountId((String) value);
                    break;
                case "broker":
                    account.setBrokerName((String) value);
                    break;
                case "password":
                    account.setAccountPassword((String) value);
                    break;
                case "is_hidden":
                    account.setHidden((Boolean) value);
                    break;
                case "is_expanded":
                    account.setExpanded((Boolean) value);
                    break;
                case "is_traded":
                    account.setTraded((Boolean) value);
                    break;
                case "index_number":
                    account.setIndexNumber((Integer) value);
                    break;
                case "balance":
                    // The value goes back to whichever field the diff read: ctp_balance while it
                    // is valid, balance otherwise. That choice is made from the bound entity's
                    // current ctp value.
                    if (DecimalUtils.isInvalid(accountEntity.getCtp_balance())) {
                        accountEntity.setBalance((String) value);
                    } else {
                        accountEntity.setCtp_balance((String) value);
                    }
                    break;
                case "risk_ration":
                    accountEntity.setRisk_ratio((String) value);
                    break;
                case "float_profit":
                    accountEntity.setFloat_profit((String) value);
                    break;
                case "commission":
                    accountEntity.setCommission((String) value);
                    break;
                case "pre_balance":
                    accountEntity.setPre_balance((String) value);
                    break;
                case "premium":
                    accountEntity.setPremium((String) value);
                    break;
                case "margin":
                    accountEntity.setMargin((String) value);
                    break;
                case "close_profit":
                    accountEntity.setClose_profit((String) value);
                    break;
                case "frozen_margin":
                    accountEntity.setFrozen_margin((String) value);
                    break;
                case "position_profit":
                    accountEntity.setPosition_profit((String) value);
                    break;
                case "available":
                    if (DecimalUtils.isInvalid(accountEntity.getCtp_available())) {
                        accountEntity.setAvailable((String) value);
                    } else {
                        accountEntity.setCtp_available((String) value);
                    }
                    break;
            }
        }
        // The fields were changed on plain objects rather than through binding setters, so every
        // binding expression is marked for re-evaluation.
        holder.binding.invalidateAll();
    }

    public static class AddCardViewHolder extends RecyclerView.ViewHolder {

        public AddCardViewHolder(@NonNull AccountFooterBinding binding) {
            super(binding.getRoot());
        }
    }

    public static class AccountCardViewHolder extends RecyclerView.ViewHolder {

        /**
         * The adapter reads this field directly, both when binding and in applyPayload.
         */
        private AccountItemBinding binding;

        AccountCardViewHolder(@NonNull AccountItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Of these callbacks, the adapter itself calls only onStartDrag, from the drag handler. The
     * listener reaches the layouts through setListener.
     */
    public interface AccountCardListener {
        void onAccountSelected(Account account);

        void onAddAccount();

        void onAccountEdit(Account account);

        void onAccountDelete(Account account);

        void onAccountsChanged();

        void onAccountDetail(Account account);

        void onAccountMenu(Account account, View view);

        void onStartDrag(AccountCardViewHolder viewHolder);
    }
}
