/*
 * Lists transfer records, one row per record, each showing the time, the signed amount with a
 * direction label, the currency and the result message. The result is coloured by whether the
 * error id is "0". Each holder reads the adapter's current list at its own layout position when it
 * binds. setTransfers only swaps the list reference, so the caller must send the change
 * notification.
 */
package com.seltefen.futures.me.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.model.bean.tradebean.TransferEntity;
import com.seltefen.futures.databinding.TransferBindingBase;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DecimalUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.TransferViewHolder> {

    private Context context;
    private List<TransferEntity> transfers;
    /**
     * One formatter is shared by every row. The constructor fixes its zone to Asia/Shanghai, so
     * times show in that zone whatever the device zone is.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public TransferAdapter(Context context, List<TransferEntity> transfers) {
        this.context = context;
        this.transfers = transfers;
        timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @Override
    public int getItemCount() {
        return transfers == null ? 0 : transfers.size();
    }

    /**
     * Nothing is notified here; rows refresh only when the caller notifies the adapter.
     */
    public void setTransfers(List<TransferEntity> transfers) {
        this.transfers = transfers;
    }

    @NonNull
    @Override
    public TransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TransferBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_activity_bank_transfer, parent, false);
        TransferViewHolder holder = new TransferViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(TransferAdapter.TransferViewHolder holder, int position) {
        // The position argument is ignored. The holder looks up its record through
        // getLayoutPosition.
        holder.bindTransfer();
    }

    public class TransferViewHolder extends RecyclerView.ViewHolder {

        private TransferBindingBase binding;

        TransferEntity transfer;

        public TransferViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(TransferBindingBase binding) {
            this.binding = binding;
        }

        public void bindTransfer() {
            // A null or empty list leaves the row's views unchanged, and so does a null record.
            if (!(transfers == null || transfers.size() == 0)) {
                transfer = transfers.get(getLayoutPosition());
                if (transfer == null) {
                    return;
                }
                // datetime is in nanoseconds
                String time = timeFormat.format(new Date((Long.parseLong(transfer.getDatetime())) / 1000000L));

                binding.transferTime.setText(time);
                binding.transferAmount.setText(DecimalUtils.scale(transfer.getAmount(), 2));
                // Negative amounts get the outgoing label. Zero and positive amounts get the
                // incoming label.
                if (DecimalUtils.isLessThan(transfer.getAmount(), "0")) {
                    binding.transferDirection.setText("转出");
                } else {
                    binding.transferDirection.setText("转入");
                }

                binding.transferCurrency.setText(transfer.getCurrency());
                binding.transferResult.setText(transfer.getError_msg());

                // Only an error id of exactly "0" gets the success colour. Any other value, null
                // included, gets the failure colour.
                if ("0".equals(transfer.getError_id())) {
                    binding.transferResult.setTextColor(context.getResources().getColor(R.color.transfer_activity_rv_item_success));
                } else {
                    binding.transferResult.setTextColor(context.getResources().getColor(R.color.transfer_activity_rv_item_fail));
                }
            }
        }
    }
}
