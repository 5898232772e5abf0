package com.lanmevan.kanba.ui.read.page;

import java.util.List;

/**
 * One page of a chapter: pageStyle 0 text, 1 cover, 3 ad, 4 preview end. Pages are equal when they
 * belong to the same chapter, so a page made from a chapter id finds that chapter's pages.
 */
public class TxtPage {

    public long chapterId;
    public int position;
    public int pageStyle;
    public String title;
    public int titleLines;
    public List<String> lines;
    public boolean isAuthorPage;
    public boolean AdPosition;

    public TxtPage() {
    }

    public TxtPage(long chapterId) {
        this.chapterId = chapterId;
    }

    public String getLineTexts() {
        StringBuilder builder = new StringBuilder();
        if (lines != null) {
            for (String line : lines) {
                builder.append(line);
            }
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TxtPage && ((TxtPage) o).chapterId == chapterId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(chapterId);
    }
}
