/*
 * Checks the comic catalog screen. It lists the three chapters of comic 201 and flips them to
 * reverse order with the sort control. Tapping a chapter opens the reader, with both the chapter
 * id and the comic id passed along.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.WithServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ComicinfoMuluActivityTest extends WithServer {

    @Test
    public void listsTheChaptersReversesThemAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicinfoMuluActivity.class)
                .putExtra("comic_id", 201L).putExtra("chapter_id", 20102L);
        ComicinfoMuluActivity activity = Robolectric.buildActivity(ComicinfoMuluActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.fragment_comicinfo_mulu_list);
        // The item count reaching 3 is the sign that the server's chapter list has loaded.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("剑影少年", ((TextView) activity.findViewById(R.id.public_sns_topbar_title)).getText().toString());

        click(activity.findViewById(R.id.fragment_comicinfo_mulu_layout));
        // After the toggle, the label names the order now in effect and the first row is the last
        // chapter.
        assertEquals("倒序", ((TextView) activity.findViewById(R.id.fragment_comicinfo_mulu_xu)).getText().toString());
        TextView first = (TextView) list.getChildAt(0);
        assertEquals("第3话 离别", first.getText().toString());

        click(first);
        Intent look = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComicLookActivity.class.getName(), look.getComponent().getClassName());
        // Tapping the first row after reversing opens chapter 20103, the third, which proves the
        // click uses the reversed position.
        assertEquals(20103L, look.getLongExtra("chapter_id", 0));
        assertEquals(201L, look.getLongExtra("comic_id", 0));
    }
}
