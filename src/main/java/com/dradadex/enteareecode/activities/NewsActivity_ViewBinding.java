/*
 * Connects NewsActivity's annotated fields to the views under a root view, each found by id and
 * checked for its type, failing with an exception if one is missing. unbind sets every field back
 * to null and throws if the bindings were already cleared. No listeners are set here, so there is
 * nothing else to undo.
 */
package com.dradadex.enteareecode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradadex.enteareecode.R;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        target.imgNews = Utils.findRequiredViewAsType(source, R.id.imgNews, "field 'imgNews'", ImageView.class);
        target.txtNewsTitle = Utils.findRequiredViewAsType(source, R.id.txtNewsTitle, "field 'txtNewsTitle'", TextView.class);
        target.txtNewsDate = Utils.findRequiredViewAsType(source, R.id.txtNewsDate, "field 'txtNewsDate'", TextView.class);
        target.txtReporter = Utils.findRequiredViewAsType(source, R.id.txtReporter, "field 'txtReporter'", TextView.class);
        target.txtNewsDescription = Utils.findRequiredViewAsType(source, R.id.txtNewsDescription, "field 'txtNewsDescription'", TextView.class);
        target.imgAd = Utils.findRequiredViewAsType(source, R.id.imgAd, "field 'imgAd'", ImageView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second call throw.
        this.target = null;

        target.imgNews = null;
        target.txtNewsTitle = null;
        target.txtNewsDate = null;
        target.txtReporter = null;
        target.txtNewsDescription = null;
        target.imgAd = null;
        target.loader = null;
    }
}
