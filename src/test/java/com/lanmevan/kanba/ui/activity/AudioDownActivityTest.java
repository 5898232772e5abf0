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

public class AudioDownActivityTest extends WithServer {

    @Test
    public void downloadsTheCheckedChaptersTextAndCountsThem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioDownActivity.class).putExtra("book_id", 1L);
        AudioDownActivity activity = Robolectric.buildActivity(AudioDownActivity.class, intent).setup().get();
        TextView yet = activity.findViewById(R.id.audio_catalog_down_yetsize);
        await(() -> yet.getText().toString().equals("已下载0章"));
        assertEquals("共3章", ((TextView) activity.findViewById(R.id.audio_catalog_down_num)).getText().toString());

        click(activity.findViewById(R.id.audio_catalog_down_text));
        assertEquals("请先选择章节", toast());
        RecyclerView list = activity.findViewById(R.id.audio_catalog_down_recyclerView);
        click(list.getChildAt(1));
        click(activity.findViewById(R.id.audio_catalog_down_text));
        await(() -> yet.getText().toString().equals("已下载1章"));
        BookChapter kept = ObjectBoxUtils.getData(BookChapter.class, 1002);
        assertEquals("小镇上人来人往。少年在茶棚里坐下，听人说起城里的事。", new String(Files.readAllBytes(Paths.get(kept.chapter_path)), "UTF-8"));
        assertEquals(false, list.getChildAt(1).isEnabled());

        click(activity.findViewById(R.id.audio_catalog_down_checkBox_layout));
        assertEquals(true, ((CheckBox) activity.findViewById(R.id.audio_catalog_down_checkBox)).isChecked());
        click(activity.findViewById(R.id.audio_catalog_down_text));
        await(() -> yet.getText().toString().equals("已下载3章"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.audio_catalog_down_yetall_down).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.audio_catalog_down_noall_down).getVisibility());
    }
}
