/*
 * Connects MainActivity's annotated fields to the views of its layout and later disconnects them.
 * The constructor looks up each view by id under a root view and assigns it to the activity's
 * field, failing with an exception if a view is missing or has the wrong type. The menu image also
 * gets a click listener that calls onViewClicked. unbind reverses all of this and may be called
 * only once.
 */
package com.dradadex.enteareecode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradadex.enteareecode.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View imgMenuView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no root given, the search starts at the window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerMenu = Utils.findRequiredViewAsType(source, R.id.recyclerMenu, "field 'recyclerMenu'", RecyclerView.class);
        target.profilePanel = Utils.findRequiredViewAsType(source, R.id.profilePanel, "field 'profilePanel'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.imgMenu, "field 'imgMenu' and method 'onViewClicked'");
        target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
        imgMenuView = view;
        // The debouncing listener collapses rapid repeat clicks into one call of onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.txtNews = Utils.findRequiredViewAsType(source, R.id.txtNews, "field 'txtNews'", TextView.class);
        target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavigationView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target before the fields is what makes a second unbind throw instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerMenu = null;
        target.profilePanel = null;
        target.viewPager = null;
        target.imgMenu = null;
        target.txtNews = null;
        target.nav = null;
        target.contentLayout = null;
        target.drawer = null;

        imgMenuView.setOnClickListener(null);
        imgMenuView = null;
    }
}
