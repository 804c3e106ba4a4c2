/*
 * Tells RecyclerView's DiffUtil how two lists of transfer records differ. Rows are matched by key
 * and compared in full with TransferEntity.equals. No change payload is produced, so a changed row
 * is bound again in full.
 */
package com.seltefen.futures.transfer.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.seltefen.futures.common.model.bean.tradebean.TransferEntity;

import java.util.List;

public class TransferDiffCallback extends DiffUtil.Callback {
    private List<TransferEntity> oldList;//老数据集
    private List<TransferEntity> newList;//新数据集

    public TransferDiffCallback(List<TransferEntity> oldList, List<TransferEntity> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    // 方法一：决定新老数据集中的item是不是同一个item，其中key是item的唯一标识性的字段
    // 如果这里返回true，才会继续执行areContentsTheSame()
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // 取出老数据中的item
        TransferEntity oldItem = oldList.get(oldItemPosition);
        // 取出新数据中的item
        TransferEntity newItem = newList.get(newItemPosition);
        // A null row on either side never matches, so DiffUtil reports it as removed or inserted
        // rather than changed.
        if(oldItem != null && newItem != null){
            return oldItem.getKey().equals(newItem.getKey());
        }
        return false;
    }

    //方法二：如果areItemsTheSame()方法返回是true，那么判断内容是否一致，
    // 否的话就返回false，说明发生改变了
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // 取出老数据中的item
        TransferEntity oldItem = oldList.get(oldItemPosition);
        // 取出新数据中的item
        TransferEntity newItem = newList.get(newItemPosition);
        // Reached only for pairs matched by key, so the outcome rests on TransferEntity.equals.
        return oldItem.equals(newItem);
    }

    //方法四：返回的是老的数据集的大小
    @Override
    public int getOldListSize() {
        // A null list is counted as empty instead of failing; getNewListSize below does the same.
        return oldList == null ? 0 : oldList.size();
    }

    //方法五：返回的是新的数据集的大小
    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }
}
