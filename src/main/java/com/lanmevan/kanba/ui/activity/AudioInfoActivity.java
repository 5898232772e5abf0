/*
 * Shows one audio book. initView reads the book id and marks the shelf buttons by whether the
 * local ObjectBox store already holds that Book, and initData posts the id to "/audio/info".
 * initInfo maps that reply to a Book and reads the other fields it needs. It fills the header
 * texts, cover and optional ad, then builds a two-page ViewPager of description and chapter titles
 * tied to the tab strip. The click handler needs book, which only that reply sets, for sharing and
 * adding to the shelf. After a store write it re-runs showShelf, so both shelf buttons change
 * together.
 */
package com.lanmevan.kanba.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.model.BaseAd;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.ui.audio.AudioSoundActivity;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.view.RoundImageView;
import com.lanmevan.kanba.utils.ObjectBoxUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

/**
 * An audio book's page: its names, author, counts and description (opened and closed in full) from
 * the server, the tabs of its description and chapter list; add to the shelf, download, share,
 * listen. Opened with the long extra "book_id".
 */
public class AudioInfoActivity extends BaseActivity {

    @BindView(R.id.sound_coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.sound_dec_open_layout)
    LinearLayout openDesLayout;
    @BindView(R.id.sound_appBar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.sound_toolbar_layout)
    Toolbar toolbar;
    @BindView(R.id.audio_background_layout)
    View backgroundView;
    @BindView(R.id.sound_appbar_content_bg)
    FrameLayout appBarBackground;
    @BindView(R.id.sound_toolbar_right_layout)
    LinearLayout toolBarRightLayout;
    @BindView(R.id.sound_appBar_cover_iv)
    RoundImageView bookCover;
    @BindView(R.id.sound_appBar_cover_layout)
    View sound_appBar_cover_layout;
    @BindView(R.id.sound_appBar_status_v)
    View sound_appBar_status_v;
    @BindView(R.id.sound_appBar_content_layout)
    LinearLayout appBarContentLayout;
    @BindView(R.id.sound_open_des_image)
    ImageView audioDecImage;
    @BindView(R.id.list_ad_view_layout)
    FrameLayout list_ad_view_layout;
    @BindView(R.id.sound_appBar_tab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.sound_viewPager)
    ViewPager viewPager;
    @BindViews({R.id.sound_appBar_tabLayout, R.id.sound_appBar_vip_layout})
    List<LinearLayout> appBarBackgroundLayout;
    @BindViews({R.id.sound_toolbar_add_shelf_layout, R.id.sound_add_shelf_layout})
    List<LinearLayout> addShelfLayout;
    // 0 标题 1,2 加入书架
    @BindViews({R.id.sound_toolbar_title, R.id.sound_toolbar_add_shelf_tv, R.id.sound_add_shelf_tv})
    List<TextView> toolBarText;
    @BindViews({R.id.sound_toolbar_add_shelf_iv, R.id.sound_add_shelf_iv})
    List<ImageView> toolBarImage;
    @BindViews({R.id.sound_toolbar_down, R.id.sound_toolbar_share})
    List<RelativeLayout> toolBarLayout;
    // 书名 分类 状态 收听数 收藏数 作者
    @BindViews({R.id.sound_appBar_name, R.id.sound_appBar_sort, R.id.sound_appBar_status, R.id.sound_appBar_listener_num,
            R.id.sound_appBar_collection_num, R.id.sound_appBar_author})
    List<TextView> appBarText;
    @BindViews({R.id.sound_toolBar_dec_layout, R.id.sound_toolBar_close_bg_layout})
    List<LinearLayout> audioDesBgLayout;
    @BindViews({R.id.sound_toolBar_dec_open_layout, R.id.sound_toolBar_dec_close_layout, R.id.sound_toolBar_close_layout})
    List<LinearLayout> desLayouts;
    // 0 简介(两行) 1 完整简介
    @BindViews({R.id.sound_toolBar_dec, R.id.sound_open_des})
    List<TextView> audioDec;

    /**
     * Read from the intent in initView and sent as "book_id" with the info request; also passed to
     * the download and listen screens.
     */
    private long bookId;
    /**
     * Null until the info reply arrives; share and add-to-shelf do nothing before then.
     */
    private Book book;
    private String shareUrl;

    @Override
    public int initContentView() {
        return R.layout.activity_audio_info;
    }

    @Override
    public void initView() {
        bookId = formIntent.getLongExtra("book_id", 0);
        showShelf();
    }

    @Override
    public void initData() {
        readerParams.putExtraParams("book_id", bookId);
        httpUtils.sendRequestRequestParams(activity, "/audio/info", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // The reply is parsed once into a tree. The tree is mapped to Book and also read directly
        // for fields not taken from Book here, such as "share_url", "sort" and the counts.
        JsonObject info = gson.fromJson(json, JsonObject.class);
        book = gson.fromJson(info, Book.class);
        shareUrl = info.get("share_url").getAsString();
        toolBarText.get(0).setText(book.name);
        // The order must match the appBarText binding: name, sort, status, listener count,
        // collection count, author. The loop writes texts[i] into view i.
        String[] texts = {book.name, info.get("sort").getAsString(), info.get("status").getAsString(),
                String.format(getString(R.string.audio_info_listener), info.get("listener_num").getAsInt()),
                String.format(getString(R.string.audio_info_collection), info.get("collection_num").getAsInt()), book.author};
        for (int i = 0; i < texts.length; i++) {
            appBarText.get(i).setText(texts[i]);
        }
        String description = info.get("description").getAsString();
        // The short and the full description views get the same text.
        audioDec.get(0).setText(description);
        audioDec.get(1).setText(description);
        // The placeholder shows while the cover loads.
        Glide.with(activity).load(book.cover).placeholder(R.mipmap.icon_audio_cover).into(bookCover);
        // The ad view is filled only when the reply carries an "ad" entry.
        if (info.has("ad")) {
            gson.fromJson(info.get("ad"), BaseAd.class).setAd(activity, list_ad_view_layout, 1);
        }

        // 简介 和 目录 两页
        TextView descriptionPage = new TextView(activity);
        int padding = ImageUtil.dp2px(activity, 15);
        descriptionPage.setPadding(padding, padding, padding, padding);
        descriptionPage.setText(description);
        // Only the chapter titles are shown, one simple list row each.
        ArrayAdapter<String> chapterAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        for (JsonElement chapter : info.getAsJsonArray("chapters")) {
            chapterAdapter.add(chapter.getAsJsonObject().get("chapter_title").getAsString());
        }
        ListView chapterPage = new ListView(activity);
        chapterPage.setAdapter(chapterAdapter);
        // Both page views are created once and reused; the adapter hands back these same
        // instances.
        final View[] pages = {descriptionPage, chapterPage};
        // The catalog tab title is formatted with the number of titles added to the list adapter.
        final String[] titles = {getString(R.string.audio_info_des), String.format(getString(R.string.audio_info_catalog), chapterAdapter.getCount())};
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so the test is identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A page is added to the container when the pager asks for it and removed in
                // destroyItem, so the reused view has no parent when it is asked for again.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view here lets the same page view be added again later.
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab strip takes its tabs from the pager's adapter titles, so this call comes after
        // setAdapter.
        smartTabLayout.setViewPager(viewPager);
    }

    private void showShelf() {
        // The book is on the shelf when the local store holds a Book with this id.
        boolean onShelf = ObjectBoxUtils.getData(Book.class, bookId) != null;
        // There are two shelf buttons, one in the toolbar and one in the body. Their texts are
        // entries 1 and 2 and their images entries 0 and 1, so the text index is i + 1.
        for (int i = 0; i < 2; i++) {
            toolBarText.get(i + 1).setText(onShelf ? R.string.audio_add_book_yet : R.string.audio_add_book);
            toolBarImage.get(i).setImageResource(onShelf ? R.mipmap.icon_shelf_yet : R.mipmap.icon_shelf_add);
        }
    }

    @OnClick({R.id.sound_toolbar_back, R.id.sound_toolbar_down, R.id.sound_toolbar_share, R.id.sound_toolBar_dec_open_layout,
            R.id.sound_toolBar_dec_close_layout, R.id.sound_toolBar_close_layout, R.id.sound_toolbar_add_shelf_layout,
            R.id.sound_add_shelf_layout, R.id.sound_appBar_vip_layout})
    public void onAudioInfoClick(View view) {
        switch (view.getId()) {
            case R.id.sound_toolbar_back:
                finish();
                break;
            case R.id.sound_toolbar_down:
                // The download and listen screens get the same long "book_id" extra.
                startActivity(new Intent(activity, AudioDownActivity.class).putExtra("book_id", bookId));
                break;
            case R.id.sound_appBar_vip_layout:
                startActivity(new Intent(activity, AudioSoundActivity.class).putExtra("book_id", bookId));
                break;
            // Shows the full description panel; either close control hides it.
            case R.id.sound_toolBar_dec_open_layout:
                openDesLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.sound_toolBar_dec_close_layout:
            case R.id.sound_toolBar_close_layout:
                openDesLayout.setVisibility(View.GONE);
                break;
            case R.id.sound_toolbar_share:
                if (book != null) {
                    // Shares plain text of the name and the server's share URL through the system
                    // chooser.
                    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, book.name + " " + shareUrl);
                    startActivity(Intent.createChooser(intent, book.name));
                }
                break;
            case R.id.sound_toolbar_add_shelf_layout:
            case R.id.sound_add_shelf_layout:
                if (book != null) {
                    // Stores the Book from the reply, then re-reads the store so both shelf
                    // buttons update.
                    ObjectBoxUtils.addData(book, Book.class);
                    showShelf();
                }
                break;
        }
    }
}
