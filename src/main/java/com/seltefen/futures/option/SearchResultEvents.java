package com.seltefen.futures.option;

import android.view.View;

import com.seltefen.futures.common.model.bean.marketbean.SearchEntity;

/**
 * Events of SearchResultAdapter rows.
 */
public class SearchResultEvents {

    public interface SearchItemListener {
        /** A row was tapped; searchEntity is null for a symbol not in the contract table. */
        void onItemClick(SearchEntity searchEntity, String instrumentId);

        /** Follows onItemClick with the symbol alone. */
        void onSelect(String instrumentId);

        /** The favorite icon of a row was tapped; view is that icon. */
        void onFavoriteClick(View view, String instrumentId);
    }
}
