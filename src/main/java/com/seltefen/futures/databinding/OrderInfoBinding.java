/*
 * Abstract binding for an order-info layout of price, volume and other text views plus a
 * Guideline; the constructor receives thirty-eight views but stores only rootLayout, so none of
 * the others is a field of this type.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class OrderInfoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * All 38 arguments are positional and nearly all are TextView, so an implementation that passes
   * two of them in swapped order still compiles.
   */
  protected OrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView askPrice1, TextView askVolume1, TextView bidPrice1, TextView bidVolume1,
      TextView instrument, TextView lastPrice, ConstraintLayout rootLayout,
      TextView textView111111111111, TextView textView11111111111111, TextView takeProfitAlmost,
      TextView textView11111111111111111, TextView textView33, TextView textView44,
      Guideline vertical, TextView bottomInstrument, TextView bottomLotsize, TextView bottomPrice,
      TextView bottomUpperAndLower, TextView bottomVolume, TextView year, TextView money,
      TextView mTime, TextView profit, TextView riskdegree, TextView shouXuFeiBi,
      TextView shouXuFeiS, TextView topInstrument, TextView topLotsize, TextView topPrice,
      TextView topUpperAndLower, TextView topVolume, TextView year2, TextView textView45,
      TextView textView46, TextView textView47, TextView textView48, TextView textView49,
      TextView textView50) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
