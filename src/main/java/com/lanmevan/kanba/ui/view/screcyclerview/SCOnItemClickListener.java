/*
 * Tap and long-press callbacks, each given two positions and the item.
 */
package com.lanmevan.kanba.ui.view.screcyclerview;

public interface SCOnItemClickListener<T> {

    void OnItemClickListener(int position, int position1, T item);

    void OnItemLongClickListener(int position, int position1, T item);
}
