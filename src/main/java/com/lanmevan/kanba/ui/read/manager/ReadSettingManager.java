package com.lanmevan.kanba.ui.read.manager;

import com.lanmevan.kanba.base.BWNApplication;
import com.lanmevan.kanba.ui.read.page.PageStyle;
import com.lanmevan.kanba.ui.read.util.ScreenUtils;
import com.lanmevan.kanba.utils.ShareUitls;

/**
 * The reader's settings: text size, night mode (the app's own, as the settings screen sets it),
 * page style, line spacing and the speed of auto reading.
 */
public class ReadSettingManager {

    private static ReadSettingManager readSettingManager;

    public static ReadSettingManager getInstance() {
        if (readSettingManager == null) {
            readSettingManager = new ReadSettingManager();
        }
        return readSettingManager;
    }

    public boolean isNightMode() {
        return BWNApplication.applicationContext.isUseNightMode();
    }

    public void setNightMode(boolean isNight) {
        if (isNight != isNightMode()) {
            BWNApplication.applicationContext.setUseNightMode();
        }
    }

    /**
     * In px; 18 sp until one is picked.
     */
    public int getTextSize() {
        return ShareUitls.getInt(BWNApplication.applicationContext, "read_text_size", ScreenUtils.spToPx(18));
    }

    public void setTextSize(int textSize) {
        ShareUitls.putInt(BWNApplication.applicationContext, "read_text_size", textSize);
    }

    /**
     * One line spacing and one light page style are offered.
     */
    public float getLineSpacingMode() {
        return 1.0f;
    }

    public PageStyle getPageStyle() {
        return PageStyle.BG_0;
    }

    public PageStyle getLastLightPageStyle() {
        return PageStyle.BG_0;
    }

    /**
     * Px scrolled every 10 ms while auto reading.
     */
    public int getAutoSpeed() {
        return 2;
    }
}
