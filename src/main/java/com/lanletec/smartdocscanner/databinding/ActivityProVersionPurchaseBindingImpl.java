/*
 * Generated data binding for the pro version purchase layout, which has no binding variables or
 * expressions. The public constructor has mapBindings gather the root and the views with ids into
 * a slot array. The private constructor hands those views to the superclass fields and marks the
 * binding dirty. executeBindings only clears that dirty state, so hasPendingBindings is true from
 * construction or invalidateAll until the next executeBindings, and false after it.
 */
package com.lanletec.smartdocscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletec.smartdocscanner.R;

/**
 * Binds the pro version screen without expressions. It only maps views into fields and tracks the
 * pending flag that hasPendingBindings reads.
 */
public class ActivityProVersionPurchaseBindingImpl extends ActivityProVersionPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 are views with ids. Slot 0 is the root LinearLayout, found without an id,
        // which gives 16 slots in all.
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.share_bluetooth_other, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.Ads_free_version, 4);
        sViewsWithIds.put(R.id.textDesc, 5);
        sViewsWithIds.put(R.id.tick_1, 6);
        sViewsWithIds.put(R.id.label, 7);
        sViewsWithIds.put(R.id.tick_2, 8);
        sViewsWithIds.put(R.id.backup_and_restore1, 9);
        sViewsWithIds.put(R.id.tick_31, 10);
        sViewsWithIds.put(R.id.one_time_purchase, 11);
        sViewsWithIds.put(R.id.anim_btn, 12);
        sViewsWithIds.put(R.id.cardBuyPlan, 13);
        sViewsWithIds.put(R.id.cardPrice, 14);
        sViewsWithIds.put(R.id.txtRestorePurchase, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits start set, so the binding counts as pending even before invalidateAll narrows the
     * flags to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProVersionPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must cover every slot: the highest slot in sViewsWithIds is 15, plus slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityProVersionPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since there is no variable to watch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's own tag is cleared first; setRootTag then tags root with this binding.
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, which in turn runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the binding's own monitor here, in
        // hasPendingBindings and in executeBindings.
        synchronized(this) {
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
        // Any variable id is accepted and returns true; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags; with no expressions there is nothing to write to the
            // views.
            mDirtyFlags = 0;
        }
    }
}
