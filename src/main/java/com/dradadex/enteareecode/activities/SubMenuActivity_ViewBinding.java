/*
 * Assigns SubMenuActivity's recyclerMenu and loader from its layout and clears them on unbind.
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

public class SubMenuActivity_ViewBinding implements Unbinder {
  private SubMenuActivity target;

  @UiThread
  public SubMenuActivity_ViewBinding(SubMenuActivity target) {
    // Takes the decor view as root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubMenuActivity_ViewBinding(SubMenuActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong type throws with the quoted field name.
    target.recyclerMenu = Utils.findRequiredViewAsType(source, R.id.recyclerMenu, "field 'recyclerMenu'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubMenuActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMenu = null;
    target.loader = null;
  }
}
