/*
 * Connects BloodBankActivity's eight label fields and click handlers to views in its layout, and
 * later undoes that. The constructor finds each required id under the source view, casts it to
 * TextView into the activity's field, and keeps the raw view. It then installs a debouncing
 * listener that calls the matching onTxt...Clicked method. unbind may run only once after
 * construction: it nulls the activity's fields, then detaches each stored view's listener so the
 * views stop referring back to the activity.
 */
package com.dradadex.enteareecode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradadex.enteareecode.R;

public class BloodBankActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private BloodBankActivity target;

  /**
   * These view references are kept apart from the target's fields so unbind can still reach the
   * views after those fields are nulled.
   */
  private View viewTxtOp;

  private View viewTxtOn;

  private View viewTxtAp;

  private View viewTxtAn;

  private View viewTxtBp;

  private View viewTxtBn;

  private View viewTxtABp;

  private View viewTxtABn;

  @UiThread
  public BloodBankActivity_ViewBinding(BloodBankActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodBankActivity_ViewBinding(final BloodBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error. The same pattern repeats for each of the eight
    // labels.
    view = Utils.findRequiredView(source, R.id.txtOp, "field 'txtOp' and method 'onTxtOpClicked'");
    target.txtOp = Utils.castView(view, R.id.txtOp, "field 'txtOp'", TextView.class);
    viewTxtOp = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a re-enable posted to
    // the main thread has run, so a quick double tap starts BloodDonorsActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTxtOpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOn, "field 'txtOn' and method 'onTxtOnClicked'");
    target.txtOn = Utils.castView(view, R.id.txtOn, "field 'txtOn'", TextView.class);
    viewTxtOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTxtOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAp, "field 'txtAp' and method 'onTxtApClicked'");
    target.txtAp = Utils.castView(view, R.id.txtAp, "field 'txtAp'", TextView.class);
    viewTxtAp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTxtApClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAn, "field 'txtAn' and method 'onTxtAnClicked'");
    target.txtAn = Utils.castView(view, R.id.txtAn, "field 'txtAn'", TextView.class);
    viewTxtAn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTxtAnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtBp, "field 'txtBp' and method 'onTxtBpClicked'");
    target.txtBp = Utils.castView(view, R.id.txtBp, "field 'txtBp'", TextView.class);
    viewTxtBp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTxtBpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtBn, "field 'txtBn' and method 'onTxtBnClicked'");
    target.txtBn = Utils.castView(view, R.id.txtBn, "field 'txtBn'", TextView.class);
    viewTxtBn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTxtBnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtABp, "field 'txtABp' and method 'onTxtABpClicked'");
    target.txtABp = Utils.castView(view, R.id.txtABp, "field 'txtABp'", TextView.class);
    viewTxtABp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTxtABpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtABn, "field 'txtABn' and method 'onTxtABnClicked'");
    target.txtABn = Utils.castView(view, R.id.txtABn, "field 'txtABn'", TextView.class);
    viewTxtABn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTxtABnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodBankActivity target = this.target;
    // Reading target into a local first lets the fields below be cleared even though this.target
    // is nulled right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOp = null;
    target.txtOn = null;
    target.txtAp = null;
    target.txtAn = null;
    target.txtBp = null;
    target.txtBn = null;
    target.txtABp = null;
    target.txtABn = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer keep the activity reachable.
    viewTxtOp.setOnClickListener(null);
    viewTxtOp = null;
    viewTxtOn.setOnClickListener(null);
    viewTxtOn = null;
    viewTxtAp.setOnClickListener(null);
    viewTxtAp = null;
    viewTxtAn.setOnClickListener(null);
    viewTxtAn = null;
    viewTxtBp.setOnClickListener(null);
    viewTxtBp = null;
    viewTxtBn.setOnClickListener(null);
    viewTxtBn = null;
    viewTxtABp.setOnClickListener(null);
    viewTxtABp = null;
    viewTxtABn.setOnClickListener(null);
    viewTxtABn = null;
  }
}
