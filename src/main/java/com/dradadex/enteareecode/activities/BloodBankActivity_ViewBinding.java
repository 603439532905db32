package com.dradadex.enteareecode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradadex.enteareecode.R;

/**
 * Binds the eight group TextViews and their click handlers. The unbind method works only once per
 * instance.
 */
public class BloodBankActivity_ViewBinding implements Unbinder {
  private BloodBankActivity target;

  /**
   * Each clicked view is kept in its own field so unbind can detach its listener after the
   * target's fields have been nulled.
   */
  private View view2131230998;

  private View view2131230997;

  private View view2131230984;

  private View view2131230983;

  private View view2131230986;

  private View view2131230985;

  private View view2131230982;

  private View view2131230981;

  @UiThread
  public BloodBankActivity_ViewBinding(BloodBankActivity target) {
    // The window's decor view is the search root, so every bound id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodBankActivity_ViewBinding(final BloodBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. castView throws if the view is
    // not a TextView. The message string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.txtOp, "field 'txtOp' and method 'onTxtOpClicked'");
    target.txtOp = Utils.castView(view, R.id.txtOp, "field 'txtOp'", TextView.class);
    view2131230998 = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. This keeps a quick double tap from opening two donor screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtOpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOn, "field 'txtOn' and method 'onTxtOnClicked'");
    target.txtOn = Utils.castView(view, R.id.txtOn, "field 'txtOn'", TextView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAp, "field 'txtAp' and method 'onTxtApClicked'");
    target.txtAp = Utils.castView(view, R.id.txtAp, "field 'txtAp'", TextView.class);
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtApClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAn, "field 'txtAn' and method 'onTxtAnClicked'");
    target.txtAn = Utils.castView(view, R.id.txtAn, "field 'txtAn'", TextView.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtAnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtBp, "field 'txtBp' and method 'onTxtBpClicked'");
    target.txtBp = Utils.castView(view, R.id.txtBp, "field 'txtBp'", TextView.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtBpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtBn, "field 'txtBn' and method 'onTxtBnClicked'");
    target.txtBn = Utils.castView(view, R.id.txtBn, "field 'txtBn'", TextView.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtBnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtABp, "field 'txtABp' and method 'onTxtABpClicked'");
    target.txtABp = Utils.castView(view, R.id.txtABp, "field 'txtABp'", TextView.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtABpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtABn, "field 'txtABn' and method 'onTxtABnClicked'");
    target.txtABn = Utils.castView(view, R.id.txtABn, "field 'txtABn'", TextView.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtABnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodBankActivity target = this.target;
    // A second call throws. The target is cleared before anything else, so later calls fail fast.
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

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
  }
}
