/*
 * Shows the symbols that match a search, sorted, and marks each one that is a favorite. filter
 * builds the list from the contract table that InstrumentUtils holds and passes it to setData.
 * updateFavorites changes only the favorites string and redraws. Row taps and icon taps go to the
 * listener, which is read at event time, so it can be set after rows exist.
 */
package com.seltefen.futures.option;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.databinding.ContractItemBinding;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Search results: a list of symbols, each row with name, symbol and a favorite icon that shows
 * whether the symbol is in the page's comma-separated favorites.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchViewHolder> {
    private Context context;
    /**
     * Comma-separated symbols; bind checks membership by exact symbol between commas.
     */
    private String favorites;
    /**
     * Starts empty so getItemCount works before the first search.
     */
    private List<String> symbols = new ArrayList<>();
    private SearchResultEvents.SearchItemListener listener;

    public SearchResultAdapter(Context context, String favorites) {
        this.context = context;
        this.favorites = favorites;
    }

    @Override
    public int getItemCount() {
        return symbols.size();
    }

    public void setOnItemClickListener(SearchResultEvents.SearchItemListener l) {
        this.listener = l;
    }

    public void setData(List<String> symbols) {
        // The list is kept by reference and every row is rebound.
        this.symbols = symbols;
        notifyDataSetChanged();
    }

    /**
     * Shows, sorted, the contracts whose symbol, name or pinyin contains the text, ignoring case;
     * nothing for empty text.
     */
    public void filter(String text) {
        // Locale.ROOT lowercases the same way on any device locale, and the symbol, name and
        // pinyin below are lowered the same way.
        String key = text.toLowerCase(Locale.ROOT);
        List<String> found = new ArrayList<>();
        // Empty text produces an empty list, which clears the rows instead of listing the whole
        // table.
        if (!key.isEmpty()) {
            // Each entity is tested once, so a symbol that matches on several fields is added only
            // once.
            for (SearchEntity e : InstrumentUtils.getSearchEntities().values()) {
                // SearchActivity may have stored a null entity under a symbol missing from the table.
                if (e != null && (e.getInstrument_id().toLowerCase(Locale.ROOT).contains(key) || e.getIns_name().toLowerCase(Locale.ROOT).contains(key)
                        || e.getPy().toLowerCase(Locale.ROOT).contains(key))) {
                    found.add(e.getInstrument_id());
                }
            }
        }
        // Sorting by symbol makes the order independent of the map's iteration order.
        Collections.sort(found);
        setData(found);
    }

    public void updateFavorites(String favorites) {
        this.favorites = favorites;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContractItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_activity_search_quote, parent, false);
        SearchViewHolder holder = new SearchViewHolder(binding.getRoot());
        holder.setBinding(binding);
        holder.bindClickListener();
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        holder.bind();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        private ContractItemBinding binding;

        public SearchViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(ContractItemBinding binding) {
            this.binding = binding;
        }

        public void bind() {
            // The layout position is read here and again in the click listeners.
            String symbol = symbols.get(getLayoutPosition());
            binding.insName.setText(InstrumentUtils.getInsName(symbol));
            binding.insId.setText(symbol);
            // Example: favorites "rb2405,cu2406" become ",rb2405,cu2406,"; "cu2406" matches
            // ",cu2406,", but "cu24" does not, because ",cu24," is not in it.
            boolean favorite = ("," + favorites + ",").contains("," + symbol + ",");
            // One icon means already a favorite and the other means can be added.
            binding.add.setImageResource(favorite ? R.drawable.view_popup_change_password_right_icon : R.drawable.activity_search_add_icon);
        }

        /** Set once at creation; the position is read at click time. */
        public void bindClickListener() {
            itemView.setOnClickListener(v -> {
                if (listener == null) return;
                String symbol = symbols.get(getLayoutPosition());
                // The entity is looked up again and may be null for a symbol missing from the
                // table; onSelect then follows with the symbol alone.
                listener.onItemClick(InstrumentUtils.getSearchEntities().get(symbol), symbol);
                listener.onSelect(symbol);
            });
            binding.add.setOnClickListener(v -> {
                // Passes the tapped icon itself as the view.
                if (listener != null) listener.onFavoriteClick(v, symbols.get(getLayoutPosition()));
            });
        }
    }
}
