/*
 * Builds the activit_image_pdf binding. The constructor walks the inflated tree once and puts each
 * listed view into a fixed slot of an array. It casts those slots into the base class fields, with
 * the root LinearLayout kept apart. With no variables or observable fields to bind, the dirty-flag
 * methods only record whether a rebind is pending: invalidateAll sets the flag, requestRebind
 * schedules executeBindings, and executeBindings clears it.
 */
package com.lanletec.smartdocscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletec.smartdocscanner.R;

public class ActivitImagePdfBindingImpl extends ActivitImagePdfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for mapBindings. Slot 0 is the root, so six ids need an array of 7 entries.
        // For example, R.id.fileList lands in bindings[1] and is cast to RecyclerView for the
        // fileList field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fileList, 1);
        sViewsWithIds.put(R.id.rename, 2);
        sViewsWithIds.put(R.id.gallery, 3);
        sViewsWithIds.put(R.id.camera, 4);
        sViewsWithIds.put(R.id.download, 5);
        sViewsWithIds.put(R.id.share, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitImagePdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitImagePdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then setRootTag records this binding on the root view, so a
        // later bind() on that view can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
