/*
 * Holds typed references to the views of the activity_pro_version_purchase layout and provides
 * static factories that inflate that layout or attach to a view already inflated from it. It
 * declares no variables, so the labels, price text, icons and buttons are driven directly through
 * these public fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pro_version_purchase and cast the
 * result to this type.
 */
package com.lanletec.smartdocscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.smartdocscanner.R;

public abstract class ActivityProVersionPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView AdsFreeVersion;

  @NonNull
  public final CardView animBtn;

  @NonNull
  public final TextView backupAndRestore1;

  @NonNull
  public final LinearLayout cardBuyPlan;

  @NonNull
  public final TextView cardPrice;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView oneTimePurchase;

  @NonNull
  public final ImageView shareBluetoothOther;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final ImageView tick1;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick31;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView txtRestorePurchase;

  protected ActivityProVersionPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView AdsFreeVersion, CardView animBtn, TextView backupAndRestore1,
      LinearLayout cardBuyPlan, TextView cardPrice, ImageView close, TextView label,
      TextView oneTimePurchase, ImageView shareBluetoothOther, TextView textDesc, ImageView tick1,
      ImageView tick2, ImageView tick31, FrameLayout topLayout, TextView txtRestorePurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AdsFreeVersion = AdsFreeVersion;
    this.animBtn = animBtn;
    this.backupAndRestore1 = backupAndRestore1;
    this.cardBuyPlan = cardBuyPlan;
    this.cardPrice = cardPrice;
    this.close = close;
    this.label = label;
    this.oneTimePurchase = oneTimePurchase;
    this.shareBluetoothOther = shareBluetoothOther;
    this.textDesc = textDesc;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick31 = tick31;
    this.topLayout = topLayout;
    this.txtRestorePurchase = txtRestorePurchase;
  }

  @NonNull
  public static ActivityProVersionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, when attachToRoot is false the root argument only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProVersionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_pro_version_purchase and returns the binding wrapped around the
    // new view tree, typed through the explicit generic argument.
    return ViewDataBinding.<ActivityProVersionPurchaseBinding>inflateInternal(inflater, R.layout.activity_pro_version_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProVersionPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component instead of calling
    // inflateInternal itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProVersionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the returned root has no parent; the caller must attach it,
    // for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityProVersionPurchaseBinding>inflateInternal(inflater, R.layout.activity_pro_version_purchase, null, false, component);
  }

  public static ActivityProVersionPurchaseBinding bind(@NonNull View view) {
    // Wraps an existing view tree, such as one already set as the activity's content, instead of
    // inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProVersionPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a hierarchy inflated from activity_pro_version_purchase,
    // since that layout id selects the binding type that this cast expects.
    return (ActivityProVersionPurchaseBinding)bind(component, view, R.layout.activity_pro_version_purchase);
  }
}
