/*
 * Checks the audio book detail screen for book 1 as loaded from the server. It covers the header
 * name, listener count and description, and a catalog tab labelled with the chapter count. It also
 * covers the description panel opening and closing, adding the book to the shelf, and opening the
 * download screen. A second test checks that the ad holder is shown with one child. Each test
 * first waits for the book name as the sign that the load has reached the screen.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.utils.ObjectBoxUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AudioInfoActivityTest extends WithServer {

    /**
     * Casts the view to TextView, so it throws ClassCastException for any other view.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsTheAudioBookWithItsTabsAndKeepsItOnTheShelf() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioInfoActivity.class).putExtra("book_id", 1L);
        AudioInfoActivity activity = Robolectric.buildActivity(AudioInfoActivity.class, intent).setup().get();
        await(() -> text(activity.findViewById(R.id.sound_appBar_name)).equals("山河长明"));
        assertEquals("12800人在听", text(activity.findViewById(R.id.sound_appBar_listener_num)));
        assertEquals("少年出山，一剑长明。", text(activity.findViewById(R.id.sound_open_des)));

        SmartTabLayout tabs = activity.findViewById(R.id.sound_appBar_tab);
        assertEquals("目录(4)", text(tabs.getTabAt(1)));
        ViewPager pager = activity.findViewById(R.id.sound_viewPager);
        // Switching to page 1 puts the catalog ListView among the pager's children; the loop picks
        // it out by type because ViewPager child order need not follow page order.
        pager.setCurrentItem(1);
        ListView chapters = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof ListView) {
                chapters = (ListView) pager.getChildAt(i);
            }
        }
        // If no ListView child was found, chapters is still null and this line throws
        // NullPointerException.
        assertEquals(4, chapters.getCount());

        click(activity.findViewById(R.id.sound_toolBar_dec_open_layout));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sound_dec_open_layout).getVisibility());
        click(activity.findViewById(R.id.sound_toolBar_dec_close_layout));
        assertEquals(View.GONE, activity.findViewById(R.id.sound_dec_open_layout).getVisibility());

        click(activity.findViewById(R.id.sound_add_shelf_layout));
        // Adding to the shelf writes the book to ObjectBox under id 1 at once, with no await
        // needed.
        assertEquals("山河长明", ObjectBoxUtils.getData(Book.class, 1).name);
        assertEquals("已在书架", text(activity.findViewById(R.id.sound_toolbar_add_shelf_tv)));

        click(activity.findViewById(R.id.sound_toolbar_down));
        // Robolectric records started intents instead of launching them; the next one must target
        // the download screen with the same book_id.
        Intent down = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioDownActivity.class.getName(), down.getComponent().getClassName());
        assertEquals(1L, down.getLongExtra("book_id", 0));
    }

    @Test
    public void showsTheServersAudioAd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioInfoActivity.class).putExtra("book_id", 1L);
        AudioInfoActivity activity = Robolectric.buildActivity(AudioInfoActivity.class, intent).setup().get();
        await(() -> text(activity.findViewById(R.id.sound_appBar_name)).equals("山河长明"));
        FrameLayout ad = activity.findViewById(R.id.list_ad_view_layout);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(1, ad.getChildCount());
    }
}
