/*
 * Shows a centred vote dialog built from a JSON purchase description. The constructor parses data
 * into a PurchaseOption, and initView sizes the card, sets the title, adds a text row per
 * description line and adds a clickable row per item. Clicking an item opens the recharge screen
 * for action "recharge" when recharge is enabled. For "exchange" it posts a ticket-vote request
 * using the static book_id and num that setId stores beforehand. Every item click then dismisses
 * the dialog, and a successful vote posts RefreshMine and, when the reply has ticket_num, a
 * BookBottomTabRefresh event.
 */
package com.lanmevan.kanba.ui.dialog;

import android.content.Intent;
import android.text.TextUtils;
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
import com.lanmevan.kanba.constant.Constant;
import com.lanmevan.kanba.eventbus.BookBottomTabRefresh;
import com.lanmevan.kanba.eventbus.RefreshMine;
import com.lanmevan.kanba.model.MineModel;
import com.lanmevan.kanba.model.PurchaseOption;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.activity.RechargeActivity;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.view.SizeAnmotionTextview;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ScreenSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VoteTipsDialogFragment extends BaseDialogFragment {
    @BindView(R.id.dialog_vote_tips_layout)
    FrameLayout dialogLayout;
    @BindView(R.id.dialog_vote_tips_tips)
    TextView dialogTips;
    @BindView(R.id.dialog_vote_tips_des)
    LinearLayout dialogDes;
    @BindView(R.id.dialog_vote_tips_buy)
    LinearLayout dialogButton;
    /**
     * Parsed once in the two-argument constructor; initView reads title, desc and items from it,
     * and the no-argument constructor leaves it null.
     */
    private PurchaseOption purchaseOption;
    public VoteTipsDialogFragment(){
    }
    public VoteTipsDialogFragment(FragmentActivity activity, String data){
        // Passes centre gravity and the host activity to BaseDialogFragment, then parses data with
        // the shared Gson instance from HttpUtils.
        super(Gravity.CENTER, activity);
        purchaseOption = HttpUtils.getGson().fromJson(data, PurchaseOption.class);
    }
    @Override
    public void initData() {
    }
    @Override
    public int initContentView() {
        // Every dialog_vote_tips_* id bound by the generated binding must exist in this layout,
        // because each lookup there is required.
        return R.layout.dialog_reward_buydialog;
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams=dialogLayout.getLayoutParams();
        // Width is the screen width minus 80dp; for example, a 1080px screen at 3x density gives
        // 1080 - 240 = 840px, which leaves 40dp per side when centred.
        layoutParams.width= ScreenSizeUtils.getInstance(activity).getScreenWidth()-ImageUtil.dp2px(activity,80);
        dialogLayout.setLayoutParams(layoutParams);
        dialogLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity,5),
                ContextCompat.getColor(activity,R.color.white)));
        dialogTips.setText(purchaseOption.title);
        // A null or empty desc array adds no description rows.
        if (purchaseOption.desc!=null&&purchaseOption.desc.length>0){
            for (String s: purchaseOption.desc) {
                // Each description row is full width and 25dp high, indented 38dp from the left
                // and centred vertically.
                LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dp2px(activity,25));
                SizeAnmotionTextview tv=new SizeAnmotionTextview(activity);
                tv.setMyText(activity,s,1, ContextCompat.getColor(activity,R.color.add_shelf_bg),0);
                tv.setTextSize(15);
                tv.setPadding(ImageUtil.dp2px(activity,38),0,0,0);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                dialogDes.addView(tv,param);
            }
        }
        // Each MineModel item becomes a 45dp full-width row labelled with its title and centred,
        // and the row itself is the button.
        if (purchaseOption.items!=null&&!purchaseOption.items.isEmpty()){
            for (MineModel item:purchaseOption.items) {
                LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dp2px(activity,45));
                SizeAnmotionTextview tv=new SizeAnmotionTextview(activity);
                tv.setMyText(activity,item.title,1, ContextCompat.getColor(activity,R.color.add_shelf_bg),0);
                tv.setTextSize(15);
                tv.setTextColor(ContextCompat.getColor(activity,R.color.maincolor));
                tv.setGravity(Gravity.CENTER);
                dialogButton.addView(tv,param);
                // The anonymous listener captures its own item, so each row acts on that item's
                // action.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When Constant.USE_Recharge() is false, a "recharge" item also fails the
                        // "exchange" test, so its click only dismisses the dialog.
                        if (item.action.equals("recharge")&&Constant.USE_Recharge()){
                            Intent intent = new Intent(activity, RechargeActivity.class);
                            // The extras give the recharge screen a title made from the currency
                            // unit plus the recharge label, a right-hand history title, and the
                            // type "gold".
                            intent.putExtra("RechargeTitle", Constant.getCurrencyUnit(activity)+LanguageUtil.getString(activity,R.string.MineNewFragment_chongzhi));
                            intent.putExtra("RechargeRightTitle", LanguageUtil.getString(activity,R.string.BaoyueActivity_chongzhijilu));
                            intent.putExtra("RechargeType", "gold");
                            activity.startActivity(intent);
                        }else if (item.action.equals("exchange")){
                            if (num==0){
                            }else{
                                // The request sends the book id and vote count stored by setId,
                                // plus use_gold set to 1.
                                ReaderParams params =new ReaderParams(activity);
                                params.putExtraParams("book_id", book_id);
                                params.putExtraParams("num",num);
                                params.putExtraParams("use_gold", 1);
                                // The callbacks use only activity and EventBus, not the dialog's
                                // views, so they do not need the dialog to still be showing.
                                HttpUtils.getInstance().sendRequestRequestParams(activity,"/reward/ticket-vote",params.generateParamsJson(),
                                        new HttpUtils.ResponseListener() {
                                            @Override
                                            public void onResponse(String response){
                                                // The success toast and RefreshMine(3) are sent
                                                // before the body is parsed, so they happen even
                                                // when the reply is empty or is not JSON.
                                                MyToash.ToashSuccess(activity, LanguageUtil.getString(activity,R.string.dialog_vote_success));
                                                EventBus.getDefault().post(new RefreshMine(3));
                                                if(!TextUtils.isEmpty(response)) {
                                                    try {
                                                        JSONObject json = new JSONObject(response);
                                                        // ticket_num is forwarded as a string in
                                                        // BookBottomTabRefresh(2, ...); a JSONException is
                                                        // swallowed, so only that event is lost.
                                                        if (json.has("ticket_num")){
                                                            EventBus.getDefault().post(new BookBottomTabRefresh(2, json.getString("ticket_num")));
                                                        }
                                                    }catch (JSONException e){
                                                    }
                                                }
                                            }
                                            @Override
                                            public void onErrorResponse(String error){
                                                if (!TextUtils.isEmpty(error)){
                                                    // Only error text that starts with "902" shows the
                                                    // monthly_ticket_enough message; any other error
                                                    // shows nothing.
                                                    if (error.startsWith("902")){
                                                        MyToash.ToashError(activity,LanguageUtil.getString(activity,
                                                                R.string.monthly_ticket_enough));
                                                    }
                                                }
                                            }
                                        }
                                );
                            }
                        }
                        // This runs after every item click, whatever the action, and the
                        // state-loss variant avoids failing when the activity has already saved
                        // its state.
                        VoteTipsDialogFragment.this.dismissAllowingStateLoss();
                    }
                });
            }
        }
    }

    @Override
    public void initInfo(String json) {

    }
    /**
     * These are static, so all instances share them, and the values stay until the next setId
     * call.
     */
    public static long book_id;
    public static int num;
    @OnClick(R.id.dialog_vote_tips_close)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_vote_tips_close:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
    /**
     * Stores the values the exchange request reads; for example, setId(42, 3) makes the next
     * exchange send book_id 42 and num 3.
     */
    public static void setId(long bookId, int voteNum){
        book_id=bookId;
        num=voteNum;
    }
}
