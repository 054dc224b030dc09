/*
 * Binds the pick_image_dialog layout, where camera and gallery are whole LinearLayout rows rather
 * than single text views, so a click listener on either field covers everything inside that row.
 * inflate creates the tree, and bind checks that both rows exist before building the binding.
 */
package com.lanletec.smartdocscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletec.smartdocscanner.R;

/**
 * View binding for R.layout.pick_image_dialog: the camera and gallery choices.
 */
public final class PickImageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout: a view with this id of another type would fail with ClassCastException
   * when it is assigned in bind.
   */
  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final LinearLayout gallery;

  private PickImageDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout camera,
      @NonNull LinearLayout gallery) {
    this.rootView = rootView;
    this.camera = camera;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pick_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickImageDialogBinding bind(@NonNull View rootView) {
    // Only two lookups happen here; with gallery missing, id still holds R.id.gallery when the
    // block is left, so the message names gallery.
    int id;
    missingId: {
      id = R.id.camera;
      LinearLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      return new PickImageDialogBinding((LinearLayout) rootView, camera, gallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
