/*
 * Gives typed access to the views of the activit_image_pdf layout: a RecyclerView named fileList
 * and five LinearLayout controls, stored in public final fields. The static inflate and bind
 * methods create an instance through the data binding runtime. This abstract class only holds the
 * views. ActivitImagePdfBindingImpl finds them and passes them to the protected constructor. The
 * overloads without a component argument call DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads that take one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.smartdocscanner.R;

public abstract class ActivitImagePdfBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final LinearLayout rename;

  @NonNull
  public final LinearLayout share;

  /**
   * Receives views the subclass has already found; _localFieldCount is how many observable fields
   * the binding watches, and ActivitImagePdfBindingImpl passes 0.
   */
  protected ActivitImagePdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout camera, LinearLayout download, RecyclerView fileList, LinearLayout gallery,
      LinearLayout rename, LinearLayout share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.download = download;
    this.fileList = fileList;
    this.gallery = gallery;
    this.rename = rename;
    this.share = share;
  }

  @NonNull
  public static ActivitImagePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitImagePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activit_image_pdf into root, attaching it only when
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<ActivitImagePdfBinding>inflateInternal(inflater, R.layout.activit_image_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitImagePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitImagePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitImagePdfBinding>inflateInternal(inflater, R.layout.activit_image_pdf, null, false, component);
  }

  public static ActivitImagePdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitImagePdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activit_image_pdf layout; the cast relies on the runtime
    // returning the binding registered for that layout id.
    return (ActivitImagePdfBinding)bind(component, view, R.layout.activit_image_pdf);
  }
}
