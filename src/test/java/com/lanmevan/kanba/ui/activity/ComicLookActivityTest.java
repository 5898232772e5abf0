/*
 * Exercises the comic reader for comic 201. It loads chapter 1 with its images and bullet
 * comments, then moves to chapter 2 with the next-chapter control. It sends a bullet comment that
 * both shows on the DanmakuView and is stored by the server. It then adds the comic to the local
 * shelf and opens the full catalog at the current chapter. The second test checks that an unknown
 * comic id shows the no-result panel. The title bar text is what the awaits watch to know that a
 * chapter has loaded.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.utils.ObjectBoxUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import master.flame.danmaku.ui.widget.DanmakuView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ComicLookActivityTest extends WithServer {

    /**
     * Reads the text of the TextView with the given id.
     */
    private static String text(ComicLookActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheChapterImagesGoesOnAndSendsBulletComments() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicLookActivity.class).putExtra("comic_id", 201L);
        ComicLookActivity activity = Robolectric.buildActivity(ComicLookActivity.class, intent).setup().get();
        await(() -> text(activity, R.id.titlebar_text).equals("第1话 初遇"));
        RecyclerView images = activity.findViewById(R.id.activity_comiclook_RecyclerView);
        DanmakuView danmaku = activity.findViewById(R.id.activity_comiclook_danmakuView);
        assertEquals(2, images.getAdapter().getItemCount());
        // danmaku.added lists the comments put on the view; index 1 is the second comment for
        // chapter 1.
        assertEquals("画风好看", danmaku.added.get(1).text);

        click(activity.findViewById(R.id.activity_comiclook_xiayihua_layout));
        await(() -> text(activity, R.id.titlebar_text).equals("第2话 比剑"));
        assertEquals(1, images.getAdapter().getItemCount());
        // Chapter 2 starts with an empty comment list, which matches the stored comment below
        // landing at index 0.
        assertEquals(0, danmaku.added.size());

        click(activity.findViewById(R.id.activity_comiclook_danmu_layout));
        // The comment control shows the input panel; the panel is hidden again after a send.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_comicinfo_mulu_dangqian_layout).getVisibility());
        ((EditText) activity.findViewById(R.id.activity_comiclook_danmu_edit)).setText("打卡");
        click(activity.findViewById(R.id.activity_comiclook_danmu_fashe));
        // The comment count label reaching 1 marks the server's reply. After it, the comment is
        // both on the view and in the barrages list of chapter index 1 on the server.
        await(() -> text(activity, R.id.activity_comiclook_pinglunshu).equals("1"));
        assertEquals("打卡", danmaku.added.get(0).text);
        assertEquals("打卡", server.state.getAsJsonArray("comics").get(0).getAsJsonObject().getAsJsonArray("chapters")
                .get(1).getAsJsonObject().getAsJsonArray("barrages").get(0).getAsString());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_comicinfo_mulu_dangqian_layout).getVisibility());

        click(activity.findViewById(R.id.activity_comiclook_shoucang));
        assertEquals("剑影少年", ObjectBoxUtils.getData(Book.class, 201).name);
        click(activity.findViewById(R.id.activity_comiclook_quanji));
        Intent catalog = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComicinfoMuluActivity.class.getName(), catalog.getComponent().getClassName());
        // The catalog opens at chapter 20102, the second chapter of comic 201, which is where the
        // reader now is.
        assertEquals(20102L, catalog.getLongExtra("chapter_id", 0));
    }

    @Test
    public void aMissingComicShowsTheNoResultPanel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicLookActivity.class).putExtra("comic_id", 999L);
        ComicLookActivity activity = Robolectric.buildActivity(ComicLookActivity.class, intent).setup().get();
        // Comic 999 is not on the server, so the no-result panel appears instead of pages.
        await(() -> activity.findViewById(R.id.activity_comiclook_none).getVisibility() == View.VISIBLE);
        assertEquals("漫画不存在", text(activity, R.id.fragment_option_noresult_text));
    }
}
