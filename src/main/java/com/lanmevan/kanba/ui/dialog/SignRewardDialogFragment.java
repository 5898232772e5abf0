/*
 * Inflates the sign-in reward layout on a white background with 10dp rounded corners, fills its
 * title and award from the SignPopBean given to the constructor, and dismisses when its OK view is
 * tapped.
 */
package com.lanmevan.kanba.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.model.SignPopBean;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;

/**
 * Shows a sign-in's title and award; its button dismisses.
 */
public class SignRewardDialogFragment extends DialogFragment {

    private FragmentActivity activity;
    private SignPopBean signPopBean;

    /**
     * Kept for the framework, which recreates fragments through a no-argument constructor; an
     * instance built this way has null activity and bean fields.
     */
    public SignRewardDialogFragment() {
    }

    public SignRewardDialogFragment(FragmentActivity activity, SignPopBean signPopBean) {
        this.activity = activity;
        this.signPopBean = signPopBean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_sign_reward, container, false);
        rootView.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), ContextCompat.getColor(activity, R.color.white)));
        // signPopBean is null for an instance built by the empty constructor; the texts then keep
        // whatever the layout holds.
        if (signPopBean != null) {
            ((TextView) rootView.findViewById(R.id.dialog_sign_reward_title)).setText(signPopBean.title);
            ((TextView) rootView.findViewById(R.id.dialog_sign_reward_award)).setText(signPopBean.award);
        }
        rootView.findViewById(R.id.dialog_sign_reward_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the dismiss go through even after the host has saved its state, where a
                // plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        return rootView;
    }
}
