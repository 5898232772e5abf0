package com.lanmevan.kanba.model;

import java.util.List;

/**
 * The user's cash or gold records, newest first.
 */
public class GoldRecordBean {

    public List<Record> list;

    public static class Record {
        public String title;
        public String detail;
        public String time;
    }
}
