/*
 * Holds the view references and bindable state for one account card inflated from
 * item_fragment_account. A caller inflates it through either inflate method, then passes the
 * account, the expanded and editable flags, a drag touch listener and a card listener through the
 * abstract setters. How those values reach the views is left to a concrete subclass. Only the
 * account can be read back. The card's figures, loading bar, icons, detail group and bank and
 * status rows are public final fields, so other code can reach them directly.
 */
package com.seltefen.futures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;
import com.seltefen.futures.me.view.adapter.AccountCardAdapter;

public abstract class AccountItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountName;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView available;

  @NonNull
  public final TextView margin;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView riskRatio;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView equity;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView deposit;

  @NonNull
  public final TextView withdraw;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView pnl;

  @NonNull
  public final TextView closePnl;

  @NonNull
  public final Group detailGroup;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView time;

  @NonNull
  public final View bottomDivider;

  /**
   * These five values are written only through the abstract setters below. getAccount is the only
   * public getter, so listener, dragListener, expanded and editable have no public read path.
   */
  @Bindable
  protected AccountCardAdapter.AccountCardListener listener;

  @Bindable
  protected View.OnTouchListener dragListener;

  @Bindable
  protected com.seltefen.futures.me.model.bean.AccountCardEntity account;

  /**
   * expanded and editable are boxed Booleans, so null is a possible value distinct from false.
   */
  @Bindable
  protected Boolean expanded;

  @Bindable
  protected Boolean editable;

  /**
   * Views arrive in a fixed positional order, and a subclass must supply every one. The title
   * labels, guideline, main container, drawal labels and view1/view2 are part of that order but
   * are not kept as fields.
   */
  protected AccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountName, View average, TextView balance, TextView available, TextView margin,
      TextView marginTitle, TextView profit, TextView profitTitle, TextView riskRatio,
      View riskRatioDivider, TextView equity, ProgressBar loading, TextView fee, TextView feeTitle,
      TextView deposit, TextView depositTitle, TextView withdraw, View divider4, View divider5,
      ImageView expandIcon, ImageView arrowIcon, TextView pnlTitle, TextView pnl,
      TextView closePnl, TextView closePnlTitle, Group detailGroup, Guideline guide,
      ImageView avatar, LinearLayout main, ImageView editIcon, TextView currencyName,
      TextView drawalBank, TextView bankName, TextView drawalAccount, TextView cardNumber,
      TextView statusTitle, TextView status, TextView endTimeTitle, TextView date, TextView timeTitle,
      TextView time, View timeDivider, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountName = accountName;
    // Field and parameter names differ here, so match views by position, not by name. divider1
    // takes the view passed as average and divider2 takes riskRatioDivider. Further down, divider3
    // takes the parameter named divider4 and divider4 takes divider5.
    this.divider1 = average;
    this.balance = balance;
    this.available = available;
    this.margin = margin;
    this.profit = profit;
    this.riskRatio = riskRatio;
    this.divider2 = riskRatioDivider;
    this.equity = equity;
    this.loading = loading;
    this.fee = fee;
    this.deposit = deposit;
    this.withdraw = withdraw;
    this.divider3 = divider4;
    this.divider4 = divider5;
    this.expandIcon = expandIcon;
    this.arrowIcon = arrowIcon;
    this.pnl = pnl;
    this.closePnl = closePnl;
    this.detailGroup = detailGroup;
    this.avatar = avatar;
    this.editIcon = editIcon;
    this.currencyName = currencyName;
    this.bankName = bankName;
    this.cardNumber = cardNumber;
    this.status = status;
    this.date = date;
    this.time = time;
    // bottomDivider takes timeDivider; the two views after it are not kept.
    this.bottomDivider = timeDivider;
  }

  /**
   * Abstract, so what happens to the account, including a null one, depends on the concrete
   * subclass.
   */
  public abstract void setAccount(
      @Nullable com.seltefen.futures.me.model.bean.AccountCardEntity account);

  @Nullable
  public com.seltefen.futures.me.model.bean.AccountCardEntity getAccount() {
    return account;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so both
   * inflate paths use the same layout.
   */
  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_fragment_account through ViewDataBinding.inflateInternal and returns the binding
   * for that layout; attachToRoot has its usual LayoutInflater meaning.
   */
  @NonNull
  @Deprecated
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountItemBinding>inflateInternal(inflater, R.layout.item_fragment_account, root, attachToRoot, component);
  }

  /**
   * Like setAccount, these setters are abstract and accept null.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setEditable(@Nullable Boolean editable);

  public abstract void setDragListener(@Nullable View.OnTouchListener dragListener);

  public abstract void setListener(@Nullable AccountCardAdapter.AccountCardListener listener);
}
