/*
 * Bottom dialog that lists a book's chapters and saves the chosen ones to the app's private
 * storage. initData sends the /works/catalog request through the base's responseListener. initInfo
 * parses a catalog reply into chapters and fills the plain string adapter made in initView, adding
 * the down_yet text to every title that isDown accepts. A row tap calls the static downChapter,
 * and on success shows a toast and rebuilds the titles so the new mark appears. The manager button
 * opens BaseOptionActivity with option 2 and closes the dialog.
 */
package com.lanmevan.kanba.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseDialogFragment;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.activity.BaseOptionActivity;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.utils.ObjectBoxUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The chapters of a book (or comic) to download: a tap keeps that chapter on this device; manger
 * opens the downloaded chapters (DownMangerComicFragment).
 */
public class BookDownDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_book_down_bg_layout)
    LinearLayout bookDownBgLayout;
    @BindView(R.id.dialog_book_down_list_layout)
    RelativeLayout bookDownListLayout;
    @BindView(R.id.dialog_book_down_list)
    ListView bookDownList;

    private long bookId;
    /**
     * Replaced as a whole by initInfo; list positions index into it because showChapters adds one
     * title per chapter in this order.
     */
    private List<BookChapter> chapters = new ArrayList<>();
    /**
     * Created in initView, so showChapters and row clicks depend on initView having run.
     */
    private ArrayAdapter<String> adapter;

    public BookDownDialogFragment() {
    }

    public BookDownDialogFragment(FragmentActivity activity, long bookId) {
        super(Gravity.BOTTOM, activity);
        this.bookId = bookId;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_book_down;
    }

    @Override
    public void initView() {
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        bookDownList.setAdapter(adapter);
        bookDownList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight to chapters since the adapter holds one title per chapter
                // in list order.
                downChapter(activity, bookId, chapters.get(position), new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        MyToash.ToashSuccess(activity, R.string.down_success);
                        // Rebuilding rechecks isDown against the record just stored, so the tapped
                        // row gains the down_yet mark.
                        showChapters();
                    }

                    @Override
                    public void onErrorResponse(String error) {
                        // Failures go to the base's shared listener instead of a local message.
                        responseListener.onErrorResponse(error);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        readerParams.putExtraParams("book_id", bookId);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/works/catalog", readerParams.generateParamsJson(), responseListener);
    }

    @Override
    public void initInfo(String json) {
        // Only the chapters member of the reply object is read; the TypeToken keeps the element
        // type so Gson builds BookChapter objects.
        chapters = gson.fromJson(gson.fromJson(json, JsonObject.class).get("chapters"), new TypeToken<List<BookChapter>>() {
        }.getType());
        showChapters();
    }

    private void showChapters() {
        // Cleared first so repeated calls replace the titles instead of appending duplicates.
        adapter.clear();
        for (BookChapter chapter : chapters) {
            adapter.add(chapter.chapter_title + (isDown(chapter) ? getString(R.string.down_yet) : ""));
        }
    }

    @OnClick(R.id.dialog_book_down_manger)
    public void onBookDownDialog(View view) {
        startActivity(new Intent(activity, BaseOptionActivity.class).putExtra("OPTION", 2)
                .putExtra("title", getString(R.string.down_manger)));
        dismissAllowingStateLoss();
    }

    /** Whether the chapter's whole content (not its preview) is kept on this device. */
    public static boolean isDown(BookChapter chapter) {
        BookChapter kept = ObjectBoxUtils.getData(BookChapter.class, chapter.chapter_id);
        // All four checks must hold: a stored record for the id, not a preview, a path set, and
        // the file still present. Deleting the file alone makes this false.
        return kept != null && kept.is_preview == 0 && kept.chapter_path != null && new File(kept.chapter_path).exists();
    }

    /**
     * Fetches a chapter's content, keeps it in a file and the chapter with its path (ObjectBoxUtils),
     * then hands the reply to the listener.
     */
    public static void downChapter(final Activity activity, final long bookId, final BookChapter chapter, final HttpUtils.ResponseListener listener) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookId);
        params.putExtraParams("chapter_id", chapter.chapter_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/works/chapter", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Example: book 12, chapter 345 gives down/12/345.txt under the app's files
                // directory.
                File file = new File(activity.getFilesDir(), "down/" + bookId + "/" + chapter.chapter_id + ".txt");
                // The mkdirs result is not checked; if the folder is missing, opening the stream
                // fails and lands in the IOException branch.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The content field is written as UTF-8 bytes, and try-with-resources closes
                    // the stream on both the normal and the failing path.
                    out.write(HttpUtils.getGson().fromJson(response, JsonObject.class).get("content").getAsString().getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    listener.onErrorResponse(HttpUtils.NET_ERROR + e.getMessage());
                    // Returning here keeps the chapter from being stored with a path to a file
                    // that was not written.
                    return;
                }
                // The record is stored only after the write succeeds, so isDown does not see a
                // path before its file has been written.
                chapter.book_id = bookId;
                chapter.chapter_path = file.getPath();
                ObjectBoxUtils.addData(chapter, BookChapter.class);
                listener.onResponse(response);
            }

            @Override
            public void onErrorResponse(String error) {
                listener.onErrorResponse(error);
            }
        });
    }
}
