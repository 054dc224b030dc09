/*
 * Holds typed references to the views of the activity_main layout and provides static factories
 * that inflate that layout or attach to a view already inflated from it. It declares no variables,
 * so callers fill the lists, titles and banner through these fields directly. The factories
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.activity_main.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanletec.smartdocscanner.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final LinearLayout defaultView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final TextView folderTitle;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final LinearLayout listView;

  /**
   * The subclass looks up each view and passes it in; _localFieldCount is the number of observable
   * objects that the binding watches.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, BottomAppBar bottomAppBar, LinearLayout defaultView,
      FloatingActionButton fab, RecyclerView fileList, TextView fileTitle,
      RecyclerView folderList, TextView folderTitle, FrameLayout frmMainBannerView,
      FrameLayout frmShimmer, LinearLayout listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.bottomAppBar = bottomAppBar;
    this.defaultView = defaultView;
    this.fab = fab;
    this.fileList = fileList;
    this.fileTitle = fileTitle;
    this.folderList = folderList;
    this.folderTitle = folderTitle;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.listView = listView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, when attachToRoot is false the root argument only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main and returns the binding that wraps the new view tree, typed
    // through the explicit generic argument.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component instead of calling
    // inflateInternal itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root has no parent, so the caller must
    // attach it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a hierarchy inflated from activity_main, since the layout id
    // passed here selects the binding type that the cast expects.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
