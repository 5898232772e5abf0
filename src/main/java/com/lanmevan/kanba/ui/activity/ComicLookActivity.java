/*
 * Shows one comic chapter at a time. initData posts the comic and chapter ids to "/comic/chapter"
 * with its own listener; it shows the loading view until the reply and, on failure, the error view
 * with the server's message. initInfo takes the reply's ids, titles and share URL, fills the
 * images list behind the recycler and refills the bullet comments. Moving to the last or next
 * chapter changes chapterId and calls initData again, so each reply rebuilds the whole screen.
 * Sending a comment, collecting and sharing all wait for a loaded chapter, which a non-null name
 * marks.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.dialog.BookDownDialogFragment;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.view.comiclookview.SComicRecyclerView;
import com.lanmevan.kanba.ui.view.reward.RewardProgressLayout;
import com.lanmevan.kanba.utils.ObjectBoxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Shows a comic chapter's images from the server with its bullet comments: last/next chapter,
 * collect, back to the top, send a bullet comment, the catalog, downloads and share. Opened with
 * the long extras "comic_id" and "chapter_id" (0: the first chapter).
 */
public class ComicLookActivity extends BaseActivity {

    @BindView(R.id.activity_comiclook_none)
    View activity_comiclook_none;
    @BindView(R.id.fragment_option_noresult_text)
    TextView noresult_text;
    @BindView(R.id.fragment_option_noresult_try)
    TextView noresult_try;
    @BindView(R.id.activity_comiclook_xiayihua)
    ImageView activity_comiclook_xiayihua;
    @BindView(R.id.activity_comiclook_shangyihua)
    ImageView activity_comiclook_shangyihua;
    @BindView(R.id.item_dialog_downadapter_RotationLoadingView)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(R.id.activity_comiclook_danmu_dangqianhua)
    TextView activity_comiclook_danmu_dangqianhua;
    @BindView(R.id.activity_comiclook_share)
    RelativeLayout activity_comiclook_share;
    @BindView(R.id.activity_comiclook_lording)
    RelativeLayout activity_comiclook_lording;
    @BindView(R.id.activity_comiclook_lording_img)
    ImageView lordingImage;
    @BindView(R.id.activity_comic_look_danmu_layout_bg)
    View activity_comic_look_danmu_layout_bg;
    @BindView(R.id.titlebar_text)
    TextView titlebar_text;
    @BindView(R.id.activity_comiclook_RecyclerView)
    SComicRecyclerView activity_comiclook_RecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.comic_look_progressLayout)
    RewardProgressLayout rewardProgressLayout;
    @BindView(R.id.activity_comiclook_head)
    RelativeLayout activity_comiclook_head;
    @BindView(R.id.activity_comiclook_foot)
    LinearLayout activity_comiclook_foot;
    @BindView(R.id.activity_comiclook_shoucang)
    ImageView activity_comiclook_shoucang;
    @BindView(R.id.activity_comiclook_dingbu)
    ImageView activity_comiclook_dingbu;
    @BindView(R.id.activity_comiclook_danmu_layout)
    LinearLayout activity_comiclook_danmu_layout;
    @BindView(R.id.fragment_comicinfo_mulu_dangqian_layout)
    RelativeLayout fragment_comicinfo_mulu_dangqian_layout;
    @BindView(R.id.activity_comiclook_danmakuView)
    DanmakuView comicLookDanmuView;
    @BindView(R.id.activity_comiclook_danmu_img)
    ImageView activity_comiclook_danmu_img;
    @BindView(R.id.activity_comiclook_danmu_img2)
    ImageView activity_comiclook_danmu_img2;
    @BindView(R.id.activity_comiclook_danmu_edit)
    EditText activity_comiclook_danmu_edit;
    @BindView(R.id.activity_comiclook_danmu_fashe)
    TextView activity_comiclook_danmu_fashe;
    @BindView(R.id.activity_comiclook_pinglunshu)
    TextView activity_comiclook_pinglunshu;

    /**
     * lastChapter and nextChapter hold the neighbouring chapter ids from the last reply, 0 when
     * there is none.
     */
    private long comicId, chapterId, lastChapter, nextChapter;
    /**
     * Both are null until the first chapter reply; the click handler uses a null name to tell that
     * no chapter has loaded.
     */
    private String name, shareUrl;
    /**
     * Image URLs of the shown chapter, read by the adapter; cleared and refilled on each reply.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * A single context whose factory creates every scrolling comment.
     */
    private final DanmakuContext danmakuContext = DanmakuContext.create();

    @Override
    public int initContentView() {
        return R.layout.activity_comic_look;
    }

    @Override
    public void initView() {
        comicId = formIntent.getLongExtra("comic_id", 0);
        chapterId = formIntent.getLongExtra("chapter_id", 0);
        activity_comiclook_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        activity_comiclook_RecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(activity);
                // With adjustViewBounds and a wrap-content height, each page spans the full width
                // and keeps its image's aspect ratio.
                image.setAdjustViewBounds(true);
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The same default image serves as placeholder and on error, so a failed page
                // still fills its row.
                Glide.with(activity).load(images.get(position)).placeholder(R.mipmap.icon_comic_def)
                        .error(R.mipmap.icon_comic_def).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        // The collect icon is set from the local store before any reply.
        showCollect();
    }

    @Override
    public void initData() {
        // Every call shows loading and hides the error view, including retries and chapter skips.
        activity_comiclook_lording.setVisibility(View.VISIBLE);
        activity_comiclook_none.setVisibility(View.GONE);
        // Built fresh each time, so a chapter switch sends only the current ids.
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("comic_id", comicId);
        params.putExtraParams("chapter_id", chapterId);
        // A private listener sends success to initInfo and failure to this screen's error view.
        httpUtils.sendRequestRequestParams(activity, "/comic/chapter", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                initInfo(response);
            }

            @Override
            public void onErrorResponse(String error) {
                activity_comiclook_lording.setVisibility(View.GONE);
                activity_comiclook_none.setVisibility(View.VISIBLE);
                // HttpUtils.errorMessage turns the error into the text shown.
                noresult_text.setText(HttpUtils.errorMessage(error));
            }
        });
    }

    @Override
    public void initInfo(String json) {
        activity_comiclook_lording.setVisibility(View.GONE);
        JsonObject chapter = gson.fromJson(json, JsonObject.class);
        // The server's id replaces the requested one, so a request made with 0 leaves chapterId
        // holding the real id for later comment posts and the catalog.
        chapterId = chapter.get("chapter_id").getAsLong();
        lastChapter = chapter.get("last_chapter").getAsLong();
        nextChapter = chapter.get("next_chapter").getAsLong();
        name = chapter.get("name").getAsString();
        shareUrl = chapter.get("share_url").getAsString();
        titlebar_text.setText(chapter.get("chapter_title").getAsString());
        activity_comiclook_danmu_dangqianhua.setText(chapter.get("chapter_title").getAsString());
        // A chapter with no neighbour dims that arrow to 0.3 alpha; tapping it still reaches
        // skipChapter, which shows a toast.
        activity_comiclook_shangyihua.setAlpha(lastChapter == 0 ? 0.3f : 1f);
        activity_comiclook_xiayihua.setAlpha(nextChapter == 0 ? 0.3f : 1f);
        images.clear();
        for (JsonElement image : chapter.getAsJsonArray("images")) {
            images.add(image.getAsString());
        }
        // After the list is refilled, the adapter is notified and the view jumps to the top, so
        // the new chapter starts at its first page.
        activity_comiclook_RecyclerView.getAdapter().notifyDataSetChanged();
        activity_comiclook_RecyclerView.scrollToPosition(0);
        // Comments from the previous chapter are cleared before this chapter's are added.
        comicLookDanmuView.removeAllDanmakus(true);
        for (JsonElement barrage : chapter.getAsJsonArray("barrages")) {
            addDanmaku(barrage.getAsString());
        }
        // Shows the number of comments in this reply; after a post the count comes from the
        // server's barrage_num instead.
        activity_comiclook_pinglunshu.setText(String.valueOf(chapter.getAsJsonArray("barrages").size()));
    }

    private void addDanmaku(String text) {
        // A right-to-left scrolling comment timed at the view's current time, so it appears now.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        danmaku.text = text;
        danmaku.setTime(comicLookDanmuView.getCurrentTime());
        comicLookDanmuView.addDanmaku(danmaku);
    }

    private void showCollect() {
        // The comic counts as collected when the store holds a Book with the comic id.
        activity_comiclook_shoucang.setImageResource(ObjectBoxUtils.getData(Book.class, comicId) != null
                ? R.mipmap.icon_comic_collected : R.mipmap.icon_comic_collect);
    }

    private void skipChapter(long to) {
        // 0 means there is no neighbour; otherwise the screen reloads with the new chapter id.
        if (to == 0) {
            MyToash.ToashError(activity, R.string.comic_no_chapter);
        } else {
            chapterId = to;
            initData();
        }
    }

    // 弹幕输入框
    private void showDanmuInput(boolean show) {
        // The input bar and its backdrop show and hide together; tapping the backdrop or the close
        // image hides both.
        fragment_comicinfo_mulu_dangqian_layout.setVisibility(show ? View.VISIBLE : View.GONE);
        activity_comic_look_danmu_layout_bg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.activity_comiclook_none, R.id.fragment_option_noresult_try, R.id.activity_comiclook_share,
            R.id.activity_comic_look_danmu_layout_bg, R.id.activity_comiclook_foot, R.id.activity_comiclook_shoucang,
            R.id.activity_comiclook_dingbu, R.id.activity_comiclook_danmu_layout, R.id.activity_comiclook_danmu_img2,
            R.id.activity_comiclook_danmu_fashe, R.id.titlebar_back, R.id.activity_comiclook_xiayihua_layout,
            R.id.activity_comiclook_shangyihua_layout, R.id.activity_comiclook_set, R.id.activity_comiclook_tucao_layout,
            R.id.activity_comiclook_xiazai, R.id.activity_comiclook_quanji})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.activity_comiclook_none:
            case R.id.fragment_option_noresult_try:
                initData();
                break;
            case R.id.activity_comiclook_shangyihua_layout:
                skipChapter(lastChapter);
                break;
            case R.id.activity_comiclook_xiayihua_layout:
                skipChapter(nextChapter);
                break;
            case R.id.activity_comiclook_dingbu:
                activity_comiclook_RecyclerView.scrollToPosition(0);
                break;
            case R.id.activity_comiclook_set:
                // 显示/隐藏上下菜单
                int menu = activity_comiclook_head.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                activity_comiclook_head.setVisibility(menu);
                activity_comiclook_foot.setVisibility(menu);
                break;
            case R.id.activity_comiclook_tucao_layout:
                // 显示/隐藏弹幕
                boolean shown = comicLookDanmuView.getVisibility() == View.VISIBLE;
                if (shown) {
                    comicLookDanmuView.hide();
                } else {
                    comicLookDanmuView.show();
                }
                activity_comiclook_danmu_img.setImageResource(shown ? R.mipmap.icon_comic_danmu_off : R.mipmap.icon_comic_danmu_on);
                break;
            case R.id.activity_comiclook_danmu_layout:
                showDanmuInput(true);
                break;
            case R.id.activity_comic_look_danmu_layout_bg:
            case R.id.activity_comiclook_danmu_img2:
                showDanmuInput(false);
                break;
            case R.id.activity_comiclook_danmu_fashe:
                final String text = activity_comiclook_danmu_edit.getText().toString().trim();
                // Sends nothing when the trimmed text is empty or no chapter has loaded yet.
                if (text.isEmpty() || name == null) {
                    break;
                }
                ReaderParams params = new ReaderParams(activity);
                params.putExtraParams("comic_id", comicId);
                params.putExtraParams("chapter_id", chapterId);
                params.putExtraParams("content", text);
                httpUtils.sendRequestRequestParams(activity, "/comic/barrage-post", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // The comment is added to the view only after the server accepts it; then
                        // the input is cleared and closed.
                        addDanmaku(text);
                        activity_comiclook_pinglunshu.setText(gson.fromJson(response, JsonObject.class).get("barrage_num").getAsString());
                        activity_comiclook_danmu_edit.setText("");
                        showDanmuInput(false);
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        // Send failures go to the inherited responseListener.
                        responseListener.onErrorResponse(error);
                    }
                });
                break;
            case R.id.activity_comiclook_shoucang:
                if (name != null) {
                    // The collected entry holds only the comic id, the name and the isComic flag;
                    // it is written to the store and the icon is set again from the store.
                    Book book = new Book();
                    book.book_id = comicId;
                    book.name = name;
                    book.isComic = true;
                    ObjectBoxUtils.addData(book, Book.class);
                    showCollect();
                }
                break;
            case R.id.activity_comiclook_quanji:
                // The catalog opens with the comic id and the current chapter id.
                startActivity(new Intent(activity, ComicinfoMuluActivity.class).putExtra("comic_id", comicId).putExtra("chapter_id", chapterId));
                break;
            case R.id.activity_comiclook_xiazai:
                // The download dialog is given the comic id.
                new BookDownDialogFragment(activity, comicId).show(getSupportFragmentManager(), "BookDownDialogFragment");
                break;
            case R.id.activity_comiclook_share:
                if (name != null) {
                    // Shares plain text of the comic name and share URL through the system
                    // chooser.
                    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, name + " " + shareUrl);
                    startActivity(Intent.createChooser(intent, name));
                }
                break;
        }
    }
}
