/*
 * Abstract binding base for the trade order page. A subclass passes every located view to the
 * constructor, which stores it under a generic labelN, dividerN, iconN or groupN field and, for
 * most views, again under a named alias. The same widget is therefore reached by either name, and
 * a change made through one name shows through the other. The bound data lives in six @Bindable
 * fields (a quote, an account, two pre-orders and two Boolean flags) that the subclass sets
 * through abstract setters. setBuyPreOrder, setSellPreOrder and setTdReady only forward to three
 * of those setters, and getQuoteEntity is the one getter.
 */
package com.seltefen.futures.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.seltefen.futures.common.model.bean.marketbean.QuoteEntity;
import com.seltefen.futures.common.model.bean.tradebean.AccountEntity;
import com.seltefen.futures.common.model.bean.tradebean.PreOrderEntity;
import com.seltefen.futures.common.view.ui.CustomViewPager;
import com.seltefen.futureslib.ui.tablayout.CommonTabLayout;

public abstract class TradeOrderBinding extends ViewDataBinding {

  /**
   * Same widget as accountText.
   */
  @NonNull
  public final TextView label1;

  /**
   * Same widget as askText and quotePriceText3.
   */
  @NonNull
  public final TextView label2;

  /**
   * divider1 to divider5 are also depthLayout5 down to depthLayout1, in reverse order. divider8 to
   * divider12 are depthLayout6 to depthLayout10, in order.
   */
  @NonNull
  public final View divider1;

  /**
   * label3 and label4 are ask1PriceText and ask1VolumeText. Ask level 1 has no title alias, and
   * neither does bid level 1 (label23 and label24).
   */
  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final View divider2;

  /**
   * Ask levels 2 to 5 each take three labels in the order price, title, volume, from label5 to
   * label7 for level 2 up to label14 to label16 for level 5. Bid levels 2 to 5 repeat this pattern
   * in label25 to label36.
   */
  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView label14;

  @NonNull
  public final TextView label15;

  @NonNull
  public final TextView label16;

  /**
   * Same widget as quotePriceLayout3.
   */
  @NonNull
  public final View divider6;

  /**
   * label17 and label18 are sellDirectionText and sellPriceText, and divider7 is sellView.
   */
  @NonNull
  public final TextView label17;

  @NonNull
  public final TextView label18;

  @NonNull
  public final View divider7;

  /**
   * label19 to label22 are askVolumeText, availableText, balanceText and bidText; label22 is also
   * quotePriceText4.
   */
  @NonNull
  public final TextView label19;

  @NonNull
  public final TextView label20;

  @NonNull
  public final TextView label21;

  @NonNull
  public final TextView label22;

  @NonNull
  public final View divider8;

  /**
   * label23 and label24 are bid1PriceText and bid1VolumeText, and label23 is also depthPriceText6.
   */
  @NonNull
  public final TextView label23;

  @NonNull
  public final TextView label24;

  @NonNull
  public final View divider9;

  @NonNull
  public final TextView label25;

  @NonNull
  public final TextView label26;

  @NonNull
  public final TextView label27;

  @NonNull
  public final View divider10;

  @NonNull
  public final TextView label28;

  @NonNull
  public final TextView label29;

  @NonNull
  public final TextView label30;

  @NonNull
  public final View divider11;

  @NonNull
  public final TextView label31;

  @NonNull
  public final TextView label32;

  @NonNull
  public final TextView label33;

  @NonNull
  public final View divider12;

  @NonNull
  public final TextView label34;

  @NonNull
  public final TextView label35;

  @NonNull
  public final TextView label36;

  /**
   * Same widget as quotePriceLayout4.
   */
  @NonNull
  public final View divider13;

  /**
   * label37, label38 and divider14 are buyDirectionText, buyPriceText and buyView.
   */
  @NonNull
  public final TextView label37;

  @NonNull
  public final TextView label38;

  @NonNull
  public final View divider14;

  /**
   * label39 is bidVolumeText and label40 is changeText.
   */
  @NonNull
  public final TextView label39;

  @NonNull
  public final TextView label40;

  /**
   * label41, group1, label42 and divider15 are closeAskDirectionText, closeAskLayout,
   * closeAskPriceText and closeAskView. label43, label44 and divider16 are closeDirectionText,
   * closePriceText and closeView.
   */
  @NonNull
  public final TextView label41;

  /**
   * A ConstraintLayout Group, so a visibility change through closeAskLayout applies at once to
   * every view it references; group2 and group3 behave the same way.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final TextView label42;

  @NonNull
  public final View divider15;

  @NonNull
  public final TextView label43;

  @NonNull
  public final TextView label44;

  @NonNull
  public final View divider16;

  /**
   * Same widget as conditionOrderView.
   */
  @NonNull
  public final ImageView icon1;

  /**
   * label45 is highestText and quotePriceText2, and divider17 is quotePriceLayout2.
   */
  @NonNull
  public final TextView label45;

  @NonNull
  public final View divider17;

  /**
   * label46 is instrumentText, icon2 is instrumentPageView, label47 is lastPriceText and icon3 is
   * lockImage.
   */
  @NonNull
  public final TextView label46;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView label47;

  @NonNull
  public final ImageView icon3;

  /**
   * label48 is lowestText and quotePriceText5, with divider18 as quotePriceLayout5. label49 is
   * lowerLimitText and quotePriceText6, with divider19 as quotePriceLayout6.
   */
  @NonNull
  public final TextView label48;

  @NonNull
  public final View divider18;

  @NonNull
  public final TextView label49;

  @NonNull
  public final View divider19;

  /**
   * label50 is lowerLimitMd5Text, and label51 and label52 are marginPerVolumeText and
   * marginPerVolumeSecondaryText.
   */
  @NonNull
  public final TextView label50;

  @NonNull
  public final TextView label51;

  @NonNull
  public final TextView label52;

  /**
   * group2 and group3 are normalGroup and checkedGroup, with label53 as normalMaxVolumeText and
   * label54 as checkedMaxVolumeText.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final TextView label53;

  @NonNull
  public final TextView label54;

  @NonNull
  public final Group group3;

  /**
   * input1, icon4, icon5 and divider20 are priceEdit, priceAddView, priceSubtractView and
   * priceLayout.
   */
  @NonNull
  public final EditText input1;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  /**
   * Same widget as settingView.
   */
  @NonNull
  public final ImageView icon6;

  @NonNull
  public final View divider20;

  /**
   * Same widget as riskRatioText.
   */
  @NonNull
  public final TextView label55;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * divider21 is quotePriceLayout1, and label56 is both upperLimitText and quotePriceText1.
   */
  @NonNull
  public final View divider21;

  @NonNull
  public final TextView label56;

  /**
   * input2, icon7, icon8 and divider22 are volumeEdit, volumeAddView, volumeSubtractView and
   * volumeLayout.
   */
  @NonNull
  public final EditText input2;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Same widget as upperLimitMd5Text; tabLayout and viewPager have no alias.
   */
  @NonNull
  public final TextView label57;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final View divider22;

  @NonNull
  public final CustomViewPager viewPager;

  // Views under the names the binding implementation and the trade page use; each is one of the
  // constructor's views, so some are also held by a labelN, dividerN, iconN or groupN field.
  @NonNull public final TextView askText;
  @NonNull public final TextView askVolumeText;
  @NonNull public final TextView bidVolumeText;
  @NonNull public final TextView bidText;
  @NonNull public final TextView ask5TitleText;
  @NonNull public final TextView ask5PriceText;
  @NonNull public final TextView ask5VolumeText;
  @NonNull public final TextView ask4TitleText;
  @NonNull public final TextView ask4PriceText;
  @NonNull public final TextView ask4VolumeText;
  @NonNull public final TextView ask3TitleText;
  @NonNull public final TextView ask3PriceText;
  @NonNull public final TextView ask3VolumeText;
  @NonNull public final TextView ask2TitleText;
  @NonNull public final TextView ask2PriceText;
  @NonNull public final TextView ask2VolumeText;
  @NonNull public final TextView ask1PriceText;
  @NonNull public final TextView ask1VolumeText;
  @NonNull public final TextView bid1PriceText;
  @NonNull public final TextView bid1VolumeText;
  @NonNull public final TextView bid2TitleText;
  @NonNull public final TextView bid2PriceText;
  @NonNull public final TextView bid2VolumeText;
  @NonNull public final TextView bid3TitleText;
  @NonNull public final TextView bid3PriceText;
  @NonNull public final TextView bid3VolumeText;
  @NonNull public final TextView bid4TitleText;
  @NonNull public final TextView bid4PriceText;
  @NonNull public final TextView bid4VolumeText;
  @NonNull public final TextView bid5TitleText;
  @NonNull public final TextView bid5PriceText;
  @NonNull public final TextView bid5VolumeText;
  @NonNull public final TextView balanceText;
  @NonNull public final TextView availableText;
  @NonNull public final TextView riskRatioText;
  @NonNull public final TextView lastPriceText;
  @NonNull public final TextView changeText;
  @NonNull public final TextView lowerLimitMd5Text;
  @NonNull public final TextView upperLimitMd5Text;
  @NonNull public final TextView checkedMaxVolumeText;
  @NonNull public final TextView marginPerVolumeSecondaryText;
  @NonNull public final TextView normalMaxVolumeText;
  @NonNull public final TextView marginPerVolumeText;
  @NonNull public final TextView upperLimitText;
  @NonNull public final TextView highestText;
  @NonNull public final TextView lowestText;
  @NonNull public final TextView lowerLimitText;
  @NonNull public final Group normalGroup;
  @NonNull public final Group checkedGroup;
  @NonNull public final TextView accountText;
  @NonNull public final TextView instrumentText;
  @NonNull public final ImageView settingView;
  @NonNull public final ImageView conditionOrderView;
  @NonNull public final ImageView instrumentPageView;
  @NonNull public final ImageView priceAddView;
  @NonNull public final ImageView priceSubtractView;
  @NonNull public final EditText priceEdit;
  @NonNull public final View priceLayout;
  @NonNull public final EditText volumeEdit;
  @NonNull public final ImageView volumeAddView;
  @NonNull public final ImageView volumeSubtractView;
  @NonNull public final View volumeLayout;
  @NonNull public final ImageView lockImage;
  @NonNull public final View buyView;
  @NonNull public final TextView buyPriceText;
  @NonNull public final TextView buyDirectionText;
  @NonNull public final View sellView;
  @NonNull public final TextView sellPriceText;
  @NonNull public final TextView sellDirectionText;
  @NonNull public final View closeView;
  @NonNull public final TextView closePriceText;
  @NonNull public final TextView closeDirectionText;
  @NonNull public final View closeAskView;
  @NonNull public final TextView closeAskPriceText;
  @NonNull public final TextView closeAskDirectionText;
  @NonNull public final Group closeAskLayout;
  /**
   * quotePriceLayout1 to quotePriceLayout6 are divider21, divider17, divider6, divider13,
   * divider18 and divider19, in that order.
   */
  @NonNull public final View quotePriceLayout1;
  @NonNull public final View quotePriceLayout2;
  @NonNull public final View quotePriceLayout3;
  @NonNull public final View quotePriceLayout4;
  @NonNull public final View quotePriceLayout5;
  @NonNull public final View quotePriceLayout6;
  /**
   * quotePriceText1 to quotePriceText6 are upperLimitText, highestText, askText, bidText,
   * lowestText and lowerLimitText, in that order, so writing through either name rewrites the same
   * view.
   */
  @NonNull public final TextView quotePriceText1;
  @NonNull public final TextView quotePriceText2;
  @NonNull public final TextView quotePriceText3;
  @NonNull public final TextView quotePriceText4;
  @NonNull public final TextView quotePriceText5;
  @NonNull public final TextView quotePriceText6;
  @NonNull public final View depthLayout1;
  @NonNull public final View depthLayout2;
  @NonNull public final View depthLayout3;
  @NonNull public final View depthLayout4;
  @NonNull public final View depthLayout5;
  @NonNull public final View depthLayout6;
  @NonNull public final View depthLayout7;
  @NonNull public final View depthLayout8;
  @NonNull public final View depthLayout9;
  @NonNull public final View depthLayout10;
  /**
   * depthPriceText1 to depthPriceText5 are ask5PriceText down to ask1PriceText, and
   * depthPriceText6 to depthPriceText10 are bid1PriceText up to bid5PriceText. For example,
   * depthPriceText5 is label3 and depthPriceText6 is label23, so indexes 1 to 10 walk from the
   * fifth ask to the fifth bid.
   */
  @NonNull public final TextView depthPriceText1;
  @NonNull public final TextView depthPriceText2;
  @NonNull public final TextView depthPriceText3;
  @NonNull public final TextView depthPriceText4;
  @NonNull public final TextView depthPriceText5;
  @NonNull public final TextView depthPriceText6;
  @NonNull public final TextView depthPriceText7;
  @NonNull public final TextView depthPriceText8;
  @NonNull public final TextView depthPriceText9;
  @NonNull public final TextView depthPriceText10;

  @Bindable
  protected QuoteEntity mQuoteEntity;

  @Bindable
  protected AccountEntity mAccountEntity;

  @Bindable
  protected PreOrderEntity mPreOrderEntity;

  @Bindable
  protected PreOrderEntity mPendingPreOrderEntity;

  /**
   * Declared as Boolean objects rather than primitives, so either flag can also hold null.
   */
  @Bindable
  protected Boolean mCheckedFlagA;

  @Bindable
  protected Boolean mCheckedFlagB;

  /**
   * Parameters are matched by position only, so the subclass must pass views in exactly this
   * order. The paddingViewN arguments and guideline are received without being stored, and one
   * argument such as label2 ends up in every field assigned from it: label2, askText and
   * quotePriceText3.
   */
  protected TradeOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label1, TextView label2, View divider1, TextView label3,
      TextView paddingView, TextView label4, View divider2, TextView label5, TextView label6,
      TextView label7, View divider3, TextView label8, TextView label9, TextView label10,
      View divider4, TextView label11, TextView label12, TextView label13, View divider5,
      TextView label14, TextView label15, TextView label16, View divider6, TextView label17,
      TextView label18, TextView paddingView2, View divider7, TextView label19, TextView label20,
      TextView paddingView3, TextView label21, TextView paddingView4, TextView label22,
      View divider8, TextView label23, TextView paddingView5, TextView label24, View divider9,
      TextView label25, TextView label26, TextView label27, View divider10, TextView label28,
      TextView label29, TextView label30, View divider11, TextView label31, TextView label32,
      TextView label33, View divider12, TextView label34, TextView label35, TextView label36,
      View divider13, TextView label37, TextView label38, TextView paddingView6, View divider14,
      TextView label39, TextView label40, TextView paddingView7, TextView label41, Group group1,
      TextView label42, View divider15, TextView label43, TextView label44, View divider16,
      ImageView icon1, View paddingView8, View paddingView9, View paddingView10,
      Guideline guideline, TextView label45, View divider17, TextView paddingView11,
      TextView label46, ImageView icon2, TextView label47, TextView paddingView12,
      ImageView icon3, TextView label48, View divider18, TextView paddingView13,
      TextView label49, View divider19, TextView label50, TextView paddingView14,
      TextView paddingView15, View paddingView16, TextView label51, TextView label52,
      View paddingView17, Group group2, View paddingView18, TextView label53, TextView label54,
      Group group3, View paddingView19, EditText input1, ImageView icon4, ImageView icon5,
      View divider20, TextView label55, TextView paddingView20, ConstraintLayout rootLayout,
      View paddingView21, ImageView icon6, CommonTabLayout tabLayout, TextView label56,
      View divider21, TextView label57, TextView paddingView22, TextView paddingView23,
      View paddingView24, View paddingView25, EditText input2, ImageView icon7, ImageView icon8,
      View divider22, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label1 = label1;
    this.label2 = label2;
    this.divider1 = divider1;
    this.label3 = label3;
    this.label4 = label4;
    this.divider2 = divider2;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.divider3 = divider3;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.divider4 = divider4;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.divider5 = divider5;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.divider6 = divider6;
    this.label17 = label17;
    this.label18 = label18;
    this.divider7 = divider7;
    this.label19 = label19;
    this.label20 = label20;
    this.label21 = label21;
    this.label22 = label22;
    this.divider8 = divider8;
    this.label23 = label23;
    this.label24 = label24;
    this.divider9 = divider9;
    this.label25 = label25;
    this.label26 = label26;
    this.label27 = label27;
    this.divider10 = divider10;
    this.label28 = label28;
    this.label29 = label29;
    this.label30 = label30;
    this.divider11 = divider11;
    this.label31 = label31;
    this.label32 = label32;
    this.label33 = label33;
    this.divider12 = divider12;
    this.label34 = label34;
    this.label35 = label35;
    this.label36 = label36;
    this.divider13 = divider13;
    this.label37 = label37;
    this.label38 = label38;
    this.divider14 = divider14;
    this.label39 = label39;
    this.label40 = label40;
    this.label41 = label41;
    this.group1 = group1;
    this.label42 = label42;
    this.divider15 = divider15;
    this.label43 = label43;
    this.label44 = label44;
    this.divider16 = divider16;
    this.icon1 = icon1;
    this.label45 = label45;
    this.divider17 = divider17;
    this.label46 = label46;
    this.icon2 = icon2;
    this.label47 = label47;
    this.icon3 = icon3;
    this.label48 = label48;
    this.divider18 = divider18;
    this.label49 = label49;
    this.divider19 = divider19;
    this.label50 = label50;
    this.label51 = label51;
    this.label52 = label52;
    this.group2 = group2;
    this.label53 = label53;
    this.label54 = label54;
    this.group3 = group3;
    this.input1 = input1;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.divider20 = divider20;
    this.label55 = label55;
    this.rootLayout = rootLayout;
    this.divider21 = divider21;
    this.label56 = label56;
    this.input2 = input2;
    this.tabLayout = tabLayout;
    this.label57 = label57;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.divider22 = divider22;
    this.viewPager = viewPager;
    // Each alias is assigned from the same argument as a generic field, so both names refer to one
    // widget. Changing an alias's source argument here moves only that alias.
    this.askText = label2;
    this.askVolumeText = label19;
    this.bidVolumeText = label39;
    this.bidText = label22;
    this.ask5TitleText = label15;
    this.ask5PriceText = label14;
    this.ask5VolumeText = label16;
    this.ask4TitleText = label12;
    this.ask4PriceText = label11;
    this.ask4VolumeText = label13;
    this.ask3TitleText = label9;
    this.ask3PriceText = label8;
    this.ask3VolumeText = label10;
    this.ask2TitleText = label6;
    this.ask2PriceText = label5;
    this.ask2VolumeText = label7;
    this.ask1PriceText = label3;
    this.ask1VolumeText = label4;
    this.bid1PriceText = label23;
    this.bid1VolumeText = label24;
    this.bid2TitleText = label26;
    this.bid2PriceText = label25;
    this.bid2VolumeText = label27;
    this.bid3TitleText = label29;
    this.bid3PriceText = label28;
    this.bid3VolumeText = label30;
    this.bid4TitleText = label32;
    this.bid4PriceText = label31;
    this.bid4VolumeText = label33;
    this.bid5TitleText = label35;
    this.bid5PriceText = label34;
    this.bid5VolumeText = label36;
    this.balanceText = label21;
    this.availableText = label20;
    this.riskRatioText = label55;
    this.lastPriceText = label47;
    this.changeText = label40;
    this.lowerLimitMd5Text = label50;
    this.upperLimitMd5Text = label57;
    this.checkedMaxVolumeText = label54;
    this.marginPerVolumeSecondaryText = label52;
    this.normalMaxVolumeText = label53;
    this.marginPerVolumeText = label51;
    this.upperLimitText = label56;
    this.highestText = label45;
    this.lowestText = label48;
    this.lowerLimitText = label49;
    this.normalGroup = group2;
    this.checkedGroup = group3;
    this.accountText = label1;
    this.instrumentText = label46;
    this.settingView = icon6;
    this.conditionOrderView = icon1;
    this.instrumentPageView = icon2;
    this.priceAddView = icon4;
    this.priceSubtractView = icon5;
    this.priceEdit = input1;
    this.priceLayout = divider20;
    this.volumeEdit = input2;
    this.volumeAddView = icon7;
    this.volumeSubtractView = icon8;
    this.volumeLayout = divider22;
    this.lockImage = icon3;
    this.buyView = divider14;
    this.buyPriceText = label38;
    this.buyDirectionText = label37;
    this.sellView = divider7;
    this.sellPriceText = label18;
    this.sellDirectionText = label17;
    this.closeView = divider16;
    this.closePriceText = label44;
    this.closeDirectionText = label43;
    this.closeAskView = divider15;
    this.closeAskPriceText = label42;
    this.closeAskDirectionText = label41;
    this.closeAskLayout = group1;
    this.quotePriceLayout1 = divider21;
    this.quotePriceLayout2 = divider17;
    this.quotePriceLayout3 = divider6;
    this.quotePriceLayout4 = divider13;
    this.quotePriceLayout5 = divider18;
    this.quotePriceLayout6 = divider19;
    this.quotePriceText1 = label56;
    this.quotePriceText2 = label45;
    this.quotePriceText3 = label2;
    this.quotePriceText4 = label22;
    this.quotePriceText5 = label48;
    this.quotePriceText6 = label49;
    this.depthLayout1 = divider5;
    this.depthLayout2 = divider4;
    this.depthLayout3 = divider3;
    this.depthLayout4 = divider2;
    this.depthLayout5 = divider1;
    this.depthLayout6 = divider8;
    this.depthLayout7 = divider9;
    this.depthLayout8 = divider10;
    this.depthLayout9 = divider11;
    this.depthLayout10 = divider12;
    this.depthPriceText1 = label14;
    this.depthPriceText2 = label11;
    this.depthPriceText3 = label8;
    this.depthPriceText4 = label5;
    this.depthPriceText5 = label3;
    this.depthPriceText6 = label23;
    this.depthPriceText7 = label25;
    this.depthPriceText8 = label28;
    this.depthPriceText9 = label31;
    this.depthPriceText10 = label34;
  }

  /**
   * Implemented by the subclass. The base declares only the signatures, so what each setter stores
   * and when it rebinds depends on that implementation.
   */
  public abstract void setQuoteEntity(@Nullable QuoteEntity entity);

  @Nullable
  public QuoteEntity getQuoteEntity() {
    return mQuoteEntity;
  }

  public abstract void setAccountEntity(@Nullable AccountEntity accountEntity);

  /**
   * setPreOrderEntity and setPendingPreOrderEntity take the same type, so swapping them still
   * compiles. setBuyPreOrder and setSellPreOrder fix which one each side reaches.
   */
  public abstract void setPreOrderEntity(@Nullable PreOrderEntity preOrderEntity);

  public abstract void setCheckedFlagA(@Nullable Boolean checkedFlagA);

  public abstract void setPendingPreOrderEntity(
      @Nullable PreOrderEntity pendingPreOrderEntity);

  public abstract void setCheckedFlagB(@Nullable Boolean checkedFlagB);

  /** Sets the buy pre-order (variable preBuyOrder). */
  public void setBuyPreOrder(@Nullable PreOrderEntity order) {
    // Forwards the argument unchanged, null included, to setPreOrderEntity.
    setPreOrderEntity(order);
  }

  /** Sets the sell pre-order (variable preSellOrder). */
  public void setSellPreOrder(@Nullable PreOrderEntity order) {
    // Goes to setPendingPreOrderEntity rather than setPreOrderEntity, so buy and sell orders reach
    // separate setters.
    setPendingPreOrderEntity(order);
  }

  /** Whether the trade connection is ready (variable isSupportMaxVolume). */
  public void setTdReady(boolean ready) {
    // The primitive is boxed to Boolean.TRUE or Boolean.FALSE, so setCheckedFlagB never receives
    // null from this path.
    setCheckedFlagB(ready);
  }
}
