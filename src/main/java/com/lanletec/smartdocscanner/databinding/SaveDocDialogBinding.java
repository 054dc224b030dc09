/*
 * Binds the save_doc_dialog layout, giving the save dialog typed access to its format choices, its
 * quality radio buttons, their group and the save button. bind finds all eight views by id below
 * the root and refuses to build a binding unless every one is present, so code using the fields
 * never needs a null check. The pdf and image choices are plain TextViews, so any one-of-two
 * selection between them must be kept by the code that handles their clicks.
 */
package com.lanletec.smartdocscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletec.smartdocscanner.R;

/**
 * View binding for R.layout.save_doc_dialog: the pdf / image choice, the four quality buttons in
 * radioGroup and save.
 */
public final class SaveDocDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView image;

  @NonNull
  public final RadioButton low;

  @NonNull
  public final RadioButton maximum;

  @NonNull
  public final RadioButton medium;

  @NonNull
  public final TextView pdf;

  /**
   * Held next to the four buttons so callers can read or set the checked one through the group,
   * for example by comparing getCheckedRadioButtonId with R.id.medium.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton regular;

  @NonNull
  public final TextView save;

  private SaveDocDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView image,
      @NonNull RadioButton low, @NonNull RadioButton maximum, @NonNull RadioButton medium,
      @NonNull TextView pdf, @NonNull RadioGroup radioGroup, @NonNull RadioButton regular,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.image = image;
    this.low = low;
    this.maximum = maximum;
    this.medium = medium;
    this.pdf = pdf;
    this.radioGroup = radioGroup;
    this.regular = regular;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDocDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDocDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_doc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDocDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the whole tree below rootView, so nested buttons are found as
      // well as direct children.
      id = R.id.image;
      TextView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.low;
      RadioButton low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.maximum;
      RadioButton maximum = ViewBindings.findChildViewById(rootView, id);
      if (maximum == null) {
        break missingId;
      }

      id = R.id.medium;
      RadioButton medium = ViewBindings.findChildViewById(rootView, id);
      if (medium == null) {
        break missingId;
      }

      id = R.id.pdf;
      TextView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      // The group is looked up after low, maximum and medium, so a layout lacking both the group
      // and those buttons reports low first.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.regular;
      RadioButton regular = ViewBindings.findChildViewById(rootView, id);
      if (regular == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; several share a type, so swapping
      // two would still compile but would bind the wrong views.
      return new SaveDocDialogBinding((LinearLayout) rootView, image, low, maximum, medium, pdf,
          radioGroup, regular, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
