/*
 * Gives typed access to the views of the activity_disclosure layout: an agree-and-continue Button,
 * three TextViews and a LinearLayout panel, under a RelativeLayout root. It uses plain view
 * binding, so there is no dirty tracking or rebinding. Both inflate overloads end in bind, which
 * looks up each view by id. bind either returns a binding with every field non-null or throws.
 */
package com.lanletec.smartdocscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletec.smartdocscanner.R;

public final class ActivityDisclosureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button agreeAndContinue;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final TextView userAgreement;

  /**
   * Private, so instances come only from bind, which passes views that have already passed its
   * null checks.
   */
  private ActivityDisclosureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button agreeAndContinue, @NonNull TextView privacyPolicy,
      @NonNull TextView termsOfService, @NonNull LinearLayout topPanel,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.agreeAndContinue = agreeAndContinue;
    this.privacyPolicy = privacyPolicy;
    this.termsOfService = termsOfService;
    this.topPanel = topPanel;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from the root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclosureBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named
    int id;
    // Views are looked up in field order, and the first one missing breaks out of the labelled
    // block. For example, if userAgreement is absent, the four earlier lookups succeed, id is left
    // at R.id.userAgreement, and that name is reported.
    missingId: {
      id = R.id.agreeAndContinue;
      Button agreeAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndContinue == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other type throws
      // ClassCastException even when all five children are found.
      return new ActivityDisclosureBinding((RelativeLayout) rootView, agreeAndContinue,
          privacyPolicy, termsOfService, topPanel, userAgreement);
    }
    // The name comes back as package:type/entry, for example
    // "com.lanletec.smartdocscanner:id/privacyPolicy".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException with the resource name appended, not by
    // returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
