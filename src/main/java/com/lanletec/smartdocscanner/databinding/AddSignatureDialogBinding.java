/*
 * Generated view binding that inflates the signature dialog layout and finds its four required
 * child views. inflate always inflates detached, adds the root to parent only when asked, then
 * calls bind, which looks the ids up in a fixed order. If all four are found, the result holds
 * them with the root cast to LinearLayout. The first id not found stops the search and raises a
 * NullPointerException naming that id's resource.
 */
package com.lanletec.smartdocscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletec.smartdocscanner.R;

/**
 * View binding for R.layout.add_signature_dialog: the pad's container and its clear, cancel and ok
 * buttons.
 */
public final class AddSignatureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView ok;

  @NonNull
  public final FrameLayout signatureView;

  private AddSignatureDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView clear, @NonNull TextView ok, @NonNull FrameLayout signatureView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clear = clear;
    this.ok = ok;
    this.signatureView = signatureView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSignatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller places the returned root, for example as a
    // dialog's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSignatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_signature_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSignatureDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.signatureView;
      FrameLayout signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new AddSignatureDialogBinding((LinearLayout) rootView, cancel, clear, ok,
          signatureView);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
