package com.lanletec.smartdocscanner;

/** Ids of the bindable variables and properties of the app's layouts. */
public class BR {
    public static final int _all = 0;

    public static final int model = 2;

    public static final int typeClick = 3;
}
