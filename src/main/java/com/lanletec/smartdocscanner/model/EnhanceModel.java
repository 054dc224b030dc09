package com.lanletec.smartdocscanner.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;

/**
 * Tab constants reuse Effect numbers, so FILTER equals Original (0) and ROTATE equals COLOR (3). A
 * tab id and an effect id with the same number compare equal.
 */
public class EnhanceModel extends BaseObservable {
    public static int FILTER = Effect.Original;
    public static int CONTRAST = Effect.BANDW;
    public static int BRIGHTNESS = Effect.Brightness;
    public static int ROTATE = Effect.COLOR;

    /**
     * Starts at FILTER, which is 0.
     */
    int typeClick = FILTER;

    @Bindable
    public int getTypeClick() {
        return typeClick;
    }

    /**
     * notifyChange refreshes every binding on this observable, not only typeClick.
     */
    public void setTypeClick(int typeClick) {
        this.typeClick = typeClick;
        notifyChange();
    }

    public static class Effect {
        public static final int Original = 0;
        public static final int BANDW = 1;
        public static final int Brightness = 2;
        public static final int COLOR = 3;
        public static final int Grayscale = 4;
        public static final int SHARP = 5;
        public static final int MAGICCOLOR = 6;
    }

    ArrayList<FilterModel> filterModels = new ArrayList<>();

    /**
     * Fills the list on the first call; later calls return the same list.
     */
    public ArrayList<FilterModel> getFilterModels() {
        if (!filterModels.isEmpty()) {
            return filterModels;
        }
        // MAGICCOLOR has a value in Effect but is never added to this list.
        filterModels.add(new FilterModel("Original", Effect.Original, 0));

        filterModels.add(new FilterModel("Sharp Black", Effect.SHARP, 0));
        filterModels.add(new FilterModel("Brightness", Effect.Brightness, 0));
        filterModels.add(new FilterModel("Color", Effect.COLOR, 0));
        filterModels.add(new FilterModel("Grayscale", Effect.Grayscale, 0));
        filterModels.add(new FilterModel("Black & White", Effect.BANDW, 0));
        return filterModels;
    }

    public void setFilterModels(ArrayList<FilterModel> filterModels) {
        this.filterModels = filterModels;
    }
}
