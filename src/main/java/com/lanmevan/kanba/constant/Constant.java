package com.lanmevan.kanba.constant;

import android.content.Context;

import com.lanmevan.kanba.utils.ShareUitls;

/**
 * App-wide switches. The per-user ones are stored with ShareUitls under the keys below.
 */
public class Constant {

    public static boolean USER_IS_VIP = false;
    public static boolean USE_PAY = true;
    public static boolean USE_QQ = true;
    // Book ids at or above this are books kept only on this device.
    public static long LOCAL_BOOKID = 1000000000L;
    public static boolean LordNext = false;

    public static boolean USE_Recharge() {
        return USE_PAY;
    }

    public static String getCurrencyUnit(Context context) {
        return ShareUitls.getString(context, "currencyUnit", "书币");
    }

    public static boolean getIsUseVideoAd(Context context) {
        return ShareUitls.getBoolean(context, "USE_AD_VIDEO", true);
    }

    public static int getRewardSwitch(Context context) {
        return ShareUitls.getInt(context, "reward_switch", 1);
    }

    public static int getMonthlyTicket(Context context) {
        return ShareUitls.getInt(context, "monthly_ticket_switch", 1);
    }

    public static int getReadAdCenterPage(Context context) {
        return ShareUitls.getInt(context, "read_center_ad_page", 8);
    }
}
