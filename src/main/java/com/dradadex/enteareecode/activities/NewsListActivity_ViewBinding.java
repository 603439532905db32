/*
 * Looks up the list and the refresh layout by id under a root view and assigns them to
 * NewsListActivity's fields, failing with an exception if either is missing or of another type;
 * unbind sets both back to null and throws on a second call.
 */
package com.dradadex.enteareecode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradadex.enteareecode.R;

public class NewsListActivity_ViewBinding implements Unbinder {
    private NewsListActivity target;

    @UiThread
    public NewsListActivity_ViewBinding(NewsListActivity target) {
        // The root is the window's decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsListActivity_ViewBinding(NewsListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loader = null;
    }
}
