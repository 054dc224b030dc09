/*
 * Gives typed access to the views of the activit_image_edit layout: a PhotoView and five
 * LinearLayout controls, stored in public final fields. The static inflate and bind methods create
 * an instance through the data binding runtime. This abstract class only holds the views. For this
 * layout id the runtime builds ActivitImageEditBindingImpl, which finds the views and hands them
 * to the protected constructor. The overloads without a component argument call
 * DataBindingUtil.getDefaultComponent() and pass the result to the deprecated overloads that take
 * one.
 */
package com.lanletec.smartdocscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanletec.smartdocscanner.R;

public abstract class ActivitImageEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout changeImage;

  @NonNull
  public final LinearLayout cropping;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final LinearLayout print;

  @NonNull
  public final LinearLayout share;

  /**
   * Receives views the subclass has already found; _localFieldCount is how many observable fields
   * the binding watches, and ActivitImageEditBindingImpl passes 0.
   */
  protected ActivitImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout changeImage, LinearLayout cropping, LinearLayout edit, PhotoView photoView,
      LinearLayout print, LinearLayout share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeImage = changeImage;
    this.cropping = cropping;
    this.edit = edit;
    this.photoView = photoView;
    this.print = print;
    this.share = share;
  }

  @NonNull
  public static ActivitImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activit_image_edit into root, attaching it only when
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<ActivitImageEditBinding>inflateInternal(inflater, R.layout.activit_image_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitImageEditBinding>inflateInternal(inflater, R.layout.activit_image_edit, null, false, component);
  }

  public static ActivitImageEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitImageEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activit_image_edit layout; the cast relies on the runtime
    // returning the binding registered for that layout id.
    return (ActivitImageEditBinding)bind(component, view, R.layout.activit_image_edit);
  }
}
