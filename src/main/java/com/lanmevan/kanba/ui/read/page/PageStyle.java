package com.lanmevan.kanba.ui.read.page;

import com.lanmevan.kanba.R;

/**
 * The colours of the reader's pages: the text (font) colour and the page background, as colour
 * resources. BG_0 also lays the background image under the page.
 */
public enum PageStyle {
    BG_0(R.color.read_font_0, R.color.read_bg_0),
    NIGHT(R.color.read_font_night, R.color.read_bg_night);

    private final int fontColor;
    private final int bgColor;

    PageStyle(int fontColor, int bgColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
