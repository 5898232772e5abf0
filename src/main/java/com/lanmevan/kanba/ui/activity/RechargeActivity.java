/*
 * Sells recharge options of the RechargeType given in the intent. initData asks /pay/options for
 * that type, and initInfo stores the returned list and shows one pager page per option with its
 * price below. Paying first sends the current page's option id to /pay/order. The returned
 * order_info goes to the payment SDK on a worker thread, and the result comes back to the UI
 * thread. Only resultStatus "9000" counts as paid, and then /pay/success is sent with the order
 * id.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.utils.MyToash;

import java.util.Map;

/**
 * Recharge: the options of RechargeType from the server, one page each; pay buys the shown option
 * through the payment SDK and, once paid, has the server add its gold.
 */
public class RechargeActivity extends BaseActivity {

    RelativeLayout publicSnsTopbarBack;
    ViewPager activityViewpager;
    TextView pay_discount_tv;
    ImageView publicSnsTopbarBackImg;
    TextView pay_recharge_tv;
    RelativeLayout public_sns_topbar_layout;
    RelativeLayout public_sns_topbar_right_other;
    TextView public_sns_topbar_right_tv;
    TextView activity_pay_tv;

    /**
     * Sent as "type" both when listing the options and when ordering one.
     */
    private String rechargeType;
    /**
     * Empty until initInfo, so the pay click does nothing before the options arrive.
     */
    private JsonArray options = new JsonArray();

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        public_sns_topbar_title.setText(formIntent.getStringExtra("RechargeTitle"));
        public_sns_topbar_right_tv.setText(formIntent.getStringExtra("RechargeRightTitle"));
        rechargeType = formIntent.getStringExtra("RechargeType");
        activityViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reads the price of the page that is now shown, so options must be the same list
                // the adapter draws.
                pay_recharge_tv.setText(options.get(position).getAsJsonObject().get("price").getAsString());
            }
        });
    }

    @Override
    public void initData() {
        readerParams.putExtraParams("type", rechargeType);
        httpUtils.sendRequestRequestParams(activity, "/pay/options", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        JsonObject result = JsonParser.parseString(json).getAsJsonObject();
        // The response must have a "discount" string and a "list" array whose entries carry title,
        // price and id.
        pay_discount_tv.setText(result.get("discount").getAsString());
        options = result.getAsJsonArray("list");
        activityViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is its own TextView, returned as the key from instantiateItem, so an
                // identity check matches them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(activity);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(24);
                page.setText(options.get(position).getAsJsonObject().get("title").getAsString());
                // The pager expects the page to be added here; destroyItem removes it once the
                // page leaves the range the pager keeps.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // onPageSelected does not fire for the first page, so its price is set here; the size
        // check covers an empty list.
        if (options.size() > 0) {
            pay_recharge_tv.setText(options.get(0).getAsJsonObject().get("price").getAsString());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_sns_topbar_back:
                finish();
                break;
            case R.id.public_sns_topbar_right_other:
                Intent intent = new Intent(activity, BaseOptionActivity.class);
                // Opens BaseOptionActivity with option 16 and the same right-hand title.
                intent.putExtra("OPTION", 16);
                intent.putExtra("title", formIntent.getStringExtra("RechargeRightTitle"));
                startActivity(intent);
                break;
            case R.id.activity_pay_tv:
            case R.id.pay_recharge_tv_layout:
                // getCurrentItem picks the option on screen; with no options the tap does nothing.
                if (options.size() > 0) {
                    pay(options.get(activityViewpager.getCurrentItem()).getAsJsonObject().get("id").getAsString());
                }
                break;
        }
    }

    private void pay(String id) {
        // A fresh ReaderParams holds only type and id, apart from what was put into readerParams
        // for the options request.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("type", rechargeType);
        params.putExtraParams("id", id);
        httpUtils.sendRequestRequestParams(activity, "/pay/order", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The order response must carry "order_info", handed to the SDK, and "order_id",
                // reported back once paid.
                JsonObject order = JsonParser.parseString(response).getAsJsonObject();
                // The payment SDK blocks, so it runs off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Map<String, String> result = new PayTask(activity).payV2(order.get("order_info").getAsString(), true);
                        // Back on the UI thread because payResult shows toasts and starts
                        // requests.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any status other than "9000", or none at all, is treated as not
                                // paid.
                                payResult("9000".equals(result.get("resultStatus")), order.get("order_id").getAsString());
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onErrorResponse(String error) {
                MyToash.ToashError(activity, HttpUtils.errorMessage(error));
            }
        });
    }

    /**
     * On failure only a toast is shown and the server is not told; on success the order id goes to
     * /pay/success, and the success toast waits for its reply.
     */
    private void payResult(boolean paid, String orderId) {
        if (!paid) {
            MyToash.ToashError(activity, R.string.Recharge_pay_fail);
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("order_id", orderId);
        httpUtils.sendRequestRequestParams(activity, "/pay/success", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToash.ToashSuccess(activity, R.string.Recharge_pay_success);
            }

            @Override
            public void onErrorResponse(String error) {
                MyToash.ToashError(activity, HttpUtils.errorMessage(error));
            }
        });
    }
}
