package com.lanletec.smartdocscanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import com.lanletec.smartdocscanner.utility.BetterActivityResult;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's screens: onCreate sets the content (setBinding), fills it (init) and then the
 * action bar (setToolbar). Views reach onClick through android:onClick in the layouts.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    protected CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding();
        init();
        setToolbar();
    }

    /** Sets the screen's layout and binding. */
    public abstract void setBinding();

    /** Fills the screen once the layout is set. */
    public abstract void init();

    /** Sets the action bar's title and up arrow. */
    public abstract void setToolbar();

    @Override
    public void onClick(View view) {
    }

    /** Shows or hides the action bar's up arrow. */
    public void setToolbarBack(boolean isBack) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isBack);
        }
    }

    /** Sets the action bar's title. */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    protected void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }
}
