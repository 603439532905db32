/*
 * Binds BloodDonorsActivity's list, refresh layout and add button to views in its layout, and
 * wires the button to onViewClicked; unbind reverses this once. The list and the refresh layout
 * are found and cast in one step. The button view is also kept in viewBtnAddMyNumber so unbind can
 * remove its listener after the activity's field is nulled.
 */
package com.dradadex.enteareecode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradadex.enteareecode.R;

public class BloodDonorsActivity_ViewBinding implements Unbinder {
  private BloodDonorsActivity target;

  private View viewBtnAddMyNumber;

  @UiThread
  public BloodDonorsActivity_ViewBinding(BloodDonorsActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodDonorsActivity_ViewBinding(final BloodDonorsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddMyNumber, "field 'btnAddMyNumber' and method 'onViewClicked'");
    target.btnAddMyNumber = Utils.castView(view, R.id.btnAddMyNumber, "field 'btnAddMyNumber'", Button.class);
    viewBtnAddMyNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodDonorsActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loader = null;
    target.btnAddMyNumber = null;

    viewBtnAddMyNumber.setOnClickListener(null);
    viewBtnAddMyNumber = null;
  }
}
