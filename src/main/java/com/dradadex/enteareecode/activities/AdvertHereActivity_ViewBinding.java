/*
 * Looks up the title, contact and description fields into the activity and gives btnSend a
 * debouncing listener that calls onViewClicked. The button view is kept so that unbind can detach
 * its listener. unbind also nulls the three fields and rejects a second call.
 */
package com.dradadex.enteareecode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradadex.enteareecode.R;

/**
 * Binds the form's three fields and routes btnSend clicks to onViewClicked. FeedbackActivity,
 * which has no binding of its own, is bound by this one too.
 */
public class AdvertHereActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private AdvertHereActivity target;

    private View viewBtnSend;

    @UiThread
    public AdvertHereActivity_ViewBinding(AdvertHereActivity target) {
        // The whole window is searched, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertHereActivity_ViewBinding(final AdvertHereActivity target, View source) {
        this.target = target;

        View view;
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
        target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
        target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
        // If the layout lacks btnSend, binding fails here with an exception naming onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'onViewClicked'");
        viewBtnSend = view;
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
        AdvertHereActivity target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtTitle = null;
        target.edtContact = null;
        target.edtDescription = null;

        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
    }
}
