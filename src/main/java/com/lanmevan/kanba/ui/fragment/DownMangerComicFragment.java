/*
 * Reads every stored BookChapter and lists only those whose chapter_path points to an existing
 * file, keeping them in chapters in the same order as the list rows. The first bottom button
 * checks or unchecks all rows; the second deletes the files of the checked rows and reloads.
 * Because a chapter is listed only while its file exists, a deleted one drops out of the list
 * after the reload, even though its stored record is left untouched.
 */
package com.lanmevan.kanba.ui.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseFragment;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.utils.ObjectBoxUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The chapters downloaded to this device: select all, and delete the selected ones' files.
 * BaseOptionActivity OPTION 2.
 */
public class DownMangerComicFragment extends BaseFragment {

    @BindView(R.id.mFragmentBookshelfNoresult)
    LinearLayout mFragmentBookshelfNoresult;
    @BindView(R.id.mActivityDownmangerList)
    ListView mActivityDownmangerList;
    @BindView(R.id.public_recycleview_buttom_1)
    TextView publicRecycleviewButtom1;
    @BindView(R.id.public_recycleview_buttom_2)
    TextView publicRecycleviewButtom2;
    @BindView(R.id.public_recycleview_buttom)
    LinearLayout bottomLayout;

    /**
     * Row i of the list is chapters.get(i); initData rebuilds both together.
     */
    private final List<BookChapter> chapters = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.fragment_down_manger_comic;
    }

    @Override
    public void initView() {
        mActivityDownmangerList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    public void initData() {
        chapters.clear();
        List<String> titles = new ArrayList<>();
        for (BookChapter chapter : ObjectBoxUtils.getList(BookChapter.class)) {
            if (chapter.chapter_path != null && new File(chapter.chapter_path).exists()) {
                chapters.add(chapter);
                titles.add(chapter.chapter_title);
            }
        }
        mActivityDownmangerList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, titles));
        publicRecycleviewButtom1.setText(R.string.down_all);
        // With nothing downloaded, the no-result panel replaces the list and the bottom buttons
        // are hidden.
        mFragmentBookshelfNoresult.setVisibility(chapters.isEmpty() ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(chapters.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initInfo(String json) {
    }

    @OnClick({R.id.public_recycleview_buttom_1, R.id.public_recycleview_buttom_2})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.public_recycleview_buttom_1) {
            // Checks every row unless all rows are already checked, in which case it unchecks them
            // all: with 3 chapters and 2 checked, all is true and all three become checked.
            boolean all = mActivityDownmangerList.getCheckedItemCount() < chapters.size();
            for (int i = 0; i < chapters.size(); i++) {
                mActivityDownmangerList.setItemChecked(i, all);
            }
            publicRecycleviewButtom1.setText(all ? R.string.down_all_cancel : R.string.down_all);
        } else {
            for (int i = 0; i < chapters.size(); i++) {
                if (mActivityDownmangerList.isItemChecked(i)) {
                    new File(chapters.get(i).chapter_path).delete();
                }
            }
            // Reloading rebuilds the rows from the files that still exist.
            initData();
        }
    }
}
