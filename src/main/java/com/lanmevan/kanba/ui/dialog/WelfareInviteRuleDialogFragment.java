/*
 * A centred dialog that lists invite rules from a list of strings. The first string becomes the
 * title, and each later string becomes its own text row in the description layout. initView sizes
 * the card from the screen width and gives the card and title rounded backgrounds. initData fills
 * in the text from the list passed to the two-argument constructor. Tapping the dismiss view
 * closes the dialog.
 */
package com.lanmevan.kanba.ui.dialog;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseDialogFragment;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.utils.ScreenSizeUtils;

import java.util.List;

public class WelfareInviteRuleDialogFragment extends BaseDialogFragment {
    @BindView(R.id.dialog_welfare_invite_rule_layout)
    FrameLayout frameLayout;

    @BindView(R.id.dialog_welfare_invite_rule_title)
    TextView title;

    @BindView(R.id.dialog_welfare_invite_rule_desc_layout)
    LinearLayout ruleDescLayout;

    /**
     * Only the two-argument constructor sets this. With the no-argument constructor it stays null,
     * so initData adds nothing and the title keeps whatever text the layout gives it.
     */
    private List<String> rules;

    public WelfareInviteRuleDialogFragment() {
    }

    public WelfareInviteRuleDialogFragment(FragmentActivity activity, List<String> rules) {
        super(Gravity.CENTER, activity);
        this.rules = rules;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_welfare_invite_rule;
    }

    @Override
    public void initView() {
        // The card is the screen width less 80dp. For example, on a 1080px-wide screen where dp2px
        // turns 80dp into 240px, the width is 840px.
        int dialogWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 80f);
        // 高度为宽度的 6/5
        ViewGroup.LayoutParams linearParams =  frameLayout.getLayoutParams();
        linearParams.width = dialogWidth;
        // Multiplying before dividing keeps the ratio. For 840px this gives 840 * 6 = 5040 and
        // 5040 / 5 = 1008. Evaluating 6 / 5 first in integer math would give 1, so the height
        // would equal the width.
        linearParams.height = dialogWidth * 6 / 5;

        frameLayout.setLayoutParams(linearParams);


        // The card gets 10dp corners in the cream colour. The title below gets 30dp corners in a
        // fixed orange.
        frameLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), ContextCompat.getColor(activity, R.color.cream)));
        title.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 30), Color.parseColor("#fd5c05")));
    }

    @OnClick(R.id.dialog_welfare_invite_rule_dismiss)
    public void onWelfareDialogClick(View view) {
        // This dismiss variant does not throw if it runs after the host's state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void initData() {
        // For a null or empty list, both the title and the description layout stay as the layout
        // defines them.
        if (rules != null && !rules.isEmpty()) {
            // 第一条作为标题，其余逐条添加为说明
            for (int i = 0; i < rules.size(); i++) {
                String rule = rules.get(i);
                // For the list ["Rules", "A", "B"], the title shows "Rules" and two rows, "A" and
                // "B", are added below it in order.
                if (i == 0) {
                    title.setText(rule);
                } else {
                    TextView textView = new TextView(activity);
                    textView.setText(rule);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    textView.setTextColor(Color.parseColor("#a3710d"));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each row has a 5dp margin above and below, so neighbouring rows sit 10dp
                    // apart.
                    layoutParams.topMargin = layoutParams.bottomMargin = ImageUtil.dp2px(activity, 5f);
                    // Rows are appended after any children already in the layout, and nothing
                    // removes earlier rows first.
                    ruleDescLayout.addView(textView, layoutParams);
                }
            }
        }
    }

    @Override
    public void initInfo(String info) {

    }
}
