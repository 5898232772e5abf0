/*
 * Shows the chapter catalog of one comic and lets the reader jump into a chapter. initView reads
 * the comic and current-chapter ids from the intent and attaches an adapter that draws rows
 * straight from the chapters field. initData then sends comicId to /works/catalog, so it must run
 * after initView. initInfo replaces chapters with the parsed list and refreshes the rows. The
 * order toggle and the two scroll buttons work on that same list in place, and tapping a row opens
 * ComicLookActivity and closes this screen.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * A comic's chapter list from the server: xu reverses the order, dangqian goes to the current
 * chapter, zhiding to the top; a chapter opens ComicLookActivity on it. Opened with the long extras
 * "comic_id" and "chapter_id" (the current chapter).
 */
public class ComicinfoMuluActivity extends BaseActivity {

    @BindView(R.id.fragment_comicinfo_mulu_list)
    SCRecyclerView fragment_comicinfo_mulu_list;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout noResultLayout;
    @BindView(R.id.fragment_option_noresult_text)
    TextView noResultText;
    @BindView(R.id.fragment_comicinfo_mulu_xu)
    TextView fragment_comicinfo_mulu_xu;
    @BindView(R.id.fragment_comicinfo_mulu_xu_img)
    ImageView fragment_comicinfo_mulu_xu_img;
    @BindView(R.id.fragment_comicinfo_mulu_layout)
    RelativeLayout fragmentComicinfoMuluLayout;
    @BindView(R.id.fragment_comicinfo_mulu_dangqian)
    LinearLayout fragmentComicinfoMuluDangqian;
    @BindView(R.id.fragment_comicinfo_mulu_zhiding_img)
    ImageView fragment_comicinfo_mulu_zhiding_img;
    @BindView(R.id.fragment_comicinfo_mulu_zhiding_text)
    TextView fragment_comicinfo_mulu_zhiding_text;
    @BindView(R.id.fragment_comicinfo_mulu_zhiding)
    LinearLayout fragmentComicinfoMuluZhiding;
    @BindView(R.id.fragment_comicinfo_mulu_dangqian_layout)
    RelativeLayout fragmentComicinfoMuluDangqianLayout;

    /**
     * Both ids default to 0 when the extra is absent; chapterId is used only to highlight the
     * current row and to find it for the dangqian scroll.
     */
    private long comicId, chapterId;
    /**
     * Empty until the catalog arrives, so getItemCount reports 0 and no row is bound before
     * initInfo replaces it with Gson's list.
     */
    private List<BookChapter> chapters = Collections.emptyList();
    /**
     * False means the list is in server order; each tap on the order control flips it together
     * with the list itself.
     */
    private boolean reverse;

    @Override
    public int initContentView() {
        USE_PUBLIC_BAR = true;
        return R.layout.activity_comicinfo_mulu;
    }

    @Override
    public void initView() {
        comicId = formIntent.getLongExtra("comic_id", 0);
        chapterId = formIntent.getLongExtra("chapter_id", 0);
        fragment_comicinfo_mulu_list.setLayoutManager(new LinearLayoutManager(this));
        fragment_comicinfo_mulu_list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are built in code with no layout file: 48dp high, 15dp left padding and
                // 14dp top padding to place the single line of text inside the row.
                TextView row = new TextView(activity);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageUtil.dp2px(activity, 48)));
                row.setPadding(ImageUtil.dp2px(activity, 15), ImageUtil.dp2px(activity, 14), 0, 0);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final BookChapter chapter = chapters.get(position);
                TextView row = (TextView) holder.itemView;
                row.setText(chapter.chapter_title);
                // Only the row whose chapter_id equals chapterId gets the main color, so the
                // chapter opened before stands out in either order.
                row.setTextColor(ContextCompat.getColor(activity, chapter.chapter_id == chapterId ? R.color.maincolor : R.color.gray_3));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the same comic id and the tapped chapter's id; finish() then
                        // removes the catalog so Back does not return to it.
                        startActivity(new Intent(activity, ComicLookActivity.class).putExtra("comic_id", comicId)
                                .putExtra("chapter_id", chapter.chapter_id));
                        finish();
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
        // The server names this parameter book_id even though it carries the comic id.
        readerParams.putExtraParams("book_id", comicId);
        httpUtils.sendRequestRequestParams(activity, "/works/catalog", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // The response must be an object with a "name" string, used as the top bar title, and a
        // "chapters" array of BookChapter.
        JsonObject catalog = gson.fromJson(json, JsonObject.class);
        public_sns_topbar_title.setText(catalog.get("name").getAsString());
        chapters = gson.fromJson(catalog.get("chapters"), new TypeToken<List<BookChapter>>() {
        }.getType());
        // With an empty chapters array the no-result panel shows over the empty list.
        noResultLayout.setVisibility(chapters.isEmpty() ? View.VISIBLE : View.GONE);
        fragment_comicinfo_mulu_list.getAdapter().notifyDataSetChanged();
    }

    @OnClick({R.id.fragment_comicinfo_mulu_layout, R.id.fragment_comicinfo_mulu_dangqian, R.id.fragment_comicinfo_mulu_zhiding})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.fragment_comicinfo_mulu_layout:
                // The list is reversed in place, so positions count from the other end: with 10
                // chapters the one at position 0 moves to 9. The label and the arrow rotated by
                // 180 degrees follow the flag.
                reverse = !reverse;
                Collections.reverse(chapters);
                fragment_comicinfo_mulu_xu.setText(reverse ? R.string.comic_mulu_reverse : R.string.comic_mulu_order);
                fragment_comicinfo_mulu_xu_img.setRotation(reverse ? 180 : 0);
                fragment_comicinfo_mulu_list.getAdapter().notifyDataSetChanged();
                break;
            case R.id.fragment_comicinfo_mulu_dangqian:
                // Scans the list as it is now, so it works in either order. There is no break, so
                // with duplicate ids the last match wins, and with no match nothing scrolls.
                for (int i = 0; i < chapters.size(); i++) {
                    if (chapters.get(i).chapter_id == chapterId) {
                        fragment_comicinfo_mulu_list.scrollToPosition(i);
                    }
                }
                break;
            case R.id.fragment_comicinfo_mulu_zhiding:
                // Position 0 is the top row, which after a reverse is the server's last chapter.
                fragment_comicinfo_mulu_list.scrollToPosition(0);
                break;
        }
    }
}
