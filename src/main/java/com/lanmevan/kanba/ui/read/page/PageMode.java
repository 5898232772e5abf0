/*
 * The reader's page-turn modes; SCROLL is the only one.
 */
package com.lanmevan.kanba.ui.read.page;

public enum PageMode {
    SCROLL
}
