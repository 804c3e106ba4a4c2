/*
 * Computes the differences between two snapshots of option quote rows for RecyclerView's DiffUtil.
 * DiffUtil matches rows by instrument id through areItemsTheSame and checks them with
 * areContentsTheSame. For matched rows whose contents differ, it calls getChangePayload. That
 * method formats the quote fields of both rows, compares them one by one, and returns a Bundle
 * holding only the new values that changed. The Bundle can also carry a text color, which
 * getChangeColor picks from the sign of the price change. Both lists are held by reference and
 * read by position throughout the diff, so any change made to them while it runs alters its
 * results.
 */
package com.seltefen.futures.option.diff;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.seltefen.futures.application.BaseApplication;
import com.seltefen.futures.common.model.bean.marketbean.OptionEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DecimalUtils;

import java.util.List;

public class OptionDiffCallback extends DiffUtil.Callback {
    /**
     * Kept exactly as passed in; the size methods treat a null list as empty, but the item methods
     * index it directly.
     */
    private List<OptionEntity> oldList;
    private List<OptionEntity> newList;

    //获取字体颜色
    private Context context = BaseApplication.getAppContext();

    public OptionDiffCallback(List<OptionEntity> oldList, List<OptionEntity> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * 文本颜色方法
     */
    public int getChangeColor(String change) {
        // Maps the sign of a change string to a color resource. Null or "-" gives white, a parsed
        // value below zero gives green, above zero gives red, and exactly zero gives white. For
        // example, "-0.40" parses to -0.4 and gives green, while "abc" throws
        // NumberFormatException and falls through to the catch, giving white.
        try {
            if (change != null && !change.equals("-")) {
                // "NaN" parses without error but fails both comparisons below and gets white; -0.0
                // likewise compares neither below nor above zero.
                float changeFloat = new Float(change);
                if (changeFloat < 0) {
                    return ContextCompat.getColor(context, R.color.option_fragment_rv_item_green);
                } else if (changeFloat > 0) {
                    return ContextCompat.getColor(context, R.color.option_fragment_rv_item_red);
                } else {
                    return ContextCompat.getColor(context, R.color.option_fragment_rv_item_white);
                }
            } else {
                return ContextCompat.getColor(context, R.color.option_fragment_rv_item_white);
            }
        } catch (Exception e) {
            // Any exception raised in the try block ends here and yields the neutral color instead
            // of escaping into the diff.
            return ContextCompat.getColor(context, R.color.option_fragment_rv_item_white);
        }
    }

    //方法二：如果areItemsTheSame()方法返回是true，那么判断内容是否一致，否的话就返回false，说明发生改变了
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // The result rests wholly on OptionEntity.equals; DiffUtil calls this only for pairs that
        // areItemsTheSame matched, and a false here leads it to ask getChangePayload for the
        // changed fields.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    //方法一：决定新老数据集中的item是不是同一个item，其中合约id是item的唯一标识性的字段
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Rows match only when both are non-null and share an instrument id; a null row on either
        // side never matches, so DiffUtil reports it as removed or inserted rather than changed.
        return oldList.get(oldItemPosition) != null && newList.get(newItemPosition) != null && oldList.get(oldItemPosition).getInstrument_id().equals(newList.get(newItemPosition).getInstrument_id());
    }


    //方法三：如果areContentsTheSame()方法返回的是false，说明这个item内容发生了改变，在这一步找出发生改变的具体字段
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Every new value below is formatted with the old row's instrument id. That holds because
        // DiffUtil reaches this method only for pairs whose ids matched, and it keeps the old and
        // new strings directly comparable.
        Bundle bundle = new Bundle();
        //老数据
        String instrument_id = oldList.get(oldItemPosition).getInstrument_id();
        String option_class = oldList.get(oldItemPosition).getOption_class();
        String latest = InstrumentUtils.formatPrice(oldList.get(oldItemPosition).getLast_price(), instrument_id);//最新价
        // The change is computed from the already formatted latest price and the previous
        // settlement and then formatted again, and the percent is scaled to two decimals, so both
        // sides are compared as display strings rather than raw numbers.
        String change = InstrumentUtils.formatPrice(InstrumentUtils.getChange(latest, oldList.get(oldItemPosition).getPre_settlement()), instrument_id);//涨跌额
        String change_percent = DecimalUtils.scale(InstrumentUtils.getChangePercent(latest, oldList.get(oldItemPosition).getPre_settlement()), 2); //涨跌%
        String volume = oldList.get(oldItemPosition).getVolume();//成交量
        String open_interest = oldList.get(oldItemPosition).getOpen_interest();//持仓量
        String ask_price1 = InstrumentUtils.formatPrice(oldList.get(oldItemPosition).getAsk_price1(), instrument_id);//卖一
        String bid_price1 = InstrumentUtils.formatPrice(oldList.get(oldItemPosition).getBid_price1(), instrument_id);//买一
        String value = InstrumentUtils.formatPrice(oldList.get(oldItemPosition).getValue(), instrument_id);//内涵
        String time_value = InstrumentUtils.formatPrice(oldList.get(oldItemPosition).getTime_value(), instrument_id);//时值
        // Computing a color for both sides lets the payload carry a color only when the sign
        // category moves, for example from "0" (white) to "0.5" (red).
        int oldColor = getChangeColor(change);
        //新数据（按老数据的合约格式化）
        String newLatest = InstrumentUtils.formatPrice(newList.get(newItemPosition).getLast_price(), instrument_id);//最新价
        String newChange = InstrumentUtils.formatPrice(InstrumentUtils.getChange(newLatest, newList.get(newItemPosition).getPre_settlement()), instrument_id);//涨跌额
        String newChange_percent = DecimalUtils.scale(InstrumentUtils.getChangePercent(newLatest, newList.get(newItemPosition).getPre_settlement()), 2); //涨跌%
        String newVolume = newList.get(newItemPosition).getVolume();//成交量
        String newOpen_interest = newList.get(newItemPosition).getOpen_interest();//持仓量
        String newAsk_price1 = InstrumentUtils.formatPrice(newList.get(newItemPosition).getAsk_price1(), instrument_id);//卖一
        String newBid_price1 = InstrumentUtils.formatPrice(newList.get(newItemPosition).getBid_price1(), instrument_id);//买一
        String newValue = InstrumentUtils.formatPrice(newList.get(newItemPosition).getValue(), instrument_id);//内涵
        String newTime_value = InstrumentUtils.formatPrice(newList.get(newItemPosition).getTime_value(), instrument_id);//时值
        int newColor = getChangeColor(newChange);
        //对比更新
        if (latest != null && newLatest != null) {
            if (!latest.equals(newLatest)) {  //如果字符串不相同执行赋值
                bundle.putString("latest", newLatest);
                bundle.putString("option_class", option_class);
            }
        } else {
            // Old null with new non-null counts as a change; for example, latest null before and
            // "12.5" now stores "12.5".
            if (latest == null && newLatest != null) { //如果字符串不相同执行赋值
                bundle.putString("latest", newLatest);
                bundle.putString("option_class", option_class);
            }
        }

        if (change != null && newChange != null) {
            if (!change.equals(newChange)) {  //如果字符串不相同执行赋值
                bundle.putString("change", newChange);
                bundle.putString("option_class", option_class);
            }
        } else {
            if (change == null && newChange != null) { //如果字符串不相同执行赋值
                bundle.putString("change", newChange);
                bundle.putString("option_class", option_class);
            }
        }

        if (change_percent != null && newChange_percent != null) {
            if (!change_percent.equals(newChange_percent)) {  //如果字符串不相同执行赋值
                bundle.putString("change_percent", newChange_percent);
                bundle.putString("option_class", option_class);
            }
        } else {
            if (change_percent == null && newChange_percent != null) { //如果字符串不相同执行赋值
                bundle.putString("change_percent", newChange_percent);
                bundle.putString("option_class", option_class);
            }
        }

        if (volume != null && newVolume != null) {
            if (!volume.equals(newVolume)) {  //如果字符串不相同执行赋值
                bundle.putString("volume", newVolume);
                bundle.putString("option_class", option_class);
            }
        } else {
            if (volume == null && newVolume != null) { //如果字符串不相同执行赋值
                bundle.putString("volume", newVolume);
                bundle.putString("option_class", option_class);
            }
        }

        if (open_interest != null && newOpen_interest != null) {
            if (!open_interest.equals(newOpen_interest)) {  //如果字符串不相同执行赋值
                bundle.putString("open_interest", newOpen_interest);
                bundle.putString("option_class", option_class);
            }
        } else {
            if (open_interest == null && newOpen_interest != null) { //如果字符串不相同执行赋值
                bundle.putString("open_interest", newOpen_interest);
                bundle.putString("option_class", option_class);
            }
        }

        if (ask_price1 != null && newAsk_price1 != null) {
            if (!ask_price1.equals(newAsk_price1)) {  //如果字符串不相同执行赋值
                bundle.putString("ask_price1", newAsk_price1);
                bundle.putString("option_class", option_class);
            }
        } else {
            if (ask_price1 == null && newAsk_price1 != null) { //如果字符串不相同执行赋值
                bundle.putString("ask_price1", newAsk_price1);
                bundle.putString("option_class", option_class);
            }
        }

        if (bid_price1 != null && newBid_price1 != null) {
            if (!bid_price1.equals(newBid_price1)) {  //如果字符串不相同执行赋值
                bundle.putString("bid_price1", newBid_price1);
                bundle.putString("option_class", option_class);
            }
        } else {
            if (bid_price1 == null && newBid_price1 != null) { //如果字符串不相同执行赋值
                bundle.putString("bid_price1", newBid_price1);
                bundle.putString("option_class", option_class);
            }
        }

        if (value != null && newValue != null) {
            if (!value.equals(newValue)) {  //如果字符串不相同执行赋值
                bundle.putString("value", newValue);
                bundle.putString("option_class", option_class);
            }
        } else {
            if (value == null && newValue != null) { //如果字符串不相同执行赋值
                bundle.putString("value", newValue);
                bundle.putString("option_class", option_class);
            }
        }

        if (time_value != null && newTime_value != null) {
            if (!time_value.equals(newTime_value)) {  //如果字符串不相同执行赋值
                bundle.putString("time_value", newTime_value);
                bundle.putString("option_class", option_class);
            }
        } else {
            if (time_value == null && newTime_value != null) { //如果字符串不相同执行赋值
                bundle.putString("time_value", newTime_value);
                bundle.putString("option_class", option_class);
            }
        }

        // Color is checked on its own, so a change going from "1" (red) to null (white) yields a
        // bundle holding only "color", because the null-side rule above skips the change key.
        if (oldColor != newColor) {
            bundle.putInt("color", newColor);
        }

        // With no key stored, returning null tells DiffUtil there is no partial payload for this
        // pair.
        if (bundle.size() == 0) {
            return null;
        }
        return bundle;
    }

    //方法四：返回的是老的数据集的大小
    @Override
    public int getOldListSize() {
        // A null list counts as empty, so diffing against null reports every row of the other list
        // as inserted or removed.
        return oldList == null ? 0 : oldList.size();
    }

    //方法五：返回的是新的数据集的大小
    @Override
    public int getNewListSize() {
        // Uses the same null-as-empty rule as getOldListSize.
        return newList == null ? 0 : newList.size();
    }
}
