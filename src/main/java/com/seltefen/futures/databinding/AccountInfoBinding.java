/*
 * Defines the abstract binding for an account summary layout: it holds public final references to
 * the TextViews that show each account figure and a bindable AccountEntity slot. A concrete
 * subclass finds the views in the inflated layout, passes them up through the protected
 * constructor and implements setAccount as the public way to supply the account data.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.common.model.bean.tradebean.AccountEntity;

public abstract class AccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView available;

  @NonNull
  public final TextView margin;

  @NonNull
  public final TextView frozen;

  @NonNull
  public final TextView riskRatio;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView closeProfit;

  @NonNull
  public final TextView positionProfit;

  @NonNull
  public final TextView deposit;

  @NonNull
  public final TextView withdraw;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView updateTime;

  @Bindable
  protected AccountEntity mAccount;

  protected AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountId, TextView balance, TextView available, TextView margin, TextView frozen,
      TextView riskRatio, TextView profit, TextView closeProfit, TextView positionProfit,
      TextView deposit, TextView withdraw, TextView fee, TextView currency, TextView updateTime,
      View divider, ConstraintLayout floatListPopLayout, TextView priorityHint, TextView quoteName,
      TextView buyVolumeText, TextView sellVolumeText, TextView lastPrice, TextView changePercent,
      TextView positionView, TextView settleLayout, TextView lostText, TextView inputQuoteHint,
      TextView change, TextView upperPrice, TextView lowerPrice, View vDivider,
      View huaDivider, View openDivider, View closeDivider) {
    // Hands the binding component, root view and count of observed local fields to ViewDataBinding
    // first, because Java requires the super call before the final view fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountId = accountId;
    this.balance = balance;
    this.available = available;
    this.margin = margin;
    this.frozen = frozen;
    this.riskRatio = riskRatio;
    this.profit = profit;
    this.closeProfit = closeProfit;
    this.positionProfit = positionProfit;
    this.deposit = deposit;
    this.withdraw = withdraw;
    this.fee = fee;
    this.currency = currency;
    this.updateTime = updateTime;
  }

  public abstract void setAccount(@Nullable AccountEntity account);
}
