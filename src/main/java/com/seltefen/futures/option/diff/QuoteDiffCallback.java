/*
 * Compares two snapshots of the quote list for DiffUtil. Rows match when both entries are non-null
 * and share an instrument id. Contents are compared by formatting each quote into six display
 * strings and collecting the ones that differ into a payload. An empty payload means equal
 * contents, so areContentsTheSame and getChangePayload use one comparison. Because values are
 * compared after formatting, a change that formats to the same text produces no update.
 */
package com.seltefen.futures.option.diff;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DecimalUtils;

import java.util.List;

/**
 * DiffUtil callback for the quote rows of QuoteListAdapter. Rows are matched by instrument id; the
 * payload is a Bundle of the shown fields that changed, formatted as QuoteListAdapter binds them
 * (keys latest, pre_settlement, change, change_percent without "%", volume, open_interest, and
 * color as a color int).
 */
public class QuoteDiffCallback extends DiffUtil.Callback {
    /**
     * The order matches the array built by fields; index 2 is the change, and the color comes from
     * it.
     */
    private static final String[] KEYS = {"latest", "pre_settlement", "change", "change_percent", "volume", "open_interest"};
    private List<QuoteEntity> oldList;
    private List<QuoteEntity> newList;
    /**
     * The app context, used only to resolve colors.
     */
    private Context context = BaseApplication.getAppContext();

    public QuoteDiffCallback(List<QuoteEntity> oldList, List<QuoteEntity> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as size 0, so DiffUtil calls no item method on it.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null entry never matches, so it is removed and inserted rather than updated.
        return oldList.get(oldItemPosition) != null && newList.get(newItemPosition) != null && oldList.get(oldItemPosition).getInstrument_id().equals(newList.get(newItemPosition).getInstrument_id());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Builds the full payload only to test it for emptiness; DiffUtil asks for the payload
        // again on its own for matched rows that differ.
        return getChangePayload(oldItemPosition, newItemPosition) == null;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        String[] oldFields = fields(oldList.get(oldItemPosition));
        String[] newFields = fields(newList.get(newItemPosition));
        Bundle bundle = new Bundle();
        for (int i = 0; i < KEYS.length; i++) {
            // Only differing strings are put. Example: with pre-settlement unchanged, a new last
            // price changes latest, change and change_percent, but not pre_settlement.
            if (!oldFields[i].equals(newFields[i])) bundle.putString(KEYS[i], newFields[i]);
        }
        int newColor = changeColor(newFields[2]);
        // The color is compared as a resolved int. A change from "-1" to "2" puts red; "1" to "2"
        // puts no color.
        if (changeColor(oldFields[2]) != newColor) bundle.putInt("color", newColor);
        // null rather than an empty Bundle is what means nothing changed.
        return bundle.isEmpty() ? null : bundle;
    }

    private static String[] fields(QuoteEntity quote) {
        String id = quote.getInstrument_id();
        String last = quote.getLast_price();
        String pre = quote.getPre_settlement();
        // Prices and volumes are all formatted by instrument id, and the percent to 2 decimals.
        return new String[]{InstrumentUtils.formatPrice(last, id), InstrumentUtils.formatPrice(pre, id),
                InstrumentUtils.formatPrice(InstrumentUtils.getChange(last, pre), id),
                DecimalUtils.format(InstrumentUtils.getChangePercent(last, pre), 2),
                DecimalUtils.formatVolume(quote.getVolume(), id), DecimalUtils.formatVolume(quote.getOpen_interest(), id)};
    }

    /** Green below zero, red above, white for zero, "-" or text that is not a number. */
    private int changeColor(String change) {
        int color = R.color.quote_fragment_item_text_white;
        try {
            // "-" makes parseFloat throw and stays white; "0.00" parses to zero and also stays
            // white.
            float value = Float.parseFloat(change);
            if (value < 0) color = R.color.quote_fragment_item_text_green;
            else if (value > 0) color = R.color.quote_fragment_item_text_red;
        } catch (NumberFormatException e) {
            // stays white
        }
        // Resolved here so the payload holds a color int, not a resource id.
        return ContextCompat.getColor(context, color);
    }
}
