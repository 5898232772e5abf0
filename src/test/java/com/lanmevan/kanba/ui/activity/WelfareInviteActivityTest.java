/*
 * Exercises WelfareInviteActivity against the WithServer fixture. The @Before open() logs in,
 * starts the screen and waits for the invite code, so every test begins with the server's page
 * loaded. text() reads a TextView, and tap() clears the activity's ClickTime before clicking so
 * that repeated taps pass its click gate. The tests cover the rendered fields and pull-to-refresh,
 * the rotating announcement, copying the code, the rules dialog, the help page and the
 * face-to-face QR code. They also cover sharing with and without an installed client, a server
 * reply without invite info, and the wallet buttons that open BaseOptionActivity.
 */
package com.lanmevan.kanba.ui.activity;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.ShareBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelfareInviteActivityTest extends WithServer {

    /**
     * Used for system services, the package manager and the external files directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned by the test without invite info, so text() and tap() act on whichever screen was
     * built last.
     */
    private WelfareInviteActivity activity;

    @Before
    public void open() {
        login();
        activity = Robolectric.buildActivity(WelfareInviteActivity.class).setup().get();
        // A non-empty invite code is the sign that the index response has been bound to the views.
        await(() -> text(R.id.welfare_invite_process_code).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap past the screen's 1000 ms click gate (kept on the wall clock). */
    private void tap(int id) {
        // With ClickTime at 0, the time since the last click equals the current wall-clock millis,
        // which is far past the gate.
        activity.ClickTime = 0;
        click(activity.findViewById(id));
    }

    @Test
    public void showsTheServersPageAndReloadsOnPull() {
        assertEquals("12.50", text(R.id.welfare_invite_money_balance_tv));
        assertEquals("12", text(R.id.welfare_invite_friends_tv));
        assertEquals("KB8F3Q", text(R.id.welfare_invite_process_code));
        assertEquals("邀请好友 赚现金", text(R.id.welfare_invite_activity_title));
        assertEquals("如何邀请好友？", text(R.id.welfare_invite_activity_link_tv));
        // four rewards on the server, three shown
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.welfare_invite_reward_recyclerView)).getAdapter().getItemCount());
        // The process list also shows three items.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.welfare_invite_process_recyclerView)).getAdapter().getItemCount());

        // Setting the first user's cash to 50 on the server must show as "0.50" after refresh: 50
        // divided by 100, with two decimals.
        server.state.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("cash", 50);
        ((SmartRefreshLayout) activity.findViewById(R.id.welfare_invite_smartRefresh)).autoRefresh();
        // autoRefresh reloads asynchronously, so the test polls for the new balance.
        await(() -> text(R.id.welfare_invite_money_balance_tv).equals("0.50"));
    }

    @Test
    public void announcementsRotateAndWrapAround() {
        String[] announce = {"书友20003 邀请好友获得1.00元", "书友20007 邀请好友获得2.00元", "书友20011 提现5.00元成功"};
        // The first announcement appears after 1000 ms of looper time and each next one after
        // another 3000 ms. i % 3 wraps, so at i = 3 the index is 0 and the first text returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(announce[0], text(R.id.welfare_invite_announce));
        for (int i = 1; i <= 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertEquals(announce[i % 3], text(R.id.welfare_invite_announce));
        }
    }

    @Test
    public void copiesTheCodeShowsTheRulesAndOpensLinkAndFaceToFace() throws Exception {
        // Copying must put the code on the system clipboard and show the copied toast.
        tap(R.id.welfare_invite_process_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("KB8F3Q", clipboard.getText().toString());
        assertEquals(app.getString(R.string.AboutActivity_yetcopy), toast());

        tap(R.id.welfare_invite_activity_rules);
        // The rules appear in a dialog, so their views are found through the decor view of the
        // latest shown dialog.
        View rules = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("活动规则", ((TextView) rules.findViewById(R.id.dialog_welfare_invite_rule_title)).getText().toString());
        // The rules layout holds three description children.
        assertEquals(3, ((LinearLayout) rules.findViewById(R.id.dialog_welfare_invite_rule_desc_layout)).getChildCount());
        click(rules.findViewById(R.id.dialog_welfare_invite_rule_dismiss));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(R.id.welfare_invite_activity_link_layout);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The help link is the server's base URL plus the invite-help path, passed in the "url"
        // extra.
        assertEquals(server.url() + "/welfare/invite-help", web.getStringExtra("url"));

        tap(R.id.welfare_invite_bottom_face_to_face_layout);
        Intent face = shadowOf(activity).getNextStartedActivity();
        // The face-to-face screen receives a serialized ShareBean under "invite_info" and is built
        // from that same intent.
        assertEquals("KB8F3Q", ((ShareBean) face.getSerializableExtra("invite_info")).my_code);
        FaceToFaceActivity faceToFace = Robolectric.buildActivity(FaceToFaceActivity.class, face).setup().get();
        assertEquals("KB8F3Q", ((TextView) faceToFace.findViewById(R.id.activity_face_to_face_code)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) faceToFace.findViewById(R.id.activity_face_to_face_qr)).getDrawable()).getBitmap();
        // Bitmap pixels are copied into an ARGB int array for ZXing's RGBLuminanceSource,
        // binarized by HybridBinarizer and decoded by QRCodeReader. The decoded text must be the
        // download URL with the code as its query.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap picture = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(server.url() + "/download?code=KB8F3Q", new QRCodeReader().decode(picture).getText());
    }

    @Test
    public void sharesTheInviteImageToAnInstalledClientOnlyAndSavesItOnTap() {
        // With no client package installed, both share taps only show their fail toasts.
        tap(R.id.welfare_invite_bottom_weCate_layout);
        assertEquals(app.getString(R.string.share_fail_no_wecate), toast());
        tap(R.id.welfare_invite_bottom_qq_layout);
        assertEquals(app.getString(R.string.share_fail_no_qq), toast());

        // Registering this package in the shadow package manager makes the client count as
        // installed; the share intent below is addressed to the same package.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        tap(R.id.welfare_invite_bottom_circle_of_friends_layout);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getPackage());
        // The EXTRA_STREAM URI must point at the image named after the invite code.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("invite_KB8F3Q.png"));

        // The same file lies in the app's external Pictures directory. Deleting it proves it
        // existed, and the save tap must then write it again with content.
        File image = new File(app.getExternalFilesDir("Pictures"), "invite_KB8F3Q.png");
        assertTrue(image.delete());
        tap(R.id.welfare_invite_image);
        assertTrue(image.length() > 0);
        assertEquals(app.getString(R.string.share_save_success), toast());
    }

    @Test
    public void withoutTheInviteInfoThePageStaysAndTheImageAndShareTapsDoNothing() {
        // Replaces the index reply with data holding only cash_remain, so the page has no invite
        // info. The activity built next replaces the one from @Before.
        server.on("/welfare/invite-index", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("cash_remain", "1.00");
            return data;
        });
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        activity = Robolectric.buildActivity(WelfareInviteActivity.class).setup().get();
        // The code field stays empty in this case, so the test waits on the balance instead.
        await(() -> text(R.id.welfare_invite_money_balance_tv).equals("1.00"));
        tap(R.id.welfare_invite_image);
        tap(R.id.welfare_invite_bottom_weCate_layout);
        // Even with a client installed, the image and share taps start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void walletButtonsOpenBalanceDetailsCashOutAndFriends() {
        int[] buttons = {R.id.welfare_invite_money_balance_details, R.id.welfare_invite_now_cash_out, R.id.welfare_invite_look_friends};
        // Each OPTION value pairs with the button at the same index.
        int[] options = {16, 15, 28};
        Intent intent = null;
        for (int i = 0; i < 3; i++) {
            tap(buttons[i]);
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(BaseOptionActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(options[i], intent.getIntExtra("OPTION", 0));
        }
        // After the loop, intent holds the friends button's intent, which carries the friend count
        // shown on the page.
        assertEquals("12", intent.getStringExtra("myfriends_nums"));
    }
}
