/*
 * Concrete binding for the main screen: it locates each view by slot index once and then has
 * nothing to bind. The constructor maps ids and the root into a 12-slot array, hands the typed
 * views to the superclass, and clears the root's tag. It then calls invalidateAll, which sets one
 * dirty bit and requests a rebind. Because the class has no variables and no observed fields,
 * setVariable stores nothing, onFieldChange never reports a change, and executeBindings only
 * clears the dirty bits, so hasPendingBindings turns false after the first pass.
 */
package com.lanletec.smartdocscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletec.smartdocscanner.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 1 to 11 in the bindings array; slot 0 is the root
        // CoordinatorLayout, which is held separately as mboundView0.
        sViewsWithIds.put(R.id.frmMainBannerView, 1);
        sViewsWithIds.put(R.id.frmShimmer, 2);
        sViewsWithIds.put(R.id.bannerView, 3);
        sViewsWithIds.put(R.id.listView, 4);
        sViewsWithIds.put(R.id.folderTitle, 5);
        sViewsWithIds.put(R.id.folderList, 6);
        sViewsWithIds.put(R.id.fileTitle, 7);
        sViewsWithIds.put(R.id.fileList, 8);
        sViewsWithIds.put(R.id.defaultView, 9);
        sViewsWithIds.put(R.id.bottom_app_bar, 10);
        sViewsWithIds.put(R.id.fab, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11: the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding registers listeners on no observable objects.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one rebind; its only effect is to clear the dirty flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for every id and value while storing nothing, because the class holds
            // no variable fields to assign.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flags under the lock is what
            // makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
