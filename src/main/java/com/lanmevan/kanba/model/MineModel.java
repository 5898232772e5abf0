package com.lanmevan.kanba.model;

/**
 * One row of a settings list from the server: its title, the value shown beside it and the action
 * a tap runs. bottom_line, set by the page, closes a group of rows.
 */
public class MineModel {

    public String title;
    public String desc;
    public String action;
    private boolean bottom_line;

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public boolean isBottomLine() {
        return bottom_line;
    }

    public void setBottomLine(boolean bottomLine) {
        this.bottom_line = bottomLine;
    }
}
