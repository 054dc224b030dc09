/*
 * Generated view binding for the add-text dialog layout. It ties the root LinearLayout to five
 * required children: cancel, colorPicker, the dnsName EditText, ok and textLength. inflate
 * inflates without attaching, adds the root to parent only on request, then calls bind to find the
 * ids in order. A missing id ends the lookup at once with a NullPointerException naming it. A
 * layout that drops or renames one of these ids therefore fails on the first inflate, not on later
 * use.
 */
package com.lanletec.smartdocscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletec.smartdocscanner.R;

/**
 * View binding for R.layout.add_text_dialog: the text field, its n/50 counter, the colour button
 * and cancel and ok.
 */
public final class AddTextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView colorPicker;

  @NonNull
  public final EditText dnsName;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView textLength;

  private AddTextDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView colorPicker, @NonNull EditText dnsName, @NonNull TextView ok,
      @NonNull TextView textLength) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.colorPicker = colorPicker;
    this.dnsName = dnsName;
    this.ok = ok;
    this.textLength = textLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand makes root the inflated view itself rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.add_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTextDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cancel, colorPicker, dnsName, ok, textLength. If two views are missing, the
    // first in that order is the one reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      TextView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.dnsName;
      // The assigned type must match the layout: dnsName is an EditText, and the other four are
      // TextViews.
      EditText dnsName = ViewBindings.findChildViewById(rootView, id);
      if (dnsName == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.textLength;
      TextView textLength = ViewBindings.findChildViewById(rootView, id);
      if (textLength == null) {
        break missingId;
      }

      // The fields keep the views found here; the binding holds no other state.
      return new AddTextDialogBinding((LinearLayout) rootView, cancel, colorPicker, dnsName, ok,
          textLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a missing ok reports a name ending in id/ok.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
