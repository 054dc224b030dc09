/*
 * Wraps a non-cancelable progress dialog built from one layout. The dialog and its message view
 * are static, so building a new instance replaces them for every existing instance too, while the
 * showing flag and context stay per instance.
 */
package com.lanletec.smartdocscanner.utility;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lanletec.smartdocscanner.R;

public class ProgressDialogBox {

    private static Dialog progressDialog;
    Context activity;
    boolean isShowing = false;
    static TextView textView;
    static TextView txtPercent;

    /**
     * With a null context nothing is built and this instance keeps a null activity, so showDialog
     * and dismissDialog do nothing for it.
     */
    public ProgressDialogBox(Context activity) {
        if (activity == null)
            return;
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(R.layout.bacup_restore_progress_dialog);
        this.activity = activity;
        textView = progressDialog.findViewById(R.id.message);
        progressDialog.setCancelable(false);
    }

    public void showDialog() {
        if (progressDialog != null && !isShowing && activity != null) {
            progressDialog.show();
            isShowing = true;
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing() && activity != null) {
            progressDialog.dismiss();
            isShowing = false;
        }
    }

    /**
     * Writes to the static view from the most recently built dialog.
     */
    public void setMessage(String message) {
        textView.setText(message);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setCancelable(boolean isCancelable) {
        progressDialog.setCancelable(isCancelable);
    }

    public void setPercent(String doubleString) {
    }
}
