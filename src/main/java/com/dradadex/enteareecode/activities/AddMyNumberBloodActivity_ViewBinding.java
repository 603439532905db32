/*
 * Looks up the donor form's seven views by id and stores them in the activity's fields. It then
 * gives btnPhoto and btnSend debouncing listeners that call onPhotoClicked and onSendClicked. Both
 * button views are kept so that unbind can remove their listeners. unbind also nulls the
 * activity's fields and may run only once.
 */
package com.dradadex.enteareecode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradadex.enteareecode.R;

/**
 * Binds the donor form's views and routes btnPhoto and btnSend clicks. unbind undoes both.
 */
public class AddMyNumberBloodActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * undone.
     */
    private AddMyNumberBloodActivity target;

    /**
     * Kept only so that unbind can detach this button's listener.
     */
    private View viewBtnPhoto;

    private View viewBtnSend;

    @UiThread
    public AddMyNumberBloodActivity_ViewBinding(AddMyNumberBloodActivity target) {
        // With no explicit root, the whole window is searched, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMyNumberBloodActivity_ViewBinding(final AddMyNumberBloodActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so a broken layout fails at bind time rather than as a null later.
        target.txtGroup = Utils.findRequiredViewAsType(source, R.id.txtGroup, "field 'txtGroup'", TextView.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.edtPlace = Utils.findRequiredViewAsType(source, R.id.edtPlace, "field 'edtPlace'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.edtPhone2 = Utils.findRequiredViewAsType(source, R.id.edtPhone2, "field 'edtPhone2'", EditText.class);
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnPhoto, "method 'onPhotoClicked'");
        viewBtnPhoto = view;
        // The debouncing listener drops a click that follows another one too closely, so a quick
        // double tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPhotoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'onSendClicked'");
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSendClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMyNumberBloodActivity target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any later call.
        this.target = null;

        target.txtGroup = null;
        target.imgPhoto = null;
        target.edtName = null;
        target.edtPlace = null;
        target.edtPhone = null;
        target.edtPhone2 = null;
        target.edtAddress = null;

        // Removing the listener stops the view from keeping a reference to the activity.
        viewBtnPhoto.setOnClickListener(null);
        viewBtnPhoto = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
    }
}
