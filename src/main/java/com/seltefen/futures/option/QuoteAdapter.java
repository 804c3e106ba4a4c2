package com.seltefen.futures.option;

import android.content.Context;

import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;

import java.util.List;

/**
 * The quote rows of QuoteListAdapter without its footer: an exchange or main-contract page has no
 * "add favorites" row, so an empty list shows no row at all.
 */
public class QuoteAdapter extends QuoteListAdapter {

    public QuoteAdapter(Context context, List<QuoteEntity> quotes) {
        super(context, quotes);
    }

    @Override
    public int getItemCount() {
        return getQuotes() == null ? 0 : getQuotes().size();
    }

    public List<QuoteEntity> getData() {
        return getQuotes();
    }

    /** Does not notify; the caller dispatches its diff. */
    public void setData(List<QuoteEntity> quotes) {
        setQuotes(quotes);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        setOnItemClickListener(new QuoteListAdapter.OnItemClickListener() {
            @Override
            public void onQuoteClick(int position) {
                l.onItemClick(position);
            }

            @Override
            public void onFooterClick() {
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
