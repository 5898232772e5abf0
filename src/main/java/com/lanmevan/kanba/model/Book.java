package com.lanmevan.kanba.model;

/**
 * A book, as the server describes it and as it is kept on the shelf (ObjectBoxUtils).
 */
public class Book {

    public long book_id;
    public String name;
    public String cover;
    public String author;
    public String author_name;
    public String author_avatar;
    public String author_note;
    public int is_read;
    public boolean isRecommend;
    public boolean isComic;
    public long current_chapter_id;
    public String share_url;

    public String getName() {
        return name;
    }
}
