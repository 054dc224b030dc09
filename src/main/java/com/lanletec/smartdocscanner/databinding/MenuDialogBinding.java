/*
 * Binds the menu_dialog layout so the menu sheet can reach its entries as TextViews. Either
 * inflate overload creates the views and hands them to bind, which finds each entry by id below
 * the root and builds the binding only when all six exist. The click handlers are set by the code
 * that shows the sheet; this class only holds the references, which never change after
 * construction.
 */
package com.lanletec.smartdocscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletec.smartdocscanner.R;

/**
 * View binding for R.layout.menu_dialog: the six entries of the main menu sheet.
 */
public final class MenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView termsOfService;

  private MenuDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView privacyPolicy,
      @NonNull TextView rateUs, @NonNull TextView setting, @NonNull TextView share,
      @NonNull TextView signature, @NonNull TextView termsOfService) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.setting = setting;
    this.share = share;
    this.signature = signature;
    this.termsOfService = termsOfService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout params on the
    // root while letting the caller decide whether it joins the parent now.
    View root = inflater.inflate(R.layout.menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order and the first null breaks out of the block, so if both
    // privacyPolicy and share were absent the exception would name privacyPolicy.
    int id;
    missingId: {
      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rateUs;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, which is why all six fields can be marked
      // NonNull.
      return new MenuDialogBinding((LinearLayout) rootView, privacyPolicy, rateUs, setting, share,
          signature, termsOfService);
    }
    // getResourceName turns the int id into its full resource name for the message, in the form
    // package:id/setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
