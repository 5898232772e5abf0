/*
 * Drives an invite-friends reward screen. initView styles the views and binds each RecyclerView to
 * an empty list. initData posts a request to "/welfare/invite-index", and initInfo parses the JSON
 * reply into the balance, friend count, banner texts, reward and flow lists, rules and share data.
 * A pull-to-refresh or a CashOutRefarsh event reruns initData, so initInfo runs many times and
 * clears each list before refilling it. onInviteClick reads fields that only initInfo sets
 * (invite_info, my_code, inviteCode, rules), so most of its actions do nothing until a reply has
 * been parsed.
 */
package com.lanmevan.kanba.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.eventbus.CashOutRefarsh;
import com.lanmevan.kanba.model.ShareBean;
import com.lanmevan.kanba.model.WelfareInviteBean;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.adapter.WelfareInviteAdapter;
import com.lanmevan.kanba.ui.dialog.PublicDialog;
import com.lanmevan.kanba.ui.dialog.WelfareInviteRuleDialogFragment;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.MyShareImageUtils;
import com.lanmevan.kanba.utils.ScreenSizeUtils;
import com.lanmevan.kanba.utils.SystemUtil;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from initContentView, and initInfo is the override that receives the reply text
 * from the request sent in initData.
 */
public class WelfareInviteActivity extends BaseActivity {
    /**
     * Shows secondList, the invite flow steps; it is bound by setRecyclerView with first set to
     * false.
     */
    @BindView(R.id.welfare_invite_process_recyclerView) RecyclerView processRecyclerView;
    @BindView(R.id.welfare_invite_bottom_layout) LinearLayout linearLayout;
    /**
     * Shows firstList, the reward packs; it is bound by setRecyclerView with first set to true.
     */
    @BindView(R.id.welfare_invite_reward_recyclerView)
    RecyclerView rewardRecyclerView;
    @BindView(R.id.welfare_invite_image) ImageView inviteImage;
    private WelfareInviteAdapter firstAdapter;
    /**
     * The adapter keeps this same list object. initInfo therefore only clears and refills it, then
     * calls notifyDataSetChanged; it never assigns a new list.
     */
    private List<WelfareInviteBean.PackList> firstList;
    private WelfareInviteAdapter secondAdapter;
    private List<WelfareInviteBean.PackList> secondList;
    /**
     * The code from invite_flow. It stays null until a reply with invite_flow arrives, and the
     * copy button checks for that.
     */
    private String my_code;
    /**
     * Stored in initInfo and passed as an extra when the friends list screen opens.
     */
    private String myfriends_nums;
    @BindView(R.id.welfare_invite_smartRefresh) SmartRefreshLayout smartRefreshLayout;
    /**
     * The order here fixes the indexes used in initView: 0 is rules, 1 is bean, 2 is reward and 3
     * is process.
     */
    @BindViews({R.id.welfare_invite_activity_rules,
            R.id.welfare_invite_bean_layout,
            R.id.welfare_invite_reward_layout,
            R.id.welfare_invite_process_layout})
    List<LinearLayout> linearLayouts;
    @BindViews({R.id.welfare_invite_activity_title, R.id.welfare_invite_activity_subTitle, R.id.welfare_invite_activity_link_tv})
    List<TextView> descTexts;
    @BindViews({R.id.welfare_invite_process_code, R.id.welfare_invite_process_copy, R.id.welfare_invite_process_desc})
    List<TextView> inviteCodeTexts;
    @BindView(R.id.welfare_invite_announce) TextView announce;
    @BindView(R.id.welfare_invite_reward_title) TextView rewardTexts;
    @BindViews({R.id.welfare_invite_bottom_weCate_layout, R.id.welfare_invite_bottom_circle_of_friends_layout, R.id.welfare_invite_bottom_qq_layout, R.id.welfare_invite_bottom_qq_space_layout}) List<LinearLayout> bottomLayouts;
    /**
     * Index 0 is the balance, 1 the cash-out button, 2 the friend count and 3 the look-friends
     * button; initView and initInfo rely on this order.
     */
    @BindViews({R.id.welfare_invite_money_balance_tv, R.id.welfare_invite_now_cash_out, R.id.welfare_invite_friends_tv, R.id.welfare_invite_look_friends})
    List<TextView> topBeanTexts;
    @BindView(R.id.wrlfare_invite_bg_img_layout)
    View wrlfare_invite_bg_img_layout;
    /**
     * Index of the next announcement to show. It is not reset on refresh, so the rotation carries
     * on from where it was and wraps in the handler.
     */
    private int announceCount;
    private List<String> announceList;
    @Override public int initContentView() {
        USE_PUBLIC_BAR = true;
        USE_EventBus = true;
        public_sns_topbar_title_id = R.string.MineNewFragment_friend;

        return R.layout.activity_wrlfare_invite;
    }

    /**
     * Each message 0 shows one announcement, advances the index and posts itself again 3000 ms
     * later. This forms an endless rotation that stops only when removeMessages(0) runs. With 2
     * announcements it shows item 0, item 1, then the count of 2 exceeds 1 and resets to 0.
     */
    @SuppressLint("HandlerLeak")
    private Handler inviteHandler = new Handler() {
        @Override public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The wrap is checked before get because a refresh can shorten the list while the
                // count is still high. For example, a count of 4 with 3 items restarts at 0. The
                // list is never empty here, because the first message is posted only after a
                // non-empty fill.
                if (announceCount > announceList.size() - 1) {
                    announceCount = 0;
                }
                announce.setText(announceList.get(announceCount));
                announceCount++;
                //循环
                sendEmptyMessageDelayed(0, 3000);
            }
        }
    };
    @Override
    public void initView() {
        // These lists must exist before setRecyclerView runs, because the adapters capture these
        // exact references.
        announceList = new ArrayList<>();
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        myShareImageUtils = MyShareImageUtils.getInstance();
        myShareImageUtils.initSaveImgView(activity, wrlfare_invite_bg_img_layout);
        ClassicsHeader header = new ClassicsHeader(activity);
        header.setEnableLastTime(false);
        smartRefreshLayout.setRefreshHeader(header);
        // Only the pull-down refresh is used; there is no paging.
        smartRefreshLayout.setEnableLoadMore(false);

        // The refresh listener calls initData, so each pull sends a new request.
        initRefresh();
        setRecyclerView(rewardRecyclerView, true);
        setRecyclerView(processRecyclerView, false);
        setImage();
        // Gives the cash-out, look-friends and copy buttons the same 15 dp rounded outline in the
        // share colour.
        topBeanTexts.get(1).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity, 15) , 1, ContextCompat.getColor(activity, R.color.maincolor_share)));
        topBeanTexts.get(3).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity, 15) , 1, ContextCompat.getColor(activity, R.color.maincolor_share)));
        inviteCodeTexts.get(1).setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(activity, 15) , 1, ContextCompat.getColor(activity, R.color.maincolor_share)));

        linearLayouts.get(0).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 15), 0, 0, ImageUtil.dp2px(activity, 15), ContextCompat.getColor(activity, R.color.rule_red)));
        linearLayouts.get(1).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), ContextCompat.getColor(activity, R.color.white)));
        linearLayouts.get(2).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), ContextCompat.getColor(activity, R.color.white)));
        linearLayouts.get(3).setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), ContextCompat.getColor(activity, R.color.white)));

        // Draws a shadow around the bottom share bar.
        ShadowDrawable.setShadowDrawable(linearLayout, ContextCompat.getColor(activity, R.color.white), 0, ContextCompat.getColor(activity, R.color.gray_3), 2, 0, -3);
    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    /**
     * Sets up a centred flexbox row with no wrapping, so the at most three items initInfo loads
     * sit on one line. The first flag chooses which list and adapter field get created and bound.
     */
    private void setRecyclerView(RecyclerView recyclerView, boolean first) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(activity);
        manager.setFlexWrap(FlexWrap.NOWRAP);
        manager.setJustifyContent(JustifyContent.CENTER);
        recyclerView.setLayoutManager(manager);
        if (first) {
            firstAdapter = new WelfareInviteAdapter(firstList, activity, true);
            recyclerView.setAdapter(firstAdapter);
        } else {
            secondAdapter = new WelfareInviteAdapter(secondList, activity, false);
            recyclerView.setAdapter(secondAdapter);
        }
    }

    /**
     * Sizes the image to the screen width less 100 dp, keeping a 1024:204 ratio. With a 1080 px
     * screen at density 3, the width is 1080 − 300 = 780 and the height is 780 × 204 / 1024 = 155
     * after integer division.
     */
    private void setImage() {
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 100);
        int height = width * 204 / 1024;
        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inviteImage.getLayoutParams();
        params.width = width;
        params.height = height;
        inviteImage.setLayoutParams(params);
    }

    /**
     * Set from my_invite_code in initInfo and read by the link-layout click. It keeps its old
     * value when a reply lacks that field.
     */
    private WelfareInviteBean.InviteCode inviteCode;

    @OnClick({R.id.welfare_invite_money_balance_details,
            R.id.welfare_invite_now_cash_out,
            R.id.welfare_invite_look_friends,
            R.id.welfare_invite_activity_rules,
            R.id.welfare_invite_image,
            R.id.welfare_invite_bottom_circle_of_friends_layout,
            R.id.welfare_invite_bottom_weCate_layout,
            R.id.welfare_invite_bottom_qq_layout,
            R.id.welfare_invite_bottom_qq_space_layout,
            R.id.welfare_invite_bottom_face_to_face_layout,
            R.id.welfare_invite_activity_link_layout,
            R.id.welfare_invite_process_copy})
    public void onInviteClick(View view) {
        // Debounce: a click is accepted only when more than 1000 ms have passed since the last
        // accepted click. A click at 5000 ms is accepted, one at 5600 ms is ignored, and one at
        // 6100 ms is accepted. Ignored clicks do not move ClickTime.
        if (System.currentTimeMillis() - ClickTime > 1000) {
            ClickTime = System.currentTimeMillis();
        } else
            return;
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.welfare_invite_image:
                // The image and the share buttons below do nothing until invite_info has been loaded.
                if (invite_info != null)
                    myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code, "", true);
                break;
            case R.id.welfare_invite_money_balance_details:
                // The OPTION number tells BaseOptionActivity which page to open, and the title is
                // sent with it.
                intent.setClass(activity, BaseOptionActivity.class);
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.CashOut_my_wallet));
                intent.putExtra("OPTION", 16);
                intent.putExtra("Extra", true);
                startActivity(intent);
                break;
            case R.id.welfare_invite_now_cash_out:
                intent.setClass(activity, BaseOptionActivity.class);
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.CashOut_title));
                intent.putExtra("OPTION", 15);
                intent.putExtra("Extra", true);
                startActivity(intent);
                break;
            case R.id.welfare_invite_look_friends:
                // Replaces the shared empty intent with one that already targets
                // BaseOptionActivity.
                intent = new Intent(activity, BaseOptionActivity.class);
                intent.putExtra("OPTION", 28);
                intent.putExtra("myfriends_nums", myfriends_nums);
                intent.putExtra("title", LanguageUtil.getString(activity, R.string.WelfareInviteActivity_myfriends));
                startActivity(intent);
                break;
            case R.id.welfare_invite_activity_rules:
                // Passes rules as loaded so far from the last reply.
                new WelfareInviteRuleDialogFragment(activity, rules)
                        .show(getSupportFragmentManager(),
                                "WelfareInviteRuleDialogFragment");
                break;
            case R.id.welfare_invite_process_copy:
                // Copies only once invite_flow has supplied a non-empty code; otherwise the click
                // does nothing.
                if (my_code != null && !my_code.isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(my_code);
                    MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.AboutActivity_yetcopy));
                }
                break;
            case R.id.welfare_invite_bottom_qq_layout:
                // The share runs only if the QQ package is installed; otherwise an error toast
                // appears.
                if (!SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq"))
                    MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.share_fail_no_qq));
                else if (invite_info != null)
                    myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code, "qq", false);
                break;
            case R.id.welfare_invite_bottom_qq_space_layout:
                if (!SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq"))
                    MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.share_fail_no_qq));
                else if (invite_info != null)
                    myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code, "qq_friend", false);
                break;
            case R.id.welfare_invite_bottom_weCate_layout:
                // The same installed-app check is done for the WeChat package before sharing.
                if (!SystemUtil.checkAppInstalled(activity, "com.tencent.mm"))
                    MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.share_fail_no_wecate));
                else if (invite_info != null)
                    myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code, "weChat", false);
                break;
            case R.id.welfare_invite_bottom_circle_of_friends_layout:
                if (!SystemUtil.checkAppInstalled(activity, "com.tencent.mm"))
                    MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.share_fail_no_wecate));
                else if (invite_info != null)
                    myShareImageUtils.getShareSaveBitmap(activity, invite_info.my_code, "weChat_friend", false);
                break;
            case R.id.welfare_invite_bottom_face_to_face_layout:
                // The permission prompt runs first. The screen then opens only when invite_info
                // has loaded, and invite_info is sent as an extra.
                PublicDialog.isHasPermission(activity);
                if (invite_info != null)
                    startActivity(new Intent(activity, FaceToFaceActivity.class)
                            .putExtra("invite_info", invite_info));
                break;
            case R.id.welfare_invite_activity_link_layout:
                // Opens the invite code's URL in the web view once my_invite_code has been
                // received.
                if (inviteCode != null) {
                    intent.setClass(activity, WebViewActivity.class);
                    intent.putExtra("url", inviteCode.getUrl());
                    intent.putExtra("title",LanguageUtil.getString(activity, R.string.WelfareInputCodeActivity_web_title));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override public void initData() {
        // Builds fresh request parameters on each call, whether it is the first load, a
        // pull-to-refresh or an event.
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance()
                .sendRequestRequestParams(activity, "/welfare/invite-index", readerParams.generateParamsJson(),
                        responseListener);
    }

    private List<String> rules;

    @Override
    public void initInfo(String result) {
        // Stops the refresh spinner before checking the result, so it ends even on an empty reply.
        // It is skipped when the activity is already finishing.
        if (smartRefreshLayout != null && activity != null && !activity.isFinishing()) {
            smartRefreshLayout.finishRefresh();
        }

        // An empty reply leaves every field and view from the previous load untouched.
        if (TextUtils.isEmpty(result))
            return;
        WelfareInviteBean welfareInviteBean = gson.fromJson(result, WelfareInviteBean.class);

        // Announcements are replaced only when the reply has some. Removing pending messages
        // before posting means repeated refreshes restart one rotation instead of stacking several
        // loops. The first item shows after 1000 ms.
        if (welfareInviteBean.getAnnounce() != null && !welfareInviteBean.getAnnounce().isEmpty()) {
            announceList.clear();
            announceList.addAll(welfareInviteBean.getAnnounce());
            inviteHandler.removeMessages(0);
            inviteHandler.sendEmptyMessageDelayed(0, 1000);
        }
        topBeanTexts.get(0).setText(welfareInviteBean.getCash_remain());
        // The assignment also stores the count that the look-friends click passes on.
        topBeanTexts.get(2).setText(myfriends_nums = welfareInviteBean.getFriends_num());

        if (welfareInviteBean.getBanner_title()!=null) {
            descTexts.get(0).setText(welfareInviteBean.getBanner_title().getFirst_title());
            descTexts.get(1).setText(welfareInviteBean.getBanner_title().getSecond_title());
        }
        // Each section below is applied only when present, so missing fields keep values from an
        // earlier reply.
        if (welfareInviteBean.getMy_invite_code()!=null) {
        inviteCode = welfareInviteBean.getMy_invite_code();

            SpannableString spannableString = new SpannableString(inviteCode.getTitle());
            // The underline spans the whole title text.
            spannableString.setSpan(
                    new UnderlineSpan(),
                    0,
                    inviteCode.getTitle().length(),
                    1);
            descTexts.get(2).setText(spannableString);
        }
        if (welfareInviteBean.getReward_pack()!=null) {
            rewardTexts.setText(welfareInviteBean.getReward_pack().getTitle());
            if (welfareInviteBean.getReward_pack().getPack_list() != null &&
                    !welfareInviteBean.getReward_pack().getPack_list().isEmpty()) {
                List<WelfareInviteBean.PackList> packList = welfareInviteBean.getReward_pack().getPack_list();
                // The list is cleared first so that a refresh replaces the entries instead of
                // appending duplicates. With 5 packs, subList(0, 3) keeps the first three; with 2
                // packs, both are kept.
                firstList.clear();
                // at most the first three entries are shown
                firstList.addAll(packList.subList(0, Math.min(3, packList.size())));
                firstAdapter.notifyDataSetChanged();
            }
        }
        if (welfareInviteBean.getInvite_flow()!=null) {
            WelfareInviteBean.InviteProcess inviteProcess = welfareInviteBean.getInvite_flow();
            // Overwrites the code used by the copy button on every reply that has invite_flow.
            my_code = inviteProcess.getMy_code();
            inviteCodeTexts.get(0).setText(my_code);
            inviteCodeTexts.get(2).setText(inviteProcess.getSpecial_explain());
            if (inviteProcess.getFlow_list() != null &&
                    !inviteProcess.getFlow_list().isEmpty()) {
                List<WelfareInviteBean.PackList> flowList = inviteProcess.getFlow_list();
                secondList.clear();
                // The same cap of three applies to the flow steps.
                secondList.addAll(flowList.subList(0, Math.min(3, flowList.size())));
                secondAdapter.notifyDataSetChanged();
            }
        }
        if (welfareInviteBean.getActivity_rules()!=null) {
            this.rules = welfareInviteBean.getActivity_rules();
        }
        if (welfareInviteBean.invite_info != null) {
            invite_info = welfareInviteBean.invite_info;
            // link is set to qr_code before the share image is built, and the later share clicks
            // read this same object.
            invite_info.link = invite_info.qr_code;
            // Builds the share image now, so that later image and share clicks can use
            // invite_info.
            myShareImageUtils.SaveShareImgView(activity, invite_info, false);
        }

    }

    /**
     * Null until a reply carries invite_info. Every share, image and face-to-face action checks it
     * first.
     */
    public ShareBean invite_info;
    /**
     * Called on the main thread for each CashOutRefarsh event and reloads the whole page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CashOutRefarsh cashOutRefarsh) {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the pending rotation message before the handler reference is dropped, so no
        // announcement update runs after destruction.
        inviteHandler.removeMessages(0);
        inviteHandler = null;
    }
    public MyShareImageUtils myShareImageUtils;
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK receives the callback from the app it
        // shared through.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
