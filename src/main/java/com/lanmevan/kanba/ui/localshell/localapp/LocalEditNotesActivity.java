/*
 * Collects a note's title, content, tags and optional book, and when the top bar's right view is
 * tapped, stores them as a LocalNote through ObjectBoxUtils and closes the screen. Each tag is
 * held twice, as a string in tags and as a view in tieziTags; addTag adds to both, and each tag
 * view's click removes from both. The book comes from pickBook, which lists the shelf's books by
 * name in a bottom menu. Nothing is loaded or requested from a server, so initData and initInfo
 * stay empty.
 */
package com.lanmevan.kanba.ui.localshell.localapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseActivity;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.model.LocalNote;
import com.lanmevan.kanba.ui.dialog.BottomMenuDialog;
import com.lanmevan.kanba.ui.localshell.localapp.view.LineBreakLayout;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.view.screcyclerview.SCOnItemClickListener;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a note: title, content with its length, tags typed one at a time (a tap on a tag removes
 * it) and a book from the shelf. The right top text keeps it on this device.
 */
public class LocalEditNotesActivity extends BaseActivity {

    @BindView(R.id.public_sns_topbar_right_tv)
    TextView publicSnsTopbarRightTv;
    @BindView(R.id.public_sns_topbar_right_img)
    ImageView publicSnsTopbarRightImg;
    @BindView(R.id.public_sns_topbar_right_other)
    RelativeLayout publicSnsTopbarRightOther;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView publicSnsTopbarBackImg;
    @BindView(R.id.public_sns_topbar_back_tv)
    TextView publicSnsTopbarBackTv;
    @BindView(R.id.public_sns_topbar_title)
    TextView publicSnsTopbarTitle;
    @BindView(R.id.public_sns_topbar_layout)
    RelativeLayout publicSnsTopbarLayout;
    @BindView(R.id.activity_feedback_content)
    EditText activityFeedbackContent;
    @BindView(R.id.activity_feedback_percentage)
    TextView activityFeedbackPercentage;
    @BindView(R.id.edit_idea)
    EditText editIdea;
    @BindView(R.id.tiezi_tags)
    LineBreakLayout tieziTags;
    @BindView(R.id.add_book_layout)
    LinearLayout add_book_layout;
    @BindView(R.id.edit_note_title)
    EditText edit_note_title;

    /**
     * Strings in the order they were added, matching the views in tieziTags.
     */
    private final List<String> tags = new ArrayList<>();
    /**
     * Null until a book is picked; in that case the note is saved with a null book.
     */
    private Book book;

    @Override
    public int initContentView() {
        return R.layout.activity_local_edit_notes;
    }

    @Override
    public void initView() {
        publicSnsTopbarTitle.setText(LanguageUtil.getString(activity, R.string.LocalEditNotes_title));
        // The counter starts at zero and then follows the content's length: typing "hello" shows
        // the FeedBack_length text with 5.
        activityFeedbackPercentage.setText(getString(R.string.FeedBack_length, 0));
        activityFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                activityFeedbackPercentage.setText(getString(R.string.FeedBack_length, s.length()));
            }
        });
        // The keyboard's done action turns the typed word into a tag.
        editIdea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String tag = editIdea.getText().toString().trim();
                // Other editor actions and blank input return false so the keyboard's default
                // handling runs; the text is trimmed first, so "  sci-fi " becomes the tag
                // "sci-fi".
                if (actionId != EditorInfo.IME_ACTION_DONE || tag.isEmpty()) {
                    return false;
                }
                addTag(tag);
                // Clearing the field readies it for the next tag.
                editIdea.setText("");
                return true;
            }
        });
    }

    private void addTag(final String tag) {
        tags.add(tag);
        final TextView tagView = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_note_tag, tieziTags, false);
        tagView.setText(tag);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List.remove drops the first equal string, so with two "a" tags the list loses
                // one "a" while the tapped view is the one removed; the list and the views stay
                // equal in number.
                tags.remove(tag);
                tieziTags.removeView(tagView);
            }
        });
        tieziTags.addView(tagView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @OnClick({R.id.public_sns_topbar_right_other, R.id.public_sns_topbar_back_tv, R.id.add_book_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_sns_topbar_right_other:
                LocalNote note = new LocalNote();
                // The current time in milliseconds serves as the note's id.
                note.id = System.currentTimeMillis();
                note.title = edit_note_title.getText().toString();
                note.content = activityFeedbackContent.getText().toString();
                note.tags = tags;
                note.book = book;
                // An empty title or empty content is saved as it is; the toast confirms the save
                // and the screen closes.
                ObjectBoxUtils.addData(note, LocalNote.class);
                MyToash.ToashSuccess(activity, R.string.LocalEditNotes_saved);
                finish();
                break;
            case R.id.public_sns_topbar_back_tv:
                finish();
                break;
            case R.id.add_book_layout:
                pickBook();
                break;
        }
    }

    /**
     * Offers the shelf's books; the one picked is the note's book, its name shown in place of the
     * "add book" text.
     */
    private void pickBook() {
        final List<Book> books = ObjectBoxUtils.getList(Book.class);
        if (books.isEmpty()) {
            MyToash.ToashError(activity, R.string.LocalEditNotes_nobook);
            return;
        }
        // names[i] is the name of books.get(i), so a menu position indexes books directly.
        String[] names = new String[books.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = books.get(i).name;
        }
        new BottomMenuDialog().showBottomMenuDialog(activity, names, new SCOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position, int position1, Object item) {
                // Picking again replaces the book, and the add-book layout's first child, taken as
                // a text view, shows the new book's name.
                book = books.get(position);
                ((TextView) add_book_layout.getChildAt(0)).setText(book.name);
            }

            @Override
            public void OnItemLongClickListener(int position, int position1, Object item) {
            }
        });
    }
}
