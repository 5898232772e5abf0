/*
 * Asks the server's /chapter/buy-option endpoint for a chapter's purchase choices while the dialog
 * is being built, then fills the title, the remaining balance and one radio button per choice from
 * the reply. The radio group's selection drives both the total price shown and the num that buy()
 * sends. option() links the two by mapping a button id back to its index in options. On success,
 * buy() dismisses the dialog and hands the chapter to the BuySuccess callback; a failure whose
 * text begins with GOLD_SHORT may open the recharge screen instead. options and unit stay null
 * until the first reply arrives.
 */
package com.lanmevan.kanba.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.constant.Constant;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.activity.RechargeActivity;
import com.lanmevan.kanba.ui.activity.SettingActivity;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ShareUitls;
import com.suke.widget.SwitchButton;

import java.util.List;

/**
 * Buying chapters from the reader: the server's options for a chapter (it alone, or with the paid
 * chapters after it) with their prices and the user's gold; buy spends the gold on the picked one.
 * Batch shows every option, otherwise only the chapter itself.
 */
public class PublicPurchaseDialog extends Dialog {

    TextView dialog_purchase_some_remain;
    SwitchButton dialog_purchase_some_auto_buy;
    TextView dialog_purchase_some_total_price;
    TextView dialog_purchase_some_original_price;
    TextView dialog_purchase_some_buy;
    TextView dialog_purchase_some_tite;
    RelativeLayout purchaseAutoLayout;
    HorizontalScrollView horizontalScrollView;
    RadioGroup radioGroup;
    TextView dialog_discount_tv;
    View dialog_purchase_some_original_price_layout;
    List<View> lines;

    // The server answers this code when the gold is short.
    private static final String GOLD_SHORT = "802";

    /**
     * The activity hosts the dialog and every request, toast and started screen; bookChapter
     * supplies book_id and chapter_id to both requests and is what the callback receives.
     */
    private final Activity activity;
    private final BookChapter bookChapter;
    /**
     * True shows every option from the reply; false shows only the first.
     */
    private final boolean isBatch;
    private final BuySuccess buySuccess;
    /**
     * Filled by initInfo from the reply; until then buy() returns at once.
     */
    private JsonArray options;
    /**
     * Currency label appended to the remaining balance and to every total price shown.
     */
    private String unit;

    public interface BuySuccess {
        void buySuccess(BookChapter bookChapter);
    }

    public PublicPurchaseDialog(Activity activity, BookChapter bookChapter, boolean isBatch, BuySuccess buySuccess) {
        super(activity);
        this.activity = activity;
        this.bookChapter = bookChapter;
        this.isBatch = isBatch;
        this.buySuccess = buySuccess;
        // The title feature has to be requested before setContentView, or the framework rejects
        // it; the window then sits at the bottom, at full screen width, with a height that fits
        // its content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_public_purchase);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // Starts from the saved AUTOBUY preference, and is on when that preference has never been
        // set.
        dialog_purchase_some_auto_buy.setChecked(ShareUitls.getSetBoolean(activity, "AUTOBUY", true));
        dialog_purchase_some_auto_buy.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SettingActivity.Auto_sub(PublicPurchaseDialog.this.activity, new SettingActivity.Auto_subSuccess() {
                    @Override
                    public void success(boolean auto) {
                    }
                });
            }
        });
        // Each selection change rewrites the total with the picked option's total_price and unit;
        // this also runs for the radioGroup.check(1) in initInfo, so the first price shows as soon
        // as the options arrive.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                dialog_purchase_some_total_price.setText(option().get("total_price").getAsString() + unit);
            }
        });
        dialog_purchase_some_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        // The options are fetched right away, so the dialog's frame shows before the reply fills
        // it; an error only shows a toast and leaves the radio group empty.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookChapter.book_id);
        params.putExtraParams("chapter_id", bookChapter.chapter_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/chapter/buy-option", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                initInfo(JsonParser.parseString(response).getAsJsonObject());
            }

            @Override
            public void onErrorResponse(String error) {
                MyToash.ToashError(PublicPurchaseDialog.this.activity, HttpUtils.errorMessage(error));
            }
        });
    }

    private void initInfo(JsonObject info) {
        unit = info.get("unit").getAsString();
        options = info.getAsJsonArray("options");
        dialog_purchase_some_tite.setText(info.get("title").getAsString());
        dialog_purchase_some_remain.setText(LanguageUtil.getString(activity, R.string.PurchaseDialog_remain) + info.get("remain").getAsString() + unit);
        // Radio ids start at 1 so that id minus one is the option index; in batch mode with three
        // options the ids are 1, 2 and 3, and outside batch mode there is only id 1, for
        // options[0].
        int count = isBatch ? options.size() : 1;
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = new RadioButton(activity);
            radioButton.setId(i + 1);
            radioButton.setText(options.get(i).getAsJsonObject().get("label").getAsString());
            radioGroup.addView(radioButton);
        }
        // Checking the first button fires the group listener, which shows that option's total
        // price.
        radioGroup.check(1);
    }

    /**
     * Maps the checked id back to its index: id 2 reads options[1].
     */
    private JsonObject option() {
        return options.get(radioGroup.getCheckedRadioButtonId() - 1).getAsJsonObject();
    }

    /**
     * A purchase the gold does not cover opens the recharge screen.
     */
    private void buy() {
        // A tap before the buy-option reply has arrived does nothing.
        if (options == null) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookChapter.book_id);
        params.putExtraParams("chapter_id", bookChapter.chapter_id);
        // num is the picked option's own value; it is the only parameter that differs between
        // buying the chapter alone and buying a batch.
        params.putExtraParams("num", option().get("num").getAsInt());
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/chapter/buy", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before the callback runs, so the caller reacts with the
                // dialog already closed.
                MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.PurchaseDialog_success));
                dismiss();
                buySuccess.buySuccess(bookChapter);
            }

            @Override
            public void onErrorResponse(String error) {
                // The server's message is shown in every case; the recharge screen opens only when
                // the error text begins with GOLD_SHORT and Constant.USE_Recharge() allows
                // recharging, titled with the currency unit and set to the gold type.
                MyToash.ToashError(activity, HttpUtils.errorMessage(error));
                if (error.startsWith(GOLD_SHORT) && Constant.USE_Recharge()) {
                    Intent intent = new Intent(activity, RechargeActivity.class);
                    intent.putExtra("RechargeTitle", Constant.getCurrencyUnit(activity) + LanguageUtil.getString(activity, R.string.PurchaseDialog_recharge));
                    intent.putExtra("RechargeRightTitle", LanguageUtil.getString(activity, R.string.PurchaseDialog_recharge_record));
                    intent.putExtra("RechargeType", "gold");
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Closes the dialog when the head's back view is the one clicked; clicks on other views are
     * ignored.
     */
    public void onHeadClick(View view) {
        if (view.getId() == R.id.dialog_purchase_head_back) {
            dismiss();
        }
    }
}
