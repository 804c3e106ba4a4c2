/*
 * Supplies the view_popup_logout layout to TwoButtonPopupView through getImplLayoutId; everything
 * else this popup does comes from that parent class.
 */
package com.seltefen.futures.me.view.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.seltefen.futures.common.view.ui.popup.TwoButtonPopupView;
import com.seltefen.futures.kuaiqixiaoqIPv6.release.R;

/**
 * 注销弹窗
 */
public class LogoutPopupView extends TwoButtonPopupView {

  public LogoutPopupView(@NonNull Context context) {
    super(context);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.view_popup_logout;
  }
}
