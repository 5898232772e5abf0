/*
 * Shows an amount and its unit in a non-cancelable, centered dialog over a background of fixed
 * ratio. When its button is tapped, it closes itself and the host activity and posts
 * FinashActivityEvent. Its views come from the generated binding class. initView sizes the frame
 * from the screen width and places each text and the button at fixed fractions of the frame
 * height, keeping a design grid of 765 by 972.
 */
package com.lanmevan.kanba.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseDialogFragment;
import com.lanmevan.kanba.eventbus.FinashActivityEvent;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.utils.ScreenSizeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerRedPacketsDialogFragment extends BaseDialogFragment {
    /**
     * Amount and unit text shown in the two packetsTexts views; both are null when the fragment is
     * rebuilt through the no-argument constructor.
     */
    private String num;
    private String unit;

            @BindView(R.id.dialog_answer_red_packets_layout)
    FrameLayout dialogLayout;
            @BindView(R.id.dialog_answer_red_packets_num_layout)
    LinearLayout linearLayout;
            @BindView(R.id.dialog_answer_red_packets_btn)
    Button button;
            /**
             * Order matters: index 0 is the amount and index 1 the unit.
             */
            @BindViews({R.id.dialog_answer_red_packets_num, R.id.dialog_answer_red_packets_unit})
    List<TextView> packetsTexts;
            /**
             * Index 0 is the title, 1 the subtitle and 2 the description.
             */
            @BindViews({R.id.dialog_answer_red_packets_title, R.id.dialog_answer_red_packets_subTitle, R.id.dialog_answer_red_packets_desc})
    List<TextView> textViews;

    public AnswerRedPacketsDialogFragment() {
    }

    public AnswerRedPacketsDialogFragment(FragmentActivity fragmentActivity, String num, String unit) {
        super(Gravity.CENTER, fragmentActivity);
        this.setCancelable(false);
        this.num = num;
        this.unit = unit;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_answer_red_packets;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String error) {
    }

    @Override
    public void initView() {
        // Worked case: on a 1080 px screen where 120 dp is 360 px, the frame is 720 px wide and
        // 720 * 972 / 765 = 914 px high.
        int dialogWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 120);
        int dialogHeight = dialogWidth * 972 / 765;
        ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;
        dialogLayout.setLayoutParams(layoutParams);
        // Each offset is a share of 972 applied to the real height; for example, the title sits
        // 914 * 100 / 972 = 94 px from the top. These casts need the views' parents to be
        // RelativeLayouts, or they throw ClassCastException.
        RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) textViews.get(0).getLayoutParams();
        marginParams.topMargin = dialogHeight * 100 / 972;
        textViews.get(0).setLayoutParams(marginParams);
        marginParams = (RelativeLayout.LayoutParams) textViews.get(1).getLayoutParams();
        marginParams.topMargin = dialogHeight * 200 / 972;
        textViews.get(1).setLayoutParams(marginParams);
        RelativeLayout.LayoutParams numLayoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        numLayoutParams.topMargin = dialogHeight * 330 / 972;
        linearLayout.setLayoutParams(numLayoutParams);
        packetsTexts.get(0).setText(num);
        packetsTexts.get(1).setText(unit);
        marginParams = (RelativeLayout.LayoutParams) textViews.get(2).getLayoutParams();
        marginParams.topMargin = dialogHeight * 550 / 972;
        textViews.get(2).setLayoutParams(marginParams);
        marginParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
        marginParams.bottomMargin = dialogHeight * 62 / 972;
        button.setLayoutParams(marginParams);
        button.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 30), ContextCompat.getColor(activity, R.color.welfare_text)));
    }

    /**
     * Finishes the host activity as well as the dialog, then notifies subscribers through the
     * default EventBus.
     */
    @OnClick(R.id.dialog_answer_red_packets_btn)
    public void onClick(View view){
        this.dismissAllowingStateLoss();
        activity.finish();
        EventBus.getDefault().post(new FinashActivityEvent());
    }

}
