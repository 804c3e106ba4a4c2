/*
 * Resolves Android data-binding objects for the app's layouts. Given an inflated root view and its
 * layout resource id, it picks and constructs the matching binding class. It also answers two
 * reverse lookups: from a root tag string to a layout id, and from a numeric binding-variable id
 * to its name. The path starts in getDataBinder, which turns the resource id into a local code
 * through layoutCodes, requires a root tag, and hands off to createLowBinding for codes 1 to 50 or
 * to createHighBinding for codes 51 to 91; each case checks the exact tag before calling a
 * constructor. All tables are static, filled once in static initializers (two of them inside
 * nested holder classes), and only read afterwards. The constants, layoutCodes, the switch cases
 * and tagIds all name the same 91 layouts, so adding or removing a layout means editing all four
 * in step.
 */
package com.seltefen.futures;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.databinding.AboutBinding;
import com.seltefen.futures.databinding.AccountFooterBindingImpl;
import com.seltefen.futures.databinding.AccountInfoBindingImpl;
import com.seltefen.futures.databinding.AccountItemBindingImpl;
import com.seltefen.futures.databinding.AccountSettingsBinding;
import com.seltefen.futures.databinding.AccountTabBindingImpl;
import com.seltefen.futures.databinding.AddTextBinding;
import com.seltefen.futures.databinding.AddTextBindingImpl;
import com.seltefen.futures.databinding.BiometricSettingsBinding;
import com.seltefen.futures.databinding.BrokerAccountBindingImpl;
import com.seltefen.futures.databinding.CandidateSelectBindingImpl;
import com.seltefen.futures.databinding.ChartDayBindingImpl;
import com.seltefen.futures.databinding.ConditionOrderBinding2;
import com.seltefen.futures.databinding.ConditionOrderBindingImpl;
import com.seltefen.futures.databinding.ConditionOrderBindingImpl2;
import com.seltefen.futures.databinding.ConditionOrderBindingImpl3;
import com.seltefen.futures.databinding.ConditionOrderBindingImpl4;
import com.seltefen.futures.databinding.ConditionOrderItemBinding;
import com.seltefen.futures.databinding.ConfirmDialogBinding;
import com.seltefen.futures.databinding.ContractItemBindingImpl;
import com.seltefen.futures.databinding.DividerListBindingImpl;
import com.seltefen.futures.databinding.DragDialogBinding;
import com.seltefen.futures.databinding.DurationBinding;
import com.seltefen.futures.databinding.DurationItemBindingImpl;
import com.seltefen.futures.databinding.FragmentAccountBinding;
import com.seltefen.futures.databinding.FragmentAddEditAccountBinding;
import com.seltefen.futures.databinding.ForgetPasswordBinding2;
import com.seltefen.futures.databinding.ForgetPasswordBindingImpl;
import com.seltefen.futures.databinding.ForgetPasswordBindingImpl2;
import com.seltefen.futures.databinding.IdDialogBindingImpl;
import com.seltefen.futures.databinding.ImageTextBinding2;
import com.seltefen.futures.databinding.InstrumentItemBinding;
import com.seltefen.futures.databinding.ItemFragmentAccountBinding;
import com.seltefen.futures.databinding.ItemFragmentOptionBinding;
import com.seltefen.futures.databinding.ItemIconBindingImpl;
import com.seltefen.futures.databinding.KeyValueBinding;
import com.seltefen.futures.databinding.KlineChartBinding;
import com.seltefen.futures.databinding.LoginAccountBindingImpl;
import com.seltefen.futures.databinding.LoginBinding2;
import com.seltefen.futures.databinding.LoginBinding3;
import com.seltefen.futures.databinding.LoginBinding5;
import com.seltefen.futures.databinding.LoginBindingImpl;
import com.seltefen.futures.databinding.LoginBindingImpl2;
import com.seltefen.futures.databinding.LoginBindingImpl3;
import com.seltefen.futures.databinding.LoginBindingImpl4;
import com.seltefen.futures.databinding.LoginFragmentBindingImpl;
import com.seltefen.futures.databinding.MainDrawerBindingImpl;
import com.seltefen.futures.databinding.MainPagerBinding;
import com.seltefen.futures.databinding.MarketBinding;
import com.seltefen.futures.databinding.MarketKlineBinding;
import com.seltefen.futures.databinding.NameDividerBinding;
import com.seltefen.futures.databinding.OptionQuoteBinding;
import com.seltefen.futures.databinding.OptionStrikeItemBindingImpl;
import com.seltefen.futures.databinding.OrderItemBinding;
import com.seltefen.futures.databinding.OrderItemBindingImpl2;
import com.seltefen.futures.databinding.ParaSettingsBindingImpl;
import com.seltefen.futures.databinding.PositionBinding2;
import com.seltefen.futures.databinding.PositionBindingImpl;
import com.seltefen.futures.databinding.PositionFooterBindingImpl;
import com.seltefen.futures.databinding.ProductInstrumentBindingImpl;
import com.seltefen.futures.databinding.QuoteBinding;
import com.seltefen.futures.databinding.QuoteBindingImpl;
import com.seltefen.futures.databinding.QuoteBindingImpl2;
import com.seltefen.futures.databinding.QuoteDetailBinding2;
import com.seltefen.futures.databinding.RecommendBinding;
import com.seltefen.futures.databinding.RecordBindingImpl;
import com.seltefen.futures.databinding.RecordListBinding;
import com.seltefen.futures.databinding.RecyclerViewBindingImpl;
import com.seltefen.futures.databinding.ScrollContentBindingImpl;
import com.seltefen.futures.databinding.SearchFavoriteBinding;
import com.seltefen.futures.databinding.SearchTabBinding;
import com.seltefen.futures.databinding.SettingBinding;
import com.seltefen.futures.databinding.SettingToggleBindingImpl;
import com.seltefen.futures.databinding.SettlementConfirmBindingImpl;
import com.seltefen.futures.databinding.SingleTextBinding2;
import com.seltefen.futures.databinding.SingleTextBindingImpl;
import com.seltefen.futures.databinding.SwitchListBindingImpl;
import com.seltefen.futures.databinding.SwitchRvBindingImpl;
import com.seltefen.futures.databinding.TextItemBindingImpl;
import com.seltefen.futures.databinding.TradeBarBindingImpl;
import com.seltefen.futures.databinding.TradePagerFragmentBindingImpl;
import com.seltefen.futures.databinding.TradeRecordListBinding;
import com.seltefen.futures.databinding.TransferBinding2;
import com.seltefen.futures.databinding.TransferBindingImpl;
import com.seltefen.futures.databinding.TransferBindingImpl2;
import com.seltefen.futures.databinding.ViewPagerBinding3;
import com.seltefen.futures.databinding.ViewPagerBindingImpl;
import com.seltefen.futures.databinding.ViewPagerBindingImpl2;
import com.seltefen.futures.databinding.WebViewBinding2;
import com.seltefen.futures.databinding.WebViewBindingImpl;
import com.seltefen.futures.databinding.WebViewBindingImpl2;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plugs into the data-binding runtime through the library base class. collectDependencies chains
 * in one more mapper, and each lookup here returns null or 0 when the layout or id is not one of
 * this class's own, so the caller can tell "not handled" apart from a built binding.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local layout codes run densely from 1 to 91 in the order the layouts are listed. 0 is never
     * assigned, because SparseIntArray.get returns 0 for a missing key, so a code of 0 in
     * getDataBinder means "not a layout of this mapper". The codes never leave this class, so
     * renumbering only requires layoutCodes, the switch cases and the 50-per-method split to stay
     * consistent.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;
    private static final int LAYOUT_ACTIVITYACCOUNT = 2;
    private static final int LAYOUT_ACTIVITYACCOUNTAUTH = 3;
    private static final int LAYOUT_ACTIVITYACCOUNTEXHIBIT = 4;
    private static final int LAYOUT_ACTIVITYADDFAVORITE = 5;
    private static final int LAYOUT_ACTIVITYADDKLINEDURATION = 6;
    private static final int LAYOUT_ACTIVITYBANKTRANSFER = 7;
    private static final int LAYOUT_ACTIVITYBINDSHINNYID = 8;
    private static final int LAYOUT_ACTIVITYBINDUSERNAME = 9;
    private static final int LAYOUT_ACTIVITYBIOAUTH = 10;
    private static final int LAYOUT_ACTIVITYBROKERLIST = 11;
    private static final int LAYOUT_ACTIVITYCHART = 12;
    private static final int LAYOUT_ACTIVITYCOMMONQUESTIONS = 13;
    private static final int LAYOUT_ACTIVITYCOMMONSWITCH = 14;
    private static final int LAYOUT_ACTIVITYCONDITIONORDER = 15;
    private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 16;
    private static final int LAYOUT_ACTIVITYHISTORYCONDITION = 17;
    private static final int LAYOUT_ACTIVITYKLINEDURATION = 18;
    private static final int LAYOUT_ACTIVITYLISTSELECT = 19;
    private static final int LAYOUT_ACTIVITYLOGIN = 20;
    private static final int LAYOUT_ACTIVITYLOGINKEYBOARD = 21;
    private static final int LAYOUT_ACTIVITYLOGINSIM = 22;
    private static final int LAYOUT_ACTIVITYLOGINSIMKEYBOARD = 23;
    private static final int LAYOUT_ACTIVITYLOGINSIMPC = 24;
    private static final int LAYOUT_ACTIVITYLOGINSIMPCKEYBOARD = 25;
    private static final int LAYOUT_ACTIVITYMAINDRAWER = 26;
    private static final int LAYOUT_ACTIVITYMANAGERCONDITIONORDER = 27;
    private static final int LAYOUT_ACTIVITYPARACHANGE = 28;
    private static final int LAYOUT_ACTIVITYREGISTER = 29;
    private static final int LAYOUT_ACTIVITYREGISTERKEYBOARD = 30;
    private static final int LAYOUT_ACTIVITYSEARCH = 31;
    private static final int LAYOUT_ACTIVITYSETTING = 32;
    private static final int LAYOUT_ACTIVITYSHINNYTECH = 33;
    private static final int LAYOUT_ACTIVITYSPLASH = 34;
    private static final int LAYOUT_ACTIVITYSTOPLOSSTAKEPROFIT = 35;
    private static final int LAYOUT_ACTIVITYUSERCENTER = 36;
    /**
     * Fragment layouts continue the same sequence at 37 with no gap after the activity group.
     * getDataBinder splits the range by arithmetic, not by group, so a gap would not change the
     * routing but would waste nothing either.
     */
    private static final int LAYOUT_FRAGMENTACCOUNT = 37;
    private static final int LAYOUT_FRAGMENTACCOUNTPAGER = 38;
    private static final int LAYOUT_FRAGMENTADDEDITACCOUNT = 39;
    private static final int LAYOUT_FRAGMENTCTPTRANSFER = 40;
    private static final int LAYOUT_FRAGMENTCURRENTDAY = 41;
    private static final int LAYOUT_FRAGMENTFAVORITE = 42;
    private static final int LAYOUT_FRAGMENTFAVORITEPAGER = 43;
    private static final int LAYOUT_FRAGMENTKLINE = 44;
    private static final int LAYOUT_FRAGMENTMARKETPAGER = 45;
    private static final int LAYOUT_FRAGMENTOPTION = 46;
    private static final int LAYOUT_FRAGMENTOPTIONPAGER = 47;
    private static final int LAYOUT_FRAGMENTORDER = 48;
    private static final int LAYOUT_FRAGMENTPOSITION = 49;
    /**
     * Code 50 is the last one routed to createLowBinding: (50 - 1) / 50 is 0, while the next code
     * gives (51 - 1) / 50 = 1.
     */
    private static final int LAYOUT_FRAGMENTQUOTE = 50;
    /**
     * First code of the upper half. From here through 91, each constant must have its case in
     * createHighBinding; a case placed in createLowBinding would never be reached, and the call
     * would end with a null result.
     */
    private static final int LAYOUT_FRAGMENTQUOTEPAGER = 51;
    private static final int LAYOUT_FRAGMENTSIMULATIONTRANSFER = 52;
    private static final int LAYOUT_FRAGMENTTRADE = 53;
    private static final int LAYOUT_FRAGMENTTRADEPAGER = 54;
    private static final int LAYOUT_FRAGMENTTRANSFERHISTORY = 55;
    /**
     * Item layouts take codes 56 to 80, all of them in the upper half and therefore all handled by
     * createHighBinding.
     */
    private static final int LAYOUT_ITEMACTIVITYADDDURATION = 56;
    private static final int LAYOUT_ITEMACTIVITYADDFAVORITEQUOTE = 57;
    private static final int LAYOUT_ITEMACTIVITYBANKTRANSFER = 58;
    private static final int LAYOUT_ITEMACTIVITYCONDITIONNANAGERORDER = 59;
    private static final int LAYOUT_ITEMACTIVITYPARACONTENT = 60;
    private static final int LAYOUT_ITEMACTIVITYREVERSEPRICETYPE = 61;
    private static final int LAYOUT_ITEMACTIVITYSEARCHQUOTE = 62;
    private static final int LAYOUT_ITEMACTIVITYSETTING = 63;
    private static final int LAYOUT_ITEMDIALOGFAVORITE = 64;
    private static final int LAYOUT_ITEMFRAGMENTACCOUNT = 65;
    private static final int LAYOUT_ITEMFRAGMENTOPTION = 66;
    private static final int LAYOUT_ITEMFRAGMENTOPTIONSUB = 67;
    private static final int LAYOUT_ITEMFRAGMENTORDER = 68;
    private static final int LAYOUT_ITEMFRAGMENTPOSITION = 69;
    private static final int LAYOUT_ITEMFRAGMENTQUOTE = 70;
    private static final int LAYOUT_ITEMFRAGMENTTRADE = 71;
    private static final int LAYOUT_ITEMKLINEDURATION = 72;
    private static final int LAYOUT_ITEMPOPUPVIEWBOTTOMSELECT = 73;
    private static final int LAYOUT_ITEMPOPUPVIEWFILTERQUOTE = 74;
    private static final int LAYOUT_ITEMPOPUPVIEWMARKET = 75;
    private static final int LAYOUT_ITEMPOPUPVIEWOPTIONINSTRUMENT = 76;
    private static final int LAYOUT_ITEMPOPUPVIEWOPTIONPRODUCT = 77;
    private static final int LAYOUT_ITEMPOPUPVIEWSELECTCANCELORDER = 78;
    private static final int LAYOUT_ITEMPOPUPVIEWSWITCHACCOUNT = 79;
    private static final int LAYOUT_ITEMRIGHTNAVIGATION = 80;
    /**
     * The two popup layouts take codes 81 and 82; the mapper treats them no differently from any
     * other layout.
     */
    private static final int LAYOUT_POPUPACTIVITYCONDITIONMANAGER = 81;
    private static final int LAYOUT_POPUPFRAGMENTOPTION = 82;
    /**
     * The last nine codes, 83 to 91, close the range. A layout appended after them would take 92,
     * which still falls in the upper half because (92 - 1) / 50 is 1; only code 101, where (101 -
     * 1) / 50 is 2, would need a third branch in getDataBinder.
     */
    private static final int LAYOUT_VIEWACCOUNTFOOTER = 83;
    private static final int LAYOUT_VIEWADDFAVORITEFOOTER = 84;
    private static final int LAYOUT_VIEWFOOTER = 85;
    private static final int LAYOUT_VIEWPOPUPMARKET = 86;
    private static final int LAYOUT_VIEWPOPUPMARKETDETAIL = 87;
    private static final int LAYOUT_VIEWPOPUPMARKETFOOTER = 88;
    private static final int LAYOUT_VIEWPOPUPOPTION = 89;
    private static final int LAYOUT_VIEWPOPUPSETTLEMENT = 90;
    private static final int LAYOUT_VIEWPOSITIONFOOTER = 91;
    /**
     * Maps the R.layout resource id, an arbitrary large int, to the dense local code. The capacity
     * of 91 matches the number of puts, so filling it does not grow the arrays. Reading any id
     * that was not put here yields 0.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(91);

    static {
        // Filled once, when the class is first initialized and before any getDataBinder call can
        // read it. Each put pairs a layout resource with the constant of the matching name. The
        // same layout must also appear in tagIds under the tag string its switch case compares
        // against.
        layoutCodes.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        layoutCodes.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
        layoutCodes.put(R.layout.activity_account_auth, LAYOUT_ACTIVITYACCOUNTAUTH);
        layoutCodes.put(R.layout.activity_account_exhibit, LAYOUT_ACTIVITYACCOUNTEXHIBIT);
        layoutCodes.put(R.layout.activity_add_favorite, LAYOUT_ACTIVITYADDFAVORITE);
        layoutCodes.put(R.layout.activity_add_kline_duration, LAYOUT_ACTIVITYADDKLINEDURATION);
        layoutCodes.put(R.layout.activity_bank_transfer, LAYOUT_ACTIVITYBANKTRANSFER);
        layoutCodes.put(R.layout.activity_bind_shinny_id, LAYOUT_ACTIVITYBINDSHINNYID);
        layoutCodes.put(R.layout.activity_bind_user_name, LAYOUT_ACTIVITYBINDUSERNAME);
        layoutCodes.put(R.layout.activity_bio_auth, LAYOUT_ACTIVITYBIOAUTH);
        layoutCodes.put(R.layout.activity_broker_list, LAYOUT_ACTIVITYBROKERLIST);
        layoutCodes.put(R.layout.activity_chart, LAYOUT_ACTIVITYCHART);
        layoutCodes.put(R.layout.activity_common_questions, LAYOUT_ACTIVITYCOMMONQUESTIONS);
        layoutCodes.put(R.layout.activity_common_switch, LAYOUT_ACTIVITYCOMMONSWITCH);
        layoutCodes.put(R.layout.activity_condition_order, LAYOUT_ACTIVITYCONDITIONORDER);
        layoutCodes.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
        layoutCodes.put(R.layout.activity_history_condition, LAYOUT_ACTIVITYHISTORYCONDITION);
        layoutCodes.put(R.layout.activity_kline_duration, LAYOUT_ACTIVITYKLINEDURATION);
        layoutCodes.put(R.layout.activity_list_select, LAYOUT_ACTIVITYLISTSELECT);
        layoutCodes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutCodes.put(R.layout.activity_login_keyboard, LAYOUT_ACTIVITYLOGINKEYBOARD);
        layoutCodes.put(R.layout.activity_login_sim, LAYOUT_ACTIVITYLOGINSIM);
        layoutCodes.put(R.layout.activity_login_sim_keyboard, LAYOUT_ACTIVITYLOGINSIMKEYBOARD);
        layoutCodes.put(R.layout.activity_login_sim_pc, LAYOUT_ACTIVITYLOGINSIMPC);
        layoutCodes.put(R.layout.activity_login_sim_pc_keyboard, LAYOUT_ACTIVITYLOGINSIMPCKEYBOARD);
        layoutCodes.put(R.layout.activity_main_drawer, LAYOUT_ACTIVITYMAINDRAWER);
        layoutCodes.put(R.layout.activity_manager_condition_order, LAYOUT_ACTIVITYMANAGERCONDITIONORDER);
        layoutCodes.put(R.layout.activity_para_change, LAYOUT_ACTIVITYPARACHANGE);
        layoutCodes.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        layoutCodes.put(R.layout.activity_register_keyboard, LAYOUT_ACTIVITYREGISTERKEYBOARD);
        layoutCodes.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        layoutCodes.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        layoutCodes.put(R.layout.activity_shinny_tech, LAYOUT_ACTIVITYSHINNYTECH);
        layoutCodes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutCodes.put(R.layout.activity_stop_loss_take_profit, LAYOUT_ACTIVITYSTOPLOSSTAKEPROFIT);
        layoutCodes.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
        // SparseIntArray keeps its keys in its own sorted order for binary search, so the order of
        // these puts affects neither lookups nor the codes. Only the constant passed as the value
        // decides which switch case handles the layout.
        layoutCodes.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
        layoutCodes.put(R.layout.fragment_account_pager, LAYOUT_FRAGMENTACCOUNTPAGER);
        layoutCodes.put(R.layout.fragment_add_edit_account, LAYOUT_FRAGMENTADDEDITACCOUNT);
        layoutCodes.put(R.layout.fragment_ctp_transfer, LAYOUT_FRAGMENTCTPTRANSFER);
        layoutCodes.put(R.layout.fragment_current_day, LAYOUT_FRAGMENTCURRENTDAY);
        layoutCodes.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
        layoutCodes.put(R.layout.fragment_favorite_pager, LAYOUT_FRAGMENTFAVORITEPAGER);
        layoutCodes.put(R.layout.fragment_kline, LAYOUT_FRAGMENTKLINE);
        layoutCodes.put(R.layout.fragment_market_pager, LAYOUT_FRAGMENTMARKETPAGER);
        layoutCodes.put(R.layout.fragment_option, LAYOUT_FRAGMENTOPTION);
        layoutCodes.put(R.layout.fragment_option_pager, LAYOUT_FRAGMENTOPTIONPAGER);
        layoutCodes.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
        layoutCodes.put(R.layout.fragment_position, LAYOUT_FRAGMENTPOSITION);
        layoutCodes.put(R.layout.fragment_quote, LAYOUT_FRAGMENTQUOTE);
        layoutCodes.put(R.layout.fragment_quote_pager, LAYOUT_FRAGMENTQUOTEPAGER);
        layoutCodes.put(R.layout.fragment_simulation_transfer, LAYOUT_FRAGMENTSIMULATIONTRANSFER);
        layoutCodes.put(R.layout.fragment_trade, LAYOUT_FRAGMENTTRADE);
        layoutCodes.put(R.layout.fragment_trade_pager, LAYOUT_FRAGMENTTRADEPAGER);
        layoutCodes.put(R.layout.fragment_transfer_history, LAYOUT_FRAGMENTTRANSFERHISTORY);
        layoutCodes.put(R.layout.item_activity_add_duration, LAYOUT_ITEMACTIVITYADDDURATION);
        layoutCodes.put(R.layout.item_activity_add_favorite_quote, LAYOUT_ITEMACTIVITYADDFAVORITEQUOTE);
        layoutCodes.put(R.layout.item_activity_bank_transfer, LAYOUT_ITEMACTIVITYBANKTRANSFER);
        layoutCodes.put(R.layout.item_activity_condition_nanager_order, LAYOUT_ITEMACTIVITYCONDITIONNANAGERORDER);
        layoutCodes.put(R.layout.item_activity_para_content, LAYOUT_ITEMACTIVITYPARACONTENT);
        layoutCodes.put(R.layout.item_activity_reverse_price_type, LAYOUT_ITEMACTIVITYREVERSEPRICETYPE);
        layoutCodes.put(R.layout.item_activity_search_quote, LAYOUT_ITEMACTIVITYSEARCHQUOTE);
        layoutCodes.put(R.layout.item_activity_setting, LAYOUT_ITEMACTIVITYSETTING);
        layoutCodes.put(R.layout.item_dialog_favorite, LAYOUT_ITEMDIALOGFAVORITE);
        layoutCodes.put(R.layout.item_fragment_account, LAYOUT_ITEMFRAGMENTACCOUNT);
        layoutCodes.put(R.layout.item_fragment_option, LAYOUT_ITEMFRAGMENTOPTION);
        layoutCodes.put(R.layout.item_fragment_option_sub, LAYOUT_ITEMFRAGMENTOPTIONSUB);
        layoutCodes.put(R.layout.item_fragment_order, LAYOUT_ITEMFRAGMENTORDER);
        layoutCodes.put(R.layout.item_fragment_position, LAYOUT_ITEMFRAGMENTPOSITION);
        layoutCodes.put(R.layout.item_fragment_quote, LAYOUT_ITEMFRAGMENTQUOTE);
        layoutCodes.put(R.layout.item_fragment_trade, LAYOUT_ITEMFRAGMENTTRADE);
        layoutCodes.put(R.layout.item_kline_duration, LAYOUT_ITEMKLINEDURATION);
        layoutCodes.put(R.layout.item_popup_view_bottom_select, LAYOUT_ITEMPOPUPVIEWBOTTOMSELECT);
        layoutCodes.put(R.layout.item_popup_view_filter_quote, LAYOUT_ITEMPOPUPVIEWFILTERQUOTE);
        layoutCodes.put(R.layout.item_popup_view_market, LAYOUT_ITEMPOPUPVIEWMARKET);
        layoutCodes.put(R.layout.item_popup_view_option_instrument, LAYOUT_ITEMPOPUPVIEWOPTIONINSTRUMENT);
        layoutCodes.put(R.layout.item_popup_view_option_product, LAYOUT_ITEMPOPUPVIEWOPTIONPRODUCT);
        layoutCodes.put(R.layout.item_popup_view_select_cancel_order, LAYOUT_ITEMPOPUPVIEWSELECTCANCELORDER);
        layoutCodes.put(R.layout.item_popup_view_switch_account, LAYOUT_ITEMPOPUPVIEWSWITCHACCOUNT);
        layoutCodes.put(R.layout.item_right_navigation, LAYOUT_ITEMRIGHTNAVIGATION);
        layoutCodes.put(R.layout.popup_activity_condition_manager, LAYOUT_POPUPACTIVITYCONDITIONMANAGER);
        layoutCodes.put(R.layout.popup_fragment_option, LAYOUT_POPUPFRAGMENTOPTION);
        layoutCodes.put(R.layout.view_account_footer, LAYOUT_VIEWACCOUNTFOOTER);
        layoutCodes.put(R.layout.view_add_favorite_footer, LAYOUT_VIEWADDFAVORITEFOOTER);
        layoutCodes.put(R.layout.view_footer, LAYOUT_VIEWFOOTER);
        layoutCodes.put(R.layout.view_popup_market, LAYOUT_VIEWPOPUPMARKET);
        layoutCodes.put(R.layout.view_popup_market_detail, LAYOUT_VIEWPOPUPMARKETDETAIL);
        layoutCodes.put(R.layout.view_popup_market_footer, LAYOUT_VIEWPOPUPMARKETFOOTER);
        layoutCodes.put(R.layout.view_popup_option, LAYOUT_VIEWPOPUPOPTION);
        layoutCodes.put(R.layout.view_popup_settlement, LAYOUT_VIEWPOPUPSETTLEMENT);
        // Last of the 91 puts. A layout that has a switch case but no put here could never reach
        // that case, since its resource id would map to 0 and getDataBinder would return null.
        layoutCodes.put(R.layout.view_position_footer, LAYOUT_VIEWPOSITIONFOOTER);
    }

    /**
     * Hands the runtime one extra mapper, the library's base-adapters mapper, so lookups this
     * class does not answer can be tried there. Each call builds a fresh list sized for exactly
     * that one entry and a fresh mapper instance.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout inflated as a single root view. For an id not in layoutCodes
     * it returns null without touching the view. For a known layout whose root view has no tag it
     * throws RuntimeException. Otherwise it dispatches by code range to one of the two create
     * methods, which either return a new binding or throw IllegalArgumentException for a wrong
     * tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing key yields 0, which fails the test on the next line, so an unknown id never
        // has its view's tag read.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Codes start at 1, so "greater than zero" is the same test as "found in layoutCodes".
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts. The create methods compare it against
            // strings of the form layout/<layout name>_0, so the root view must carry exactly that
            // text.
            final Object tag = view.getTag();
            if (tag == null) {
                // Throwing before either create method is chosen means that a known layout whose
                // root lost its tag fails the same way whichever half its code falls in.
                throw new RuntimeException("view must have a tag");
            }
            // Splits codes 1 to 91 into blocks of 50. Code 1 gives 0 / 50 = 0, code 50 gives 49 /
            // 50 = 0, code 51 gives 50 / 50 = 1, and code 91 gives 90 / 50 = 1. A quotient of 2 or
            // more has no case here and ends at the null return.
            switch ((localizedLayoutId - 1) / 50) {
                case 0:
                    return createLowBinding(component, view, localizedLayoutId, tag);
                case 1:
                    return createHighBinding(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for ids not in layoutCodes and for any code whose quotient has no case above.
        // Returning null tells the caller this mapper produced no binding for the layout.
        return null;
    }

    /**
     * Covers codes 1 to 50. Each case accepts only the exact tag string written for its layout and
     * then constructs that layout's binding class from the component and the root view. Any other
     * tag throws IllegalArgumentException naming the layout and echoing the tag it received, so a
     * root tag that drifts out of step fails at inflation rather than binding the wrong class.
     * Every call constructs a new binding; nothing is cached.
     */
    private ViewDataBinding createLowBinding(DataBindingComponent component,
                                             View view,
                                             int layoutId,
                                             Object tag) {
        // Every case either returns or throws, so control never falls from one case into the next
        // even though there are no break statements.
        switch(layoutId) {
            case LAYOUT_ACTIVITYABOUT: {
                // Calling equals on the literal means a tag that is not a String, or is a
                // different string, simply fails the test instead of throwing. The trailing _0 is
                // part of the exact text that must match.
                if ("layout/activity_about_0".equals(tag)) {
                    return new AboutBinding(component, view);
                }
                // String concatenation calls the tag's toString, so the message shows whatever
                // object was actually attached to the view.
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYACCOUNT: {
                if ("layout/activity_account_0".equals(tag)) {
                    return new AccountInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYACCOUNTAUTH: {
                if ("layout/activity_account_auth_0".equals(tag)) {
                    return new LoginAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_auth is invalid. Received: " + tag);
            }
            // Three web-view layouts construct three different classes: WebViewBindingImpl for
            // code 4, WebViewBindingImpl2 for code 13 and WebViewBinding2 for code 33. Each tag
            // must stay paired with its own constructor.
            case LAYOUT_ACTIVITYACCOUNTEXHIBIT: {
                if ("layout/activity_account_exhibit_0".equals(tag)) {
                    return new WebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_exhibit is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDFAVORITE: {
                if ("layout/activity_add_favorite_0".equals(tag)) {
                    return new SearchFavoriteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_favorite is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDKLINEDURATION: {
                if ("layout/activity_add_kline_duration_0".equals(tag)) {
                    return new CandidateSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_kline_duration is invalid. Received: " + tag);
            }
            // The binding class is chosen per case and does not follow from the layout name; here
            // activity_bank_transfer builds MainPagerBinding. Renaming a layout therefore means
            // editing the tag literal, the error text and the tagIds key, while the constructor
            // stays as it is.
            case LAYOUT_ACTIVITYBANKTRANSFER: {
                if ("layout/activity_bank_transfer_0".equals(tag)) {
                    return new MainPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bank_transfer is invalid. Received: " + tag);
            }
            // Three layouts construct forget-password classes: ForgetPasswordBinding2 for code 8,
            // ForgetPasswordBindingImpl2 for code 9 and ForgetPasswordBindingImpl for code 16.
            case LAYOUT_ACTIVITYBINDSHINNYID: {
                if ("layout/activity_bind_shinny_id_0".equals(tag)) {
                    return new ForgetPasswordBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_shinny_id is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYBINDUSERNAME: {
                if ("layout/activity_bind_user_name_0".equals(tag)) {
                    return new ForgetPasswordBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_user_name is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYBIOAUTH: {
                if ("layout/activity_bio_auth_0".equals(tag)) {
                    return new BiometricSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bio_auth is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYBROKERLIST: {
                if ("layout/activity_broker_list_0".equals(tag)) {
                    return new RecyclerViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_broker_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCHART: {
                if ("layout/activity_chart_0".equals(tag)) {
                    return new MarketKlineBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chart is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOMMONQUESTIONS: {
                if ("layout/activity_common_questions_0".equals(tag)) {
                    return new WebViewBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_common_questions is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCOMMONSWITCH: {
                if ("layout/activity_common_switch_0".equals(tag)) {
                    return new SwitchListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_common_switch is invalid. Received: " + tag);
            }
            // Five condition-order layouts each build a different class: ConditionOrderBinding2 at
            // code 15, ConditionOrderBindingImpl3 at 17, ConditionOrderBindingImpl at 27 and
            // ConditionOrderBindingImpl4 at 35 in this method, and ConditionOrderBindingImpl2 at
            // 81 in createHighBinding.
            case LAYOUT_ACTIVITYCONDITIONORDER: {
                if ("layout/activity_condition_order_0".equals(tag)) {
                    return new ConditionOrderBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_condition_order is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFORGETPASSWORD: {
                if ("layout/activity_forget_password_0".equals(tag)) {
                    return new ForgetPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYHISTORYCONDITION: {
                if ("layout/activity_history_condition_0".equals(tag)) {
                    return new ConditionOrderBindingImpl3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_history_condition is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYKLINEDURATION: {
                if ("layout/activity_kline_duration_0".equals(tag)) {
                    return new DurationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_kline_duration is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLISTSELECT: {
                if ("layout/activity_list_select_0".equals(tag)) {
                    return new SwitchRvBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_list_select is invalid. Received: " + tag);
            }
            // The login and register layouts from code 20 to 30 map one-to-one onto separate
            // classes: LoginBinding2 at 20, LoginBinding3 at 21, LoginBindingImpl3 at 22,
            // LoginBinding5 at 23, LoginBindingImpl4 at 24, LoginFragmentBindingImpl at 25,
            // LoginBindingImpl at 29 and LoginBindingImpl2 at 30.
            case LAYOUT_ACTIVITYLOGIN: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGINKEYBOARD: {
                if ("layout/activity_login_keyboard_0".equals(tag)) {
                    return new LoginBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_keyboard is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGINSIM: {
                if ("layout/activity_login_sim_0".equals(tag)) {
                    return new LoginBindingImpl3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_sim is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGINSIMKEYBOARD: {
                if ("layout/activity_login_sim_keyboard_0".equals(tag)) {
                    return new LoginBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_sim_keyboard is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGINSIMPC: {
                if ("layout/activity_login_sim_pc_0".equals(tag)) {
                    return new LoginBindingImpl4(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_sim_pc is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGINSIMPCKEYBOARD: {
                if ("layout/activity_login_sim_pc_keyboard_0".equals(tag)) {
                    // The two sim_pc layouts, codes 24 and 25, build different classes,
                    // LoginBindingImpl4 above and LoginFragmentBindingImpl here, so their tags are
                    // not interchangeable.
                    return new LoginFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login_sim_pc_keyboard is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMAINDRAWER: {
                if ("layout/activity_main_drawer_0".equals(tag)) {
                    return new MainDrawerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main_drawer is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMANAGERCONDITIONORDER: {
                if ("layout/activity_manager_condition_order_0".equals(tag)) {
                    return new ConditionOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_manager_condition_order is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYPARACHANGE: {
                if ("layout/activity_para_change_0".equals(tag)) {
                    return new ParaSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_para_change is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYREGISTER: {
                if ("layout/activity_register_0".equals(tag)) {
                    return new LoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYREGISTERKEYBOARD: {
                if ("layout/activity_register_keyboard_0".equals(tag)) {
                    return new LoginBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_register_keyboard is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new SearchTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSETTING: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new SettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSHINNYTECH: {
                if ("layout/activity_shinny_tech_0".equals(tag)) {
                    return new WebViewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shinny_tech is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ImageTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSTOPLOSSTAKEPROFIT: {
                if ("layout/activity_stop_loss_take_profit_0".equals(tag)) {
                    return new ConditionOrderBindingImpl4(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_stop_loss_take_profit is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYUSERCENTER: {
                if ("layout/activity_user_center_0".equals(tag)) {
                    return new AccountSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
            }
            // Fragment layouts are handled in this method only through code 50.
            // fragment_quote_pager and the fragments after it sit in createHighBinding because of
            // their codes, not because of their kind.
            case LAYOUT_FRAGMENTACCOUNT: {
                if ("layout/fragment_account_0".equals(tag)) {
                    return new FragmentAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTACCOUNTPAGER: {
                if ("layout/fragment_account_pager_0".equals(tag)) {
                    return new AccountTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_pager is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTADDEDITACCOUNT: {
                if ("layout/fragment_add_edit_account_0".equals(tag)) {
                    return new FragmentAddEditAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_edit_account is invalid. Received: " + tag);
            }
            // Two transfer fragments and one transfer item use related class names:
            // TransferBindingImpl at code 40 here, TransferBindingImpl2 at 52 and TransferBinding2
            // at 58 in the upper half.
            case LAYOUT_FRAGMENTCTPTRANSFER: {
                if ("layout/fragment_ctp_transfer_0".equals(tag)) {
                    return new TransferBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ctp_transfer is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCURRENTDAY: {
                if ("layout/fragment_current_day_0".equals(tag)) {
                    return new ChartDayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_current_day is invalid. Received: " + tag);
            }
            // Three quote layouts build three classes: QuoteBindingImpl for code 42,
            // QuoteBindingImpl2 for code 50 and QuoteBinding for code 70 in createHighBinding.
            case LAYOUT_FRAGMENTFAVORITE: {
                if ("layout/fragment_favorite_0".equals(tag)) {
                    return new QuoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
            }
            // The pager layouts split across both methods: ViewPagerBindingImpl at code 43 and
            // ViewPagerBinding3 at 47 here, and ViewPagerBindingImpl2 at 51 in the upper half.
            case LAYOUT_FRAGMENTFAVORITEPAGER: {
                if ("layout/fragment_favorite_pager_0".equals(tag)) {
                    return new ViewPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_favorite_pager is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTKLINE: {
                if ("layout/fragment_kline_0".equals(tag)) {
                    return new KlineChartBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kline is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMARKETPAGER: {
                if ("layout/fragment_market_pager_0".equals(tag)) {
                    return new MarketBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_pager is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTOPTION: {
                if ("layout/fragment_option_0".equals(tag)) {
                    return new OptionQuoteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTOPTIONPAGER: {
                if ("layout/fragment_option_pager_0".equals(tag)) {
                    return new ViewPagerBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_option_pager is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTORDER: {
                if ("layout/fragment_order_0".equals(tag)) {
                    return new TradeRecordListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTPOSITION: {
                if ("layout/fragment_position_0".equals(tag)) {
                    return new RecordListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_position is invalid. Received: " + tag);
            }
            // Last case of the lower half, code 50. The tag text here and the key in tagIds are
            // the same string, which lets a tag resolved through getLayoutId lead back to this
            // case.
            case LAYOUT_FRAGMENTQUOTE: {
                if ("layout/fragment_quote_0".equals(tag)) {
                    return new QuoteBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quote is invalid. Received: " + tag);
            }
        }
        // Reached only when the code has no case above. Every code from 1 to 50 has one, so
        // getDataBinder's routing never arrives here with a valid code.
        return null;
    }

    /**
     * Counterpart of createLowBinding for codes 51 to 91, following the same rule: exact tag
     * check, then construct, else throw IllegalArgumentException with the received tag. The two
     * methods differ only in which codes they cover, and getDataBinder picks between them by code
     * range alone.
     */
    private ViewDataBinding createHighBinding(DataBindingComponent component,
                                              View view,
                                              int layoutId,
                                              Object tag) {
        // As in the lower switch, each case returns or throws, so the order of the cases has no
        // effect on the result.
        switch(layoutId) {
            // Code 51, the first code reached through quotient 1 in getDataBinder.
            case LAYOUT_FRAGMENTQUOTEPAGER: {
                if ("layout/fragment_quote_pager_0".equals(tag)) {
                    return new ViewPagerBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quote_pager is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTSIMULATIONTRANSFER: {
                if ("layout/fragment_simulation_transfer_0".equals(tag)) {
                    return new TransferBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simulation_transfer is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTRADE: {
                if ("layout/fragment_trade_0".equals(tag)) {
                    return new ScrollContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trade is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTRADEPAGER: {
                if ("layout/fragment_trade_pager_0".equals(tag)) {
                    return new TradePagerFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trade_pager is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTRANSFERHISTORY: {
                if ("layout/fragment_transfer_history_0".equals(tag)) {
                    return new RecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transfer_history is invalid. Received: " + tag);
            }
            // Item layouts from code 56 onward are matched the same way. Because each call
            // constructs a new binding, a list that inflates many rows of one layout gets one
            // binding per inflated row view.
            case LAYOUT_ITEMACTIVITYADDDURATION: {
                if ("layout/item_activity_add_duration_0".equals(tag)) {
                    return new DurationItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_add_duration is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMACTIVITYADDFAVORITEQUOTE: {
                if ("layout/item_activity_add_favorite_quote_0".equals(tag)) {
                    return new InstrumentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_add_favorite_quote is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMACTIVITYBANKTRANSFER: {
                if ("layout/item_activity_bank_transfer_0".equals(tag)) {
                    return new TransferBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_bank_transfer is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMACTIVITYCONDITIONNANAGERORDER: {
                if ("layout/item_activity_condition_nanager_order_0".equals(tag)) {
                    return new ConditionOrderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_condition_nanager_order is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMACTIVITYPARACONTENT: {
                if ("layout/item_activity_para_content_0".equals(tag)) {
                    return new KeyValueBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_para_content is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMACTIVITYREVERSEPRICETYPE: {
                if ("layout/item_activity_reverse_price_type_0".equals(tag)) {
                    return new ConfirmDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_reverse_price_type is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMACTIVITYSEARCHQUOTE: {
                if ("layout/item_activity_search_quote_0".equals(tag)) {
                    return new ContractItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_search_quote is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMACTIVITYSETTING: {
                if ("layout/item_activity_setting_0".equals(tag)) {
                    return new SettingToggleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMDIALOGFAVORITE: {
                if ("layout/item_dialog_favorite_0".equals(tag)) {
                    return new IdDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dialog_favorite is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMFRAGMENTACCOUNT: {
                if ("layout/item_fragment_account_0".equals(tag)) {
                    return new ItemFragmentAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fragment_account is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMFRAGMENTOPTION: {
                if ("layout/item_fragment_option_0".equals(tag)) {
                    return new ItemFragmentOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fragment_option is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMFRAGMENTOPTIONSUB: {
                if ("layout/item_fragment_option_sub_0".equals(tag)) {
                    return new OptionStrikeItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fragment_option_sub is invalid. Received: " + tag);
            }
            // The two order-item layouts build different classes: OrderItemBinding for code 68
            // here and OrderItemBindingImpl2 for code 78 further down.
            case LAYOUT_ITEMFRAGMENTORDER: {
                if ("layout/item_fragment_order_0".equals(tag)) {
                    return new OrderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fragment_order is invalid. Received: " + tag);
            }
            // Position rows use PositionBindingImpl for code 69, while item_fragment_trade at code
            // 71 builds PositionBinding2; each tag keeps its own constructor.
            case LAYOUT_ITEMFRAGMENTPOSITION: {
                if ("layout/item_fragment_position_0".equals(tag)) {
                    return new PositionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fragment_position is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMFRAGMENTQUOTE: {
                if ("layout/item_fragment_quote_0".equals(tag)) {
                    return new QuoteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fragment_quote is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMFRAGMENTTRADE: {
                if ("layout/item_fragment_trade_0".equals(tag)) {
                    return new PositionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_fragment_trade is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMKLINEDURATION: {
                if ("layout/item_kline_duration_0".equals(tag)) {
                    return new DragDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_kline_duration is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPOPUPVIEWBOTTOMSELECT: {
                if ("layout/item_popup_view_bottom_select_0".equals(tag)) {
                    return new NameDividerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_popup_view_bottom_select is invalid. Received: " + tag);
            }
            // Single-text items differ by class as well: SingleTextBinding2 for code 74 and
            // SingleTextBindingImpl for code 76.
            case LAYOUT_ITEMPOPUPVIEWFILTERQUOTE: {
                if ("layout/item_popup_view_filter_quote_0".equals(tag)) {
                    return new SingleTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_popup_view_filter_quote is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPOPUPVIEWMARKET: {
                if ("layout/item_popup_view_market_0".equals(tag)) {
                    return new AccountItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_popup_view_market is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPOPUPVIEWOPTIONINSTRUMENT: {
                if ("layout/item_popup_view_option_instrument_0".equals(tag)) {
                    return new SingleTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_popup_view_option_instrument is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPOPUPVIEWOPTIONPRODUCT: {
                if ("layout/item_popup_view_option_product_0".equals(tag)) {
                    return new TextItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_popup_view_option_product is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPOPUPVIEWSELECTCANCELORDER: {
                if ("layout/item_popup_view_select_cancel_order_0".equals(tag)) {
                    return new OrderItemBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_popup_view_select_cancel_order is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMPOPUPVIEWSWITCHACCOUNT: {
                if ("layout/item_popup_view_switch_account_0".equals(tag)) {
                    return new BrokerAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_popup_view_switch_account is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMRIGHTNAVIGATION: {
                if ("layout/item_right_navigation_0".equals(tag)) {
                    return new ItemIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_right_navigation is invalid. Received: " + tag);
            }
            // The popup layout at code 81 builds ConditionOrderBindingImpl2, the fifth of the
            // condition-order classes listed in createLowBinding.
            case LAYOUT_POPUPACTIVITYCONDITIONMANAGER: {
                if ("layout/popup_activity_condition_manager_0".equals(tag)) {
                    return new ConditionOrderBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_activity_condition_manager is invalid. Received: " + tag);
            }
            case LAYOUT_POPUPFRAGMENTOPTION: {
                if ("layout/popup_fragment_option_0".equals(tag)) {
                    return new TradeBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_fragment_option is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWACCOUNTFOOTER: {
                if ("layout/view_account_footer_0".equals(tag)) {
                    return new AccountFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_account_footer is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWADDFAVORITEFOOTER: {
                if ("layout/view_add_favorite_footer_0".equals(tag)) {
                    return new RecommendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_add_favorite_footer is invalid. Received: " + tag);
            }
            // view_footer and view_popup_market_footer construct different classes, AddTextBinding
            // here and AddTextBindingImpl for code 88, so each tag must stay with its own
            // constructor.
            case LAYOUT_VIEWFOOTER: {
                if ("layout/view_footer_0".equals(tag)) {
                    return new AddTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_footer is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWPOPUPMARKET: {
                if ("layout/view_popup_market_0".equals(tag)) {
                    return new DividerListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_popup_market is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWPOPUPMARKETDETAIL: {
                if ("layout/view_popup_market_detail_0".equals(tag)) {
                    return new QuoteDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_popup_market_detail is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWPOPUPMARKETFOOTER: {
                if ("layout/view_popup_market_footer_0".equals(tag)) {
                    return new AddTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_popup_market_footer is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWPOPUPOPTION: {
                if ("layout/view_popup_option_0".equals(tag)) {
                    return new ProductInstrumentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_popup_option is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWPOPUPSETTLEMENT: {
                if ("layout/view_popup_settlement_0".equals(tag)) {
                    return new SettlementConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_popup_settlement is invalid. Received: " + tag);
            }
            // Code 91, the highest. The last entry of every table in the class refers to this same
            // layout.
            case LAYOUT_VIEWPOSITIONFOOTER: {
                if ("layout/view_position_footer_0".equals(tag)) {
                    return new PositionFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_position_footer is invalid. Received: " + tag);
            }
        }
        // Reached only when the code has no case above. Every code from 51 to 91 has one.
        return null;
    }

    /**
     * Entry point for layouts supplied as an array of root views. A null or empty array returns
     * null at once. For a known layout, the first view must carry a tag or a RuntimeException is
     * thrown. Past that check the method returns null for every input, since no binding is
     * constructed here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // The null-or-empty test runs first, so reading views[0] below cannot fail on a null array
        // or an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read; the tags of the remaining views are never
            // examined.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Known and unknown layouts alike end here with null.
        return null;
    }

    /**
     * Turns a root-view tag such as layout/activity_about_0 back into its R.layout id. A null tag
     * returns 0 before any lookup, and a string that is not a key in tagIds also returns 0. The
     * first call triggers LayoutIdLookup's static initializer, so the table is built then rather
     * than when this class loads.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.tagIds.get(tag);
        // The null test is needed because unboxing a missing Integer straight into the int return
        // would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the name of a binding variable for its numeric id by reading BrIdLookup. Ids 0 to 59
     * have names; any other id, including a negative one, returns null, and callers must allow for
     * that.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIdLookup.brNames.get(localId);
        return tmpVal;
    }

    /**
     * Holder for the tag-to-layout table. As a nested static class, it is initialized only when
     * getLayoutId first reads tagIds, which keeps its 91 puts out of the outer class's own static
     * initialization.
     */
    private static class LayoutIdLookup {

        /**
         * An initial capacity of 91 rounds up to 128 buckets, with a resize threshold of 96 at the
         * default 0.75 load factor, so all 91 puts fit without rehashing.
         */
        static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(91);

        static {
            // Each key is the exact tag text that the matching switch case compares against, and
            // each value is the same R.layout id registered in layoutCodes. A key spelled
            // differently from the case's literal would let getLayoutId resolve a tag that
            // getDataBinder then rejects.
            tagIds.put("layout/activity_about_0", R.layout.activity_about);
            tagIds.put("layout/activity_account_0", R.layout.activity_account);
            tagIds.put("layout/activity_account_auth_0", R.layout.activity_account_auth);
            tagIds.put("layout/activity_account_exhibit_0", R.layout.activity_account_exhibit);
            tagIds.put("layout/activity_add_favorite_0", R.layout.activity_add_favorite);
            tagIds.put("layout/activity_add_kline_duration_0", R.layout.activity_add_kline_duration);
            tagIds.put("layout/activity_bank_transfer_0", R.layout.activity_bank_transfer);
            tagIds.put("layout/activity_bind_shinny_id_0", R.layout.activity_bind_shinny_id);
            tagIds.put("layout/activity_bind_user_name_0", R.layout.activity_bind_user_name);
            tagIds.put("layout/activity_bio_auth_0", R.layout.activity_bio_auth);
            tagIds.put("layout/activity_broker_list_0", R.layout.activity_broker_list);
            tagIds.put("layout/activity_chart_0", R.layout.activity_chart);
            tagIds.put("layout/activity_common_questions_0", R.layout.activity_common_questions);
            tagIds.put("layout/activity_common_switch_0", R.layout.activity_common_switch);
            tagIds.put("layout/activity_condition_order_0", R.layout.activity_condition_order);
            tagIds.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
            tagIds.put("layout/activity_history_condition_0", R.layout.activity_history_condition);
            tagIds.put("layout/activity_kline_duration_0", R.layout.activity_kline_duration);
            tagIds.put("layout/activity_list_select_0", R.layout.activity_list_select);
            tagIds.put("layout/activity_login_0", R.layout.activity_login);
            tagIds.put("layout/activity_login_keyboard_0", R.layout.activity_login_keyboard);
            tagIds.put("layout/activity_login_sim_0", R.layout.activity_login_sim);
            tagIds.put("layout/activity_login_sim_keyboard_0", R.layout.activity_login_sim_keyboard);
            tagIds.put("layout/activity_login_sim_pc_0", R.layout.activity_login_sim_pc);
            tagIds.put("layout/activity_login_sim_pc_keyboard_0", R.layout.activity_login_sim_pc_keyboard);
            tagIds.put("layout/activity_main_drawer_0", R.layout.activity_main_drawer);
            tagIds.put("layout/activity_manager_condition_order_0", R.layout.activity_manager_condition_order);
            tagIds.put("layout/activity_para_change_0", R.layout.activity_para_change);
            tagIds.put("layout/activity_register_0", R.layout.activity_register);
            tagIds.put("layout/activity_register_keyboard_0", R.layout.activity_register_keyboard);
            tagIds.put("layout/activity_search_0", R.layout.activity_search);
            tagIds.put("layout/activity_setting_0", R.layout.activity_setting);
            tagIds.put("layout/activity_shinny_tech_0", R.layout.activity_shinny_tech);
            tagIds.put("layout/activity_splash_0", R.layout.activity_splash);
            tagIds.put("layout/activity_stop_loss_take_profit_0", R.layout.activity_stop_loss_take_profit);
            tagIds.put("layout/activity_user_center_0", R.layout.activity_user_center);
            tagIds.put("layout/fragment_account_0", R.layout.fragment_account);
            tagIds.put("layout/fragment_account_pager_0", R.layout.fragment_account_pager);
            tagIds.put("layout/fragment_add_edit_account_0", R.layout.fragment_add_edit_account);
            tagIds.put("layout/fragment_ctp_transfer_0", R.layout.fragment_ctp_transfer);
            tagIds.put("layout/fragment_current_day_0", R.layout.fragment_current_day);
            tagIds.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
            tagIds.put("layout/fragment_favorite_pager_0", R.layout.fragment_favorite_pager);
            tagIds.put("layout/fragment_kline_0", R.layout.fragment_kline);
            tagIds.put("layout/fragment_market_pager_0", R.layout.fragment_market_pager);
            tagIds.put("layout/fragment_option_0", R.layout.fragment_option);
            tagIds.put("layout/fragment_option_pager_0", R.layout.fragment_option_pager);
            tagIds.put("layout/fragment_order_0", R.layout.fragment_order);
            tagIds.put("layout/fragment_position_0", R.layout.fragment_position);
            tagIds.put("layout/fragment_quote_0", R.layout.fragment_quote);
            tagIds.put("layout/fragment_quote_pager_0", R.layout.fragment_quote_pager);
            tagIds.put("layout/fragment_simulation_transfer_0", R.layout.fragment_simulation_transfer);
            tagIds.put("layout/fragment_trade_0", R.layout.fragment_trade);
            tagIds.put("layout/fragment_trade_pager_0", R.layout.fragment_trade_pager);
            tagIds.put("layout/fragment_transfer_history_0", R.layout.fragment_transfer_history);
            tagIds.put("layout/item_activity_add_duration_0", R.layout.item_activity_add_duration);
            tagIds.put("layout/item_activity_add_favorite_quote_0", R.layout.item_activity_add_favorite_quote);
            tagIds.put("layout/item_activity_bank_transfer_0", R.layout.item_activity_bank_transfer);
            // The key repeats the layout name exactly as it is spelled, condition_nanager
            // included, and must stay identical to the literal in the matching case in
            // createHighBinding.
            tagIds.put("layout/item_activity_condition_nanager_order_0", R.layout.item_activity_condition_nanager_order);
            tagIds.put("layout/item_activity_para_content_0", R.layout.item_activity_para_content);
            tagIds.put("layout/item_activity_reverse_price_type_0", R.layout.item_activity_reverse_price_type);
            tagIds.put("layout/item_activity_search_quote_0", R.layout.item_activity_search_quote);
            tagIds.put("layout/item_activity_setting_0", R.layout.item_activity_setting);
            tagIds.put("layout/item_dialog_favorite_0", R.layout.item_dialog_favorite);
            tagIds.put("layout/item_fragment_account_0", R.layout.item_fragment_account);
            tagIds.put("layout/item_fragment_option_0", R.layout.item_fragment_option);
            tagIds.put("layout/item_fragment_option_sub_0", R.layout.item_fragment_option_sub);
            tagIds.put("layout/item_fragment_order_0", R.layout.item_fragment_order);
            tagIds.put("layout/item_fragment_position_0", R.layout.item_fragment_position);
            tagIds.put("layout/item_fragment_quote_0", R.layout.item_fragment_quote);
            tagIds.put("layout/item_fragment_trade_0", R.layout.item_fragment_trade);
            tagIds.put("layout/item_kline_duration_0", R.layout.item_kline_duration);
            tagIds.put("layout/item_popup_view_bottom_select_0", R.layout.item_popup_view_bottom_select);
            tagIds.put("layout/item_popup_view_filter_quote_0", R.layout.item_popup_view_filter_quote);
            tagIds.put("layout/item_popup_view_market_0", R.layout.item_popup_view_market);
            tagIds.put("layout/item_popup_view_option_instrument_0", R.layout.item_popup_view_option_instrument);
            tagIds.put("layout/item_popup_view_option_product_0", R.layout.item_popup_view_option_product);
            tagIds.put("layout/item_popup_view_select_cancel_order_0", R.layout.item_popup_view_select_cancel_order);
            tagIds.put("layout/item_popup_view_switch_account_0", R.layout.item_popup_view_switch_account);
            tagIds.put("layout/item_right_navigation_0", R.layout.item_right_navigation);
            tagIds.put("layout/popup_activity_condition_manager_0", R.layout.popup_activity_condition_manager);
            tagIds.put("layout/popup_fragment_option_0", R.layout.popup_fragment_option);
            tagIds.put("layout/view_account_footer_0", R.layout.view_account_footer);
            tagIds.put("layout/view_add_favorite_footer_0", R.layout.view_add_favorite_footer);
            tagIds.put("layout/view_footer_0", R.layout.view_footer);
            tagIds.put("layout/view_popup_market_0", R.layout.view_popup_market);
            tagIds.put("layout/view_popup_market_detail_0", R.layout.view_popup_market_detail);
            tagIds.put("layout/view_popup_market_footer_0", R.layout.view_popup_market_footer);
            tagIds.put("layout/view_popup_option_0", R.layout.view_popup_option);
            tagIds.put("layout/view_popup_settlement_0", R.layout.view_popup_settlement);
            // Last of the 91 entries, matching the highest local code.
            tagIds.put("layout/view_position_footer_0", R.layout.view_position_footer);
        }
    }

    /**
     * Holder for the variable-name table read by convertBrIdToString; it is built on the first
     * such call. Ids run densely from 0 to 59, which is 60 entries, matching the capacity passed
     * to the SparseArray.
     */
    private static class BrIdLookup {
        static final SparseArray<String> brNames = new SparseArray<String>(60);

        static {
            // Id 0 is named _all. The remaining ids are assigned in plain character-code order of
            // their names, which is why ctpAccount comes before ctp_available (uppercase A sorts
            // before underscore) and pre_balance comes before premium (underscore sorts before
            // lowercase m).
            brNames.put(0, "_all");
            brNames.put(1, "account");
            brNames.put(2, "accountEntity");
            brNames.put(3, "accountId");
            brNames.put(4, "accountPassword");
            brNames.put(5, "accountStatus");
            brNames.put(6, "addMode");
            brNames.put(7, "available");
            brNames.put(8, "balance");
            brNames.put(9, "brokerName");
            brNames.put(10, "close_profit");
            brNames.put(11, "commission");
            brNames.put(12, "ctpAccount");
            brNames.put(13, "ctp_available");
            brNames.put(14, "ctp_balance");
            brNames.put(15, "currency");
            brNames.put(16, "deposit");
            brNames.put(17, "dragListener");
            brNames.put(18, "float_profit");
            brNames.put(19, "frozen_commission");
            brNames.put(20, "frozen_margin");
            brNames.put(21, "frozen_premium");
            brNames.put(22, "id");
            brNames.put(23, "indexNumber");
            brNames.put(24, "isAccountFilled");
            brNames.put(25, "isBack");
            brNames.put(26, "isChecked");
            brNames.put(27, "isCtp");
            brNames.put(28, "isCtpEmpty");
            brNames.put(29, "isExpanded");
            brNames.put(30, "isFirst");
            brNames.put(31, "isHidden");
            brNames.put(32, "isIconVisible");
            brNames.put(33, "isMD5");
            brNames.put(34, "isPasswordFilled");
            brNames.put(35, "isPhone");
            brNames.put(36, "isShowPassword");
            brNames.put(37, "isSupportMaxVolume");
            brNames.put(38, "isTraded");
            brNames.put(39, "isUserFilled");
            brNames.put(40, "isValid");
            brNames.put(41, "isVip");
            brNames.put(42, "key");
            brNames.put(43, "kline");
            brNames.put(44, "listener");
            brNames.put(45, "margin");
            brNames.put(46, "market_value");
            brNames.put(47, "position_profit");
            brNames.put(48, "preBuyOrder");
            brNames.put(49, "preKline");
            brNames.put(50, "preSellOrder");
            brNames.put(51, "pre_balance");
            brNames.put(52, "premium");
            brNames.put(53, "quote");
            brNames.put(54, "risk_ratio");
            brNames.put(55, "static_balance");
            brNames.put(56, "status");
            brNames.put(57, "user_id");
            brNames.put(58, "value_balance");
            // Id 59 is the highest; convertBrIdToString returns null for 60 and above.
            brNames.put(59, "withdraw");
        }
    }
}
