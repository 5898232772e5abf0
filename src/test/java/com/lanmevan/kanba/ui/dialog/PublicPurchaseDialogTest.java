/*
 * Tests buying a paid chapter of book 1 from the reader. openPurchase scrolls to chapter 103, taps
 * a purchase button on its page, and hands back the dialog once its options load. One test buys a
 * single chapter with enough gold. The other picks a two-chapter batch that the balance cannot
 * cover.
 */
package com.lanmevan.kanba.ui.dialog;

import android.content.Intent;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.ui.activity.RechargeActivity;
import com.lanmevan.kanba.ui.read.ReadActivity;
import com.lanmevan.kanba.ui.read.ReadActivityTest;
import com.lanmevan.kanba.ui.read.manager.ChapterManager;
import com.lanmevan.kanba.ui.read.page.TxtPage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PublicPurchaseDialogTest extends WithServer {

    private JsonObject user() {
        // Returns the live first user object, so edits to it change what the server answers.
        return server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Book 1 at its first paid chapter (auto_sub off), and the purchase dialog of the given button. */
    private PublicPurchaseDialog openPurchase(ReadActivity activity, int button) {
        user().addProperty("auto_sub", 0);
        activity.startScrollPageMode(ChapterManager.getInstance().getChapter(103), false, false, false);
        await(() -> activity.readBookVerAdapter.list.contains(new TxtPage(103)));
        ReadActivityTest.pageAt(activity, 0).findViewById(button).performClick();
        PublicPurchaseDialog dialog = (PublicPurchaseDialog) ShadowDialog.getLatestDialog();
        // The options load asynchronously, and the dialog is usable once the radio group has
        // children.
        await(() -> dialog.radioGroup.getChildCount() > 0);
        return dialog;
    }

    @Test
    public void aPaidChapterShowsItsPreviewUntilBoughtWithGold() {
        login();
        ReadActivity activity = ReadActivityTest.open(1);
        PublicPurchaseDialog dialog = openPurchase(activity, R.id.activity_read_purchase_one);
        List<TxtPage> pages = activity.readBookVerAdapter.list;
        assertEquals(2, pages.size());
        assertEquals(4, pages.get(1).pageStyle);
        // Before buying there are two pages: a preview with two body lines after its title lines,
        // followed by a style-4 page.
        assertEquals(2, pages.get(0).lines.size() - pages.get(0).titleLines);
        assertEquals("购买本章（30）", ReadActivityTest.text(ReadActivityTest.pageAt(activity, 0), R.id.activity_read_purchase_one));

        assertEquals(1, dialog.radioGroup.getChildCount());
        assertEquals("余额：500书币", dialog.dialog_purchase_some_remain.getText().toString());
        assertEquals("30书币", dialog.dialog_purchase_some_total_price.getText().toString());
        click(dialog.dialog_purchase_some_buy);
        // Buying reloads the chapter; once the last page is no longer style 4, the full text has
        // arrived.
        await(() -> pages.size() > 0 && pages.get(pages.size() - 1).pageStyle != 4);
        assertEquals(470, user().get("gold").getAsInt());
        assertEquals(103, user().getAsJsonArray("bought").get(0).getAsLong());
        assertEquals(0, ChapterManager.getInstance().getChapter(103).is_preview);
        // Gold goes from 500 − 30 to 470, the chapter is recorded as bought and is no longer a
        // preview, and its full text has ten lines.
        assertEquals(10, ChapterManager.getInstance().getChapterContent(pages).split("\n").length);
    }

    @Test
    public void batchOffersTheRestAndTooLittleGoldOpensRecharge() {
        login();
        user().addProperty("gold", 40);
        ReadActivity activity = ReadActivityTest.open(1);
        PublicPurchaseDialog dialog = openPurchase(activity, R.id.activity_read_purchase_some);
        assertEquals(2, dialog.radioGroup.getChildCount());
        RadioButton rest = (RadioButton) dialog.radioGroup.getChildAt(1);
        assertEquals("后2章", rest.getText().toString());
        click(rest);
        // The second option, two chapters at 30 each, totals 60.
        assertEquals("60书币", dialog.dialog_purchase_some_total_price.getText().toString());

        click(dialog.dialog_purchase_some_buy);
        // 60 exceeds the 40 gold, so the buy opens recharge instead, and that activity starts
        // asynchronously.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("gold", intent.getStringExtra("RechargeType"));
        assertEquals("书币余额不足", toast());
        assertEquals(40, user().get("gold").getAsInt());
        // Nothing was charged or bought.
        assertEquals(0, user().getAsJsonArray("bought").size());

        click(dialog.findViewById(R.id.dialog_purchase_head_back));
        // The header back button closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
