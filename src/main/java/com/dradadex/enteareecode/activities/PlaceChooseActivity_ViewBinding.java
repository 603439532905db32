/*
 * Connects PlaceChooseActivity's annotated fields and its FAB click to the views in the layout,
 * and undoes both on unbind.
 */
package com.dradadex.enteareecode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradadex.enteareecode.R;

public class PlaceChooseActivity_ViewBinding implements Unbinder {
  private PlaceChooseActivity target;

  private View viewFabNext;

  @UiThread
  public PlaceChooseActivity_ViewBinding(PlaceChooseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceChooseActivity_ViewBinding(final PlaceChooseActivity target, View source) {
    this.target = target;

    View view;
    // The description strings go into the exception thrown when the view is missing or of another
    // type.
    view = Utils.findRequiredView(source, R.id.fabNext, "field 'fabNext' and method 'onViewClicked'");
    target.fabNext = Utils.castView(view, R.id.fabNext, "field 'fabNext'", FloatingActionButton.class);
    // Kept so unbind can detach the click listener.
    viewFabNext = view;
    // The debouncing listener drops clicks that come too close together before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceChooseActivity target = this.target;
    // The target is cleared first, so a second unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabNext = null;
    target.recyclerView = null;
    target.loader = null;

    viewFabNext.setOnClickListener(null);
    viewFabNext = null;
  }
}
