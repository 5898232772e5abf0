/*
 * Drives the chapter download screen for audio book 1. With nothing checked, the download button
 * only warns. A single checked chapter is fetched and its text is written to the file path kept in
 * the local ObjectBox store. Select-all then adds only the free chapter, while the two paid ones
 * are refused with a toast. Downloads finish asynchronously, so each step awaits the
 * downloaded-count label.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.utils.ObjectBoxUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AudioDownActivityTest extends WithServer {

    @Test
    public void downloadsTheCheckedChaptersTextAndCountsThem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioDownActivity.class).putExtra("book_id", 1L);
        AudioDownActivity activity = Robolectric.buildActivity(AudioDownActivity.class, intent).setup().get();
        TextView yet = activity.findViewById(R.id.audio_catalog_down_yetsize);
        await(() -> yet.getText().toString().equals("已下载0章"));
        assertEquals("共4章", ((TextView) activity.findViewById(R.id.audio_catalog_down_num)).getText().toString());

        click(activity.findViewById(R.id.audio_catalog_down_text));
        assertEquals("请先选择章节", toast());
        RecyclerView list = activity.findViewById(R.id.audio_catalog_down_recyclerView);
        // Row index 1 is checked; the file check below expects it to be chapter 102.
        click(list.getChildAt(1));
        click(activity.findViewById(R.id.audio_catalog_down_text));
        await(() -> yet.getText().toString().equals("已下载1章"));
        // chapter_path is the file the download wrote; reading it as UTF-8 proves that the text
        // itself was stored, not just that the count rose.
        String text = new String(Files.readAllBytes(Paths.get(ObjectBoxUtils.getData(BookChapter.class, 102).chapter_path)), "UTF-8");
        assertTrue(text.startsWith("夜色很深，河水在月光下泛着冷冷的光。"));
        // A downloaded row is disabled so it cannot be picked again.
        assertFalse(list.getChildAt(1).isEnabled());

        // All: the free chapter is kept, the two paid ones (not bought) are refused.
        click(activity.findViewById(R.id.audio_catalog_down_checkBox_layout));
        assertTrue(((CheckBox) activity.findViewById(R.id.audio_catalog_down_checkBox)).isChecked());
        click(activity.findViewById(R.id.audio_catalog_down_text));
        // Both conditions are awaited together because the free chapter's count and the paid
        // chapters' refusal toast arrive asynchronously; the count reaches 2, not 4.
        await(() -> yet.getText().toString().equals("已下载2章") && "付费章节，请先购买".equals(toast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.audio_catalog_down_noall_down).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.audio_catalog_down_yetall_down).getVisibility());
    }
}
