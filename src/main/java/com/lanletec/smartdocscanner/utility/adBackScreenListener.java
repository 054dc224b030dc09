/*
 * Single callback with no arguments or result, named BackScreen.
 */
package com.lanletec.smartdocscanner.utility;

public interface adBackScreenListener {
    void BackScreen();
}
