package com.lanmevan.kanba.ui.read.manager;

import android.app.Activity;

import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;
import com.lanmevan.kanba.ui.read.page.TxtPage;
import com.lanmevan.kanba.utils.FileManager;
import com.lanmevan.kanba.utils.ObjectBoxUtils;

import org.json.JSONObject;

import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The chapters of the book being read and their texts: a chapter's text is fetched from the server
 * into a file (FileManager) and read from there.
 */
public class ChapterManager {

    private static ChapterManager chapterManager;

    public BookChapter mCurrentChapter;
    public List<BookChapter> mChapterList = new ArrayList<>();
    private Activity activity;

    public interface ChapterDownload {
        void finish(boolean isLoadLoc);
    }

    public static ChapterManager getInstance() {
        if (chapterManager == null) {
            chapterManager = new ChapterManager();
        }
        return chapterManager;
    }

    /**
     * The server's chapter list of the book opened in activity, with what this device keeps of each
     * chapter: the read mark, the position and its text file while that text is still of the kind
     * (preview or whole) the server now gives.
     */
    public void setChapterList(Activity activity, List<BookChapter> chapterList) {
        this.activity = activity;
        mChapterList = chapterList;
        for (BookChapter bookChapter : chapterList) {
            BookChapter kept = ObjectBoxUtils.getData(BookChapter.class, bookChapter.chapter_id);
            if (kept != null) {
                bookChapter.is_read = kept.is_read;
                bookChapter.PagePos = kept.PagePos;
                if (kept.is_preview == bookChapter.is_preview) {
                    bookChapter.chapter_path = kept.chapter_path;
                }
            }
        }
    }

    public BookChapter getChapter(long chapterId) {
        for (BookChapter bookChapter : mChapterList) {
            if (bookChapter.chapter_id == chapterId) {
                return bookChapter;
            }
        }
        return null;
    }

    /**
     * The text of the pages in their order, so where a page's text begins in it is its place in
     * the chapter.
     */
    public String getChapterContent(List<TxtPage> txtPages) {
        StringBuilder content = new StringBuilder();
        for (TxtPage txtPage : txtPages) {
            content.append(txtPage.getLineTexts());
        }
        return content.toString();
    }

    /**
     * A chapter whose whole text is in its file is read from there; any other (no file yet, or only
     * its preview) is fetched from the server, which gives the whole text of a free or bought
     * chapter and the opening of another. finish(true) once the file holds it, finish(false) when
     * the server could not give it.
     */
    public static void notfindChapter(final BookChapter bookChapter, final ChapterDownload chapterDownload) {
        if (bookChapter.is_preview == 0 && FileManager.isExistLocalBookTxtPath(bookChapter)) {
            chapterDownload.finish(true);
            return;
        }
        Activity activity = getInstance().activity;
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("book_id", bookChapter.book_id);
        params.putExtraParams("chapter_id", bookChapter.chapter_id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/chapter/text", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String path = FileManager.getLocalBookTxtPath(bookChapter);
                    FileWriter writer = new FileWriter(path);
                    writer.write(jsonObject.getString("content"));
                    writer.close();
                    bookChapter.chapter_path = path;
                    bookChapter.is_preview = jsonObject.getInt("is_preview");
                    ObjectBoxUtils.addData(bookChapter, BookChapter.class);
                } catch (Exception e) {
                    chapterDownload.finish(false);
                    return;
                }
                chapterDownload.finish(true);
            }

            @Override
            public void onErrorResponse(String error) {
                chapterDownload.finish(false);
            }
        });
    }
}
