package com.lanmevan.kanba.model;

import java.util.List;

/**
 * A note written on this device (LocalEditNotesActivity), kept with ObjectBoxUtils under its id.
 */
public class LocalNote {

    public long id;
    public String title;
    public String content;
    public List<String> tags;
    // The shelf book the note is about, or null.
    public Book book;
}
