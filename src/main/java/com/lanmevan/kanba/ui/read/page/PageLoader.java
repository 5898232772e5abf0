/*
 * Keeps the reader's current page in mCurPage for other reader code.
 */
package com.lanmevan.kanba.ui.read.page;

public class PageLoader {

    public TxtPage mCurPage;
}
