/*
 * Binds the sort_dialog layout so the sort dialog can read and set the chosen order. bind looks up
 * the four radio buttons and their group by id and builds the binding only when all five exist.
 * Because the buttons and the group are separate fields, callers may either check a button
 * directly or ask the group which id is checked; both act on the same views.
 */
package com.lanletec.smartdocscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletec.smartdocscanner.R;

/**
 * View binding for R.layout.sort_dialog: the group of the four sort orders.
 */
public final class SortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton nameAtoZ;

  @NonNull
  public final RadioButton nameZtoA;

  /**
   * Checking one button inside the group unchecks the others, so
   * radioGroup.getCheckedRadioButtonId gives at most one order, or -1 when none is checked.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton sortByDateAsc;

  @NonNull
  public final RadioButton sortByDateDesc;

  private SortDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton nameAtoZ,
      @NonNull RadioButton nameZtoA, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton sortByDateAsc, @NonNull RadioButton sortByDateDesc) {
    this.rootView = rootView;
    this.nameAtoZ = nameAtoZ;
    this.nameZtoA = nameZtoA;
    this.radioGroup = radioGroup;
    this.sortByDateAsc = sortByDateAsc;
    this.sortByDateDesc = sortByDateDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself fails on a broken layout; bind checks only afterwards that the expected ids
    // exist.
    View root = inflater.inflate(R.layout.sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nameAtoZ;
      RadioButton nameAtoZ = ViewBindings.findChildViewById(rootView, id);
      if (nameAtoZ == null) {
        break missingId;
      }

      id = R.id.nameZtoA;
      RadioButton nameZtoA = ViewBindings.findChildViewById(rootView, id);
      if (nameZtoA == null) {
        break missingId;
      }

      // The group is checked third, between the name and date buttons, in id order; a missing
      // group still throws even when all four buttons are present.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sortByDateAsc;
      RadioButton sortByDateAsc = ViewBindings.findChildViewById(rootView, id);
      if (sortByDateAsc == null) {
        break missingId;
      }

      id = R.id.sortByDateDesc;
      RadioButton sortByDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (sortByDateDesc == null) {
        break missingId;
      }

      return new SortDialogBinding((LinearLayout) rootView, nameAtoZ, nameZtoA, radioGroup,
          sortByDateAsc, sortByDateDesc);
    }
    // Throws NullPointerException rather than returning null, so a layout edit that drops an id
    // shows up at the first bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
