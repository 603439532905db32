/*
 * Fills ContactsActivity's recyclerView and loader from a root view; the one-argument constructor
 * uses the window's decor view as that root. A lookup throws if an id is missing or the view has
 * another type. unbind throws if it is called a second time.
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

/**
 * Assigns ContactsActivity's list and loader from R.id.recycler_view and R.id.loader. unbind clears them.
 */
public class ContactsActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private ContactsActivity target;

    @UiThread
    public ContactsActivity_ViewBinding(ContactsActivity target) {
        // The content view must already be set for these lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsActivity target = this.target;
        // A repeated unbind is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loader = null;
    }
}
