/*
 * Holds typed references to the views of the activity_image_enhance layout, plus an EnhanceModel
 * variable, and provides static factories that either inflate that layout or attach to a view
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_image_enhance. A concrete
 * subclass supplies setModel and must write mModel so that getModel can read it back.
 */
package com.lanletec.smartdocscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.model.EnhanceModel;

public abstract class ActivityImageEnhanceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout brightness;

  @NonNull
  public final LinearLayout contrats;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout ocr;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayout rotate;

  @NonNull
  public final AppCompatSeekBar seekBarBrightness;

  @NonNull
  public final AppCompatSeekBar seekBarContrast;

  /**
   * Holds the variable that a subclass's setModel writes; it stays null until a model is set, and
   * getModel returns it as is.
   */
  @Bindable
  protected EnhanceModel mModel;

  /**
   * Views arrive here already looked up; _localFieldCount tells the base class how many observable
   * objects the subclass will register listeners on.
   */
  protected ActivityImageEnhanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout brightness, LinearLayout contrats, LinearLayout filter,
      RecyclerView filterRecyclerView, FrameLayout frameLayout, LinearLayout ocr,
      PhotoView photoView, ProgressBar progressBar, RelativeLayout rlContainer,
      LinearLayout rotate, AppCompatSeekBar seekBarBrightness, AppCompatSeekBar seekBarContrast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightness = brightness;
    this.contrats = contrats;
    this.filter = filter;
    this.filterRecyclerView = filterRecyclerView;
    this.frameLayout = frameLayout;
    this.ocr = ocr;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.rotate = rotate;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarContrast = seekBarContrast;
  }

  /**
   * Implementations must store the model in mModel and schedule a rebind so that the views reflect
   * it.
   */
  public abstract void setModel(@Nullable EnhanceModel model);

  @Nullable
  public EnhanceModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityImageEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments behave as in LayoutInflater: with attachToRoot false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type; the layout id selects which layout is inflated
    // and which binding class wraps it.
    return ViewDataBinding.<ActivityImageEnhanceBinding>inflateInternal(inflater, R.layout.activity_image_enhance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root view is detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<ActivityImageEnhanceBinding>inflateInternal(inflater, R.layout.activity_image_enhance, null, false, component);
  }

  public static ActivityImageEnhanceBinding bind(@NonNull View view) {
    // Use this when the view tree already exists, for example after setContentView, instead of
    // inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageEnhanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a hierarchy inflated from activity_image_enhance,
    // because the layout id passed here decides the binding type.
    return (ActivityImageEnhanceBinding)bind(component, view, R.layout.activity_image_enhance);
  }
}
