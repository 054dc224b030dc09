/*
 * Generated view binding for the check-option dialog layout: one cancel TextView and three
 * LinearLayout children, cancelOption, doneOption and radioButton, under a LinearLayout root.
 * inflate inflates detached, optionally adds the root to parent, then calls bind. bind finds each
 * required id inside a labelled block. Any miss jumps to a shared error path that throws a
 * NullPointerException naming the first id not found.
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
 * View binding for R.layout.check_option_dialog: the three marks and the cancel button.
 */
public final class CheckOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cancelOption;

  @NonNull
  public final LinearLayout doneOption;

  @NonNull
  public final LinearLayout radioButton;

  private CheckOptionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout cancelOption, @NonNull LinearLayout doneOption,
      @NonNull LinearLayout radioButton) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelOption = cancelOption;
    this.doneOption = doneOption;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_option_dialog, parent, false);
    if (attachToParent) {
      // Runs only when asked; attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out to the shared error path below, skipping the constructor call.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelOption;
      // cancelOption, doneOption and radioButton are all typed LinearLayout, so the views with
      // these ids in the layout must be LinearLayouts.
      LinearLayout cancelOption = ViewBindings.findChildViewById(rootView, id);
      if (cancelOption == null) {
        break missingId;
      }

      id = R.id.doneOption;
      LinearLayout doneOption = ViewBindings.findChildViewById(rootView, id);
      if (doneOption == null) {
        break missingId;
      }

      id = R.id.radioButton;
      LinearLayout radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Casts the root, so the layout's top element must be a LinearLayout.
      return new CheckOptionDialogBinding((LinearLayout) rootView, cancel, cancelOption, doneOption,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate overloads, since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
