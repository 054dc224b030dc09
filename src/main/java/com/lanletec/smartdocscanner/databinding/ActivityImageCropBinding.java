/*
 * Gives typed access to the views of the activity_image_crop layout. These are a PolygonView drawn
 * over an ImageView, four ImageView controls, a ProgressBar and two FrameLayouts, all under a
 * RelativeLayout root. It uses plain view binding, with no dirty tracking or rebinding. Both
 * inflate overloads end in bind, which finds each child by id. bind returns a binding whose fields
 * are all non-null, or throws a NullPointerException naming the first missing view. The root also
 * fills the rlContainer field, so the same RelativeLayout is reachable through both getRoot() and
 * rlContainer.
 */
package com.lanletec.smartdocscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.labters.documentscanner.libraries.PolygonView;
import com.lanletec.smartdocscanner.R;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout holderImageCrop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivInvert;

  @NonNull
  public final ImageView ivRebase;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivRotateLeft;

  /**
   * A PolygonView from the com.labters.documentscanner library; bind casts the found view to this
   * type without checking it, so the layout element with this id must be a PolygonView.
   */
  @NonNull
  public final PolygonView polygonView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  private ActivityImageCropBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout holderImageCrop,
      @NonNull ImageView imageView, @NonNull ImageView ivInvert, @NonNull ImageView ivRebase,
      @NonNull ImageView ivRotate, @NonNull ImageView ivRotateLeft,
      @NonNull PolygonView polygonView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.holderImageCrop = holderImageCrop;
    this.imageView = imageView;
    this.ivInvert = ivInvert;
    this.ivRebase = ivRebase;
    this.ivRotate = ivRotate;
    this.ivRotateLeft = ivRotateLeft;
    this.polygonView = polygonView;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named
    int id;
    // The nine child views are looked up in field order, and the first one missing breaks out of
    // the labelled block. For example, if ivRotate is absent, id is left at R.id.ivRotate, and
    // ivRotateLeft, polygonView and progressBar are never searched for.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.holderImageCrop;
      FrameLayout holderImageCrop = ViewBindings.findChildViewById(rootView, id);
      if (holderImageCrop == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivInvert;
      ImageView ivInvert = ViewBindings.findChildViewById(rootView, id);
      if (ivInvert == null) {
        break missingId;
      }

      id = R.id.ivRebase;
      ImageView ivRebase = ViewBindings.findChildViewById(rootView, id);
      if (ivRebase == null) {
        break missingId;
      }

      id = R.id.ivRotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ivRotateLeft;
      ImageView ivRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateLeft == null) {
        break missingId;
      }

      id = R.id.polygonView;
      PolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup happens for rlContainer: the root view itself fills that field, so it needs no
      // null check and never appears in the missing-view message.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // The root is cast to RelativeLayout twice, once for rootView and once for rlContainer. A
      // root of any other type throws ClassCastException here, after all nine children have been
      // found.
      return new ActivityImageCropBinding((RelativeLayout) rootView, frameLayout, holderImageCrop,
          imageView, ivInvert, ivRebase, ivRotate, ivRotateLeft, polygonView, progressBar,
          rlContainer);
    }
    // The resource name names the first view not found, for example
    // "com.lanletec.smartdocscanner:id/polygonView".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the resource name, not as a null
    // binding, so callers of inflate or bind never see partly filled fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
