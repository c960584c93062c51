/*
 * Single callback that hands a listener the int position of an item that was clicked.
 */
package com.bi.cozer.upn.listener;

public interface OnItemClickListener {
    void onItemClicked(int position);
}
