/*
 * Shows the account's transfer records in a list that is rebuilt from the data store on each
 * account refresh. Each refresh copies the user's transfer entries into sortedTransfers, sorts
 * them, diffs them against the previous snapshot in transfers and sends only the resulting changes
 * to the adapter. Refreshes that arrive while the list is being dragged or is settling are
 * dropped, not queued.
 */
package com.seltefen.futures.me.view.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.c.util.DividerItemDecoration;
import com.seltefen.futures.common.model.bean.tradebean.TransferEntity;
import com.seltefen.futures.common.model.bean.tradebean.UserEntity;
import com.seltefen.futures.common.view.controller.BaseControllerFragment;
import com.seltefen.futures.databinding.FragmentTransferHistoryBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.view.adapter.TransferAdapter;
import com.seltefen.futures.transfer.diff.TransferDiffCallback;
import com.seltefen.futureslib.util.ObjectCloner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransferHistoryFragment extends BaseControllerFragment {

    private String accountId;

    private FragmentTransferHistoryBinding binding;

    /**
     * True only while the RecyclerView is idle; onAccountRefreshed does nothing while it is false.
     */
    private boolean scrollIdle;

    /**
     * The adapter's starting data and the old side of each diff; it is overwritten with the new
     * list only after the diff has been dispatched.
     */
    private List<TransferEntity> transfers;
    /**
     * A buffer reused on every refresh to build the new, sorted side of the diff.
     */
    private List<TransferEntity> sortedTransfers;
    private TransferAdapter adapter;

    public static TransferHistoryFragment newInstance(String accountId) {
        TransferHistoryFragment fragment = new TransferHistoryFragment();
        Bundle args = new Bundle();
        args.putString("accountId", accountId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        scrollIdle = true;
        transfers = new ArrayList<>();
        sortedTransfers = new ArrayList<>();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with the same list object that the refresh logic later uses as the
        // previous snapshot.
        adapter = new TransferAdapter(getActivity(), transfers);
        binding.recyclerView.setAdapter(adapter);
    }

    private void addScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as busy, so a fling blocks updates until it
                // fully stops.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrollIdle = true;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        scrollIdle = false;
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            accountId = getArguments().getString("accountId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transfer_history, container, false);
        initViews();
        addScrollListener();
        return binding.getRoot();
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onSymbolsUpdated() {
    }

    @Override
    public void onAccountRefreshed() {
        try {
            // A skipped update is picked up by the next refresh or resume, not retried here.
            if (!scrollIdle)
                return;

            UserEntity userEntity = dataStore.getTradeBean().getUsers().get(accountId);
            // Without an entry for this account the list stays as it is.
            if (userEntity == null)
                return;

            sortedTransfers.clear();
            for (TransferEntity transfer : userEntity.getTransfers().values()) {
                // Each entry goes through ObjectCloner.deepCopy before it enters the new list.
                TransferEntity transferEntity = ObjectCloner.deepCopy(transfer);
                sortedTransfers.add(transferEntity);
            }
            // The order comes from TransferEntity's own compareTo, which the diff and the adapter
            // both follow.
            Collections.sort(sortedTransfers);


            TransferDiffCallback diffCallback1 = new TransferDiffCallback(transfers, sortedTransfers);
            // With move detection off, an entry that changes position is reported as a removal
            // plus an insertion.
            DiffUtil.DiffResult diffResult1 = DiffUtil.calculateDiff(diffCallback1, false); // Calculate the diff

            // The diff is computed while transfers still holds the previous content; the adapter
            // gets the new list before the notifications are dispatched, so they describe data it
            // already holds.
            adapter.setTransfers(sortedTransfers);
            diffResult1.dispatchUpdatesTo(adapter); // calls adapter's notify methods after diff is computed
            transfers.clear();
            transfers.addAll(sortedTransfers);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeUpdates() {
        // Resuming runs a full refresh, still subject to the scroll-idle check.
        onAccountRefreshed();
    }

    @Override
    public void pauseUpdates() {
    }
}
