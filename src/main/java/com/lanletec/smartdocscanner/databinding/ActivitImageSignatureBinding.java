/*
 * Gives typed access to the views of the activit_image_signature layout. These are an ImageView
 * named photoView with a StickerView over it inside a FrameLayout, plus six LinearLayout controls.
 * All are held in public final fields. The static inflate and bind methods create an instance
 * through the data binding runtime. This abstract class only holds the views.
 * ActivitImageSignatureBindingImpl finds them and passes them to the protected constructor. The
 * overloads without a component argument call DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads.
 */
package com.lanletec.smartdocscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletec.smartdocscanner.R;
import com.xiaopo.flying.sticker.StickerView;

public abstract class ActivitImageSignatureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkOption;

  @NonNull
  public final LinearLayout datePicker;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout imageSticker;

  /**
   * Unlike the PhotoView in the image edit binding, this photoView field is a plain ImageView.
   */
  @NonNull
  public final ImageView photoView;

  @NonNull
  public final LinearLayout signature;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final LinearLayout tool;

  /**
   * Receives the nine views the subclass has already found, in the order the fields are declared;
   * ActivitImageSignatureBindingImpl passes 0 as _localFieldCount.
   */
  protected ActivitImageSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout checkOption, LinearLayout datePicker,
      FrameLayout frameLayout, LinearLayout imageSticker, ImageView photoView,
      LinearLayout signature, StickerView stickerView, LinearLayout text, LinearLayout tool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkOption = checkOption;
    this.datePicker = datePicker;
    this.frameLayout = frameLayout;
    this.imageSticker = imageSticker;
    this.photoView = photoView;
    this.signature = signature;
    this.stickerView = stickerView;
    this.text = text;
    this.tool = tool;
  }

  @NonNull
  public static ActivitImageSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitImageSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activit_image_signature into root, attaching it only when
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<ActivitImageSignatureBinding>inflateInternal(inflater, R.layout.activit_image_signature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitImageSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitImageSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitImageSignatureBinding>inflateInternal(inflater, R.layout.activit_image_signature, null, false, component);
  }

  public static ActivitImageSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitImageSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activit_image_signature layout; the cast relies on the
    // runtime returning the binding registered for that layout id.
    return (ActivitImageSignatureBinding)bind(component, view, R.layout.activit_image_signature);
  }
}
