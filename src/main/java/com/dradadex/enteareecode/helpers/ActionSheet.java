package com.dradadex.enteareecode.helpers;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A bottom sheet showing one inflated layout. The show listener gets that layout's view, so the
 * caller can fill it and wire its clicks; when cancelable, a tap outside or back closes it.
 */
public class ActionSheet {

    private BottomSheetDialog dialog;
    private View view;
    private OnShowListener onShowListener;

    public ActionSheet(Activity activity, int layout, boolean cancelable) {
        view = LayoutInflater.from(activity).inflate(layout, null);
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
    }

    public ActionSheet setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
        return this;
    }

    public void show() {
        dialog.show();
        onShowListener.onShow(view, this);
    }

    public interface OnShowListener {
        void onShow(View v, ActionSheet dialog);
    }
}
