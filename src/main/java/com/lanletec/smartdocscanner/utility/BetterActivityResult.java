/*
 * Lets a screen launch an activity and handle its result in a callback passed with that launch,
 * instead of in one shared handler. The constructor registers a single launcher whose results go
 * to callOnActivityResult. launch stores the callback and then starts the activity, and the result
 * is handed to that stored callback once.
 */
package com.lanletec.smartdocscanner.utility;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Wraps an activity result launcher so each launch names its own result callback.
 */
public class BetterActivityResult<I, O> {

    private final ActivityResultLauncher<I> launcher;
    /**
     * Only one pending callback is held; a second launch before the first result replaces the
     * first callback.
     */
    private OnActivityResult<O> onActivityResult;

    private BetterActivityResult(ComponentActivity activity, ActivityResultContract<I, O> contract) {
        launcher = activity.registerForActivityResult(contract, new ActivityResultCallback<O>() {
            @Override
            public void onActivityResult(O result) {
                callOnActivityResult(result);
            }
        });
    }

    /**
     * Registers a launcher that starts activities with an Intent and returns their ActivityResult.
     * Must be called before the activity is started, e.g. from a field initializer.
     */
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ComponentActivity activity) {
        return new BetterActivityResult<>(activity, new ActivityResultContracts.StartActivityForResult());
    }

    /**
     * Launches input; the result is handed to this call's callback only.
     */
    public void launch(I input, OnActivityResult<O> onActivityResult) {
        // Stored before launching so it is in place whenever the result arrives.
        this.onActivityResult = onActivityResult;
        launcher.launch(input);
    }

    /**
     * Hands the result to the pending callback and clears it first, so the callback may launch
     * again.
     */
    private void callOnActivityResult(O result) {
        OnActivityResult<O> callback = onActivityResult;
        onActivityResult = null;
        // A result with no pending callback, such as a second result after the first was
        // delivered, is dropped.
        if (callback != null) {
            callback.onActivityResult(result);
        }
    }

    /**
     * Receives the result of one launch.
     */
    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }
}
