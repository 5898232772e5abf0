/*
 * Lets the user pick chapters of one book for download. initData posts the book id to
 * "/works/catalog", and initInfo maps the reply's "chapters" array to BookChapter objects and
 * writes the count into the header. BookDownDialogFragment.isDown splits the chapters into
 * downloaded rows, shown checked and disabled, and the rest, whose chosen ids are held in the
 * checked set. refresh rebuilds the rest of the screen from that set and the chapter list: the
 * select-all box and its label, the downloaded count, which of the two bottom views shows, and the
 * rows. Row taps, select-all and each finished download all call it.
 */
package com.lanmevan.kanba.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.ui.dialog.BookDownDialogFragment;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyToash;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

/**
 * The chapters of an audio book with check boxes: select all, and download keeps the checked
 * chapters' text in files and shows how many are kept. Opened with the long extra "book_id".
 */
public class AudioDownActivity extends BaseActivity {

    @BindView(R.id.audio_catalog_down_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.audio_catalog_down_checkBox)
    CheckBox checkBox;
    @BindView(R.id.audio_catalog_down_text)
    TextView audio_catalog_down_text;
    @BindView(R.id.audio_catalog_down_anthology)
    LinearLayout anthologyLayout;
    @BindView(R.id.audio_catalog_down_yetsize)
    TextView audio_catalog_down_yetsize;
    @BindView(R.id.audio_catalog_down_allChoose)
    TextView audio_catalog_down_allChoose;
    @BindView(R.id.audio_catalog_down_yetall_down)
    View audio_catalog_down_yetall_down;
    @BindView(R.id.audio_catalog_down_noall_down)
    View audio_catalog_down_noall_down;
    @BindViews({R.id.audio_catalog_down_num})
    List<TextView> headText;

    /**
     * Read from the intent; 0 when the extra is missing.
     */
    private long bookId;
    private List<BookChapter> chapters = new ArrayList<>();
    /**
     * Ids of chapters the user chose that are not yet downloaded. Taps cannot add a downloaded
     * row, since such rows are disabled.
     */
    private final Set<Long> checked = new HashSet<>();

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        public_sns_topbar_title_id = R.string.down_title;
        return R.layout.activity_audio_down;
    }

    @Override
    public void initView() {
        bookId = formIntent.getLongExtra("book_id", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                CheckBox row = new CheckBox(activity);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dp2px(activity, 48)));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final BookChapter chapter = chapters.get(position);
                // A downloaded chapter gets the down_yet suffix, is disabled and shows as checked
                // whatever the set holds.
                boolean down = BookDownDialogFragment.isDown(chapter);
                CheckBox row = (CheckBox) holder.itemView;
                row.setText(chapter.chapter_title + (down ? getString(R.string.down_yet) : ""));
                row.setEnabled(!down);
                row.setChecked(down || checked.contains(chapter.chapter_id));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set.remove returns false when the id is absent, so one tap toggles: it
                        // removes the id if present, otherwise adds it.
                        if (!checked.remove(chapter.chapter_id)) {
                            checked.add(chapter.chapter_id);
                        }
                        refresh();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return chapters.size();
            }
        });
    }

    @Override
    public void initData() {
        readerParams.putExtraParams("book_id", bookId);
        httpUtils.sendRequestRequestParams(activity, "/works/catalog", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // The reply is parsed to a JsonObject first and only its "chapters" element is mapped,
        // with a TypeToken that keeps the List<BookChapter> element type.
        chapters = gson.fromJson(gson.fromJson(json, JsonObject.class).get("chapters"), new TypeToken<List<BookChapter>>() {
        }.getType());
        // headText is bound from a single view, so index 0 is its only entry.
        headText.get(0).setText(String.format(getString(R.string.down_num), chapters.size()));
        refresh();
    }

    // 未下载的章节
    private List<BookChapter> notDown() {
        // Rebuilt from isDown on each call, so it reflects downloads finished since the last
        // refresh.
        List<BookChapter> list = new ArrayList<>();
        for (BookChapter chapter : chapters) {
            if (!BookDownDialogFragment.isDown(chapter)) {
                list.add(chapter);
            }
        }
        return list;
    }

    private void refresh() {
        int left = notDown().size();
        // Select-all counts as on only when something is left and every remaining chapter is
        // checked. With 10 chapters, 4 downloaded and 6 checked, left is 6, all is true, and the
        // downloaded count shows 10 - 6 = 4.
        boolean all = left > 0 && checked.size() == left;
        checkBox.setChecked(all);
        audio_catalog_down_allChoose.setText(all ? R.string.down_all_cancel : R.string.down_all);
        audio_catalog_down_yetsize.setText(String.format(getString(R.string.down_yetsize), chapters.size() - left));
        // When nothing is left to download, the all-downloaded view replaces the other bottom
        // view.
        audio_catalog_down_yetall_down.setVisibility(left == 0 ? View.VISIBLE : View.GONE);
        audio_catalog_down_noall_down.setVisibility(left == 0 ? View.GONE : View.VISIBLE);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @OnClick({R.id.audio_catalog_down_text, R.id.audio_catalog_down_anthology, R.id.audio_catalog_down_checkBox_layout})
    public void onCatalogDownClick(View view) {
        // The anthology row and the check box layout both toggle select-all; only the text view
        // starts downloads.
        if (view.getId() != R.id.audio_catalog_down_text) {
            // 全选 / 取消全选
            List<BookChapter> left = notDown();
            // Fewer checked than remaining means select all, otherwise clear all. With 3 of 6
            // checked the set becomes all 6; with 6 of 6 it becomes empty.
            boolean all = checked.size() < left.size();
            checked.clear();
            for (BookChapter chapter : left) {
                if (all) {
                    checked.add(chapter.chapter_id);
                }
            }
            refresh();
            return;
        }
        if (checked.isEmpty()) {
            MyToash.ToashError(activity, R.string.down_choose_none);
            return;
        }
        // Only chapters not yet downloaded are walked. Each checked one is removed from the set as
        // it is handed to downChapter, so another tap does not send it again.
        for (BookChapter chapter : notDown()) {
            if (checked.remove(chapter.chapter_id)) {
                BookDownDialogFragment.downChapter(activity, bookId, chapter, new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // Each finished chapter refreshes the counts and rows on its own.
                        refresh();
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        // Errors go to the inherited responseListener.
                        responseListener.onErrorResponse(error);
                    }
                });
            }
        }
    }
}
