/*
 * Shows a list of instrument ID strings as one-line text items and reports the full ID of a tapped
 * item to an InstrumentClickListener. onCreateViewHolder inflates the row, stores its binding in
 * the holder and wires the click once. Each bind then reads the adapter's current list by the
 * holder's layout position, so updateInstruments swaps the data both for display and for later
 * clicks.
 */
package com.seltefen.futures.option;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.databinding.SingleTextBinding3;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import java.util.List;

public class InstrumentAdapter extends RecyclerView.Adapter<InstrumentAdapter.InstrumentViewHolder> {
    private Context context;
    private List<String> instruments;
    private InstrumentClickListener clickListener;

    public InstrumentAdapter(Context context, List<String> instruments) {
        this.context = context;
        this.instruments = instruments;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return instruments == null ? 0 : instruments.size();
    }

    public void setmOnItemClickListener(InstrumentClickListener listener) {
        this.clickListener = listener;
    }

    public void updateInstruments(List<String> instruments) {
        this.instruments = instruments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InstrumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SingleTextBinding3 singleTextBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_popup_view_option_instrument, parent, false);
        InstrumentViewHolder holder = new InstrumentViewHolder(singleTextBinding.getRoot());
        holder.setBinding(singleTextBinding);
        holder.bindClickListener();
        return holder;
    }

    @Override
    public void onBindViewHolder(InstrumentViewHolder holder, int position) {
        holder.bindText();
    }

    @Override
    public void onBindViewHolder(InstrumentViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored, so every partial rebind redraws the whole text.
        holder.bindText();
    }


    class InstrumentViewHolder extends RecyclerView.ViewHolder {
        private SingleTextBinding3 binding;

        public InstrumentViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(SingleTextBinding3 binding) {
            this.binding = binding;
        }

        public void bindText() {
            if (instruments == null || instruments.size() == 0)
                return;
            // The row is looked up by the holder's layout position, not by the position argument
            // of the bind call.
            String instrumentID = instruments.get(getLayoutPosition());
            try {
                // IDs containing "CSI." first drop everything up to the first hyphen, then the
                // second dot-separated segment is shown: "CSI.A-EX.abc" becomes "EX.abc" and shows
                // "abc", and a plain "EX.abc" also shows "abc".
                String shortName = instrumentID.contains("CSI.") ? instrumentID.split("-")[1] : instrumentID;
                String[] split = shortName.split("\\.");
                binding.titleText.setText(split[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void bindClickListener() {
            // Registered once per holder; the lambda reads the list and the layout position at tap
            // time, so it reports the row currently shown and passes the unshortened ID.
            binding.titleText.setOnClickListener(v -> {
                if (clickListener != null)
                    clickListener.onItemClick(instruments.get(getLayoutPosition()));
            });
        }
    }

    public interface InstrumentClickListener {
        void onItemClick(String instrument);
    }
}
