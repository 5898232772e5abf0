/*
 * Checks the gold recharge screen. The intent's titles fill the top bar, and the server's options
 * load into a two-page pager. Paying changes the user's gold only when the payment counts as made:
 * a failed payment leaves 500, and a paid one adds 3000 to reach 3500. The records link opens
 * option 16, whose list shows this recharge as its first entry.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.ui.adapter.GoldRecordAdapter;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeActivityTest extends WithServer {

    /**
     * Reads the first user's gold straight from the server state rather than from the screen.
     */
    private static int gold() {
        return server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("gold").getAsInt();
    }

    @Test
    public void showsTheOptionsAndPaysOnlyWhenThePaymentIsMade() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class);
        intent.putExtra("RechargeTitle", "书币充值");
        intent.putExtra("RechargeRightTitle", "充值记录");
        intent.putExtra("RechargeType", "gold");
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        assertEquals("书币充值", activity.public_sns_topbar_title.getText().toString());
        assertEquals("充值记录", activity.public_sns_topbar_right_tv.getText().toString());
        ViewPager pager = activity.findViewById(R.id.activity_viewpager);
        await(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals("30元", ((TextView) activity.findViewById(R.id.pay_recharge_tv)).getText().toString());

        click(activity.findViewById(R.id.activity_pay_tv));
        await(() -> "支付未完成".equals(toast()));
        assertEquals(500, gold());
        // PayTask.setPaid(true) makes the next payment succeed; the finally block sets it back so
        // the static flag does not carry into other tests, even if the await fails.
        PayTask.setPaid(true);
        try {
            click(activity.findViewById(R.id.activity_pay_tv));
            await(() -> "充值成功".equals(toast()));
        } finally {
            PayTask.setPaid(false);
        }
        // 500 + 3000 = 3500, matching the +3000 record checked below.
        assertEquals(3500, gold());

        click(activity.findViewById(R.id.public_sns_topbar_right_other));
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(16, records.getIntExtra("OPTION", 0));
        // The recorded intent is fed to a newly built BaseOptionActivity to check what the records
        // screen lists.
        SCRecyclerView list = Robolectric.buildActivity(BaseOptionActivity.class, records).setup().get().findViewById(R.id.public_recycleview);
        // Two records load, and entry 0 is this recharge.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("+3000金币", ((GoldRecordAdapter) list.getAdapter()).list.get(0).detail);
        click(activity.findViewById(R.id.public_sns_topbar_back));
        assertTrue(activity.isFinishing());
    }
}
