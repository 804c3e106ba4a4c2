/*
 * Tells DiffUtil how an old and a new list of positions line up. Two rows are the same item when
 * their getKey() values are equal, and unchanged when each compared field matches under
 * Objects.equals, where two nulls count as equal. A null list counts as empty. The lists are only
 * read, so they must not change while the diff is computed.
 */
package com.seltefen.futures.position.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.seltefen.futures.common.model.bean.tradebean.PositionEntity;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for position rows, matched by getKey(). Contents are compared on the fields a
 * row or the total row shows.
 */
public class PositionDiffCallback extends DiffUtil.Callback {
    /**
     * Held by reference; if either list were changed during calculateDiff, the positions would no
     * longer match.
     */
    private List<PositionEntity> oldList;
    private List<PositionEntity> newList;

    public PositionDiffCallback(List<PositionEntity> oldList, List<PositionEntity> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Equal keys let DiffUtil treat a row as moved or changed instead of removed and inserted.
        return oldList.get(oldItemPosition).getKey().equals(newList.get(newItemPosition).getKey());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Both sides' volume, frozen, price and profit fields are compared, which covers every
        // value a row derives, so any change to a shown number triggers a rebind.
        PositionEntity o = oldList.get(oldItemPosition);
        PositionEntity n = newList.get(newItemPosition);
        // The total row keeps its key, so its "合计(n)" label is compared too.
        return Objects.equals(o.getInstrument_id(), n.getInstrument_id())
                && Objects.equals(o.getVolume_long(), n.getVolume_long())
                && Objects.equals(o.getVolume_short(), n.getVolume_short())
                && Objects.equals(o.getVolume_long_frozen(), n.getVolume_long_frozen())
                && Objects.equals(o.getVolume_short_frozen(), n.getVolume_short_frozen())
                && Objects.equals(o.getOpen_price_long(), n.getOpen_price_long())
                && Objects.equals(o.getOpen_price_short(), n.getOpen_price_short())
                && Objects.equals(o.getFloat_profit_long(), n.getFloat_profit_long())
                && Objects.equals(o.getFloat_profit_short(), n.getFloat_profit_short());
    }
}
