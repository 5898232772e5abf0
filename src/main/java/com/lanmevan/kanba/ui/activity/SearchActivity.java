/*
 * Lets the user look up books on the server. Opening the screen fetches the hot words and hot
 * books once, and initInfo fills both grids from that reply. Every change to the search box, and
 * the keyboard's search action, runs search(). For an empty box search() shows the hot section
 * again. Otherwise it posts the keyword and fills the result list from the reply, but only if the
 * box still holds the same words. Tapping a hot word only fills the box, and that edit starts a
 * search through the text watcher.
 */
package com.lanmevan.kanba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.base.BaseRecAdapter;
import com.lanmevan.kanba.base.BaseRecViewHolder;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.ui.read.ReadActivity;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.view.AdaptionGridViewNoMargin;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: the server's hot words and books while nothing is typed; the server's matches for the
 * typed words, listed as they are typed and on the keyboard's search action. A book opens the reader.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.activity_serach_serach_layout)
    LinearLayout activity_serach_serach_layout;
    @BindView(R.id.activity_search_delete)
    ImageView activity_search_delete;
    @BindView(R.id.activity_search_keywords_listview)
    SCRecyclerView fragment_option_listview;
    @BindView(R.id.activity_search_keywords)
    EditText activity_search_keywords;
    @BindView(R.id.activity_search_hotwords_grid)
    AdaptionGridViewNoMargin activity_search_hotwords_grid;
    @BindView(R.id.activity_search_book_grid)
    RecyclerView activity_search_book_grid;
    @BindView(R.id.activity_search_keywords_listview_noresult)
    LinearLayout activity_search_keywords_listview_noresult;
    @BindView(R.id.activity_search_keywords_scrollview)
    NestedScrollView activity_search_keywords_scrollview;

    /**
     * These lists are handed to the adapters once in initView, so they are refilled in place
     * rather than replaced, and each refill is followed by notifyDataSetChanged.
     */
    private final List<String> hotWords = new ArrayList<>();
    private final List<Book> hotBooks = new ArrayList<>();
    private final List<Book> resultBooks = new ArrayList<>();
    private ArrayAdapter<String> hotWordAdapter;
    private SearchBookAdapter hotBookAdapter;
    private SearchBookAdapter resultAdapter;

    /**
     * A reply of the search paths: the hot words (hot-word path only) and the books.
     */
    static class SearchBean {
        /**
         * hot_word is read only from the /book/hot-word reply; search replies are read for list
         * alone.
         */
        List<String> hot_word;
        List<Book> list;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        hotWordAdapter = new ArrayAdapter<>(activity, R.layout.item_search_hotword, hotWords);
        activity_search_hotwords_grid.setAdapter(hotWordAdapter);
        activity_search_hotwords_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text fires the text watcher below, so a hot-word tap starts a
                // search; the caret is then moved to the end so further typing appends to the
                // word.
                activity_search_keywords.setText(hotWords.get(position));
                activity_search_keywords.setSelection(activity_search_keywords.length());
            }
        });
        hotBookAdapter = new SearchBookAdapter(hotBooks, activity);
        // Hot books sit three to a row, while results use a single-column list.
        activity_search_book_grid.setLayoutManager(new GridLayoutManager(activity, 3));
        activity_search_book_grid.setAdapter(hotBookAdapter);
        resultAdapter = new SearchBookAdapter(resultBooks, activity);
        fragment_option_listview.setLayoutManager(new LinearLayoutManager(activity));
        fragment_option_listview.setAdapter(resultAdapter);

        activity_search_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the clearing done by the delete button, so each
                // keystroke sends a request; the check in search() keeps only the reply for the
                // words still in the box.
                search();
            }
        });
        activity_search_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the system still handles them; returning
                // true consumes the search action.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                search();
                return true;
            }
        });
    }

    @Override
    public void initData() {
        httpUtils.sendRequestRequestParams(activity, "/book/hot-word", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // Both lists are cleared before being refilled, so a second reply replaces the entries
        // rather than appending to them.
        SearchBean bean = gson.fromJson(json, SearchBean.class);
        hotWords.clear();
        hotWords.addAll(bean.hot_word);
        hotWordAdapter.notifyDataSetChanged();
        hotBooks.clear();
        hotBooks.addAll(bean.list);
        hotBookAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server for the books matching the typed words; with none typed, the hot words show
     * again.
     */
    private void search() {
        // Trimmed, so a box holding only spaces counts as empty, and the reply check compares the
        // same trimmed form.
        final String keyword = activity_search_keywords.getText().toString().trim();
        if (keyword.isEmpty()) {
            // Empty box: the hot section comes back, the results and the no-result message are
            // hidden, and no request is sent; a reply still pending for earlier words no longer
            // matches the box and is dropped.
            activity_search_keywords_scrollview.setVisibility(View.VISIBLE);
            fragment_option_listview.setVisibility(View.GONE);
            activity_search_keywords_listview_noresult.setVisibility(View.GONE);
            return;
        }
        readerParams.putExtraParams("keyword", keyword);
        httpUtils.sendRequestRequestParams(activity, "/book/search", readerParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Replies come back in any order: one for words typed over since is dropped.
                if (!keyword.equals(activity_search_keywords.getText().toString().trim())) {
                    // Example: typing "ab" sends requests for "a" and then "ab"; if the "a" reply
                    // comes back second, "a" differs from the box's "ab" and it returns here.
                    return;
                }
                resultBooks.clear();
                resultBooks.addAll(gson.fromJson(response, SearchBean.class).list);
                resultAdapter.notifyDataSetChanged();
                // A matching reply always hides the hot section; then exactly one of the result
                // list and the no-result message is shown, chosen by whether the list is empty.
                activity_search_keywords_scrollview.setVisibility(View.GONE);
                fragment_option_listview.setVisibility(resultBooks.isEmpty() ? View.GONE : View.VISIBLE);
                activity_search_keywords_listview_noresult.setVisibility(resultBooks.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onErrorResponse(String error) {
                // A failure only shows a toast; the visible lists stay as they were.
                MyToash.ToashError(activity, HttpUtils.errorMessage(error));
            }
        });
    }

    @OnClick({R.id.activity_search_delete, R.id.activity_search_cancel})
    public void onSearchClick(View view) {
        switch (view.getId()) {
            case R.id.activity_search_delete:
                // Clearing the box goes through the text watcher, which brings back the hot
                // section.
                activity_search_keywords.setText("");
                break;
            case R.id.activity_search_cancel:
                finish();
                break;
        }
    }

    /**
     * Books by name and author; a tap opens the book in the reader.
     */
    static class SearchBookAdapter extends BaseRecAdapter<Book, SearchBookAdapter.ViewHolder> {

        SearchBookAdapter(List<Book> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public ViewHolder onCreateHolder() {
            // The same row layout serves both the hot-book grid and the result list.
            return new ViewHolder(getViewByRes(R.layout.item_search_book));
        }

        @Override
        public void onHolder(ViewHolder holder, final Book book, int position) {
            holder.name.setText(book.name);
            holder.author.setText(book.author);
            // The listener is set again on each bind, so a recycled row opens the book it now
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ReadActivity.class);
                    intent.putExtra("book_id", book.book_id);
                    activity.startActivity(intent);
                }
            });
        }

        static class ViewHolder extends BaseRecViewHolder {

            TextView name;
            TextView author;

            ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.item_search_book_name);
                author = itemView.findViewById(R.id.item_search_book_author);
            }
        }
    }
}
