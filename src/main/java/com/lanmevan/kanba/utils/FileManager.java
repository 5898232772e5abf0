/*
 * Builds and checks paths of chapter text files in the app's internal files folder.
 */
package com.lanmevan.kanba.utils;

import android.text.TextUtils;

import com.lanmevan.kanba.base.BWNApplication;
import com.lanmevan.kanba.model.BookChapter;

import java.io.File;

/**
 * Where the texts of chapters are kept on this device: files/books/<book_id>/<chapter_id>.txt.
 */
public class FileManager {

    public static String getLocalBookTxtPath(BookChapter bookChapter) {
        File dir = new File(BWNApplication.applicationContext.getFilesDir(), "books/" + bookChapter.book_id);
        // The book folder is made whenever the path is asked for, so a writer can open the file
        // straight away.
        dir.mkdirs();
        return new File(dir, bookChapter.chapter_id + ".txt").getPath();
    }

    public static boolean isExistLocalBookTxtPath(BookChapter bookChapter) {
        // Checks the path stored in chapter_path, not a rebuilt one. A null chapter or an empty
        // path gives false.
        return bookChapter != null && !TextUtils.isEmpty(bookChapter.chapter_path) && new File(bookChapter.chapter_path).exists();
    }
}
