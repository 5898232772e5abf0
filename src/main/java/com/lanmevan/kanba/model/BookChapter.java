package com.lanmevan.kanba.model;

/**
 * A chapter of a book: its place in the book, whether it is a paid preview, and where its text is
 * kept on this device.
 */
public class BookChapter {

    public long chapter_id;
    public long book_id;
    public String chapter_title;
    public String chapter_path;
    public String chapter_price;
    public int is_preview;
    public int display_order;
    public long last_chapter;
    public long next_chapter;
    public String reward_num;
    public String ticket_num;
    public String comment_num;
    public String author_note;
    public int is_read;
    public int PagePos;

    public long getChapter_id() {
        return chapter_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public String getChapter_path() {
        return chapter_path;
    }
}
