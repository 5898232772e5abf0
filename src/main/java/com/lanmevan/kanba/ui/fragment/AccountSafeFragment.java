/*
 * Shows the account-security settings as one list: initData asks the server for
 * /user/account-safe, and initInfo turns a panel JSON string into the flat mineModels list behind
 * UserInfoAdapter. A tap on a row is routed by its action string to one of several flows: WeChat
 * or QQ binding, phone binding, withdrawal accounts, the security-code screens, or account
 * cancellation. Screens opened for result with request code 111, and several EventBus events, lead
 * back to initData so the list is reloaded. isShell is fixed at construction; it drops the
 * withdrawal and security-code rows and stops their clicks before any screen opens.
 */
package com.lanmevan.kanba.ui.fragment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseFragment;
import com.lanmevan.kanba.constant.Constant;
import com.lanmevan.kanba.eventbus.CashOutRefarsh;
import com.lanmevan.kanba.eventbus.RefreshMine;
import com.lanmevan.kanba.eventbus.RefreshUserInfo;
import com.lanmevan.kanba.eventbus.WeChatLoginRefresh;
import com.lanmevan.kanba.model.MineModel;
import com.lanmevan.kanba.model.UserInfoItem;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.ui.activity.BindPhoneActivity;
import com.lanmevan.kanba.ui.activity.SecurityCodeActivity;
import com.lanmevan.kanba.ui.activity.UserOutActivity;
import com.lanmevan.kanba.ui.activity.WithDrawManageActivity;
import com.lanmevan.kanba.ui.adapter.UserInfoAdapter;
import com.lanmevan.kanba.ui.dialog.CheckSecurityCodeDialogFragment;
import com.lanmevan.kanba.ui.dialog.PublicDialog;
import com.lanmevan.kanba.ui.utils.LoginUtils;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ShareUitls;
import com.lanmevan.kanba.utils.SystemUtil;
import com.lanmevan.kanba.utils.UserUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSafeFragment extends BaseFragment {

    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.piblic_recycleview_layout)
    RelativeLayout pinlic_recycleview_layout;
    /**
     * Flat, display-ordered rows shared with userInfoAdapter; initInfo clears and refills this
     * same list instance, so the adapter keeps its reference.
     */
    private List<MineModel> mineModels;
    private UserInfoAdapter userInfoAdapter;
    /**
     * Created lazily on the first successful authorization callback and reused afterwards.
     */
    private IWXAPI iwxapi;

    /**
     * Passed to deleteOauth for WeChat, so onComplete runs once the stored authorization has been
     * removed, and a fresh WeChat authorization request is then sent.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (iwxapi==null){
                iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
            }
            // If WeChat is not installed, the method returns silently, with no request and no
            // message.
            if (!iwxapi.isWXAppInstalled()) {
                return;
            }
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the user-info scope; the state string is sent with the request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_xb_live_state";
            iwxapi.sendReq(req);
       }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            MyToash.Log("SHARE_MEDIA 2   "+t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };
    /**
     * Only the one-argument constructor sets this; otherwise it stays false.
     */
    private boolean isShell;

    /**
     * Android recreates fragments through this no-argument constructor, so a recreated instance
     * has isShell false.
     */
    public AccountSafeFragment() {
    }

    public AccountSafeFragment(boolean isShell) {
        this.isShell = isShell;
    }

    @Override
    public int initContentView() {
        // Sets the base class's EventBus flag; the @Subscribe handlers below receive events only
        // while the fragment is registered with EventBus.
        USE_EventBus=true;
        return R.layout.public_recycleview;
    }

    @Override
    public void initView() {
        // Clears both backgrounds so the list draws over whatever the host layout shows behind it.
        publicRecycleview.setBackground(null);
        pinlic_recycleview_layout.setBackground(null);
        mineModels = new ArrayList<>();
        initSCRecyclerView(publicRecycleview, RecyclerView.VERTICAL, 0);
        userInfoAdapter = new UserInfoAdapter(activity, mineModels);
        publicRecycleview.setAdapter(userInfoAdapter);
        // setAvatar is left empty because this list has no avatar; only onClickItem acts.
        userInfoAdapter.setAvatarCallBack(new UserInfoAdapter.avatarCallBack() {
            @Override
            public void setAvatar(ImageView avater) {

            }

            @Override
            public void onClickItem(MineModel mineModel) {
                switch (mineModel.getAction()) {
                    case "wechat":   //微信
                        if (SystemUtil.checkAppInstalled(activity, "com.tencent.mm")) {
                            // Stores isBindWeiXin as true through ShareUitls before the
                            // authorization flow starts.
                            ShareUitls.putBoolean(activity, "isBindWeiXin", true);
                            UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, authListener);
                        } else {
                            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_wechat));
                        }
                        break;
                    case "qq": //QQ
                        // Either QQ or TIM being installed is enough, but in both cases
                        // Constant.USE_QQ must also be true.
                        if ((SystemUtil.checkAppInstalled(activity, "com.tencent.mobileqq") && Constant.USE_QQ) ||
                                (SystemUtil.checkAppInstalled(activity, "com.tencent.tim") && Constant.USE_QQ)) {
                            new LoginUtils(activity).qqLogin(false,false);
                        } else {
                            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.Mine_no_install_qq));
                        }
                        break;
                    case "mobile":
                        // Every screen launched from this fragment for a result uses 111, which
                        // onActivityResult treats as a reason to reload.
                        startActivityForResult(new Intent(activity, BindPhoneActivity.class),111);
                        break;
                    case "alipay": //绑定支付宝
                        PublicDialog.isHasPermission(activity);
                        // PublicDialog.isHasPermission is still called in shell mode; only the
                        // screen launch is skipped.
                        if (isShell) return;
                        startActivityForResult(new Intent(activity, WithDrawManageActivity.class).putExtra("withDrawType", 0),111);
                        break;
                    case "modify_code": //修改安全码
                        PublicDialog.isHasPermission(activity);
                        if (isShell) return;
                        new CheckSecurityCodeDialogFragment(activity).show(activity.getSupportFragmentManager(),"CheckSecurityCodeDialogFragment");
                        break;
                    case "set_code": //设置安全码
                        if (isShell) return;
                        // This one is started through the activity, not the fragment, so its
                        // result is delivered to the activity's onActivityResult.
                        activity.startActivityForResult(new Intent(activity, SecurityCodeActivity.class).
                                putExtra("IsHttpSend", true).putExtra("modify_code", false),111);
                        break;
                    case "complement_index":
                        if (isShell) return;
                        startActivityForResult(new Intent(activity, WithDrawManageActivity.class)
                                .putExtra("withDrawType", 1),111);
                        break;
                    case "cancel_account":
                        startActivity(new Intent(activity, UserOutActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Sends the request through HttpUtils with the base class's readerParams JSON and
        // responseListener; it is rerun whenever a refresh is needed.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/account-safe", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String infodata) {
        // The list is cleared first, so an absent or empty panel_list leaves it empty.
        mineModels.clear();
        UserInfoItem infoItem = gson.fromJson(infodata, UserInfoItem.class);
        if (infoItem.panel_list == null || infoItem.panel_list.isEmpty())
            return;
        List<List<MineModel>> dataList = infoItem.panel_list;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                // Drops every group whose first row has the same title that the set_code case is
                // labelled with; remove(i--) steps the index back so the group that shifts into
                // slot i is still checked.
                if (dataList.get(i).get(0).getTitle().equals("设置安全码")){
                    dataList.remove(i--);
                }
            }
        }
        for (List<MineModel> list : dataList) {
            int groupSize = list.size();
            // groupSize counts all rows in the group, including any that shell mode skips.
            for (int i = 0; i < groupSize; i++) {
                MineModel mineModel = list.get(i);
                // In shell mode the withdrawal and security-code entries are hidden
                if (isShell) {
                    if (mineModel.action.equals("complement_index") || mineModel.action.equals("set_code") || mineModel.action.equals("modify_code") || mineModel.action.equals("alipay")) {
                        continue;
                    }
                }
                // Only the row at the last index of its group gets a bottom line. For a group of
                // 3, i = 2 gives (2 + 1) == 3, so true.
                mineModel.setBottomLine((i + 1) == groupSize);
                mineModels.add(mineModel);
            }
        }
        userInfoAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(CashOutRefarsh info) {
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every return on code 111, whatever resultCode is, including a cancel.
        if (requestCode == 111) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine info) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isWeChatLogin(WeChatLoginRefresh weChatLogin) {
        // An event that is not both a login and a bind is ignored; otherwise its code goes to
        // LoginUtils.getWeiXinLogin.
        if (weChatLogin.isLogin && weChatLogin.isBind) {
            new LoginUtils(activity).getWeiXinLogin(weChatLogin.code,false);
        }
    }


    /**
     * 刷新个人信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshSelf(RefreshUserInfo refreshUserInfo) {
        // Shows the bind-success toast and reloads only when the user is logged in and the event
        // asks for a refresh.
        if (UserUtils.isLogin(activity) && refreshUserInfo.isRefresh) {
            MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.UserInfoActivity_bangdingyes));
            initData();
        }

    }
}
