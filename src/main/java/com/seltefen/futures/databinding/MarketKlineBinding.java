/*
 * Fills the open, high, low, last, change, volume, open interest and open-interest delta views,
 * both text and color, from three bound values: a kline data entity, the previous data entity and
 * a quote. Setters store a value, set one dirty bit and request a rebind. executeBindings then
 * takes and clears those bits under the same lock, derives every value and writes the views. A
 * null data entity shows the quote compared with its pre-settlement. Otherwise the data entity is
 * compared with the previous entity's close, and the quote supplies only the instrument id used
 * for formatting.
 */
package com.seltefen.futures.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltefen.futures.common.model.bean.marketbean.KlineEntity;
import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.util.InstrumentUtils;
import com.seltefen.futures.common.view.ui.CustomViewPager;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futureslib.util.DecimalUtils;

/**
 * The view references are handed to the MarketKlineBindingBase constructor. The three variable
 * fields and the view fields that this class reads and writes (dataEntity, quoteEntity,
 * previousDataEntity, changeView, highView and the rest) belong to that base.
 */
public class MarketKlineBinding extends MarketKlineBindingBase {
    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives each id-only view its slot in the array that mapBindings fills. Slots 9 to 31 are
     * listed here. Slots 0 to 8, the root and the views whose text or color is bound, are not in
     * this table.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The constructor casts slot n to the base field in a fixed parameter order, so a slot
        // number here and the index read for it there must change together.
        viewsWithIds.put(R.id.back, 9);
        viewsWithIds.put(R.id.ins_name, 10);
        viewsWithIds.put(R.id.setting, 11);
        viewsWithIds.put(R.id.favorite, 12);
        viewsWithIds.put(R.id.search, 13);
        viewsWithIds.put(R.id.open_title, 14);
        viewsWithIds.put(R.id.high_title, 15);
        viewsWithIds.put(R.id.low_title, 16);
        viewsWithIds.put(R.id.volume_title, 17);
        viewsWithIds.put(R.id.oi_title, 18);
        viewsWithIds.put(R.id.oi_delta_title, 19);
        viewsWithIds.put(R.id.expand_market_detail, 20);
        viewsWithIds.put(R.id.divider3, 21);
        viewsWithIds.put(R.id.divider5, 22);
        viewsWithIds.put(R.id.duration_current_day, 23);
        viewsWithIds.put(R.id.duration_kline_1, 24);
        viewsWithIds.put(R.id.duration_kline_2, 25);
        viewsWithIds.put(R.id.duration_kline_3, 26);
        viewsWithIds.put(R.id.duration_kline_more, 27);
        viewsWithIds.put(R.id.vp_kline, 28);
        viewsWithIds.put(R.id.bottom_navigation, 29);
        // The line1 id comes from androidx.media.R rather than the app's R. Its slot, 30, is the
        // one the constructor passes to the base as a plain View.
        viewsWithIds.put(androidx.media.R.id.line1, 30);
        viewsWithIds.put(R.id.line2, 31);
    }

    /**
     * Pending changes: 0x1 data entity, 0x2 quote, 0x4 previous data entity, 0x8 full
     * invalidation. executeBindings ORs higher bits into its own local copy only, to steer its
     * branches. The -1 start value is replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    /**
     * Second word of branch bits for conditionals that do not fit in dirtyFlags. Outside
     * executeBindings nothing sets it; invalidateAll zeroes it.
     */
    private long dirtyFlagsExt = -1;


    /**
     * mapBindings walks the root's view tree into a 32-slot array, using viewsWithIds for the
     * id-only views. The size must stay one above the highest slot index, 31.
     */
    public MarketKlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includedLayouts, viewsWithIds));
    }

    /**
     * Casts each slot to the view type the base constructor expects. The 0 passed to super is the
     * number of observable fields tracked, which is why onFieldChange never has anything to
     * handle.
     */
    private MarketKlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (BottomNavigationView) bindings[29]
                , (TextView) bindings[2]
                , (View) bindings[21]
                , (View) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (View) bindings[20]
                , (ImageView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (View) bindings[30]
                , (View) bindings[31]
                , (TextView) bindings[5]
                , (TextView) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[13]
                , (ImageView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[17]
                , (CustomViewPager) bindings[28]
        );
        this.changeView.setTag(null);
        this.highView.setTag(null);
        this.lastPriceView.setTag(null);
        this.lowView.setTag(null);
        this.openInterestView.setTag(null);
        this.oiDeltaView.setTag(null);
        this.openView.setTag(null);
        this.lastView.setTag(null);
        this.volumeView.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then marks bit 0x8, so the
        // first executeBindings fills every bound view even if no variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is needed, because both variable masks used below, 0xb and 0xf, contain
            // it, so one pass recomputes every text and color. Pending 0x1, 0x2 or 0x4 bits are
            // overwritten, since 0x8 already covers them.
            dirtyFlags = 0x8L;
            // dirtyFlagsExt holds only branch bits that a pass sets for itself, so a fresh
            // invalidation starts it at zero.
            dirtyFlagsExt = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either word can hold work. Both are cleared when a pass begins, so this turns false
            // then unless a setter runs again.
            if (dirtyFlags != 0 || dirtyFlagsExt != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable by numeric id to its setter. The ids 43, 53 and 49 must match the ones
        // each setter passes to notifyPropertyChanged. An unknown id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (43 == variableId) {
            setDataEntity((KlineEntity.DataEntity) variable);
        } else if (53 == variableId) {
            setQuoteEntity((QuoteEntity) variable);
        } else if (49 == variableId) {
            setPreviousDataEntity((KlineEntity.DataEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataEntity(@Nullable KlineEntity.DataEntity dataEntity) {
        // The field is written before the lock is taken. Bit 0x1 is set even when the same object
        // is passed again, so every call forces a rebind. Passing null switches the views back to
        // quote values on the next pass.
        this.dataEntity = dataEntity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setQuoteEntity(@Nullable QuoteEntity quoteEntity) {
        // Bit 0x2 is inside the 0xb mask, so a new quote refreshes texts as well as colors. The
        // quote also supplies the instrument id used to format data entity values, so it matters
        // even while a data entity is shown.
        this.quoteEntity = quoteEntity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setPreviousDataEntity(@Nullable KlineEntity.DataEntity previousDataEntity) {
        // Bit 0x4 lies outside the 0xb mask. A new previous entity therefore recomputes only the
        // change text, the open-interest delta and the price colors. The open, high, low, last,
        // volume and open interest texts are not rewritten.
        this.previousDataEntity = previousDataEntity;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    // Shows the kline data entity compared with the previous one; while no data entity is bound,
    // the quote's values compared with its pre-settlement are shown instead.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExt;
        // Copies and clears both flag words in one block guarded by the lock the setters use. A
        // setter that runs after this point sets its bit again for the next pass instead of having
        // it lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlagsExt = this.dirtyFlagsExt;
            this.dirtyFlagsExt = 0;
        }
        // Reads each variable once into a local, so the whole pass works from one set of
        // references even if a setter replaces a field meanwhile.
        KlineEntity.DataEntity dataEntity = this.dataEntity;
        QuoteEntity quoteEntity = this.quoteEntity;
        KlineEntity.DataEntity previousDataEntity = this.previousDataEntity;
        // Stays false when no variable bit is dirty. Every later use is guarded by the 0xb or 0xf
        // mask, so this default never picks a side.
        boolean dataDataEntityIsNull = false;
        // Any of the four variable bits means the null test is redone. Each group below sets one
        // bit per conditional, for the side that will be shown. Example: with only a quote set
        // (0x2) and a null data entity, the first group adds 0x200 and its partners and the second
        // adds 0x8000 and its partners. No data-side bit is set, so every data entity getter is
        // skipped.
        long dataEntityDirtyMask = dirtyFlags & 0xfL;
        if (dataEntityDirtyMask != 0) {
            dataDataEntityIsNull = (dataEntity) == (null);
            if (dataEntityDirtyMask != 0) {
                if (dataDataEntityIsNull) {
                    // Quote-side bits: 0x200 open color, 0x8000000 highest color, 0x800000000
                    // delta color, 0x800000000000 change text, 0x200000000000000 lowest color,
                    // 0x2000000000000000 delta text, 0x8000000000000000 change color, and 0x800 in
                    // dirtyFlagsExt for the last price color.
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags |= 0x2000000000000000L;
                    dirtyFlags |= 0x8000000000000000L;
                    dirtyFlagsExt |= 0x800L;
                } else {
                    // Data-side counterparts of the quote bits: 0x100 open color, 0x4000000 high
                    // color, 0x400000000 delta color, 0x400000000000 change text,
                    // 0x100000000000000 low color, 0x1000000000000000 delta text,
                    // 0x4000000000000000 change color, and 0x400 in dirtyFlagsExt for the close
                    // color. Their data expressions involve the previous entity, so they hang on
                    // the full 0xf mask.
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags |= 0x100000000000000L;
                    dirtyFlags |= 0x1000000000000000L;
                    dirtyFlags |= 0x4000000000000000L;
                    dirtyFlagsExt |= 0x400L;
                }
            }
            // These conditionals, the plain texts and the volume and open-interest colors, involve
            // only the data entity and the quote. They are therefore gated by 0xb (bits 0x1, 0x2
            // and 0x8) without the previous-entity bit 0x4.
            if ((dirtyFlags & 0xbL) != 0) {
                if (dataDataEntityIsNull) {
                    // Quote side: 0x8000 open interest text, 0x2000000 open text, 0x20000000 open
                    // interest color, 0x200000000 last price text, 0x8000000000 volume text,
                    // 0x20000000000 highest text, 0x200000000000 volume color, and 0x800000 in
                    // dirtyFlagsExt for the lowest text.
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x20000000000L;
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlagsExt |= 0x800000L;
                } else {
                    // Data side: 0x4000 close open interest text, 0x1000000 open text, 0x10000000
                    // close open interest color, 0x100000000 close text, 0x4000000000 volume text,
                    // 0x10000000000 high text, 0x100000000000 volume color, and 0x400000 in
                    // dirtyFlagsExt for the low text.
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlagsExt |= 0x400000L;
                }
            }
        }

        // values of the kline data entity
        String dataEntityVolume;
        int dataEntityCloseOiColor;
        int dataEntityVolumeColor;
        String dataEntityClose;
        String dataEntityHigh;
        String dataEntityCloseOi;
        String dataEntityLow;
        String dataEntityOpen;
        // The mask is the OR of every data-side bit that needs one of these values. If none is
        // set, every getter is skipped and the locals keep null or 0.
        if ((dirtyFlags & 0x5100514515004100L) == 0L && (dirtyFlagsExt & 0x400400L) == 0L) {
            dataEntityVolume = null;
            dataEntityCloseOiColor = 0;
            dataEntityVolumeColor = 0;
            dataEntityOpen = null;
            dataEntityClose = null;
            dataEntityHigh = null;
            dataEntityCloseOi = null;
            dataEntityLow = null;
        } else {
            // Open is needed for its text (0x1000000) and for its color comparison (0x100).
            if ((dirtyFlags & 0x1000100L) != 0L && dataEntity != null) {
                dataEntityOpen = dataEntity.getOpen();
            } else {
                dataEntityOpen = null;
            }
            // && binds tighter than ||. Close is fetched only when one of its bits is set and the
            // entity is non-null. Those bits cover the change color, the change text, the last
            // text, and the close color in dirtyFlagsExt.
            if ((dirtyFlags & 0x4000400100000000L) == 0L && (dirtyFlagsExt & 0x400L) == 0L || dataEntity == null) {
                dataEntityClose = null;
            } else {
                dataEntityClose = dataEntity.getClose();
            }
            if ((dirtyFlags & 0x10004000000L) != 0L && dataEntity != null) {
                dataEntityHigh = dataEntity.getHigh();
            } else {
                dataEntityHigh = null;
            }
            // Close open interest feeds its text (0x4000), its color (0x10000000) and the delta
            // against the previous entity (0x400000000 and 0x1000000000000000). It is fetched if
            // any of these is needed.
            if ((dirtyFlags & 0x1000000410004000L) != 0L) {
                if (dataEntity != null) {
                    dataEntityCloseOi = dataEntity.getClose_oi();
                } else {
                    dataEntityCloseOi = null;
                }
                long closeOiColorMask = dirtyFlags & 0x10000000L;
                if (closeOiColorMask != 0L) {
                    // When DecimalUtils.isInvalid reports true, the value is drawn in
                    // chart_activity_white; otherwise in chart_activity_white_real. The bit set
                    // just below only records which branch was taken.
                    boolean closeOiInvalid = DecimalUtils.isInvalid(dataEntityCloseOi);
                    if (closeOiColorMask != 0L) {
                        dirtyFlags |= closeOiInvalid ? 131072L : 65536L;
                    }
                    TextView openInterestView = this.openInterestView;
                    if (closeOiInvalid) {
                        dataEntityCloseOiColor = ViewDataBinding.getColorFromResource(openInterestView, R.color.chart_activity_white);
                    } else {
                        dataEntityCloseOiColor = ViewDataBinding.getColorFromResource(openInterestView, R.color.chart_activity_white_real);
                    }
                } else {
                    dataEntityCloseOiColor = 0;
                }
            } else {
                dataEntityCloseOiColor = 0;
                dataEntityCloseOi = null;
            }
            // Low is fetched for its color comparison (0x100000000000000) or for its text
            // (0x400000 in dirtyFlagsExt).
            if ((dirtyFlags & 0x100000000000000L) == 0L && (dirtyFlagsExt & 0x400000L) == 0L || dataEntity == null) {
                dataEntityLow = null;
            } else {
                dataEntityLow = dataEntity.getLow();
            }
            // Volume follows the close open interest pattern. It is read for its text or its
            // color, and the color goes white_real unless isInvalid reports true.
            if ((dirtyFlags & 0x104000000000L) != 0L) {
                if (dataEntity != null) {
                    dataEntityVolume = dataEntity.getVolume();
                } else {
                    dataEntityVolume = null;
                }
                long volumeColorMask = dirtyFlags & 0x100000000000L;
                if (volumeColorMask != 0L) {
                    boolean volumeInvalid = DecimalUtils.isInvalid(dataEntityVolume);
                    if (volumeColorMask != 0L) {
                        dirtyFlags |= volumeInvalid ? 8796093022208L : 4398046511104L;
                    }
                    TextView volumeView = this.volumeView;
                    if (volumeInvalid) {
                        dataEntityVolumeColor = ViewDataBinding.getColorFromResource(volumeView, R.color.chart_activity_white);
                    } else {
                        dataEntityVolumeColor = ViewDataBinding.getColorFromResource(volumeView, R.color.chart_activity_white_real);
                    }
                } else {
                    dataEntityVolumeColor = 0;
                }
            } else {
                dataEntityVolume = null;
                dataEntityVolumeColor = 0;
            }
        }

        // values of the quote and formatted texts
        String quoteEntityLowest;
        String instrumentId;
        String lastPrice;
        String preSettlement;
        int quoteVolumeColor;
        String dataEntityVolumeText;
        int quoteOiDeltaColor;
        String dataEntityCloseText;
        String dataEntityHighText;
        String dataEntityCloseOiText;
        String dataEntityLowText;
        String dataEntityOpenText;
        String quoteVolumeText;
        String quoteOpenInterestText;
        boolean lowestBelowPreSettlement;
        String quoteLowestText;
        boolean lastBelowPreSettlement;
        String quoteChangeText;
        String lastPriceText;
        boolean highestBelowPreSettlement;
        String quoteHighestText;
        String quoteOpenText;
        boolean openBelowPreSettlement;
        String quoteHighest;
        String quoteOpen;
        String quoteOiDeltaText;
        int quoteOpenInterestColor;
        // The mask also holds data-side text bits, because those texts are formatted with the
        // quote's instrument id. This block therefore runs while a data entity is shown, too.
        if ((dirtyFlags & 0xb200e3cb2b00c200L) == 0L && (dirtyFlagsExt & 0xc00800L) == 0L) {
            quoteEntityLowest = null;
            instrumentId = null;
            lastPrice = null;
            quoteOiDeltaText = null;
            preSettlement = null;
            quoteOpenInterestColor = 0;
            quoteVolumeColor = 0;
            dataEntityVolumeText = null;
            quoteOiDeltaColor = 0;
            dataEntityCloseText = null;
            dataEntityHighText = null;
            dataEntityCloseOiText = null;
            dataEntityLowText = null;
            dataEntityOpenText = null;
            quoteVolumeText = null;
            quoteOpenInterestText = null;
            lowestBelowPreSettlement = false;
            quoteLowestText = null;
            lastBelowPreSettlement = false;
            quoteChangeText = null;
            lastPriceText = null;
            highestBelowPreSettlement = false;
            quoteHighestText = null;
            quoteOpenText = null;
            openBelowPreSettlement = false;
            quoteHighest = null;
            quoteOpen = null;
        } else {
            String quoteVolume;
            // Quote volume feeds its text (0x8000000000) and its color (0x200000000000). The color
            // follows the same isInvalid rule as the data entity volume.
            if ((dirtyFlags & 0x208000000000L) != 0L) {
                if (quoteEntity != null) {
                    quoteVolume = quoteEntity.getVolume();
                } else {
                    quoteVolume = null;
                }
                long volumeColorMask = dirtyFlags & 0x200000000000L;
                if (volumeColorMask != 0L) {
                    boolean volumeInvalid = DecimalUtils.isInvalid(quoteVolume);
                    if (volumeColorMask != 0L) {
                        dirtyFlagsExt |= volumeInvalid ? 131072L : 65536L;
                    }
                    TextView volumeView = this.volumeView;
                    if (volumeInvalid) {
                        quoteVolumeColor = ViewDataBinding.getColorFromResource(volumeView, R.color.chart_activity_white);
                    } else {
                        quoteVolumeColor = ViewDataBinding.getColorFromResource(volumeView, R.color.chart_activity_white_real);
                    }
                } else {
                    quoteVolumeColor = 0;
                }
            } else {
                quoteVolumeColor = 0;
                quoteVolume = null;
            }
            String openInterest;
            // The quote's open interest serves its text and color. It is also the value that the
            // quote open-interest delta subtracts from further down, so the mask includes the
            // delta bits 0x800000000 and 0x2000000000000000.
            if ((dirtyFlags & 0x2000000820008000L) != 0L) {
                if (quoteEntity != null) {
                    openInterest = quoteEntity.getOpen_interest();
                } else {
                    openInterest = null;
                }
                long openInterestColorMask = dirtyFlags & 0x20000000L;
                if (openInterestColorMask != 0L) {
                    boolean openInterestInvalid = DecimalUtils.isInvalid(openInterest);
                    if (openInterestColorMask != 0L) {
                        dirtyFlags |= openInterestInvalid ? 8192L : 4096L;
                    }
                    if (openInterestInvalid) {
                        quoteOpenInterestColor = ViewDataBinding.getColorFromResource(this.openInterestView, R.color.chart_activity_white);
                    } else {
                        quoteOpenInterestColor = ViewDataBinding.getColorFromResource(this.openInterestView, R.color.chart_activity_white_real);
                    }
                } else {
                    quoteOpenInterestColor = 0;
                }
            } else {
                openInterest = null;
                quoteOpenInterestColor = 0;
            }
            // The instrument id is fetched whenever any text needs formatting, including data
            // entity texts. A null quote therefore formats data entity values with a null id.
            if ((dirtyFlags & 0x3000c3c30300c000L) == 0L && (dirtyFlagsExt & 0xc00000L) == 0L) {
                dataEntityVolumeText = null;
                instrumentId = null;
                dataEntityCloseText = null;
                dataEntityCloseOiText = null;
                dataEntityLowText = null;
                dataEntityOpenText = null;
                quoteVolumeText = null;
                quoteOpenInterestText = null;
                dataEntityHighText = null;
            } else {
                if (quoteEntity != null) {
                    instrumentId = quoteEntity.getInstrument_id();
                } else {
                    instrumentId = null;
                }
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    dataEntityCloseText = InstrumentUtils.formatPrice(dataEntityClose, instrumentId);
                } else {
                    dataEntityCloseText = null;
                }
                if ((dirtyFlags & 0x10000000000L) != 0L) {
                    dataEntityHighText = InstrumentUtils.formatPrice(dataEntityHigh, instrumentId);
                } else {
                    dataEntityHighText = null;
                }
                // Prices go through InstrumentUtils.formatPrice, and quantities such as volume and
                // open interest through DecimalUtils.formatVolume. All of them use the same
                // instrument id, and each text is built only when its own bit is set.
                quoteVolumeText = (dirtyFlags & 0x8000000000L) != 0L ? DecimalUtils.formatVolume(quoteVolume, instrumentId) : null;
                dataEntityOpenText = (dirtyFlags & 0x1000000L) != 0L ? InstrumentUtils.formatPrice(dataEntityOpen, instrumentId) : null;
                if ((dirtyFlags & 0x4000L) != 0L) {
                    dataEntityCloseOiText = DecimalUtils.formatVolume(dataEntityCloseOi, instrumentId);
                } else {
                    dataEntityCloseOiText = null;
                }
                quoteOpenInterestText = (dirtyFlags & 0x8000L) != 0L ? DecimalUtils.formatVolume(openInterest, instrumentId) : null;
                dataEntityLowText = (dirtyFlagsExt & 0x400000L) != 0L ? InstrumentUtils.formatPrice(dataEntityLow, instrumentId) : null;
                if ((dirtyFlags & 0x4000000000L) != 0L) {
                    dataEntityVolumeText = DecimalUtils.formatVolume(dataEntityVolume, instrumentId);
                } else {
                    dataEntityVolumeText = null;
                }
            }
            // The pre-settlement is read into two locals. preSettlementForChange is used only for
            // the change percentage. preSettlement serves the subtraction and every red, green or
            // white comparison.
            String preSettlementForChange;
            if ((dirtyFlags & 0x800000000000L) != 0L && quoteEntity != null) {
                preSettlementForChange = quoteEntity.getPre_settlement();
            } else {
                preSettlementForChange = null;
            }
            // && before || again. preSettlement is fetched when any quote comparison or change bit
            // is set and the quote is non-null.
            if ((dirtyFlags & 0x8200800008000200L) == 0L && (dirtyFlagsExt & 0x800L) == 0L || quoteEntity == null) {
                preSettlement = null;
            } else {
                preSettlement = quoteEntity.getPre_settlement();
            }
            // Lowest feeds a color comparison (0x200000000000000) and its text (0x800000 in
            // dirtyFlagsExt). Example: when isLessThan reports the lowest below preSettlement,
            // 0x80 is set, the red-or-white block for lowest is skipped and the green step colors
            // the low view. Otherwise 0x40 sends the value to that red-or-white test.
            long lowestMask = dirtyFlags & 0x200000000000000L;
            if (lowestMask == 0L && (dirtyFlagsExt & 0x800000L) == 0L) {
                quoteEntityLowest = null;
                lowestBelowPreSettlement = false;
                quoteLowestText = null;
            } else {
                if (quoteEntity != null) {
                    quoteEntityLowest = quoteEntity.getLowest();
                } else {
                    quoteEntityLowest = null;
                }
                if (lowestMask != 0L) {
                    lowestBelowPreSettlement = DecimalUtils.isLessThan(quoteEntityLowest, preSettlement);
                    if (lowestMask != 0L) {
                        if (lowestBelowPreSettlement) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                } else {
                    lowestBelowPreSettlement = false;
                }
                if ((dirtyFlagsExt & 0x800000L) != 0L) {
                    quoteLowestText = InstrumentUtils.formatPrice(quoteEntityLowest, instrumentId);
                } else {
                    quoteLowestText = null;
                }
            }
            // Last price feeds the last text (0x200000000), the change text (0x800000000000), the
            // change color (0x8000000000000000) and the last color (0x800 in dirtyFlagsExt).
            if ((dirtyFlags & 0x8000800200000000L) == 0L && (dirtyFlagsExt & 0x800L) == 0L) {
                quoteChangeText = null;
                lastPrice = null;
                lastBelowPreSettlement = false;
                lastPriceText = null;
            } else {
                if (quoteEntity != null) {
                    lastPrice = quoteEntity.getLast_price();
                } else {
                    lastPrice = null;
                }
                long lastPriceMask = dirtyFlags & 0x8000000000000000L;
                if (lastPriceMask == 0L && (dirtyFlagsExt & 0x800L) == 0L) {
                    lastBelowPreSettlement = false;
                } else {
                    // One below-pre-settlement test serves two colors. For the change color it
                    // records 0x20 or 0x10 in dirtyFlags, and for the last color 0x80 or 0x40 in
                    // dirtyFlagsExt. The 0x10 and extended 0x40 bits later trigger the
                    // red-or-white test.
                    lastBelowPreSettlement = DecimalUtils.isLessThan(lastPrice, preSettlement);
                    if (lastPriceMask != 0L) {
                        if (lastBelowPreSettlement) {
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                    if ((dirtyFlagsExt & 0x800L) != 0L) {
                        if (lastBelowPreSettlement) {
                            dirtyFlagsExt |= 0x80L;
                        } else {
                            dirtyFlagsExt |= 0x40L;
                        }
                    }
                }
                lastPriceText = (dirtyFlags & 0x200000000L) != 0L ? InstrumentUtils.formatPrice(lastPrice, instrumentId) : null;
                if ((dirtyFlags & 0x800000000000L) != 0L) {
                    // Builds, in order, the difference formatted as a price, the text of
                    // trade_pager_fragment_blank, the percentage passed through DecimalUtils.round
                    // with 2, and the text of option_fragment_percent. The data entity change text
                    // further down has the same shape.
                    String change = DecimalUtils.subtract(lastPrice, preSettlement);
                    String changePercent = InstrumentUtils.changePercent(lastPrice, preSettlementForChange);
                    String changeText = InstrumentUtils.formatPrice(change, instrumentId);
                    String changePercentText = DecimalUtils.round(changePercent, 2);
                    String changeWithBlank = changeText + this.changeView.getResources().getString(R.string.trade_pager_fragment_blank);
                    String changeWithPercent = changeWithBlank + changePercentText;
                    quoteChangeText = changeWithPercent + this.changeView.getResources().getString(R.string.option_fragment_percent);
                } else {
                    quoteChangeText = null;
                }
            }
            // Highest is fetched for its text (0x20000000000) or its color (0x8000000). A result
            // that is not below preSettlement sets 18014398509481984, which is 0x40000000000000,
            // the bit the highest red-or-white block tests.
            if ((dirtyFlags & 0x20008000000L) != 0L) {
                if (quoteEntity != null) {
                    quoteHighest = quoteEntity.getHighest();
                } else {
                    quoteHighest = null;
                }
                long highestMask = dirtyFlags & 0x8000000L;
                if (highestMask != 0L) {
                    highestBelowPreSettlement = DecimalUtils.isLessThan(quoteHighest, preSettlement);
                    if (highestMask != 0L) {
                        dirtyFlags |= highestBelowPreSettlement ? 36028797018963968L : 18014398509481984L;
                    }
                } else {
                    highestBelowPreSettlement = false;
                }
                if ((dirtyFlags & 0x20000000000L) != 0L) {
                    quoteHighestText = InstrumentUtils.formatPrice(quoteHighest, instrumentId);
                } else {
                    quoteHighestText = null;
                }
            } else {
                quoteHighest = null;
                highestBelowPreSettlement = false;
                quoteHighestText = null;
            }
            // Open is read for its text (0x2000000) and its color (0x200). When it is not below
            // preSettlement, 281474976710656 (0x1000000000000) is set, which selects the
            // red-or-white open color block.
            if ((dirtyFlags & 0x2000200L) != 0L) {
                if (quoteEntity != null) {
                    quoteOpen = quoteEntity.getOpen();
                } else {
                    quoteOpen = null;
                }
                quoteOpenText = (dirtyFlags & 0x2000000L) != 0L ? InstrumentUtils.formatPrice(quoteOpen, instrumentId) : null;
                long openMask = dirtyFlags & 0x200L;
                if (openMask != 0L) {
                    openBelowPreSettlement = DecimalUtils.isLessThan(quoteOpen, preSettlement);
                    if (openMask != 0L) {
                        dirtyFlags |= openBelowPreSettlement ? 562949953421312L : 281474976710656L;
                    }
                } else {
                    openBelowPreSettlement = false;
                }
            } else {
                quoteOpen = null;
                quoteOpenText = null;
                openBelowPreSettlement = false;
            }
            if ((dirtyFlags & 0x2000000800000000L) != 0L) {
                // Subtracts getPre_open_interest from the open interest read above. isInvalid on
                // the difference then picks chart_activity_white, or chart_activity_white_less
                // otherwise, for the delta view.
                String openInterestDelta = DecimalUtils.subtract(openInterest,
                        quoteEntity != null ? quoteEntity.getPre_open_interest() : null);
                if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                    quoteOiDeltaText = DecimalUtils.formatVolume(openInterestDelta, instrumentId);
                } else {
                    quoteOiDeltaText = null;
                }
                long oiDeltaColorMask = dirtyFlags & 0x800000000L;
                if (oiDeltaColorMask != 0L) {
                    boolean oiDeltaInvalid = DecimalUtils.isInvalid(openInterestDelta);
                    if (oiDeltaColorMask != 0L) {
                        dirtyFlagsExt |= oiDeltaInvalid ? 2L : 1L;
                    }
                    if (oiDeltaInvalid) {
                        quoteOiDeltaColor = ViewDataBinding.getColorFromResource(this.oiDeltaView, R.color.chart_activity_white);
                    } else {
                        quoteOiDeltaColor = ViewDataBinding.getColorFromResource(this.oiDeltaView, R.color.chart_activity_white_less);
                    }
                } else {
                    quoteOiDeltaColor = 0;
                }
            } else {
                quoteOiDeltaText = null;
                quoteOiDeltaColor = 0;
            }
        }

        // comparison of the data entity with the previous one
        boolean lowBelowPreviousClose;
        boolean highBelowPreviousClose;
        boolean openBelowPreviousClose;
        int dataOiDeltaColor;
        String dataChangeText;
        boolean closeBelowPreviousClose;
        String previousClose;
        String dataOiDeltaText;
        // Work that needs the previous entity runs only if a data-side bit is set for the change
        // text, the delta, or the open, high, low, close or change colors. While the quote is
        // shown, these locals stay at their defaults.
        if ((dirtyFlags & 0x5100400404000100L) == 0L && (dirtyFlagsExt & 0x400L) == 0L) {
            dataOiDeltaText = null;
            lowBelowPreviousClose = false;
            highBelowPreviousClose = false;
            openBelowPreviousClose = false;
            dataOiDeltaColor = 0;
            dataChangeText = null;
            closeBelowPreviousClose = false;
            previousClose = null;
        } else {
            // The data delta is the entity's close open interest minus the previous entity's close
            // open interest. It is colored by the same isInvalid rule as the quote delta, and its
            // text uses the instrument id taken from the quote above.
            if ((dirtyFlags & 0x1000000400000000L) != 0L) {
                String previousCloseOi;
                if (previousDataEntity != null) {
                    previousCloseOi = previousDataEntity.getClose_oi();
                } else {
                    previousCloseOi = null;
                }
                String closeOiDelta = DecimalUtils.subtract(dataEntityCloseOi, previousCloseOi);
                long oiDeltaColorMask = dirtyFlags & 0x400000000L;
                if (oiDeltaColorMask != 0L) {
                    boolean oiDeltaInvalid = DecimalUtils.isInvalid(closeOiDelta);
                    if (oiDeltaColorMask != 0L) {
                        dirtyFlagsExt |= oiDeltaInvalid ? 32768L : 16384L;
                    }
                    TextView oiDeltaView;
                    int oiDeltaColorRes;
                    if (oiDeltaInvalid) {
                        oiDeltaView = this.oiDeltaView;
                        oiDeltaColorRes = R.color.chart_activity_white;
                    } else {
                        oiDeltaView = this.oiDeltaView;
                        oiDeltaColorRes = R.color.chart_activity_white_less;
                    }
                    dataOiDeltaColor = ViewDataBinding.getColorFromResource(oiDeltaView, oiDeltaColorRes);
                } else {
                    dataOiDeltaColor = 0;
                }
                if ((dirtyFlags & 0x1000000000000000L) != 0L) {
                    dataOiDeltaText = DecimalUtils.formatVolume(closeOiDelta, instrumentId);
                } else {
                    dataOiDeltaText = null;
                }
            } else {
                dataOiDeltaText = null;
                dataOiDeltaColor = 0;
            }
            // The previous close is the single reference for every data-side comparison and for
            // the data change text, so it is fetched when any of those bits is set.
            if ((dirtyFlags & 0x4100400004000100L) != 0L || (dirtyFlagsExt & 0x400L) != 0L) {
                if (previousDataEntity != null) {
                    previousClose = previousDataEntity.getClose();
                } else {
                    previousClose = null;
                }
                // Same shape as the quote change, but close against the previous close. The same
                // previousClose feeds both the percentage and the difference.
                if ((dirtyFlags & 0x400000000000L) != 0L) {
                    String changePercent = InstrumentUtils.changePercent(dataEntityClose, previousClose);
                    String change = DecimalUtils.subtract(dataEntityClose, previousClose);
                    String changePercentText = DecimalUtils.round(changePercent, 2);
                    String changeWithBlank = InstrumentUtils.formatPrice(change, instrumentId)
                            + this.changeView.getResources().getString(R.string.trade_pager_fragment_blank);
                    String changeWithPercent = changeWithBlank + changePercentText;
                    dataChangeText = changeWithPercent + this.changeView.getResources().getString(R.string.option_fragment_percent);
                } else {
                    dataChangeText = null;
                }
                // Each data-side price gets the quote side's three-way test. Below the previous
                // close records a bit that the green step checks. Otherwise a bit sends the value
                // to the red-or-white test; for low these are 8 and 4 in dirtyFlagsExt.
                long lowMask = dirtyFlags & 0x100000000000000L;
                if (lowMask != 0L) {
                    lowBelowPreviousClose = DecimalUtils.isLessThan(dataEntityLow, previousClose);
                    if (lowMask != 0L) {
                        dirtyFlagsExt |= lowBelowPreviousClose ? 8L : 4L;
                    }
                } else {
                    lowBelowPreviousClose = false;
                }
                long highMask = dirtyFlags & 0x4000000L;
                if (highMask != 0L) {
                    highBelowPreviousClose = DecimalUtils.isLessThan(dataEntityHigh, previousClose);
                    if (highMask != 0L) {
                        if (highBelowPreviousClose) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                } else {
                    highBelowPreviousClose = false;
                }
                long openMask = dirtyFlags & 0x100L;
                if (openMask != 0L) {
                    openBelowPreviousClose = DecimalUtils.isLessThan(dataEntityOpen, previousClose);
                    if (openMask != 0L) {
                        if (openBelowPreviousClose) {
                            dirtyFlagsExt |= 0x200L;
                        } else {
                            dirtyFlagsExt |= 0x100L;
                        }
                    }
                } else {
                    openBelowPreviousClose = false;
                }
                // Close below the previous close drives two colors. The last price view (extended
                // 0x400) records 0x80000 or 0x40000, and the change view (0x4000000000000000)
                // records extended 0x200000 or 0x100000. The 0x40000 and extended 0x100000 bits
                // feed the red-or-white block.
                if ((dirtyFlags & 0x4000000000000000L) == 0L && (dirtyFlagsExt & 0x400L) == 0L) {
                    closeBelowPreviousClose = false;
                } else {
                    closeBelowPreviousClose = DecimalUtils.isLessThan(dataEntityClose, previousClose);
                    if ((dirtyFlagsExt & 0x400L) != 0L) {
                        if (closeBelowPreviousClose) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    if ((dirtyFlags & 0x4000000000000000L) != 0L) {
                        if (closeBelowPreviousClose) {
                            dirtyFlagsExt |= 0x200000L;
                        } else {
                            dirtyFlagsExt |= 0x100000L;
                        }
                    }
                }
            } else {
                lowBelowPreviousClose = false;
                highBelowPreviousClose = false;
                openBelowPreviousClose = false;
                dataChangeText = null;
                closeBelowPreviousClose = false;
                previousClose = null;
            }
        }

        int volumeColor;
        String volumeText;
        String lastText;
        String openInterestText;
        String lowText;
        String openText;
        int openInterestColor;
        String highText;
        // For each text, and for the volume and open-interest colors, a null data entity picks the
        // quote value and otherwise the data value. The side not shown is null or 0, because its
        // branch bits were never set.
        if ((dirtyFlags & 0xbL) != 0L) {
            volumeColor = !dataDataEntityIsNull ? dataEntityVolumeColor : quoteVolumeColor;
            volumeText = dataDataEntityIsNull ? quoteVolumeText : dataEntityVolumeText;
            lastText = dataDataEntityIsNull ? lastPriceText : dataEntityCloseText;
            openInterestText = dataDataEntityIsNull ? quoteOpenInterestText : dataEntityCloseOiText;
            lowText = dataDataEntityIsNull ? quoteLowestText : dataEntityLowText;
            openText = dataDataEntityIsNull ? quoteOpenText : dataEntityOpenText;
            openInterestColor = !dataDataEntityIsNull ? dataEntityCloseOiColor : quoteOpenInterestColor;
            highText = dataDataEntityIsNull ? quoteHighestText : dataEntityHighText;
        } else {
            highText = null;
            volumeColor = 0;
            volumeText = null;
            lastText = null;
            openInterestText = null;
            lowText = null;
            openText = null;
            openInterestColor = 0;
        }
        String oiDeltaText;
        int oiDeltaColor;
        String changeText;
        // The change and delta values also involve the previous entity, hence the wider 0xf mask
        // here.
        if ((dirtyFlags & 0xfL) != 0L) {
            oiDeltaText = dataDataEntityIsNull ? quoteOiDeltaText : dataOiDeltaText;
            oiDeltaColor = dataDataEntityIsNull ? quoteOiDeltaColor : dataOiDeltaColor;
            changeText = dataDataEntityIsNull ? quoteChangeText : dataChangeText;
        } else {
            changeText = null;
            oiDeltaText = null;
            oiDeltaColor = 0;
        }

        // red for values above the reference, white otherwise; green is applied below
        int highColorRes = R.color.chart_activity_red;
        // Reached only for a data high that is not below the previous close (0x100000). The color
        // resource starts as red and switches to white when isGreaterThan is false, so a value
        // that is neither below nor above ends white.
        long dataHighColorMask = dirtyFlags & 0x100000L;
        int dataHighColor;
        if (dataHighColorMask != 0L) {
            boolean highAbovePreviousClose = DecimalUtils.isGreaterThan(dataEntityHigh, previousClose);
            if (dataHighColorMask != 0L) {
                if (highAbovePreviousClose) {
                    dirtyFlagsExt |= 0x80000L;
                } else {
                    dirtyFlagsExt |= 0x40000L;
                }
            }
            TextView highView;
            if (highAbovePreviousClose) {
                highView = this.highView;
            } else {
                highView = this.highView;
                highColorRes = R.color.chart_activity_white;
            }
            dataHighColor = ViewDataBinding.getColorFromResource(highView, highColorRes);
        } else {
            dataHighColor = 0;
        }
        // A close that is not below the previous close can need two colors at once: the last price
        // (0x40000) and the change (extended 0x100000). One isGreaterThan result serves both.
        long dataCloseColorMask = dirtyFlags & 0x40000L;
        int dataCloseColor;
        int dataChangeColor;
        if (dataCloseColorMask == 0L && (dirtyFlagsExt & 0x100000L) == 0L) {
            dataChangeColor = 0;
            dataCloseColor = 0;
        } else {
            boolean closeAbovePreviousClose = DecimalUtils.isGreaterThan(dataEntityClose, previousClose);
            if (dataCloseColorMask != 0L) {
                dirtyFlags |= closeAbovePreviousClose ? 137438953472L : 68719476736L;
            }
            long dataChangeColorMask = dirtyFlagsExt & 0x100000L;
            if (dataChangeColorMask != 0L) {
                dirtyFlags |= closeAbovePreviousClose ? 576460752303423488L : 288230376151711744L;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                if (closeAbovePreviousClose) {
                    dataCloseColor = ViewDataBinding.getColorFromResource(lastPriceView, R.color.chart_activity_red);
                } else {
                    dataCloseColor = ViewDataBinding.getColorFromResource(lastPriceView, R.color.chart_activity_white);
                }
            } else {
                dataCloseColor = 0;
            }
            if (dataChangeColorMask != 0L) {
                TextView changeView = this.changeView;
                if (closeAbovePreviousClose) {
                    dataChangeColor = ViewDataBinding.getColorFromResource(changeView, R.color.chart_activity_red);
                } else {
                    dataChangeColor = ViewDataBinding.getColorFromResource(changeView, R.color.chart_activity_white);
                }
            } else {
                dataChangeColor = 0;
            }
        }
        long dataOpenColorMask = dirtyFlagsExt & 0x100L;
        int dataOpenColor;
        if (dataOpenColorMask != 0L) {
            boolean openAbovePreviousClose = DecimalUtils.isGreaterThan(dataEntityOpen, previousClose);
            if (dataOpenColorMask != 0L) {
                dirtyFlags |= openAbovePreviousClose ? 2147483648L : 1073741824L;
            }
            TextView openView;
            int openColorRes;
            if (openAbovePreviousClose) {
                openView = this.openView;
                openColorRes = R.color.chart_activity_red;
            } else {
                openView = this.openView;
                openColorRes = R.color.chart_activity_white;
            }
            dataOpenColor = ViewDataBinding.getColorFromResource(openView, openColorRes);
        } else {
            dataOpenColor = 0;
        }
        // Quote highest that is not below preSettlement: red when isGreaterThan reports it above,
        // white otherwise.
        long quoteHighestColorMask = dirtyFlags & 0x40000000000000L;
        int highColor;
        if (quoteHighestColorMask != 0L) {
            boolean highestAbovePreSettlement = DecimalUtils.isGreaterThan(quoteHighest, preSettlement);
            if (quoteHighestColorMask != 0L) {
                if (highestAbovePreSettlement) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            TextView highView;
            int highestColorRes;
            if (highestAbovePreSettlement) {
                highView = this.highView;
                highestColorRes = R.color.chart_activity_red;
            } else {
                highView = this.highView;
                highestColorRes = R.color.chart_activity_white;
            }
            highColor = ViewDataBinding.getColorFromResource(highView, highestColorRes);
        } else {
            highColor = 0;
        }
        // Set only when lowest was not below preSettlement, so the result here is just red or
        // white. The green case is handled later.
        long quoteLowestColorMask = dirtyFlags & 0x40L;
        int quoteLowestColor;
        if (quoteLowestColorMask != 0L) {
            boolean lowestAbovePreSettlement = DecimalUtils.isGreaterThan(quoteEntityLowest, preSettlement);
            if (quoteLowestColorMask != 0L) {
                dirtyFlags |= lowestAbovePreSettlement ? 9007199254740992L : 4503599627370496L;
            }
            TextView lowView;
            int lowestColorRes;
            if (lowestAbovePreSettlement) {
                lowView = this.lowView;
                lowestColorRes = R.color.chart_activity_red;
            } else {
                lowView = this.lowView;
                lowestColorRes = R.color.chart_activity_white;
            }
            quoteLowestColor = ViewDataBinding.getColorFromResource(lowView, lowestColorRes);
        } else {
            quoteLowestColor = 0;
        }
        // Mirrors the data close block. One isGreaterThan on the last price serves both the change
        // color (0x10) and the last price color (extended 0x40).
        long quoteChangeColorMask = dirtyFlags & 0x10L;
        int quoteLastColor;
        int quoteChangeColor;
        if (quoteChangeColorMask == 0L && (dirtyFlagsExt & 0x40L) == 0L) {
            quoteLastColor = 0;
            quoteChangeColor = 0;
        } else {
            boolean lastAbovePreSettlement = DecimalUtils.isGreaterThan(lastPrice, preSettlement);
            if (quoteChangeColorMask != 0L) {
                dirtyFlags |= lastAbovePreSettlement ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlagsExt & 0x40L) != 0L) {
                if (lastAbovePreSettlement) {
                    dirtyFlagsExt |= 0x20L;
                } else {
                    dirtyFlagsExt |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                if (lastAbovePreSettlement) {
                    quoteChangeColor = ViewDataBinding.getColorFromResource(this.changeView, R.color.chart_activity_red);
                } else {
                    quoteChangeColor = ViewDataBinding.getColorFromResource(this.changeView, R.color.chart_activity_white);
                }
            } else {
                quoteChangeColor = 0;
            }
            quoteLastColor = (dirtyFlagsExt & 0x40L) != 0L
                    ? ViewDataBinding.getColorFromResource(lastPriceView,
                    lastAbovePreSettlement ? R.color.chart_activity_red : R.color.chart_activity_white) : 0;
        }
        long quoteOpenColorMask = dirtyFlags & 0x1000000000000L;
        int quoteOpenColor;
        if (quoteOpenColorMask != 0L) {
            boolean openAbovePreSettlement = DecimalUtils.isGreaterThan(quoteOpen, preSettlement);
            if (quoteOpenColorMask != 0L) {
                if (openAbovePreSettlement) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            TextView openView;
            int openColorRes;
            if (openAbovePreSettlement) {
                openView = this.openView;
                openColorRes = R.color.chart_activity_red;
            } else {
                openView = this.openView;
                openColorRes = R.color.chart_activity_white;
            }
            quoteOpenColor = ViewDataBinding.getColorFromResource(openView, openColorRes);
        } else {
            quoteOpenColor = 0;
        }
        // Data low that is not below the previous close (extended 4): red when above, white
        // otherwise.
        long dataLowColorMask = dirtyFlagsExt & 4L;
        int lowColor;
        if (dataLowColorMask != 0L) {
            boolean lowAbovePreviousClose = DecimalUtils.isGreaterThan(dataEntityLow, previousClose);
            if (dataLowColorMask != 0L) {
                dirtyFlagsExt |= lowAbovePreviousClose ? 8192L : 4096L;
            }
            TextView lowView;
            int lowColorRes;
            if (lowAbovePreviousClose) {
                lowView = this.lowView;
                lowColorRes = R.color.chart_activity_red;
            } else {
                lowView = this.lowView;
                lowColorRes = R.color.chart_activity_white;
            }
            lowColor = ViewDataBinding.getColorFromResource(lowView, lowColorRes);
        } else {
            lowColor = 0;
        }

        // green for values below the reference
        if ((dirtyFlags & 0x8000000000000000L) != 0L) {
            // Each green step keeps the red-or-white value from above unless its below test was
            // true. When the step's branch bit is clear, the color is reset to 0, so the color of
            // the side not shown ends at 0.
            if (lastBelowPreSettlement) {
                quoteChangeColor = ViewDataBinding.getColorFromResource(this.changeView, R.color.chart_activity_green);
            }
        } else {
            quoteChangeColor = 0;
        }
        if ((dirtyFlags & 0x200000000000000L) != 0L) {
            if (lowestBelowPreSettlement) {
                quoteLowestColor = ViewDataBinding.getColorFromResource(this.lowView, R.color.chart_activity_green);
            }
        } else {
            quoteLowestColor = 0;
        }
        if ((dirtyFlagsExt & 0x400L) != 0L) {
            if (closeBelowPreviousClose) {
                dataCloseColor = ViewDataBinding.getColorFromResource(lastPriceView, R.color.chart_activity_green);
            }
        } else {
            dataCloseColor = 0;
        }
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (highBelowPreviousClose) {
                dataHighColor = ViewDataBinding.getColorFromResource(this.highView, R.color.chart_activity_green);
            }
        } else {
            dataHighColor = 0;
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            if (openBelowPreSettlement) {
                quoteOpenColor = ViewDataBinding.getColorFromResource(this.openView, R.color.chart_activity_green);
            }
        } else {
            quoteOpenColor = 0;
        }
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (highestBelowPreSettlement) {
                highColor = ViewDataBinding.getColorFromResource(this.highView, R.color.chart_activity_green);
            }
        } else {
            highColor = 0;
        }
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            if (lowBelowPreviousClose) {
                lowColor = ViewDataBinding.getColorFromResource(this.lowView, R.color.chart_activity_green);
            }
        } else {
            lowColor = 0;
        }
        if ((dirtyFlagsExt & 0x800L) != 0L) {
            if (lastBelowPreSettlement) {
                quoteLastColor = ViewDataBinding.getColorFromResource(lastPriceView, R.color.chart_activity_green);
            }
        } else {
            quoteLastColor = 0;
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            if (openBelowPreviousClose) {
                dataOpenColor = ViewDataBinding.getColorFromResource(this.openView, R.color.chart_activity_green);
            }
        } else {
            dataOpenColor = 0;
        }
        if ((dirtyFlags & 0x4000000000000000L) != 0L) {
            if (closeBelowPreviousClose) {
                dataChangeColor = ViewDataBinding.getColorFromResource(this.changeView, R.color.chart_activity_green);
            }
        } else {
            dataChangeColor = 0;
        }

        // highColor and lowColor are reused. highColor already holds the quote highest color and
        // is replaced by dataHighColor when a data entity exists. lowColor holds the data low
        // color and is replaced by quoteLowestColor when none does.
        long allVariablesMask = 0xfL & dirtyFlags;
        int lastColor;
        int openColor;
        int changeColor;
        if (allVariablesMask != 0L) {
            openColor = dataDataEntityIsNull ? quoteOpenColor : dataOpenColor;
            if (!dataDataEntityIsNull) {
                highColor = dataHighColor;
            }
            if (dataDataEntityIsNull) {
                lowColor = quoteLowestColor;
            }
            lastColor = !dataDataEntityIsNull ? dataCloseColor : quoteLastColor;
            changeColor = dataDataEntityIsNull ? quoteChangeColor : dataChangeColor;
        } else {
            changeColor = 0;
            highColor = 0;
            lastColor = 0;
            openColor = 0;
            lowColor = 0;
        }
        if (allVariablesMask != 0L) {
            // Change, delta and the five price colors can depend on the previous entity, so they
            // are written whenever any of the four variable bits was dirty.
            TextViewBindingAdapter.setText(this.changeView, changeText);
            this.changeView.setTextColor(changeColor);
            this.highView.setTextColor(highColor);
            lastPriceView.setTextColor(lastColor);
            this.lowView.setTextColor(lowColor);
            TextViewBindingAdapter.setText(this.oiDeltaView, oiDeltaText);
            this.oiDeltaView.setTextColor(oiDeltaColor);
            this.openView.setTextColor(openColor);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            // The plain texts and the open-interest and volume colors are written only under 0xb.
            // A change to the previous entity alone therefore leaves them as they are.
            TextViewBindingAdapter.setText(this.highView, highText);
            TextViewBindingAdapter.setText(lastPriceView, lastText);
            TextViewBindingAdapter.setText(this.lowView, lowText);
            TextViewBindingAdapter.setText(this.openInterestView, openInterestText);
            this.openInterestView.setTextColor(openInterestColor);
            TextViewBindingAdapter.setText(this.openView, openText);
            TextViewBindingAdapter.setText(this.volumeView, volumeText);
            this.volumeView.setTextColor(volumeColor);
        }
    }
}
