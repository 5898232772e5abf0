package com.lanmevan.kanba.eventbus;

import com.lanmevan.kanba.model.Book;

/**
 * The shelf shows a book's new reading position; type 0 from the reader.
 */
public class RefreshShelfCurrent {

    public int type;
    public Book book;

    public RefreshShelfCurrent(int type, Book book) {
        this.type = type;
        this.book = book;
    }
}
