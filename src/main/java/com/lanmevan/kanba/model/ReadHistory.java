package com.lanmevan.kanba.model;

import android.app.Activity;

import com.lanmevan.kanba.net.HttpUtils;
import com.lanmevan.kanba.net.ReaderParams;

/**
 * The reading history, kept by the server: the chapter last read of each book.
 */
public class ReadHistory {

    /**
     * Sends the chapter just read; type 0 is a book of text.
     */
    public static void addReadHistory(Activity activity, int type, long bookId, long chapterId) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("type", type);
        params.putExtraParams("book_id", bookId);
        params.putExtraParams("chapter_id", chapterId);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/read-log", params.generateParamsJson(), null);
    }
}
