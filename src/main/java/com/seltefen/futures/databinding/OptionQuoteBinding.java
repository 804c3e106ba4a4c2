/*
 * Drives an option quote screen from one QuoteEntity variable. setQuote stores the quote, marks
 * bit 0x1 and schedules a rebind. executeBindings then turns the quote into formatted text and
 * colours for six TextViews: change, highest, last price, lowest, open interest and volume. Bit
 * 0x2 marks a full refresh from invalidateAll, and either bit triggers the whole recomputation
 * because mask 0x3 guards every read and every view write. During a pass, higher bits are set on a
 * local copy of the flags to record which comparison branch was taken, and later blocks read them
 * to decide which rise colours to resolve. The other located views are only handed to
 * FragmentOptionBinding.
 */
package com.seltefen.futures.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

public class OptionQuoteBinding extends FragmentOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are absent from this table; those views are located by their binding tags
        // rather than by id. The mapped ids fill slots 7 to 43, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.insName, 8);
        sViewsWithIds.put(R.id.switchIns, 9);
        sViewsWithIds.put(R.id.toTrade, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.view4, 16);
        sViewsWithIds.put(R.id.textView13, 17);
        sViewsWithIds.put(R.id.textView14, 18);
        sViewsWithIds.put(R.id.textView19, 19);
        sViewsWithIds.put(R.id.textView21, 20);
        sViewsWithIds.put(R.id.view5, 21);
        sViewsWithIds.put(R.id.guideline3, 22);
        sViewsWithIds.put(R.id.btn_buy, 23);
        sViewsWithIds.put(R.id.btn_sell, 24);
        sViewsWithIds.put(R.id.call_list, 25);
        sViewsWithIds.put(R.id.option_oi, 26);
        sViewsWithIds.put(R.id.option_volume, 27);
        sViewsWithIds.put(R.id.option_value, 28);
        sViewsWithIds.put(R.id.option_time_value, 29);
        sViewsWithIds.put(R.id.option_change_percent, 30);
        sViewsWithIds.put(R.id.option_change, 31);
        sViewsWithIds.put(R.id.option_ask_price, 32);
        sViewsWithIds.put(R.id.option_bid_price, 33);
        sViewsWithIds.put(R.id.option_last, 34);
        sViewsWithIds.put(R.id.call_rv, 35);
        sViewsWithIds.put(R.id.call_price_list, 36);
        sViewsWithIds.put(R.id.call_price_rv, 37);
        sViewsWithIds.put(R.id.put_list, 38);
        sViewsWithIds.put(R.id.put_rv, 39);
        sViewsWithIds.put(R.id.put_price_list, 40);
        sViewsWithIds.put(R.id.put_price_rv, 41);
        sViewsWithIds.put(R.id.expire_day, 42);
        sViewsWithIds.put(R.id.textView11, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OptionQuoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 slots: the root at 0, six tag-located views at 1 to 6, and 37 id-mapped views at 7 to
        // 43.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private OptionQuoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow FragmentOptionBinding's parameter order, which jumps between slots
        // (23, 24, 25, 36, 37, 35, ...). A wrong index either fails its cast with
        // ClassCastException or hands the wrong view of the same type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.HorizontalScrollView) bindings[25]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.HorizontalScrollView) bindings[38]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            );
        // These six text views receive values in executeBindings; their layout tags are cleared
        // now that mapping is done.
        this.quoteChangeText.setTag(null);
        this.highestText.setTag(null);
        this.lastPriceText.setTag(null);
        this.lowestText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openInterestText.setTag(null);
        this.quoteVolumeText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass formats the quote even if setQuote is never called. With
        // no quote set, every getter result in that pass stays null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. Assigning it drops bit 0x1, which does no harm
                // because 0x2 alone passes every 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the same variable id that setQuote reports through notifyPropertyChanged, and any
        // other id returns false. A non-null value that is not a QuoteEntity fails the cast with
        // ClassCastException; null passes and clears the quote.
        if (53 == variableId) {
            setQuote((com.seltefen.futures.common.model.bean.marketbean.QuoteEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuote(@Nullable com.seltefen.futures.common.model.bean.marketbean.QuoteEntity Quote) {
        // Null is accepted; the next pass then calls no getters and feeds nulls to the formatting
        // helpers.
        this.quote = Quote;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 53 to observers of this binding, then schedules the rebind;
        // requestRebind defers executeBindings instead of running it inline.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setQuote that arrives during a
        // pass sets fresh bits and schedules another pass instead of being lost. Bits above 0x3
        // are only ever added to this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works from one QuoteEntity reference even if
        // setQuote replaces it meanwhile.
        com.seltefen.futures.common.model.bean.marketbean.QuoteEntity quote = this.quote;
        java.lang.String quoteVolume = null;
        java.lang.String quoteOpenInterest = null;
        java.lang.String quoteInstrumentId = null;
        java.lang.String quotePreSettlement = null;
        java.lang.String quotePreSettlementForPercent = null;
        java.lang.String quoteLowest = null;
        java.lang.String quoteLastPrice = null;
        java.lang.String quoteLastPriceForPercent = null;
        java.lang.String quoteHighest = null;
        java.lang.String volumeString = null;
        java.lang.String openInterestString = null;
        java.lang.String lowestString = null;
        java.lang.String lastPriceString = null;
        java.lang.String highestString = null;
        java.lang.String changeString = null;
        boolean lowestLessThanPreSettlement = false;
        boolean lastPriceLessThanPreSettlement = false;
        boolean highestLessThanPreSettlement = false;
        int highestRiseColor = 0;
        int lowestRiseColor = 0;
        int changeRiseColor = 0;
        int lastPriceRiseColor = 0;
        int highestColor = 0;
        int changeColor = 0;
        int lowestColor = 0;
        int lastPriceColor = 0;

        // A quote change or a full refresh recomputes everything. Volume and open interest go
        // through DecimalUtils.formatAmount, prices through InstrumentUtils.formatPrice, and both
        // take the instrument id. Lowest, last price and highest are each compared with
        // pre-settlement by DecimalUtils.isLessThan.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null quote every getter result stays null, and the helpers below receive
                // nulls.
                if (quote != null) {
                    quoteVolume = quote.getVolume();
                    quoteOpenInterest = quote.getOpen_interest();
                    quoteInstrumentId = quote.getInstrument_id();
                    // Pre-settlement and last price are each read twice: once for the
                    // changePercent call and once for the comparisons and the subtraction. Both
                    // reads use the same getter.
                    quotePreSettlementForPercent = quote.getPre_settlement();
                    quotePreSettlement = quote.getPre_settlement();
                    quoteLowest = quote.getLowest();
                    quoteLastPrice = quote.getLast_price();
                    quoteHighest = quote.getHighest();
                    quoteLastPriceForPercent = quote.getLast_price();
                }
            // read DecimalUtils.formatAmount(quote.volume,quote.instrument_id)
            volumeString = com.seltefen.futureslib.util.DecimalUtils.formatAmount(quoteVolume, quoteInstrumentId);
            // read DecimalUtils.formatAmount(quote.open_interest,quote.instrument_id)
            openInterestString = com.seltefen.futureslib.util.DecimalUtils.formatAmount(quoteOpenInterest, quoteInstrumentId);
            // read DecimalUtils.isLessThan(quote.lowest,quote.pre_settlement)
            lowestLessThanPreSettlement = com.seltefen.futureslib.util.DecimalUtils.isLessThan(quoteLowest, quotePreSettlement);
            // read InstrumentUtils.formatPrice(quote.lowest,quote.instrument_id)
            lowestString = com.seltefen.futures.common.util.InstrumentUtils.formatPrice(quoteLowest, quoteInstrumentId);
            // read DecimalUtils.isLessThan(quote.last_price,quote.pre_settlement)
            lastPriceLessThanPreSettlement = com.seltefen.futureslib.util.DecimalUtils.isLessThan(quoteLastPrice, quotePreSettlement);
            // read InstrumentUtils.formatPrice(quote.last_price,quote.instrument_id)
            lastPriceString = com.seltefen.futures.common.util.InstrumentUtils.formatPrice(quoteLastPrice, quoteInstrumentId);
            // read DecimalUtils.subtract(quote.last_price,quote.pre_settlement)
            java.lang.String change = com.seltefen.futureslib.util.DecimalUtils.subtract(quoteLastPrice, quotePreSettlement);
            // read DecimalUtils.isLessThan(quote.highest,quote.pre_settlement)
            highestLessThanPreSettlement = com.seltefen.futureslib.util.DecimalUtils.isLessThan(quoteHighest, quotePreSettlement);
            // read InstrumentUtils.formatPrice(quote.highest,quote.instrument_id)
            highestString = com.seltefen.futures.common.util.InstrumentUtils.formatPrice(quoteHighest, quoteInstrumentId);
            // read InstrumentUtils.changePercent(quote.last_price,quote.pre_settlement)
            java.lang.String changePercent = com.seltefen.futures.common.util.InstrumentUtils.changePercent(quoteLastPriceForPercent, quotePreSettlementForPercent);

            // Branch bits for lowest: 0x2000 when isLessThan(lowest, preSettlement) is true,
            // otherwise 0x1000, which later asks for the red-or-white rise colour.
            if((dirtyFlags & 0x3L) != 0) {
                if(lowestLessThanPreSettlement) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Last price sets two bits per branch because both the change text and the last price
            // text depend on it: 0x200 and 0x8000 when isLessThan is true, otherwise 0x100 (change
            // colour) and 0x4000 (last price colour).
            if((dirtyFlags & 0x3L) != 0) {
                if(lastPriceLessThanPreSettlement) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // Highest follows the same scheme: 0x20 when isLessThan is true, otherwise 0x10.
            if((dirtyFlags & 0x3L) != 0) {
                if(highestLessThanPreSettlement) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read InstrumentUtils.formatPrice(DecimalUtils.subtract(quote.last_price,quote.pre_settlement),quote.instrument_id)
            java.lang.String changeFormatted = com.seltefen.futures.common.util.InstrumentUtils.formatPrice(change, quoteInstrumentId);
            // read DecimalUtils.scale(InstrumentUtils.changePercent(quote.last_price,quote.pre_settlement), 2)
            java.lang.String changePercentFormatted = com.seltefen.futureslib.util.DecimalUtils.scale(changePercent, 2);
            // Joins the formatted last-price-minus-pre-settlement difference, the
            // option_fragment_slash string, the change percent passed through DecimalUtils.scale
            // with 2, and the option_fragment_percent string, in that order. The strings are read
            // from quoteChangeText's resources.
            changeString = changeFormatted + this.quoteChangeText.getResources().getString(R.string.option_fragment_slash) + changePercentFormatted + this.quoteChangeText.getResources().getString(R.string.option_fragment_percent);
        }
        // The rise colour for highest is resolved only when isLessThan was false: red if
        // isGreaterThan(highest, preSettlement) is true, otherwise white. Bits 0x800 and 0x400
        // record which way it went.
        if ((dirtyFlags & 0x10L) != 0) {
            // read DecimalUtils.isGreaterThan(quote.highest,quote.pre_settlement)
            boolean highestGreaterThanPreSettlement = com.seltefen.futureslib.util.DecimalUtils.isGreaterThan(quoteHighest, quotePreSettlement);
            if((dirtyFlags & 0x10L) != 0) {
                if(highestGreaterThanPreSettlement) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // getColorFromResource resolves the colour id through the given view's context.
            highestRiseColor = highestGreaterThanPreSettlement ? getColorFromResource(highestText, R.color.option_fragment_rv_item_red) : getColorFromResource(highestText, R.color.option_fragment_rv_item_white);
        }
        // Applies the same red-or-white rule to lowest, gated by bit 0x1000 from the branch above.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read DecimalUtils.isGreaterThan(quote.lowest,quote.pre_settlement)
            boolean lowestGreaterThanPreSettlement = com.seltefen.futureslib.util.DecimalUtils.isGreaterThan(quoteLowest, quotePreSettlement);
            if((dirtyFlags & 0x1000L) != 0) {
                if(lowestGreaterThanPreSettlement) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            lowestRiseColor = lowestGreaterThanPreSettlement ? getColorFromResource(lowestText, R.color.option_fragment_rv_item_red) : getColorFromResource(lowestText, R.color.option_fragment_rv_item_white);
        }
        // Mask 0x4100 holds when last price was not below pre-settlement. Bits 0x100 and 0x4000
        // are always set together, so the change colour and the last price rise colour both come
        // from one isGreaterThan call.
        if ((dirtyFlags & 0x4100L) != 0) {
            // read DecimalUtils.isGreaterThan(quote.last_price,quote.pre_settlement)
            boolean lastPriceGreaterThanPreSettlement = com.seltefen.futureslib.util.DecimalUtils.isGreaterThan(quoteLastPrice, quotePreSettlement);
            if((dirtyFlags & 0x100L) != 0) {
                if(lastPriceGreaterThanPreSettlement) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x4000L) != 0) {
                if(lastPriceGreaterThanPreSettlement) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                changeRiseColor = lastPriceGreaterThanPreSettlement ? getColorFromResource(quoteChangeText, R.color.option_fragment_rv_item_red) : getColorFromResource(quoteChangeText, R.color.option_fragment_rv_item_white);
            }
            if((dirtyFlags & 0x4000L) != 0) {
                lastPriceRiseColor = lastPriceGreaterThanPreSettlement ? getColorFromResource(lastPriceText, R.color.option_fragment_rv_item_red) : getColorFromResource(lastPriceText, R.color.option_fragment_rv_item_white);
            }
        }
        // A value below pre-settlement is green; otherwise it takes its rise colour. Example:
        // isLessThan false and isGreaterThan true gives red, and both false gives white. When
        // isLessThan is true the result is green, and the rise colour, never resolved and still 0,
        // goes unused.
        if ((dirtyFlags & 0x3L) != 0) {
            highestColor = highestLessThanPreSettlement ? getColorFromResource(highestText, R.color.option_fragment_rv_item_green) : highestRiseColor;
            changeColor = lastPriceLessThanPreSettlement ? getColorFromResource(quoteChangeText, R.color.option_fragment_rv_item_green) : changeRiseColor;
            lowestColor = lowestLessThanPreSettlement ? getColorFromResource(lowestText, R.color.option_fragment_rv_item_green) : lowestRiseColor;
            lastPriceColor = lastPriceLessThanPreSettlement ? getColorFromResource(lastPriceText, R.color.option_fragment_rv_item_green) : lastPriceRiseColor;
        }
        // Views are written only on a quote change or a full refresh. Open interest and volume get
        // text only, with no colour.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.quoteChangeText, changeString);
            this.quoteChangeText.setTextColor(changeColor);
            TextViewBindingAdapter.setText(this.highestText, highestString);
            this.highestText.setTextColor(highestColor);
            TextViewBindingAdapter.setText(this.lastPriceText, lastPriceString);
            this.lastPriceText.setTextColor(lastPriceColor);
            TextViewBindingAdapter.setText(this.lowestText, lowestString);
            this.lowestText.setTextColor(lowestColor);
            TextViewBindingAdapter.setText(this.openInterestText, openInterestString);
            TextViewBindingAdapter.setText(this.quoteVolumeText, volumeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
