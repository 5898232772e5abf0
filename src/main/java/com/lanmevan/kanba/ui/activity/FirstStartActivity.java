/*
 * Runs a two-step first launch on one screen. Step one is the reading-preference layout: choosing
 * boy or girl stores 1 or 2 right away, and ok refuses to go on until one is chosen. Ok then hides
 * that layout, shows the book panel and asks /book/start-recommend for that channel; initInfo
 * fills books, and the grid toggles each tapped book in marked. A second ok saves every marked
 * book through ObjectBoxUtils and opens the local shelf. The next button opens the shelf without
 * saving anything.
 */
package com.lanmevan.kanba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ObjectBoxUtils;
import com.lanmevan.kanba.utils.ShareUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * First start: pick the reading preference (boy 1 / girl 2), then mark recommended books to keep on
 * the local shelf.
 */
public class FirstStartActivity extends BaseActivity {

    /**
     * Preference key for the chosen channel: 1 for boy, 2 for girl.
     */
    public static final String SEX = "sex";

    LinearLayout activity_home_viewpager_Book_ScrollView;
    LinearLayout activity_home_sex_layout;
    ImageView chooseBoyImage;
    ImageView chooseGirlImage;
    TextView activity_home_viewpager_ok;
    GridView activity_home_viewpager_Book_GridView;

    /**
     * 0 means nothing chosen yet; the first ok shows an error while it stays 0.
     */
    private int sex;
    private final List<Book> books = new ArrayList<>();
    /**
     * The books the user has tapped. contains and remove go through Book.equals, and since entries
     * are taken from books, the same objects are always matched.
     */
    private final List<Book> marked = new ArrayList<>();
    private final BaseAdapter bookAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return books.size();
        }

        @Override
        public Object getItem(int position) {
            return books.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view keeps its old colors, so every property is set again on each call to
            // stop a marked look leaking onto another book.
            TextView textView = convertView == null ? new TextView(activity) : (TextView) convertView;
            textView.setGravity(Gravity.CENTER);
            textView.setMinHeight(ImageUtil.dp2px(activity, 60));
            textView.setText(books.get(position).name);
            boolean isMarked = marked.contains(books.get(position));
            textView.setBackgroundColor(ContextCompat.getColor(activity, isMarked ? R.color.maincolor : R.color.graybg));
            textView.setTextColor(ContextCompat.getColor(activity, isMarked ? R.color.white : R.color.gray_3));
            return textView;
        }
    };

    /**
     * Opens the local shelf, the home of this part of the program.
     */
    public static void openLocalShelf(Activity activity) {
        // Passes option 1 and the localized shelf title to BaseOptionActivity; both ok and next
        // end here.
        Intent intent = new Intent(activity, BaseOptionActivity.class);
        intent.putExtra("OPTION", 1);
        intent.putExtra("title", LanguageUtil.getString(activity, R.string.FirstStart_shelf));
        activity.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_first_start;
    }

    @Override
    public void initView() {
        activity_home_viewpager_Book_GridView.setAdapter(bookAdapter);
        activity_home_viewpager_Book_GridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Book book = books.get(position);
                // remove returns true when the book was marked, so that tap unmarks it; otherwise
                // it is added. Two taps leave it unmarked again.
                if (!marked.remove(book)) {
                    marked.add(book);
                }
                bookAdapter.notifyDataSetChanged();
            }
        });
    }

    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_home_viewpager_sex_boy:
            case R.id.activity_home_viewpager_sex_gril:
                // Both ids share this case: the boy id gives 1, the other gives 2.
                sex = view.getId() == R.id.activity_home_viewpager_sex_boy ? 1 : 2;
                chooseBoyImage.setSelected(sex == 1);
                chooseGirlImage.setSelected(sex == 2);
                ShareUitls.putInt(activity, SEX, sex);
                break;
            case R.id.activity_first_viewpager_ok:
                // The visibility of the preference layout marks the step: while it is visible, ok
                // means leave step one.
                if (activity_home_sex_layout.getVisibility() == View.VISIBLE) {
                    if (sex == 0) {
                        MyToash.ToashError(activity, R.string.FirstStart_choose_sex);
                        return;
                    }
                    activity_home_sex_layout.setVisibility(View.GONE);
                    activity_home_viewpager_Book_ScrollView.setVisibility(View.VISIBLE);
                    readerParams.putExtraParams("channel", sex);
                    httpUtils.sendRequestRequestParams(activity, "/book/start-recommend", readerParams.generateParamsJson(), responseListener);
                    // The return keeps this same tap from also saving books and leaving the
                    // screen.
                    return;
                }
                // Each marked book is stored locally; with none marked the shelf simply opens.
                for (Book book : marked) {
                    ObjectBoxUtils.addData(book, Book.class);
                }
                openLocalShelf(activity);
                finish();
                break;
            case R.id.activity_home_viewpager_next:
                openLocalShelf(activity);
                finish();
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
        // The response must hold a "list" array of Book; it replaces books entirely before the
        // grid redraws.
        List<Book> list = gson.fromJson(JsonParser.parseString(json).getAsJsonObject().get("list"), new TypeToken<List<Book>>() {
        }.getType());
        books.clear();
        books.addAll(list);
        bookAdapter.notifyDataSetChanged();
    }
}
