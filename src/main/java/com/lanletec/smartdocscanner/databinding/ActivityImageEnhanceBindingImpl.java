/*
 * Concrete binding for the image enhance screen: it locates the views by slot index, watches one
 * EnhanceModel, and on each rebind shows the controls of the tool the model marks as selected.
 * setModel and property changes on the model set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits under the object lock. It reads typeClick, and
 * from that value sets the visibility of the filter list and both seek bars and the colors of
 * three icon and label pairs. Bit 0x1 marks the model as replaced or wholly changed, 0x2 marks
 * typeClick as changed, and 0x4 marks a full invalidation.
 */
package com.lanletec.smartdocscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.model.EnhanceModel;

public class ActivityImageEnhanceBindingImpl extends ActivityImageEnhanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found only by id, slots
        // 10 to 17; slots 0 to 9 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 10);
        sViewsWithIds.put(R.id.photoView, 11);
        sViewsWithIds.put(R.id.ocr, 12);
        sViewsWithIds.put(R.id.filter, 13);
        sViewsWithIds.put(R.id.brightness, 14);
        sViewsWithIds.put(R.id.contrats, 15);
        sViewsWithIds.put(R.id.rotate, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * mboundView4 and 5 are the filter icon and label, 6 and 7 the brightness pair, and 8 and 9
     * the contrast pair, going by which tool flag colors each of them in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll in
     * the constructor narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityImageEnhanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count, indices 0 to 17, which covers the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityImageEnhanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the model, which is registered at slot 0 both by setModel and in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[11]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            );
        // Tags are cleared on each bound view once the bindings array has been filled.
        this.filterRecyclerView.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlContainer.setTag(null);
        this.seekBarBrightness.setTag(null);
        this.seekBarContrast.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply every view state, even when no model has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, rather than OR-ing, replaces any pending bits with the single
                // invalidate-all bit, which executeBindings treats like any other trigger.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "model" variable
        if (2 == variableId) {
            // An object that is not an EnhanceModel fails the cast with a ClassCastException
            // instead of returning false.
            setModel((com.lanletec.smartdocscanner.model.EnhanceModel) variable);
        }
        else {
            // Ids for other variables are reported as not handled, so the caller can tell that
            // nothing was stored.
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable EnhanceModel Model) {
        // Moves the property listener at slot 0 to the new model, so its change callbacks reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the model variable itself was replaced; it is
        // separate from the rebind of the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so every other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EnhanceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(EnhanceModel Model, int fieldId) {
        // 0: whole object changed, 3: typeClick changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Property changes other than the whole object or typeClick leave the views untouched and
        // request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and clearing them inside the lock lets changes that arrive during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnhanceModel model = mModel;
        int modelTypeClick = 0;
        boolean modelTypeClickContrast = false;
        boolean modelTypeClickBrightness = false;
        boolean modelTypeClickFilter = false;
        int contrastImageTint = 0;
        int contrastTextColor = 0;
        int contrastSeekBarVisibility = 0;
        int brightnessImageTint = 0;
        int brightnessTextColor = 0;
        int brightnessSeekBarVisibility = 0;
        int filterImageTint = 0;
        int filterTextColor = 0;
        int filterListVisibility = 0;

        // Every output depends on typeClick, so any of the three trigger bits (0x7) recomputes all
        // of the view states together.
        if ((dirtyFlags & 0x7L) != 0) {
                // Registers the model again in case it was replaced since the last pass.
                updateRegistration(0, model);
                // With a null model, modelTypeClick stays 0 and is compared with the three tool
                // constants like any other value.
                if (model != null) {
                    // read model.typeClick
                    modelTypeClick = model.getTypeClick();
                }

                // At most one of these three flags is true when the constants differ; if typeClick
                // matches none of them, every tool is shown unselected.
                modelTypeClickContrast = modelTypeClick == EnhanceModel.CONTRAST;
                modelTypeClickBrightness = modelTypeClick == EnhanceModel.BRIGHTNESS;
                modelTypeClickFilter = modelTypeClick == EnhanceModel.FILTER;
            if((dirtyFlags & 0x7L) != 0) {
                if(modelTypeClickContrast) {
                        dirtyFlags |= 0x101040L;
                } else {
                        dirtyFlags |= 0x80820L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelTypeClickBrightness) {
                        dirtyFlags |= 0x4110L;
                } else {
                        dirtyFlags |= 0x2088L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelTypeClickFilter) {
                        dirtyFlags |= 0x50400L;
                } else {
                        dirtyFlags |= 0x28200L;
                }
            }

                // the selected tool is highlighted, the others use the default color
                contrastImageTint = modelTypeClickContrast ? getColorFromResource(mboundView8, R.color.addBtnColor) : getColorFromResource(mboundView8, R.color.textColor2);
                contrastTextColor = modelTypeClickContrast ? getColorFromResource(mboundView9, R.color.addBtnColor) : getColorFromResource(mboundView9, R.color.textColor2);
                // INVISIBLE, not GONE, so the hidden seek bars and list keep their space in the
                // layout. For example, when typeClick equals FILTER, the filter list becomes
                // visible, the filter icon and label turn addBtnColor, both seek bars are hidden,
                // and the brightness and contrast pairs use textColor2.
                contrastSeekBarVisibility = modelTypeClickContrast ? View.VISIBLE : View.INVISIBLE;
                brightnessSeekBarVisibility = modelTypeClickBrightness ? View.VISIBLE : View.INVISIBLE;
                brightnessTextColor = modelTypeClickBrightness ? getColorFromResource(mboundView7, R.color.addBtnColor) : getColorFromResource(mboundView7, R.color.textColor2);
                brightnessImageTint = modelTypeClickBrightness ? getColorFromResource(mboundView6, R.color.addBtnColor) : getColorFromResource(mboundView6, R.color.textColor2);
                filterListVisibility = modelTypeClickFilter ? View.VISIBLE : View.INVISIBLE;
                filterTextColor = modelTypeClickFilter ? getColorFromResource(mboundView5, R.color.addBtnColor) : getColorFromResource(mboundView5, R.color.textColor2);
                filterImageTint = modelTypeClickFilter ? getColorFromResource(mboundView4, R.color.addBtnColor) : getColorFromResource(mboundView4, R.color.textColor2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.filterRecyclerView.setVisibility(filterListVisibility);
            this.mboundView5.setTextColor(filterTextColor);
            this.mboundView7.setTextColor(brightnessTextColor);
            this.mboundView9.setTextColor(contrastTextColor);
            this.seekBarBrightness.setVisibility(brightnessSeekBarVisibility);
            this.seekBarContrast.setVisibility(contrastSeekBarVisibility);
            // setImageTintList exists only from API 21, so on older devices the icons keep their
            // layout tint and only the labels change color.
            if (getBuildSdkInt() >= 21) {
                this.mboundView4.setImageTintList(Converters.convertColorToColorStateList(filterImageTint));
                this.mboundView6.setImageTintList(Converters.convertColorToColorStateList(brightnessImageTint));
                this.mboundView8.setImageTintList(Converters.convertColorToColorStateList(contrastImageTint));
            }
        }
    }
}
