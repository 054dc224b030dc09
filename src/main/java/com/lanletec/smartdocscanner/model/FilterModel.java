/*
 * Holds one filter choice shown in a list; the selected flag is stored as an int and exposed as a
 * boolean, with any value but 1 reading as unselected.
 */
package com.lanletec.smartdocscanner.model;

/**
 * One entry of the enhance screen's filter list: its name, its EnhanceModel.Effect number and
 * whether it is the applied one (1) or not (0).
 */
public class FilterModel {
    String name;
    int type;
    int selected;

    public FilterModel(String name, int type, int selected) {
        this.name = name;
        this.type = type;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected == 1;
    }

    public void setSelected(boolean selected) {
        this.selected = selected ? 1 : 0;
    }
}
