/*
 * Common base for the app's dialogs. onCreateView inflates the subclass layout, creates
 * ReaderParams and a listener that forwards replies to initInfo(), binds views, then runs
 * initView() and initData(). onStart makes the window background transparent and applies the
 * chosen gravity. For Gravity.BOTTOM the window also spans the full width.
 */
package com.lanmevan.kanba.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.utils.MyToash;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs: inflates initContentView(), binds views, runs initView() then
 * initData(), and places the window at the gravity given (centre, or full width at the bottom).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public FragmentActivity activity;
    public int gravity = Gravity.CENTER;
    public ReaderParams readerParams;
    public HttpUtils.ResponseListener responseListener;
    public Gson gson = HttpUtils.getGson();

    public BaseDialogFragment() {
    }

    /**
     * Lets a caller pick the placement and the activity before the dialog is shown.
     */
    public BaseDialogFragment(int gravity, FragmentActivity activity) {
        this.gravity = gravity;
        this.activity = activity;
    }

    public abstract int initContentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initInfo(String json);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With the no-argument constructor, which the system uses when it recreates the dialog, no
        // activity was given, so the attached one is used.
        if (activity == null) {
            activity = getActivity();
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature has to be dropped before the dialog gets its content. onCreateView
            // runs before that happens.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(initContentView(), container, false);
        readerParams = new ReaderParams(activity);
        responseListener = new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                initInfo(response);
            }

            @Override
            public void onErrorResponse(String error) {
                MyToash.ToashError(activity, HttpUtils.errorMessage(error));
            }
        };
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not being shown as a dialog, and then there is
        // no window to adjust.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own background and shape show at the
        // edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        // For example, gravity BOTTOM gives a full-width sheet at the bottom. CENTER, or any other
        // gravity, sizes the window to its content.
        params.width = gravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
