/*
 * Binds the trading screen's layout to six variables: a quote, an account, two pre-order objects
 * and two Boolean flags. From them it writes the depth prices and volumes, limits, high, low and
 * change, balance, available funds, risk ratio, the margin and max-volume texts, text colors and
 * group visibilities. Each setter, and each account change event that onChangeAccountEntity
 * recognises, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the three flag words under the object lock, ORs further branch bits into its local
 * copies, and updates only the view groups whose masks meet those bits. Bit 0x800, set by
 * invalidateAll, is in the mask of every view-updating block, so a full invalidation refreshes all
 * of them.
 */
package com.seltefen.futures.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.tradebean.AccountEntity;
import com.seltefen.futures.common.model.bean.tradebean.PreOrderEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DecimalUtils;

/**
 * 交易编辑界面
 * 1. 合约信息
 * 2. 行情深度
 * 3. 交易报单
 */
public class TradePagerFragmentBindingImpl extends TradeOrderBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this root, and every array slot is
     * filled either from a binding tag or from sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions to array slots 50 to 120. Slots 0 to
     * 49 belong to the views the layout tags for binding, whose tags the constructor clears. Each
     * slot number must agree with the index the private constructor casts, so adding or reordering
     * a view means changing both places together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, R.id.kline lands in slot 50, which the private constructor reads as an
        // ImageView. If the layout gave that id a view of another class, the cast would throw
        // ClassCastException when the binding is built.
        sViewsWithIds.put(R.id.kline, 50);
        sViewsWithIds.put(R.id.setting, 51);
        sViewsWithIds.put(R.id.condition, 52);
        sViewsWithIds.put(R.id.account, 53);
        sViewsWithIds.put(R.id.view22, 54);
        sViewsWithIds.put(R.id.balance_title, 55);
        sViewsWithIds.put(R.id.available_title, 56);
        sViewsWithIds.put(R.id.ratio_title, 57);
        sViewsWithIds.put(R.id.select_ins_view, 58);
        sViewsWithIds.put(R.id.ins, 59);
        sViewsWithIds.put(R.id.lock, 60);
        sViewsWithIds.put(R.id.market_view, 61);
        sViewsWithIds.put(R.id.last_title, 62);
        sViewsWithIds.put(R.id.change_title, 63);
        sViewsWithIds.put(R.id.price_view, 64);
        sViewsWithIds.put(R.id.price_subtract, 65);
        sViewsWithIds.put(R.id.price, 66);
        sViewsWithIds.put(R.id.price_add, 67);
        sViewsWithIds.put(R.id.lower_limit_view, 68);
        sViewsWithIds.put(R.id.lower_limit_md5_title, 69);
        sViewsWithIds.put(R.id.upper_limit_view, 70);
        sViewsWithIds.put(R.id.upper_limit_md5_title, 71);
        sViewsWithIds.put(R.id.volume_view, 72);
        sViewsWithIds.put(R.id.volume_subtract, 73);
        sViewsWithIds.put(R.id.volume, 74);
        sViewsWithIds.put(R.id.volume_add, 75);
        sViewsWithIds.put(R.id.market_detail_view, 76);
        sViewsWithIds.put(R.id.upper_limit_background, 77);
        sViewsWithIds.put(R.id.upper_limit_title, 78);
        sViewsWithIds.put(R.id.high_background, 79);
        sViewsWithIds.put(R.id.high_title, 80);
        sViewsWithIds.put(R.id.ask_background, 81);
        sViewsWithIds.put(R.id.ask_title, 82);
        sViewsWithIds.put(R.id.bid_background, 83);
        sViewsWithIds.put(R.id.bid_title, 84);
        sViewsWithIds.put(R.id.low_background, 85);
        sViewsWithIds.put(R.id.low_title, 86);
        sViewsWithIds.put(R.id.lower_limit_background, 87);
        sViewsWithIds.put(R.id.lower_limit_title, 88);
        sViewsWithIds.put(R.id.md5_view, 89);
        sViewsWithIds.put(R.id.ask_5_background, 90);
        sViewsWithIds.put(R.id.ask_4_background, 91);
        sViewsWithIds.put(R.id.ask_3_background, 92);
        sViewsWithIds.put(R.id.ask_2_background, 93);
        sViewsWithIds.put(R.id.ask_1_background, 94);
        sViewsWithIds.put(R.id.ask_1_title, 95);
        sViewsWithIds.put(R.id.divider45, 96);
        sViewsWithIds.put(R.id.bid_1_background, 97);
        sViewsWithIds.put(R.id.bid_1_title, 98);
        sViewsWithIds.put(R.id.bid_2_background, 99);
        sViewsWithIds.put(R.id.bid_3_background, 100);
        sViewsWithIds.put(R.id.bid_4_background, 101);
        sViewsWithIds.put(R.id.bid_5_background, 102);
        sViewsWithIds.put(R.id.bid_view, 103);
        sViewsWithIds.put(R.id.bid_price, 104);
        sViewsWithIds.put(R.id.bid_direction, 105);
        sViewsWithIds.put(R.id.ask_view, 106);
        sViewsWithIds.put(R.id.ask_price, 107);
        sViewsWithIds.put(R.id.ask_direction, 108);
        sViewsWithIds.put(R.id.close_view, 109);
        sViewsWithIds.put(R.id.close_price, 110);
        sViewsWithIds.put(R.id.close_direction, 111);
        sViewsWithIds.put(R.id.close_ask_view, 112);
        sViewsWithIds.put(R.id.close_ask_price, 113);
        sViewsWithIds.put(R.id.close_ask_direction, 114);
        sViewsWithIds.put(R.id.guideline20, 115);
        sViewsWithIds.put(R.id.divider44, 116);
        sViewsWithIds.put(R.id.tab_layout, 117);
        sViewsWithIds.put(R.id.divider9, 118);
        sViewsWithIds.put(R.id.vp_trade, 119);
        // Slot 120, cast to a ConstraintLayout Group, is the highest index in use, which is why
        // the public constructor asks mapBindings for 121 slots.
        sViewsWithIds.put(R.id.close_ask_group, 120);
    }

    // internal vars
    private long mDirtyFlags = -1;
    /**
     * The second and third flag words start at -1, but the constructor's invalidateAll resets them
     * to zero, and no member of this class sets a bit in them afterwards. The branch bits
     * executeBindings needs in these words are ORed only into its local copies during a pass.
     */
    private long mDirtyFlagsHigh = -1;
    private long mDirtyFlagsExtra = -1;

    /**
     * Scans the inflated view tree once, filling a 121-entry array from the binding tags and the
     * id map. It then hands the array to the private constructor, which does the typed wiring.
     */
    public TradePagerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 121, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 1 as the number of observable registration slots, which is the single slot 0 that
     * setAccountEntity uses. That count is followed by every view in the order the superclass
     * constructor expects, each cast to its declared type.
     */
    private TradePagerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[94]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[95]
                , (android.widget.TextView) bindings[33]
                , (android.view.View) bindings[93]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[31]
                , (android.view.View) bindings[92]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[28]
                , (android.view.View) bindings[91]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (android.view.View) bindings[90]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.view.View) bindings[81]
                , (android.widget.TextView) bindings[108]
                , (android.widget.TextView) bindings[107]
                , (android.widget.TextView) bindings[82]
                , (android.view.View) bindings[106]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[97]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[98]
                , (android.widget.TextView) bindings[35]
                , (android.view.View) bindings[99]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[38]
                , (android.view.View) bindings[100]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[41]
                , (android.view.View) bindings[101]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[44]
                , (android.view.View) bindings[102]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[47]
                , (android.view.View) bindings[83]
                , (android.widget.TextView) bindings[105]
                , (android.widget.TextView) bindings[104]
                , (android.widget.TextView) bindings[84]
                , (android.view.View) bindings[103]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[114]
                , (androidx.constraintlayout.widget.Group) bindings[120]
                , (android.widget.TextView) bindings[113]
                , (android.view.View) bindings[112]
                , (android.widget.TextView) bindings[111]
                , (android.widget.TextView) bindings[110]
                , (android.view.View) bindings[109]
                , (android.widget.ImageView) bindings[52]
                , (android.view.View) bindings[116]
                , (android.view.View) bindings[96]
                , (android.view.View) bindings[118]
                , (androidx.constraintlayout.widget.Guideline) bindings[115]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[79]
                , (android.widget.TextView) bindings[80]
                , (android.widget.TextView) bindings[59]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[62]
                , (android.widget.ImageView) bindings[60]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[85]
                , (android.widget.TextView) bindings[86]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[87]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[69]
                , (android.widget.TextView) bindings[88]
                , (android.view.View) bindings[68]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[76]
                , (androidx.constraintlayout.widget.Group) bindings[48]
                , (android.view.View) bindings[61]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.Group) bindings[49]
                , (android.view.View) bindings[89]
                , (android.widget.EditText) bindings[66]
                , (android.widget.ImageView) bindings[67]
                , (android.widget.ImageView) bindings[65]
                , (android.view.View) bindings[64]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[57]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[58]
                , (android.widget.ImageView) bindings[51]
                , (com.seltefen.futureslib.ui.tablayout.CommonTabLayout) bindings[117]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[77]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[78]
                , (android.view.View) bindings[70]
                , (android.view.View) bindings[54]
                , (android.widget.EditText) bindings[74]
                , (android.widget.ImageView) bindings[75]
                , (android.widget.ImageView) bindings[73]
                , (android.view.View) bindings[72]
                , (com.seltefen.futures.common.view.ui.CustomViewPager) bindings[119]
        );
        // Clears the binding tags mapBindings used to locate these expression views, so getTag()
        // on them returns null from here on.
        this.askText.setTag(null);
        this.ask1PriceText.setTag(null);
        this.ask1VolumeText.setTag(null);
        this.ask2PriceText.setTag(null);
        this.ask2TitleText.setTag(null);
        this.ask2VolumeText.setTag(null);
        this.ask3PriceText.setTag(null);
        this.ask3TitleText.setTag(null);
        this.ask3VolumeText.setTag(null);
        this.ask4PriceText.setTag(null);
        this.ask4TitleText.setTag(null);
        this.ask4VolumeText.setTag(null);
        this.ask5PriceText.setTag(null);
        this.ask5TitleText.setTag(null);
        this.ask5VolumeText.setTag(null);
        this.askVolumeText.setTag(null);
        this.availableText.setTag(null);
        this.balanceText.setTag(null);
        this.bidText.setTag(null);
        this.bid1PriceText.setTag(null);
        this.bid1VolumeText.setTag(null);
        this.bid2PriceText.setTag(null);
        this.bid2TitleText.setTag(null);
        this.bid2VolumeText.setTag(null);
        this.bid3PriceText.setTag(null);
        this.bid3TitleText.setTag(null);
        this.bid3VolumeText.setTag(null);
        this.bid4PriceText.setTag(null);
        this.bid4TitleText.setTag(null);
        this.bid4VolumeText.setTag(null);
        this.bid5PriceText.setTag(null);
        this.bid5TitleText.setTag(null);
        this.bid5VolumeText.setTag(null);
        this.bidVolumeText.setTag(null);
        this.changeText.setTag(null);
        this.highestText.setTag(null);
        this.lastPriceText.setTag(null);
        this.lowestText.setTag(null);
        this.lowerLimitText.setTag(null);
        this.lowerLimitMd5Text.setTag(null);
        this.marginPerVolumeText.setTag(null);
        this.marginPerVolumeSecondaryText.setTag(null);
        this.normalGroup.setTag(null);
        this.checkedMaxVolumeText.setTag(null);
        this.normalMaxVolumeText.setTag(null);
        this.checkedGroup.setTag(null);
        this.riskRatioText.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is tagged for binding like the text views,
        // so its tag is cleared as well.
        this.rootLayout.setTag(null);
        this.upperLimitText.setTag(null);
        this.upperLimitMd5Text.setTag(null);
        // Attaches this binding to root, which lets DataBindingUtil.getBinding(root) return it
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view. This also
        // replaces the initial -1 flag values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
            mDirtyFlagsHigh = 0x0L;
            mDirtyFlagsExtra = 0x0L;
        }
        // Schedules a pass rather than binding synchronously. A caller that needs the views
        // updated at once can follow this with executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsHigh != 0) {
                return true;
            }
            if (mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            setQuoteEntity((QuoteEntity) variable);
        } else if (37 == variableId) {
            setCheckedFlagB((Boolean) variable);
        } else if (33 == variableId) {
            setCheckedFlagA((Boolean) variable);
        } else if (1 == variableId) {
            setAccountEntity((AccountEntity) variable);
        } else if (50 == variableId) {
            setPendingPreOrderEntity((PreOrderEntity) variable);
        } else if (48 == variableId) {
            setPreOrderEntity((PreOrderEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuoteEntity(@Nullable QuoteEntity QuoteEntity) {
        this.mQuoteEntity = QuoteEntity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setCheckedFlagB(@Nullable Boolean CheckedFlagB) {
        this.mCheckedFlagB = CheckedFlagB;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setCheckedFlagA(@Nullable Boolean CheckedFlagA) {
        this.mCheckedFlagA = CheckedFlagA;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setAccountEntity(@Nullable AccountEntity AccountEntity) {
        updateRegistration(0, AccountEntity);
        this.mAccountEntity = AccountEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPendingPreOrderEntity(@Nullable PreOrderEntity PendingPreOrderEntity) {
        this.mPendingPreOrderEntity = PendingPreOrderEntity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setPreOrderEntity(@Nullable PreOrderEntity PreOrderEntity) {
        this.mPreOrderEntity = PreOrderEntity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAccountEntity((AccountEntity) object, fieldId);
        }
        return false;
    }

    /**
     * Turns an account property id into a bit that only the matching mask covers. Id 0, which data
     * binding uses for all properties, sets 0x1. Ids 14 and 8 set 0x40 and 0x80, read by the
     * balance mask 0x8c1. Ids 13 and 7 set 0x100 and 0x200, read by the available mask 0xb01. Id
     * 54 sets 0x400, read by the risk-ratio mask 0xc01, so that event redraws only riskRatioText.
     * Unlisted ids return false.
     */
    private boolean onChangeAccountEntity(AccountEntity AccountEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlagsHigh = 0;
        long dirtyFlagsExtra = 0;
        // Copies and zeroes all three words in one locked step. A setter that runs during the pass
        // then sets fresh bits and requests another pass, instead of having its change erased by a
        // later reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsHigh = mDirtyFlagsHigh;
            mDirtyFlagsHigh = 0;
            dirtyFlagsExtra = mDirtyFlagsExtra;
            mDirtyFlagsExtra = 0;
        }
        // Reads each variable field once, so every section of this pass works with the same
        // objects even if a setter replaces one meanwhile. That replacement is picked up by the
        // next pass.
        QuoteEntity quoteEntity = mQuoteEntity;
        Boolean checkedFlagB = mCheckedFlagB;
        Boolean checkedFlagA = mCheckedFlagA;
        AccountEntity accountEntity = mAccountEntity;
        PreOrderEntity pendingPreOrderEntity = mPendingPreOrderEntity;
        PreOrderEntity preOrderEntity = mPreOrderEntity;
        // Quote mask: bit 0x2 from setQuoteEntity or 0x800 from invalidateAll.
        long quoteDirty = dirtyFlags & 0x802L;
        String askVolume3;
        String bid5Title;
        String askVolume1;
        String bid4Title;
        int upperLimitMd5Color;
        String bidPrice5;
        String askPrice3;
        String askPrice2;
        String bidVolume1;
        int lowerLimitMd5Color;
        String bid2Title;
        String highestStr;
        String lastPriceStr;
        int ask4PriceColor;
        int ask5PriceColor;
        int bid4PriceColor;
        int upperLimitColor;
        String lowestStr;
        String ask3Title;
        int askColor;
        int ask1PriceColor;
        int lowestColor;
        String ask2Title;
        boolean askVolume2Invalid;
        String askVolume4;
        String bidVolume2;
        String bidVolume4;
        boolean lastBelowPreSettlement;
        boolean bidVolume2Invalid;
        boolean bidVolume4Invalid;
        boolean bidVolume5Invalid;
        String bid3Title;
        int bidColor;
        int ask2PriceColor;
        boolean askPrice4Invalid;
        String lastPrice;
        String instrumentId;
        String bidPrice3;
        String askPrice5;
        String askPrice4;
        boolean bidPrice3Invalid;
        boolean bidPrice2Invalid;
        boolean askPrice3Invalid;
        String preSettlement;
        int highestColor;
        String ask4Title;
        int ask3PriceColor;
        String askVolume5;
        boolean askVolume4Invalid;
        boolean bidPrice5Invalid;
        int bid1PriceColor;
        String bidVolume5;
        boolean askPrice2Invalid;
        String ask5Title;
        boolean askVolume3Invalid;
        String changeStr;
        String askPrice1;
        boolean bidVolume3Invalid;
        boolean askVolume1Invalid;
        String askVolume2;
        int bid3PriceColor;
        String bidPrice4;
        String bidPrice2;
        int lowerLimitColor;
        int bid5PriceColor;
        boolean bidVolume1Invalid;
        boolean askPrice5Invalid;
        boolean bidPrice4Invalid;
        boolean askVolume5Invalid;
        int bid2PriceColor;
        String bidVolume3;
        String askPrice1Str;
        String bidPrice1Str;
        String lowerLimitStr;
        String upperLimitStr;
        if (quoteDirty != 0L) {
            String lowerLimit;
            String highest;
            String bidPrice1;
            String upperLimit;
            String lowest;
            String ratePreSettlement;
            String rateLastPrice;
            // With a null quote every price and volume stays null. The validity and formatting
            // helpers below are still called with those nulls rather than being skipped.
            if (quoteEntity != null) {
                askVolume1 = quoteEntity.getAsk_volume1();
                bidPrice4 = quoteEntity.getBid_price4();
                instrumentId = quoteEntity.getInstrument_id();
                bidPrice3 = quoteEntity.getBid_price3();
                lowerLimit = quoteEntity.getLower_limit();
                preSettlement = quoteEntity.getPre_settlement();
                askVolume3 = quoteEntity.getAsk_volume3();
                bidPrice2 = quoteEntity.getBid_price2();
                highest = quoteEntity.getHighest();
                askVolume2 = quoteEntity.getAsk_volume2();
                bidPrice1 = quoteEntity.getBid_price1();
                upperLimit = quoteEntity.getUpper_limit();
                askVolume5 = quoteEntity.getAsk_volume5();
                askVolume4 = quoteEntity.getAsk_volume4();
                lastPrice = quoteEntity.getLast_price();
                bidPrice5 = quoteEntity.getBid_price5();
                bidVolume2 = quoteEntity.getBid_volume2();
                bidVolume3 = quoteEntity.getBid_volume3();
                askPrice5 = quoteEntity.getAsk_price5();
                bidVolume4 = quoteEntity.getBid_volume4();
                bidVolume5 = quoteEntity.getBid_volume5();
                // The last price and pre-settlement are read twice: once for the change amount and
                // once, as rateLastPrice and ratePreSettlement, for calcChangeRate.
                rateLastPrice = quoteEntity.getLast_price();
                askPrice3 = quoteEntity.getAsk_price3();
                ratePreSettlement = quoteEntity.getPre_settlement();
                askPrice4 = quoteEntity.getAsk_price4();
                askPrice1 = quoteEntity.getAsk_price1();
                lowest = quoteEntity.getLowest();
                askPrice2 = quoteEntity.getAsk_price2();
                bidVolume1 = quoteEntity.getBid_volume1();
            } else {
                ratePreSettlement = null;
                preSettlement = null;
                askVolume3 = null;
                rateLastPrice = null;
                lastPrice = null;
                instrumentId = null;
                askVolume1 = null;
                bidPrice4 = null;
                bidPrice3 = null;
                lowerLimit = null;
                bidPrice2 = null;
                highest = null;
                askVolume2 = null;
                bidPrice1 = null;
                upperLimit = null;
                askVolume5 = null;
                askVolume4 = null;
                bidPrice5 = null;
                bidVolume2 = null;
                bidVolume3 = null;
                askPrice5 = null;
                bidVolume4 = null;
                bidVolume5 = null;
                askPrice3 = null;
                askPrice4 = null;
                askPrice1 = null;
                lowest = null;
                askPrice2 = null;
                bidVolume1 = null;
            }
            // Each validity flag drives up to three things for its field: the "--" placeholder or
            // the real text, the branch bits set below, and, for first-level prices, limits, high
            // and low, the text color.
            askVolume1Invalid = DecimalUtils.isInvalid(askVolume1);
            bidPrice4Invalid = DecimalUtils.isInvalid(bidPrice4);
            bidPrice3Invalid = DecimalUtils.isInvalid(bidPrice3);
            boolean lowerLimitInvalid = DecimalUtils.isInvalid(lowerLimit);
            lowerLimitStr = InstrumentUtils.formatPrice(lowerLimit, instrumentId);
            askVolume3Invalid = DecimalUtils.isInvalid(askVolume3);
            bidPrice2Invalid = DecimalUtils.isInvalid(bidPrice2);
            boolean highestInvalid = DecimalUtils.isInvalid(highest);
            highestStr = InstrumentUtils.formatPrice(highest, instrumentId);
            askVolume2Invalid = DecimalUtils.isInvalid(askVolume2);
            boolean bidPrice1Invalid = DecimalUtils.isInvalid(bidPrice1);
            bidPrice1Str = InstrumentUtils.formatPrice(bidPrice1, instrumentId);
            boolean upperLimitInvalid = DecimalUtils.isInvalid(upperLimit);
            upperLimitStr = InstrumentUtils.formatPrice(upperLimit, instrumentId);
            askVolume5Invalid = DecimalUtils.isInvalid(askVolume5);
            askVolume4Invalid = DecimalUtils.isInvalid(askVolume4);
            // This flag alone chooses green for the last price and change texts in the display
            // stage. When it is false, a separate isGreaterThan check decides between red and
            // white.
            lastBelowPreSettlement = DecimalUtils.isLessThan(lastPrice, preSettlement);
            lastPriceStr = InstrumentUtils.formatPrice(lastPrice, instrumentId);
            // The change amount is last minus pre-settlement; last 3500 and pre-settlement 3450
            // give 50. The result is formatted with the instrument id and placed in front of the
            // change rate.
            String priceChange = DecimalUtils.subtract2(lastPrice, preSettlement);
            bidPrice5Invalid = DecimalUtils.isInvalid(bidPrice5);
            bidVolume2Invalid = DecimalUtils.isInvalid(bidVolume2);
            bidVolume3Invalid = DecimalUtils.isInvalid(bidVolume3);
            askPrice5Invalid = DecimalUtils.isInvalid(askPrice5);
            bidVolume4Invalid = DecimalUtils.isInvalid(bidVolume4);
            bidVolume5Invalid = DecimalUtils.isInvalid(bidVolume5);
            askPrice3Invalid = DecimalUtils.isInvalid(askPrice3);
            String changeRate = InstrumentUtils.calcChangeRate(rateLastPrice, ratePreSettlement);
            askPrice4Invalid = DecimalUtils.isInvalid(askPrice4);
            boolean askPrice1Invalid = DecimalUtils.isInvalid(askPrice1);
            askPrice1Str = InstrumentUtils.formatPrice(askPrice1, instrumentId);
            boolean lowestInvalid = DecimalUtils.isInvalid(lowest);
            lowestStr = InstrumentUtils.formatPrice(lowest, instrumentId);
            askPrice2Invalid = DecimalUtils.isInvalid(askPrice2);
            bidVolume1Invalid = DecimalUtils.isInvalid(bidVolume1);
            // From here on, each validity flag ORs one of two bits into the local words to record
            // which branch its display value needs, and later sections compute a value only when
            // its bit is set. These bits live only in the locals and never reach the fields, so
            // each pass derives them afresh.
            if (quoteDirty != 0L) {
                dirtyFlagsHigh |= askVolume1Invalid ? Long.MIN_VALUE : 4611686018427387904L;
            }
            if (quoteDirty != 0L) {
                // Bid 4 invalid sets 0x80000000000000, which later computes bid price 1 minus
                // three ticks. Bid 4 valid sets 0x40000000000000, which later formats bidPrice4
                // itself.
                if (bidPrice4Invalid) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x80000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x40000000000000L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                // Bid 3 invalid sets 0x80000000000, which selects bid price 1 minus two ticks. Bid
                // 3 valid sets 0x40000000000, which selects its own formatted price.
                if (bidPrice3Invalid) {
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlagsHigh |= 9007199254740992L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                    dirtyFlagsHigh |= 4503599627370496L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                if (lowerLimitInvalid) {
                    dirtyFlagsHigh = dirtyFlagsHigh | 0x20000000L | 8589934592L;
                } else {
                    dirtyFlagsHigh = dirtyFlagsHigh | 0x10000000L | 4294967296L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                if (askVolume3Invalid) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                // Bid 2 invalid sets high bit 0x80000, which triggers both the one-tick fallback
                // and the second read of bid price 1. Bid 2 valid sets high bit 0x40000, which
                // formats its own price.
                if (bidPrice2Invalid) {
                    dirtyFlagsHigh = dirtyFlagsHigh | 0x800L | 0x80000L;
                } else {
                    dirtyFlagsHigh = dirtyFlagsHigh | 0x400L | 0x40000L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                dirtyFlags |= highestInvalid ? 9007199254740992L : 4503599627370496L;
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                dirtyFlagsHigh |= askVolume2Invalid ? 144115188075855872L : 72057594037927936L;
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                if (bidPrice1Invalid) {
                    dirtyFlags |= 0x2000000000000L;
                    dirtyFlagsHigh = dirtyFlagsHigh | 2L | 0x20000L | 0x800000L | 0x800000000L | 562949953421312L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlagsHigh = dirtyFlagsHigh | 1L | 0x10000L | 0x400000L | 0x400000000L | 281474976710656L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                if (upperLimitInvalid) {
                    dirtyFlags |= 0x200000000L;
                    dirtyFlagsHigh |= 2199023255552L;
                } else {
                    dirtyFlags |= 0x100000000L;
                    dirtyFlagsHigh |= 1099511627776L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                dirtyFlagsHigh |= askVolume5Invalid ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                dirtyFlagsHigh |= askVolume4Invalid ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                if (lastBelowPreSettlement) {
                    dirtyFlags = dirtyFlags | 0x800000L | 144115188075855872L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000L | 72057594037927936L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                // Bid 5 invalid sets 0x20000000, which selects bid price 1 minus four ticks. Bid 5
                // valid sets 0x10000000, which formats bidPrice5 itself.
                if (bidPrice5Invalid) {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlagsHigh |= 32L;
                } else {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlagsHigh |= 16L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                dirtyFlags |= bidVolume2Invalid ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                if (bidVolume3Invalid) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                // Ask 5 invalid sets high bit 0x8000000000000, for ask price 1 plus four ticks.
                // Ask 5 valid sets high bit 0x4000000000000, for its own formatted price.
                if (askPrice5Invalid) {
                    dirtyFlagsHigh = dirtyFlagsHigh | 0x2000000L | 0x8000000000000L;
                } else {
                    dirtyFlagsHigh = dirtyFlagsHigh | 0x1000000L | 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                dirtyFlagsHigh |= bidVolume4Invalid ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                dirtyFlags |= bidVolume5Invalid ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                // Ask 3 keeps its branch bits in the third word: 8 when invalid, giving ask price
                // 1 plus two ticks, and 4 when valid, giving its own price formatted.
                if (askPrice3Invalid) {
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlagsExtra |= 8L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlagsExtra |= 4L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                // Ask 4 invalid sets high bit 0x2000000000000000, giving ask price 1 plus three
                // ticks. Ask 4 valid sets high bit 0x1000000000000000, giving its own price.
                if (askPrice4Invalid) {
                    dirtyFlagsHigh = dirtyFlagsHigh | 8L | 0x2000000000000000L;
                } else {
                    dirtyFlagsHigh = dirtyFlagsHigh | 4L | 0x1000000000000000L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                if (askPrice1Invalid) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x80000L | 0x200000L | 0x8000000L | 0x80000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x40000L | 0x100000L | 0x4000000L | 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                dirtyFlags |= lowestInvalid ? 2199023255552L : 1099511627776L;
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                // Ask 2 uses third-word bits 2 when invalid, giving ask price 1 plus one tick, and
                // 1 when valid, giving its own price.
                if (askPrice2Invalid) {
                    dirtyFlagsHigh |= 0x8000000L;
                    dirtyFlagsExtra |= 2L;
                } else {
                    dirtyFlagsHigh |= 0x4000000L;
                    dirtyFlagsExtra |= 1L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0L) {
                dirtyFlags |= bidVolume1Invalid ? 576460752303423488L : 288230376151711744L;
            }
            // A level's label becomes "--" when that level's own price is invalid, even though a
            // derived price is shown beside it. The level-one titles are not bound and keep their
            // layout text.
            if (bidPrice4Invalid) {
                bid4Title = "--";
            } else {
                bid4Title = bid4TitleText.getResources().getString(R.string.trade_pager_fragment_bid4_title);
            }
            if (bidPrice3Invalid) {
                bid3Title = "--";
            } else {
                bid3Title = bid3TitleText.getResources().getString(R.string.trade_pager_fragment_bid3_title);
            }
            // An invalid lower limit is white and a valid one green. The same rule colors both
            // lowerLimitText and lowerLimitMd5Text, which also show the same string.
            if (lowerLimitInvalid) {
                lowerLimitMd5Color = ViewDataBinding.getColorFromResource(lowerLimitMd5Text, R.color.trade_pager_fragment_white);
            } else {
                lowerLimitMd5Color = ViewDataBinding.getColorFromResource(lowerLimitMd5Text, R.color.trade_pager_fragment_green);
            }
            if (lowerLimitInvalid) {
                lowerLimitColor = ViewDataBinding.getColorFromResource(lowerLimitText, R.color.trade_pager_fragment_white);
            } else {
                lowerLimitColor = ViewDataBinding.getColorFromResource(lowerLimitText, R.color.trade_pager_fragment_green);
            }
            if (bidPrice2Invalid) {
                bid2Title = "--";
            } else {
                bid2Title = bid2TitleText.getResources().getString(R.string.trade_pager_fragment_bid2_title);
            }
            // The high is red when valid and white otherwise, mirroring the low, which is green
            // when valid.
            if (highestInvalid) {
                highestColor = ViewDataBinding.getColorFromResource(highestText, R.color.trade_pager_fragment_white);
            } else {
                highestColor = ViewDataBinding.getColorFromResource(highestText, R.color.trade_pager_fragment_red);
            }
            // All five bid price rows and the bid summary take their color from bid price 1 alone:
            // red when it is valid, white when not. A derived row, computed from bid price 1, is
            // therefore red whenever bid price 1 is valid, even if its own level is invalid.
            if (bidPrice1Invalid) {
                bid5PriceColor = ViewDataBinding.getColorFromResource(bid5PriceText, R.color.trade_pager_fragment_white);
            } else {
                bid5PriceColor = ViewDataBinding.getColorFromResource(bid5PriceText, R.color.trade_pager_fragment_red);
            }
            if (bidPrice1Invalid) {
                bidColor = ViewDataBinding.getColorFromResource(bidText, R.color.trade_pager_fragment_white);
            } else {
                bidColor = ViewDataBinding.getColorFromResource(bidText, R.color.trade_pager_fragment_red);
            }
            if (bidPrice1Invalid) {
                bid4PriceColor = ViewDataBinding.getColorFromResource(bid4PriceText, R.color.trade_pager_fragment_white);
            } else {
                bid4PriceColor = ViewDataBinding.getColorFromResource(bid4PriceText, R.color.trade_pager_fragment_red);
            }
            if (bidPrice1Invalid) {
                bid3PriceColor = ViewDataBinding.getColorFromResource(bid3PriceText, R.color.trade_pager_fragment_white);
            } else {
                bid3PriceColor = ViewDataBinding.getColorFromResource(bid3PriceText, R.color.trade_pager_fragment_red);
            }
            if (bidPrice1Invalid) {
                bid2PriceColor = ViewDataBinding.getColorFromResource(bid2PriceText, R.color.trade_pager_fragment_white);
            } else {
                bid2PriceColor = ViewDataBinding.getColorFromResource(bid2PriceText, R.color.trade_pager_fragment_red);
            }
            if (bidPrice1Invalid) {
                bid1PriceColor = ViewDataBinding.getColorFromResource(bid1PriceText, R.color.trade_pager_fragment_white);
            } else {
                bid1PriceColor = ViewDataBinding.getColorFromResource(bid1PriceText, R.color.trade_pager_fragment_red);
            }
            // The upper limit follows the high's rule, red when valid and white when not, for both
            // its summary and its depth-table view.
            if (upperLimitInvalid) {
                upperLimitMd5Color = ViewDataBinding.getColorFromResource(upperLimitMd5Text, R.color.trade_pager_fragment_white);
            } else {
                upperLimitMd5Color = ViewDataBinding.getColorFromResource(upperLimitMd5Text, R.color.trade_pager_fragment_red);
            }
            if (upperLimitInvalid) {
                upperLimitColor = ViewDataBinding.getColorFromResource(upperLimitText, R.color.trade_pager_fragment_white);
            } else {
                upperLimitColor = ViewDataBinding.getColorFromResource(upperLimitText, R.color.trade_pager_fragment_red);
            }
            String priceChangeStr = InstrumentUtils.formatPrice(priceChange, instrumentId);
            if (bidPrice5Invalid) {
                bid5Title = "--";
            } else {
                bid5Title = bid5TitleText.getResources().getString(R.string.trade_pager_fragment_bid5_title);
            }
            if (askPrice5Invalid) {
                ask5Title = "--";
            } else {
                ask5Title = ask5TitleText.getResources().getString(R.string.trade_pager_fragment_ask5_title);
            }
            if (askPrice3Invalid) {
                ask3Title = "--";
            } else {
                ask3Title = ask3TitleText.getResources().getString(R.string.trade_pager_fragment_ask3_title);
            }
            // The change rate is cut to two decimals by DecimalUtils.scale before it is joined
            // into the text.
            String changeRateStr = DecimalUtils.scale(changeRate, 2);
            if (askPrice4Invalid) {
                ask4Title = "--";
            } else {
                ask4Title = ask4TitleText.getResources().getString(R.string.trade_pager_fragment_ask4_title);
            }
            // Likewise the five ask rows and the ask summary use ask price 1 alone: green when it
            // is valid, white when not.
            if (askPrice1Invalid) {
                ask2PriceColor = ViewDataBinding.getColorFromResource(ask2PriceText, R.color.trade_pager_fragment_white);
            } else {
                ask2PriceColor = ViewDataBinding.getColorFromResource(ask2PriceText, R.color.trade_pager_fragment_green);
            }
            if (askPrice1Invalid) {
                ask3PriceColor = ViewDataBinding.getColorFromResource(ask3PriceText, R.color.trade_pager_fragment_white);
            } else {
                ask3PriceColor = ViewDataBinding.getColorFromResource(ask3PriceText, R.color.trade_pager_fragment_green);
            }
            if (askPrice1Invalid) {
                askColor = ViewDataBinding.getColorFromResource(askText, R.color.trade_pager_fragment_white);
            } else {
                askColor = ViewDataBinding.getColorFromResource(askText, R.color.trade_pager_fragment_green);
            }
            if (askPrice1Invalid) {
                ask1PriceColor = ViewDataBinding.getColorFromResource(ask1PriceText, R.color.trade_pager_fragment_white);
            } else {
                ask1PriceColor = ViewDataBinding.getColorFromResource(ask1PriceText, R.color.trade_pager_fragment_green);
            }
            if (askPrice1Invalid) {
                ask4PriceColor = ViewDataBinding.getColorFromResource(ask4PriceText, R.color.trade_pager_fragment_white);
            } else {
                ask4PriceColor = ViewDataBinding.getColorFromResource(ask4PriceText, R.color.trade_pager_fragment_green);
            }
            if (askPrice1Invalid) {
                ask5PriceColor = ViewDataBinding.getColorFromResource(ask5PriceText, R.color.trade_pager_fragment_white);
            } else {
                ask5PriceColor = ViewDataBinding.getColorFromResource(ask5PriceText, R.color.trade_pager_fragment_green);
            }
            if (lowestInvalid) {
                lowestColor = ViewDataBinding.getColorFromResource(lowestText, R.color.trade_pager_fragment_white);
            } else {
                lowestColor = ViewDataBinding.getColorFromResource(lowestText, R.color.trade_pager_fragment_green);
            }
            if (askPrice2Invalid) {
                ask2Title = "--";
            } else {
                ask2Title = ask2TitleText.getResources().getString(R.string.trade_pager_fragment_ask2_title);
            }
            // Builds the change text from four pieces in order: formatted amount, the blank
            // resource, the rate and the percent resource. An amount of "50" and a rate of "1.45"
            // are joined with those two resources around the rate.
            String changeWithBlank = priceChangeStr + changeText.getResources()
                    .getString(R.string.trade_pager_fragment_blank);
            String changeWithRate = changeWithBlank + changeRateStr;
            changeStr = changeWithRate + changeText.getResources()
                    .getString(R.string.trade_pager_fragment_percent);
        } else {
            // When the quote is not dirty these defaults are never shown, because every quote view
            // is written only under the same mask 0x802.
            askPrice1 = null;
            askPrice3 = null;
            bidPrice5 = null;
            askPrice4 = null;
            instrumentId = null;
            bidPrice4 = null;
            bidPrice2 = null;
            askPrice2 = null;
            preSettlement = null;
            bidPrice3 = null;
            askPrice5 = null;
            changeStr = null;
            bid3Title = null;
            bid2Title = null;
            ask5Title = null;
            ask4Title = null;
            ask3Title = null;
            askVolume2 = null;
            askVolume5 = null;
            askVolume4 = null;
            bidVolume2 = null;
            askVolume3 = null;
            bidVolume3 = null;
            ask2Title = null;
            bidVolume4 = null;
            bidVolume5 = null;
            lastPrice = null;
            lowestStr = null;
            bidPrice1Str = null;
            highestStr = null;
            bid5Title = null;
            upperLimitStr = null;
            lowerLimitStr = null;
            askVolume1 = null;
            bid4Title = null;
            askPrice1Str = null;
            bidVolume1 = null;
            lastPriceStr = null;
            upperLimitColor = 0;
            lowerLimitColor = 0;
            lowestColor = 0;
            highestColor = 0;
            bid5PriceColor = 0;
            bid3PriceColor = 0;
            bid2PriceColor = 0;
            bid1PriceColor = 0;
            bidColor = 0;
            askPrice4Invalid = false;
            ask5PriceColor = 0;
            ask4PriceColor = 0;
            askVolume3Invalid = false;
            askVolume2Invalid = false;
            askVolume5Invalid = false;
            ask3PriceColor = 0;
            ask2PriceColor = 0;
            ask1PriceColor = 0;
            askColor = 0;
            askPrice2Invalid = false;
            askVolume1Invalid = false;
            bidPrice4Invalid = false;
            bidPrice3Invalid = false;
            bidPrice2Invalid = false;
            askVolume4Invalid = false;
            lastBelowPreSettlement = false;
            bidPrice5Invalid = false;
            bidVolume2Invalid = false;
            bidVolume3Invalid = false;
            askPrice5Invalid = false;
            bidVolume4Invalid = false;
            bidVolume5Invalid = false;
            askPrice3Invalid = false;
            bidVolume1Invalid = false;
            upperLimitMd5Color = 0;
            bid4PriceColor = 0;
            lowerLimitMd5Color = 0;
        }
        boolean checkedB;
        // Mask 0x834 covers flag B, the pending pre-order, the pre-order and a full invalidation.
        // safeUnbox turns a null flag into false.
        if ((dirtyFlags & 0x834L) != 0L) {
            checkedB = ViewDataBinding.safeUnbox(checkedFlagB);
            // Under the narrower mask 0x814, which leaves out the pre-order, a true flag sets
            // 0x800000000 and high bit 0x80000000000000. Those are the two bits that let the
            // margin block build its titles.
            if ((dirtyFlags & 0x814L) != 0L) {
                if (checkedB) {
                    dirtyFlags |= 0x800000000L;
                    dirtyFlagsHigh |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlagsHigh |= 0x40000000000000L;
                }
            }
            // A true flag also sets high bits 0x80000000 and 0x800000000000, which let the
            // max-volume block build the normal and checked texts with their suffix. A false flag
            // leaves them clear, so only the forbidden messages are produced.
            if ((dirtyFlags & 0x834L) != 0L) {
                if (checkedB) {
                    dirtyFlagsHigh = dirtyFlagsHigh | 0x80000000L | 0x800000000000L;
                } else {
                    dirtyFlagsHigh = dirtyFlagsHigh | 0x40000000L | 0x400000000000L;
                }
            }
        } else {
            // Outside mask 0x834 no flag B text is written, so this false never reaches the
            // screen.
            checkedB = false;
        }
        long checkedADirty = dirtyFlags & 0x808L;
        int normalMaxVolumeVisibility;
        int checkedGroupVisibility;
        int checkedMaxVolumeVisibility;
        int normalGroupVisibility;
        if (checkedADirty != 0L) {
            boolean checkedA = ViewDataBinding.safeUnbox(checkedFlagA);
            if (checkedADirty != 0L) {
                if (checkedA) {
                    dirtyFlagsHigh = dirtyFlagsHigh | 0x80L | 0x2000L | 0x2000000000L | 0x80000000000L;
                } else {
                    dirtyFlagsHigh = dirtyFlagsHigh | 0x40L | 0x1000L | 0x1000000000L | 0x40000000000L;
                }
            }
            // Visibility values are View constants: 0 visible, 4 invisible, 8 gone. With flag A
            // true, the normal group is gone, the checked group and checked max-volume text are
            // visible, and the normal max-volume text is invisible but keeps its space. False
            // reverses each, and a null flag unboxes to false and shows the normal set.
            normalMaxVolumeVisibility = checkedA ? 4 : 0;
            checkedGroupVisibility = checkedA ? 0 : 8;
            checkedMaxVolumeVisibility = checkedA ? 0 : 4;
            normalGroupVisibility = checkedA ? 8 : 0;
        } else {
            // These zeros, meaning visible, are never applied, because the visibilities are
            // written only under the same mask 0x808.
            normalGroupVisibility = 0;
            checkedMaxVolumeVisibility = 0;
            normalMaxVolumeVisibility = 0;
            checkedGroupVisibility = 0;
        }
        String ctpBalance;
        boolean ctpBalanceInvalid;
        String ctpAvailable;
        boolean ctpAvailableInvalid;
        String riskRatioStr;
        // Account mask 0xfc1 joins the three sub-masks below, so an account event outside all of
        // them skips the whole block.
        if ((dirtyFlags & 0xfc1L) != 0L) {
            // Balance section, mask 0x8c1: property ids 14 and 8, a new account, or a full
            // invalidation.
            long balanceFlags = dirtyFlags & 0x8c1L;
            if (balanceFlags != 0L) {
                // A null account yields a null ctp_balance, which still goes through isInvalid
                // like any other value.
                if (accountEntity != null) {
                    ctpBalance = accountEntity.getCtp_balance();
                } else {
                    ctpBalance = null;
                }
                // An invalid ctp_balance sets bit 0x800000000000, which makes the later read fetch
                // the plain balance as a fallback.
                ctpBalanceInvalid = DecimalUtils.isInvalid(ctpBalance);
                if (balanceFlags != 0L) {
                    if (ctpBalanceInvalid) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            } else {
                ctpBalance = null;
                ctpBalanceInvalid = false;
            }
            if ((dirtyFlags & 0xc01L) != 0L) {
                String riskRatio;
                if (accountEntity != null) {
                    riskRatio = accountEntity.getRisk_ratio();
                } else {
                    riskRatio = null;
                }
                // The ratio is multiplied by 100 and scaled to no decimals before "%" is appended,
                // so "0.45" becomes "45%". A null account passes a null ratio into multiply2, and
                // "%" is appended to whatever scale returns.
                riskRatioStr = DecimalUtils.scale(DecimalUtils.multiply2("100", riskRatio), 0) + "%";
            } else {
                riskRatioStr = null;
            }
            // Available-funds section, mask 0xb01: property ids 13 and 7, a new account, or a full
            // invalidation.
            long availableFlags = dirtyFlags & 0xb01L;
            if (availableFlags != 0L) {
                if (accountEntity != null) {
                    ctpAvailable = accountEntity.getCtp_available();
                } else {
                    ctpAvailable = null;
                }
                ctpAvailableInvalid = DecimalUtils.isInvalid(ctpAvailable);
                if (availableFlags != 0L) {
                    // An invalid ctp_available sets high bit 0x200, which makes the later read
                    // fetch the plain available value.
                    dirtyFlagsHigh |= ctpAvailableInvalid ? 512L : 256L;
                }
            } else {
                ctpAvailable = null;
                ctpAvailableInvalid = false;
            }
        } else {
            riskRatioStr = null;
            ctpBalance = null;
            ctpAvailable = null;
            ctpAvailableInvalid = false;
            ctpBalanceInvalid = false;
        }
        String askVolume2Str;
        String askVolume5Str;
        String askVolume4Str;
        String bidVolume2Str;
        String askVolume3Str;
        String bidVolume3Str;
        String bidVolume4Str;
        String bidVolume5Str;
        String askVolume1Str;
        String bidVolume1Str;
        // Depth volumes become "--" when invalid and otherwise show the raw string without
        // formatting.
        if ((dirtyFlags & 0x802L) != 0L) {
            askVolume2Str = askVolume2Invalid ? "--" : askVolume2;
            askVolume5Str = askVolume5Invalid ? "--" : askVolume5;
            askVolume4Str = askVolume4Invalid ? "--" : askVolume4;
            bidVolume2Str = bidVolume2Invalid ? "--" : bidVolume2;
            askVolume3Str = askVolume3Invalid ? "--" : askVolume3;
            bidVolume3Str = bidVolume3Invalid ? "--" : bidVolume3;
            bidVolume4Str = bidVolume4Invalid ? "--" : bidVolume4;
            bidVolume5Str = bidVolume5Invalid ? "--" : bidVolume5;
            askVolume1Str = askVolume1Invalid ? "--" : askVolume1;
            bidVolume1Str = bidVolume1Invalid ? "--" : bidVolume1;
        } else {
            askVolume1Str = null;
            bidVolume1Str = null;
            askVolume2Str = null;
            askVolume5Str = null;
            askVolume4Str = null;
            bidVolume2Str = null;
            askVolume3Str = null;
            bidVolume3Str = null;
            bidVolume4Str = null;
            bidVolume5Str = null;
        }
        String askPrice2Str;
        // Ask 2's own price is formatted only when third-word bit 1 recorded it as valid. An
        // invalid ask 2 takes its text from the one-tick fallback instead.
        if ((dirtyFlagsExtra & 1L) != 0L) {
            askPrice2Str = InstrumentUtils.formatPrice(askPrice2, instrumentId);
        } else {
            askPrice2Str = null;
        }
        // The plain balance is read only when ctp_balance was invalid and the account is non-null;
        // otherwise it stays null.
        String balanceValue = (dirtyFlags & 0x800000000000L) != 0L && accountEntity != null ? accountEntity.getBalance() : null;
        // These bits come from an invalid bid 5, bid 3 or bid 4. Together with high bit 0x80000
        // (invalid bid 2), they tell whether any bid fallback needs bid price 1.
        long bidTickFlags = dirtyFlags & 0x80080020000000L;
        String tickBidPrice1;
        // Because && binds tighter than ||, a null quote always gives null here. Otherwise bid
        // price 1 is read again only when some bid level needs a derived price.
        if (bidTickFlags == 0L && (dirtyFlagsHigh & 0x80000L) == 0L || quoteEntity == null) {
            tickBidPrice1 = null;
        } else {
            tickBidPrice1 = quoteEntity.getBid_price1();
        }
        String bidPrice5Str;
        // Bid 5's own price is formatted only when bit 0x10000000 recorded it as valid.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            bidPrice5Str = InstrumentUtils.formatPrice(bidPrice5, instrumentId);
        } else {
            bidPrice5Str = null;
        }
        String askPrice3Str;
        if ((dirtyFlagsExtra & 4L) != 0L) {
            askPrice3Str = InstrumentUtils.formatPrice(askPrice3, instrumentId);
        } else {
            askPrice3Str = null;
        }
        // Starts as bid 2's formatted own price when it is valid. The display stage swaps in the
        // one-tick fallback when bid 2 is invalid.
        String bid2PriceDisplay = (dirtyFlagsHigh & 0x40000L) != 0L ? InstrumentUtils.formatPrice(bidPrice2, instrumentId) : null;
        String bidPrice4Str;
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            bidPrice4Str = InstrumentUtils.formatPrice(bidPrice4, instrumentId);
        } else {
            bidPrice4Str = null;
        }
        // Fallback depth prices: first level price shifted by multiples of the price tick
        String bid5PriceDisplay;
        String ask2PriceTick;
        String bid2PriceTick;
        String ask3PriceTick;
        String ask4PriceTick;
        String bid4PriceDisplay;
        String bid3PriceDisplay;
        String ask5PriceDisplay;
        // Skips the whole fallback stage unless at least one of bids 2 to 5 or asks 2 to 5 was
        // invalid. Otherwise the price tick is looked up once and shared by every offset.
        if (bidTickFlags == 0L && (dirtyFlagsHigh & 0x2008000000080000L) == 0L && (dirtyFlagsExtra & 0xaL) == 0L) {
            ask4PriceTick = null;
            bid4PriceDisplay = null;
            bid3PriceDisplay = null;
            bid5PriceDisplay = null;
            ask2PriceTick = null;
            bid2PriceTick = null;
            ask3PriceTick = null;
            ask5PriceDisplay = null;
        } else {
            // Level n is derived n minus 1 ticks away from level one: asks add the offset to ask
            // price 1, and bids subtract it from bid price 1.
            String priceTick = InstrumentUtils.getPriceTick(instrumentId);
            long oneTickFlag = dirtyFlagsHigh & 0x80000L;
            if (oneTickFlag == 0L && (dirtyFlagsExtra & 2L) == 0L) {
                ask2PriceTick = null;
                bid2PriceTick = null;
            } else {
                // One tick for level two. With a tick of 0.2, a bid price 1 of 100.0 gives a bid 2
                // of 99.8, and an ask price 1 of 100.2 gives an ask 2 of 100.4, each then
                // formatted.
                String tickOffset = DecimalUtils.multiply2(priceTick, "1");
                if (oneTickFlag != 0L) {
                    bid2PriceTick = InstrumentUtils.formatPrice(DecimalUtils.subtract2(tickBidPrice1, tickOffset), instrumentId);
                } else {
                    bid2PriceTick = null;
                }
                if ((dirtyFlagsExtra & 2L) != 0L) {
                    ask2PriceTick = InstrumentUtils.formatPrice(DecimalUtils.add2(askPrice1, tickOffset), instrumentId);
                } else {
                    ask2PriceTick = null;
                }
            }
            // Two ticks for level three, gated by bit 0x80000000000 (invalid bid 3) and third-word
            // bit 8 (invalid ask 3). With a 0.2 tick, bid 3 becomes bid price 1 minus 0.4.
            long twoTickFlag = dirtyFlags & 0x80000000000L;
            if (twoTickFlag == 0L && (dirtyFlagsExtra & 8L) == 0L) {
                bid3PriceDisplay = null;
                ask3PriceTick = null;
            } else {
                String tickOffset = DecimalUtils.multiply2(priceTick, "2");
                if ((dirtyFlagsExtra & 8L) != 0L) {
                    ask3PriceTick = InstrumentUtils.formatPrice(DecimalUtils.add2(askPrice1, tickOffset), instrumentId);
                } else {
                    ask3PriceTick = null;
                }
                if (twoTickFlag != 0L) {
                    bid3PriceDisplay = InstrumentUtils.formatPrice(DecimalUtils.subtract2(tickBidPrice1, tickOffset), instrumentId);
                } else {
                    bid3PriceDisplay = null;
                }
            }
            // Four ticks for level five, gated by bit 0x20000000 (invalid bid 5) and high bit
            // 0x8000000000000 (invalid ask 5). With a 0.2 tick the offset is 0.8.
            long fourTickFlag = dirtyFlags & 0x20000000L;
            if (fourTickFlag == 0L && (dirtyFlagsHigh & 0x8000000000000L) == 0L) {
                ask5PriceDisplay = null;
                bid5PriceDisplay = null;
            } else {
                String tickOffset = DecimalUtils.multiply2(priceTick, "4");
                bid5PriceDisplay = fourTickFlag != 0L
                        ? InstrumentUtils.formatPrice(DecimalUtils.subtract2(tickBidPrice1, tickOffset), instrumentId)
                        : null;
                if ((dirtyFlagsHigh & 0x8000000000000L) != 0L) {
                    ask5PriceDisplay = InstrumentUtils.formatPrice(DecimalUtils.add2(askPrice1, tickOffset), instrumentId);
                } else {
                    ask5PriceDisplay = null;
                }
            }
            // Three ticks for level four, gated by bit 0x80000000000000 (invalid bid 4) and high
            // bit 0x2000000000000000 (invalid ask 4). These blocks need not run in level order,
            // since each uses only level one and its own multiple.
            long threeTickFlag = dirtyFlags & 0x80000000000000L;
            if (threeTickFlag == 0L && (dirtyFlagsHigh & 0x2000000000000000L) == 0L) {
                ask4PriceTick = null;
                bid4PriceDisplay = null;
            } else {
                String tickOffset = DecimalUtils.multiply2(priceTick, "3");
                if ((dirtyFlagsHigh & 0x2000000000000000L) != 0L) {
                    ask4PriceTick = InstrumentUtils.formatPrice(DecimalUtils.add2(askPrice1, tickOffset), instrumentId);
                } else {
                    ask4PriceTick = null;
                }
                if (threeTickFlag != 0L) {
                    bid4PriceDisplay = InstrumentUtils.formatPrice(DecimalUtils.subtract2(tickBidPrice1, tickOffset), instrumentId);
                } else {
                    bid4PriceDisplay = null;
                }
            }
        }
        // Ask 4's own formatted price, produced only when high bit 0x1000000000000000 recorded it
        // as valid.
        String ask4PriceDisplay = (dirtyFlagsHigh & 0x1000000000000000L) != 0L
                ? InstrumentUtils.formatPrice(askPrice4, instrumentId)
                : null;
        long marginDirty = dirtyFlags & 0x800000000L;
        String marginStr;
        String marginSecondaryStr;
        // Margin titles are built only when mask 0x814 was hit and flag B was true, which together
        // set bit 0x800000000 and high bit 0x80000000000000. With flag B false the forbidden
        // message is put in later instead.
        if (marginDirty == 0L && (dirtyFlagsHigh & 0x80800080000000L) == 0L
                || marginDirty == 0L && (dirtyFlagsHigh & 0x80000000000000L) == 0L) {
            marginSecondaryStr = null;
            marginStr = null;
        } else {
            String pendingInstrumentId;
            String exchangeId;
            if (pendingPreOrderEntity != null) {
                pendingInstrumentId = pendingPreOrderEntity.getInstrument_id();
                exchangeId = pendingPreOrderEntity.getExchange_id();
            } else {
                exchangeId = null;
                pendingInstrumentId = null;
            }
            // The suffix and the option check both come from the pending pre-order, not the plain
            // one.
            String marginSuffix = InstrumentUtils.getMarginSuffix(pendingPreOrderEntity);
            // Builds the key exchange + "." + instrument, so ids "X" and "Y" give "X.Y". A null
            // pending pre-order gives "null.null" by Java string concatenation, and that is what
            // isOptionInstrument receives.
            String exchangePrefix = exchangeId + ".";
            boolean isOption = InstrumentUtils.isOptionInstrument(exchangePrefix + pendingInstrumentId);
            long marginTitleFlag = dirtyFlagsHigh & 0x80000000000000L;
            if (marginTitleFlag != 0L) {
                dirtyFlags |= isOption ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                dirtyFlags |= isOption ? Long.MIN_VALUE : 4611686018427387904L;
            }
            // Both margin texts use the option title when isOptionInstrument is true and the
            // ordinary title otherwise, each followed by the same suffix. In this branch the
            // primary and secondary texts therefore read alike.
            if (marginTitleFlag != 0L) {
                marginStr = marginPerVolumeText.getResources()
                        .getString(isOption
                                ? R.string.trade_pager_fragment_margin_per_volume_title_option
                                : R.string.trade_pager_fragment_margin_per_volume_title)
                        + marginSuffix;
            } else {
                marginStr = null;
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                Resources resources;
                int titleRes;
                if (isOption) {
                    // Both branches take resources from the secondary text view; only the string
                    // id differs.
                    resources = marginPerVolumeSecondaryText.getResources();
                    titleRes = R.string.trade_pager_fragment_margin_per_volume_title_option;
                } else {
                    resources = marginPerVolumeSecondaryText.getResources();
                    titleRes = R.string.trade_pager_fragment_margin_per_volume_title;
                }
                marginSecondaryStr = resources.getString(titleRes) + marginSuffix;
            } else {
                marginSecondaryStr = null;
            }
        }
        // These are the own formatted prices for bid 3 and ask 5, each gated by the bit that
        // recorded the level as valid.
        String bidPrice3Str = (dirtyFlags & 0x40000000000L) != 0L ? InstrumentUtils.formatPrice(bidPrice3, instrumentId) : null;
        String askPrice5Str = (dirtyFlagsHigh & 0x4000000000000L) != 0L ? InstrumentUtils.formatPrice(askPrice5, instrumentId) : null;
        String normalMaxVolumeStr;
        String checkedMaxVolumeStr;
        // Both max-volume bits come from flag B being true. The suffix is computed once from the
        // pre-order and the pending pre-order and appended to the same title resource for the
        // normal and checked texts.
        if ((dirtyFlagsHigh & 0x800080000000L) != 0L) {
            String maxVolumeSuffix = InstrumentUtils.getMaxVolumeSuffix(preOrderEntity, pendingPreOrderEntity);
            if ((dirtyFlagsHigh & 0x80000000L) != 0L) {
                normalMaxVolumeStr = normalMaxVolumeText.getResources()
                        .getString(R.string.trade_pager_fragment_trade_max_volume_title)
                        + maxVolumeSuffix;
            } else {
                normalMaxVolumeStr = null;
            }
            if ((dirtyFlagsHigh & 0x800000000000L) != 0L) {
                checkedMaxVolumeStr = checkedMaxVolumeText.getResources()
                        .getString(R.string.trade_pager_fragment_trade_max_volume_title)
                        + maxVolumeSuffix;
            } else {
                checkedMaxVolumeStr = null;
            }
        } else {
            normalMaxVolumeStr = null;
            checkedMaxVolumeStr = null;
        }
        int changeColor;
        int lastPriceColor;
        // Runs only when the last price was not below pre-settlement, because only that case set
        // 0x400000 and 0x100000000000000. isGreaterThan then separates red, for higher, from
        // white, for equal or otherwise. With pre-settlement 3450, a last of 3500 ends red and
        // 3450 ends white. A last of 3400 skips this block and turns green in the display stage.
        if ((0x100000000400000L & dirtyFlags) != 0L) {
            boolean lastAbovePreSettlement = DecimalUtils.isGreaterThan(lastPrice, preSettlement);
            long changeColorFlag = 0x400000L & dirtyFlags;
            if (changeColorFlag != 0L) {
                dirtyFlagsHigh |= lastAbovePreSettlement ? 35184372088832L : 17592186044416L;
            }
            long lastColorFlag = 0x100000000000000L & dirtyFlags;
            if (lastColorFlag != 0L) {
                dirtyFlagsHigh |= lastAbovePreSettlement ? 576460752303423488L : 288230376151711744L;
            }
            // colorRes starts as white for the last price and switches to red only for a higher
            // last price.
            int colorRes;
            if (changeColorFlag != 0L) {
                if (lastAbovePreSettlement) {
                    changeColor = ViewDataBinding.getColorFromResource(changeText, R.color.trade_pager_fragment_red);
                    colorRes = R.color.trade_pager_fragment_white;
                } else {
                    colorRes = R.color.trade_pager_fragment_white;
                    changeColor = ViewDataBinding.getColorFromResource(changeText, R.color.trade_pager_fragment_white);
                }
            } else {
                colorRes = R.color.trade_pager_fragment_white;
                changeColor = 0;
            }
            if (lastColorFlag != 0L) {
                if (lastAbovePreSettlement) {
                    colorRes = R.color.trade_pager_fragment_red;
                }
                lastPriceColor = ViewDataBinding.getColorFromResource(lastPriceText, colorRes);
            } else {
                lastPriceColor = 0;
            }
        } else {
            lastPriceColor = 0;
            changeColor = 0;
        }
        String availableValue;
        // The plain available value is read only when ctp_available was invalid (high bit 0x200)
        // and the account is non-null.
        if ((dirtyFlagsHigh & 0x200L) != 0L && accountEntity != null) {
            availableValue = accountEntity.getAvailable();
        } else {
            availableValue = null;
        }
        long quoteBindDirty = dirtyFlags & 0x802L;
        String ask3PriceDisplay;
        String ask2PriceDisplay;
        // In the display stage, each depth level shows its own formatted price when valid and the
        // derived price when invalid. The green colors for a falling price also replace the colors
        // chosen above.
        if (quoteBindDirty != 0L) {
            // A last price below pre-settlement turns both the change text and the last price
            // green, replacing the zero left by the skipped color block.
            if (lastBelowPreSettlement) {
                changeColor = ViewDataBinding.getColorFromResource(changeText, R.color.trade_pager_fragment_green);
            }
            // For bids 3 to 5 and ask 5 the variable already holds the derived price, so a valid
            // level swaps in its own. Bid 2 and ask 4 start with their own price and swap in the
            // derived one when invalid.
            if (!bidPrice5Invalid) {
                bid5PriceDisplay = bidPrice5Str;
            }
            if (!bidPrice3Invalid) {
                bid3PriceDisplay = bidPrice3Str;
            }
            if (!bidPrice4Invalid) {
                bid4PriceDisplay = bidPrice4Str;
            }
            if (lastBelowPreSettlement) {
                lastPriceColor = ViewDataBinding.getColorFromResource(lastPriceText, R.color.trade_pager_fragment_green);
            }
            if (bidPrice2Invalid) {
                bid2PriceDisplay = bid2PriceTick;
            }
            if (!askPrice5Invalid) {
                ask5PriceDisplay = askPrice5Str;
            }
            if (askPrice4Invalid) {
                ask4PriceDisplay = ask4PriceTick;
            }
            // Asks 2 and 3 choose directly between their own price and the derived one.
            ask3PriceDisplay = askPrice3Invalid ? ask3PriceTick : askPrice3Str;
            ask2PriceDisplay = !askPrice2Invalid ? askPrice2Str : ask2PriceTick;
        } else {
            ask3PriceDisplay = null;
            bid3PriceDisplay = null;
            ask4PriceDisplay = null;
            ask2PriceDisplay = null;
            bid5PriceDisplay = null;
            bid2PriceDisplay = null;
            ask5PriceDisplay = null;
            bid4PriceDisplay = null;
            lastPriceColor = 0;
            changeColor = 0;
        }
        // Under mask 0x814, a false flag B makes the primary margin text the forbidden message and
        // empties the secondary text. With flag B true, the titles built above stay.
        long marginDirtyFlags = dirtyFlags & 0x814L;
        if (marginDirtyFlags != 0L) {
            if (!checkedB) {
                marginSecondaryStr = "";
            }
            if (!checkedB) {
                marginStr = marginPerVolumeText.getResources()
                        .getString(R.string.trade_pager_fragment_trade_margin_per_volume_forbidden);
            }
        } else {
            marginStr = null;
            marginSecondaryStr = null;
        }
        long balanceDirtyFlags = dirtyFlags & 0x8c1L;
        // Shows ctp_balance, or the plain balance when ctp_balance is invalid, scaled to no
        // decimals; a valid ctp_balance of "1000.00" is shown as "1000".
        String balanceStr = balanceDirtyFlags != 0L ? DecimalUtils.scale(ctpBalanceInvalid ? balanceValue : ctpBalance, 0) : null;
        long availableDirtyFlags = dirtyFlags & 0xb01L;
        // The same fallback applies to available funds: ctp_available unless it is invalid, then
        // the plain available value, scaled to no decimals.
        String availableStr = availableDirtyFlags != 0L ? DecimalUtils.scale(ctpAvailableInvalid ? availableValue : ctpAvailable, 0) : null;
        long maxVolumeDirty = dirtyFlags & 0x834L;
        // With flag B false both max-volume texts get their forbidden messages, which differ
        // between the normal and checked views.
        if (maxVolumeDirty != 0L) {
            if (!checkedB) {
                normalMaxVolumeStr = normalMaxVolumeText.getResources()
                        .getString(R.string.trade_pager_fragment_trade_max_volume_normal_forbidden);
            }
            if (!checkedB) {
                checkedMaxVolumeStr = checkedMaxVolumeText.getResources()
                        .getString(R.string.trade_pager_fragment_trade_max_volume_forbidden);
            }
        } else {
            checkedMaxVolumeStr = null;
            normalMaxVolumeStr = null;
        }
        // Writes every quote view together under mask 0x802, so a new quote refreshes all depth
        // levels, limits, high, low and change even when only one field differs.
        if (quoteBindDirty != 0L) {
            // The ask summary and the first ask row show the same formatted ask price 1, which is
            // not replaced by "--" when invalid; only its color turns white.
            TextViewBindingAdapter.setText(askText, askPrice1Str);
            askText.setTextColor(askColor);
            TextViewBindingAdapter.setText(ask1PriceText, askPrice1Str);
            ask1PriceText.setTextColor(ask1PriceColor);
            TextViewBindingAdapter.setText(ask1VolumeText, askVolume1Str);
            TextViewBindingAdapter.setText(ask2PriceText, ask2PriceDisplay);
            ask2PriceText.setTextColor(ask2PriceColor);
            TextViewBindingAdapter.setText(ask2TitleText, ask2Title);
            TextViewBindingAdapter.setText(ask2VolumeText, askVolume2Str);
            TextViewBindingAdapter.setText(ask3PriceText, ask3PriceDisplay);
            ask3PriceText.setTextColor(ask3PriceColor);
            TextViewBindingAdapter.setText(ask3TitleText, ask3Title);
            TextViewBindingAdapter.setText(ask3VolumeText, askVolume3Str);
            TextViewBindingAdapter.setText(ask4PriceText, ask4PriceDisplay);
            ask4PriceText.setTextColor(ask4PriceColor);
            TextViewBindingAdapter.setText(ask4TitleText, ask4Title);
            TextViewBindingAdapter.setText(ask4VolumeText, askVolume4Str);
            TextViewBindingAdapter.setText(ask5PriceText, ask5PriceDisplay);
            ask5PriceText.setTextColor(ask5PriceColor);
            TextViewBindingAdapter.setText(ask5TitleText, ask5Title);
            TextViewBindingAdapter.setText(ask5VolumeText, askVolume5Str);
            // The ask volume summary shows the raw ask volume 1 without the "--" substitution used
            // in the depth table, and the bid summary below does the same.
            TextViewBindingAdapter.setText(askVolumeText, askVolume1);
            TextViewBindingAdapter.setText(bidText, bidPrice1Str);
            bidText.setTextColor(bidColor);
            TextViewBindingAdapter.setText(bid1PriceText, bidPrice1Str);
            bid1PriceText.setTextColor(bid1PriceColor);
            TextViewBindingAdapter.setText(bid1VolumeText, bidVolume1Str);
            TextViewBindingAdapter.setText(bid2PriceText, bid2PriceDisplay);
            bid2PriceText.setTextColor(bid2PriceColor);
            TextViewBindingAdapter.setText(bid2TitleText, bid2Title);
            TextViewBindingAdapter.setText(bid2VolumeText, bidVolume2Str);
            TextViewBindingAdapter.setText(bid3PriceText, bid3PriceDisplay);
            bid3PriceText.setTextColor(bid3PriceColor);
            TextViewBindingAdapter.setText(bid3TitleText, bid3Title);
            TextViewBindingAdapter.setText(bid3VolumeText, bidVolume3Str);
            TextViewBindingAdapter.setText(bid4PriceText, bid4PriceDisplay);
            bid4PriceText.setTextColor(bid4PriceColor);
            TextViewBindingAdapter.setText(bid4TitleText, bid4Title);
            TextViewBindingAdapter.setText(bid4VolumeText, bidVolume4Str);
            TextViewBindingAdapter.setText(bid5PriceText, bid5PriceDisplay);
            bid5PriceText.setTextColor(bid5PriceColor);
            TextViewBindingAdapter.setText(bid5TitleText, bid5Title);
            TextViewBindingAdapter.setText(bid5VolumeText, bidVolume5Str);
            TextViewBindingAdapter.setText(bidVolumeText, bidVolume1);
            TextViewBindingAdapter.setText(changeText, changeStr);
            changeText.setTextColor(changeColor);
            TextViewBindingAdapter.setText(highestText, highestStr);
            highestText.setTextColor(highestColor);
            TextViewBindingAdapter.setText(lastPriceText, lastPriceStr);
            lastPriceText.setTextColor(lastPriceColor);
            TextViewBindingAdapter.setText(lowestText, lowestStr);
            lowestText.setTextColor(lowestColor);
            TextViewBindingAdapter.setText(lowerLimitText, lowerLimitStr);
            lowerLimitText.setTextColor(lowerLimitColor);
            // Each limit is shown twice, in the summary and beside the depth table, with the same
            // string and the same validity color rule.
            TextViewBindingAdapter.setText(lowerLimitMd5Text, lowerLimitStr);
            lowerLimitMd5Text.setTextColor(lowerLimitMd5Color);
            TextViewBindingAdapter.setText(upperLimitText, upperLimitStr);
            upperLimitText.setTextColor(upperLimitColor);
            TextViewBindingAdapter.setText(upperLimitMd5Text, upperLimitStr);
            upperLimitMd5Text.setTextColor(upperLimitMd5Color);
        }
        // Each remaining group writes only its own views, so an account event for one property
        // leaves the others untouched.
        if (availableDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(availableText, availableStr);
        }
        if (balanceDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(balanceText, balanceStr);
        }
        if (marginDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(marginPerVolumeText, marginStr);
            TextViewBindingAdapter.setText(marginPerVolumeSecondaryText, marginSecondaryStr);
        }
        // The four visibilities are applied together under 0x808, so the normal and checked sets
        // flip in the same pass.
        if ((dirtyFlags & 0x808L) != 0L) {
            normalGroup.setVisibility(normalGroupVisibility);
            checkedMaxVolumeText.setVisibility(checkedMaxVolumeVisibility);
            normalMaxVolumeText.setVisibility(normalMaxVolumeVisibility);
            checkedGroup.setVisibility(checkedGroupVisibility);
        }
        // The max-volume texts are written under 0x834, independent of the visibility mask, so the
        // hidden set is kept up to date as well.
        if (maxVolumeDirty != 0L) {
            TextViewBindingAdapter.setText(checkedMaxVolumeText, checkedMaxVolumeStr);
            TextViewBindingAdapter.setText(normalMaxVolumeText, normalMaxVolumeStr);
        }
        // The risk ratio is written under 0xc01, which only account property id 54, a new account
        // or a full invalidation reaches.
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(riskRatioText, riskRatioStr);
        }
    }
}
