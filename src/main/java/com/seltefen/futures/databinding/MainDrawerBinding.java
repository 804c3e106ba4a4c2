/*
 * Holds typed references to the main screen's views. These are a drawer layout with a right-hand
 * navigation view holding a list, a user name and a logout label; a custom view pager with a
 * bottom navigation bar; and a guide image with its overlay and group. It declares no bindable
 * variables, so it only gives code direct access to these views, which a concrete subclass
 * supplies through the protected constructor.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.seltefen.futures.common.view.ui.CustomViewPager;

public abstract class MainDrawerBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final View guideLayer;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RecyclerView navigationRightList;

  @NonNull
  public final NavigationView navigationRight;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Views arrive in a fixed positional order; divider, logoutIcon, main and profileIcon are part
   * of that order but are not kept as fields.
   */
  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, View divider, DrawerLayout drawerLayout, Group group,
      ImageView guide, View guideLayer, TextView logout, ImageView logoutIcon, LinearLayout main,
      RecyclerView navigationRightList, NavigationView navigationRight, ImageView profileIcon,
      TextView userName, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.group = group;
    this.guide = guide;
    this.guideLayer = guideLayer;
    this.logout = logout;
    this.navigationRightList = navigationRightList;
    this.navigationRight = navigationRight;
    this.userName = userName;
    this.viewPager = viewPager;
  }
}
