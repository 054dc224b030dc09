/*
 * Two-callback contract for a dialog: confirm with a flag, or cancel.
 */
package com.lanletec.smartdocscanner.utility;

public interface AdsTwoButtonDialogListener {
    void onOk(boolean isRateusToGooglePlay);

    void onCancel();
}
