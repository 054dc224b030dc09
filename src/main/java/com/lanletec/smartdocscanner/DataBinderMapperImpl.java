/*
 * getDataBinder turns a layout resource id into a small internal code through a sparse lookup
 * table, which the static block builds once. It then checks the inflated root's tag before
 * constructing the matching binding. A layout that is not in the table yields null instead of an
 * error. A missing or unexpected tag on a known layout throws, so a wrong view never silently gets
 * a binding.
 */
package com.lanletec.smartdocscanner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletec.smartdocscanner.databinding.ActivitImageEditBindingImpl;
import com.lanletec.smartdocscanner.databinding.ActivitImagePdfBindingImpl;
import com.lanletec.smartdocscanner.databinding.ActivitImageSignatureBindingImpl;
import com.lanletec.smartdocscanner.databinding.ActivityImageEnhanceBindingImpl;
import com.lanletec.smartdocscanner.databinding.ActivityMainBindingImpl;
import com.lanletec.smartdocscanner.databinding.ActivityProVersionPurchaseBindingImpl;

/**
 * Maps each data-binding layout to its generated *BindingImpl class. The root's tag
 * ("layout/<name>_0") tells which variant of the layout was inflated.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
     * a layout this mapper does not know.
     */
    private static final int LAYOUT_ACTIVITIMAGEEDIT = 1;
    private static final int LAYOUT_ACTIVITIMAGEPDF = 2;
    private static final int LAYOUT_ACTIVITIMAGESIGNATURE = 3;
    private static final int LAYOUT_ACTIVITYIMAGEENHANCE = 4;
    private static final int LAYOUT_ACTIVITYMAIN = 5;
    private static final int LAYOUT_ACTIVITYPROVERSIONPURCHASE = 6;

    /**
     * Sized for the six layouts; gives each R.layout id one of the codes above so the switch can
     * branch on them.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        // Filled once when the class loads; getDataBinder only reads the table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activit_image_edit, LAYOUT_ACTIVITIMAGEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activit_image_pdf, LAYOUT_ACTIVITIMAGEPDF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activit_image_signature, LAYOUT_ACTIVITIMAGESIGNATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_enhance, LAYOUT_ACTIVITYIMAGEENHANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_version_purchase, LAYOUT_ACTIVITYPROVERSIONPURCHASE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids that are not in the table come back as 0; for example, the id of a layout that is
        // not listed gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Checked before the switch, so every known layout fails the same way when the root
            // carries no tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its layout's tag ending in _0; any other tag, such as one
            // belonging to another layout, throws IllegalArgumentException naming what was
            // received.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITIMAGEEDIT: {
                    if ("layout/activit_image_edit_0".equals(tag)) {
                        return new ActivitImageEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activit_image_edit is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITIMAGEPDF: {
                    if ("layout/activit_image_pdf_0".equals(tag)) {
                        return new ActivitImagePdfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activit_image_pdf is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITIMAGESIGNATURE: {
                    if ("layout/activit_image_signature_0".equals(tag)) {
                        return new ActivitImageSignatureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activit_image_signature is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMAGEENHANCE: {
                    if ("layout/activity_image_enhance_0".equals(tag)) {
                        return new ActivityImageEnhanceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_enhance is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPROVERSIONPURCHASE: {
                    if ("layout/activity_pro_version_purchase_0".equals(tag)) {
                        return new ActivityProVersionPurchaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pro_version_purchase is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from the table, because every case either returns or
        // throws.
        return null;
    }
}
