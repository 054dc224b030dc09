/*
 * Gives every screen a fixed creation order and shared helpers. onCreate calls the three abstract
 * hooks in turn, so a subclass's init can use the binding made in setBinding, and setToolbar can
 * use data loaded in init. Background work goes through runInBackground. Its runs collect in the
 * shared disposable and are cleared in onDestroy, so no result callback reaches a destroyed
 * screen. The action-bar helpers do nothing when the theme provides no action bar.
 */
package com.lanletec.smartdocscanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import com.lanletec.smartdocscanner.utility.BetterActivityResult;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the app's screens: onCreate sets the content (setBinding), fills it (init) and then the
 * action bar (setToolbar). Views reach onClick through android:onClick in the layouts.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created while the activity is constructed, before onCreate runs; subclasses launch other
     * screens through it and receive their results in a callback.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Holds every run started by runInBackground; clear in onDestroy disposes them all and leaves
     * the container usable.
     */
    protected CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: init reads views from the binding set here, and setToolbar may read
        // data that init loaded (ImageEditActivity's title comes from its fileModel).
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
        // getSupportActionBar returns null when the theme has no action bar, and the call is then
        // skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isBack);
        }
    }

    /** The up arrow acts as back on every screen that does not handle it itself. */
    @Override
    public boolean onSupportNavigateUp() {
        // Goes through the dispatcher so that registered back callbacks, such as
        // ImageEditActivity's, run instead of a plain finish.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /** Sets the action bar's title. */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Runs work off the main thread with progressBar shown, then hands its result to done on the
     * main thread; a failure shows a toast. The returned run also ends with the screen.
     */
    protected <T> Disposable runInBackground(View progressBar, Callable<T> work, Consumer<T> done) {
        // Shown before subscribing so it stays visible for the whole run; both outcomes below hide
        // it again.
        progressBar.setVisibility(View.VISIBLE);
        // fromCallable runs the work on the computation pool, and observeOn delivers both outcomes
        // on the main thread, where views may be touched. In RxJava a null result from the work
        // fails the Single and takes the error path.
        Disposable job = Single.fromCallable(work).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<T>() {
            @Override
            public void accept(T result) throws Exception {
                progressBar.setVisibility(View.GONE);
                done.accept(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                progressBar.setVisibility(View.GONE);
                // The same message appears whatever the work failed on, including a null result.
                Toast.makeText(BaseActivity.this, "Can't open this image", Toast.LENGTH_LONG).show();
            }
        });
        // Added so onDestroy can dispose it; the caller may also dispose the returned handle
        // early, as ImageEnhanceActivity does to drop a stale run.
        disposable.add(job);
        return job;
    }

    @Override
    protected void onDestroy() {
        // Disposes unfinished runs before the activity goes, so their done callbacks never touch
        // destroyed views.
        disposable.clear();
        super.onDestroy();
    }
}
