package com.weltefen.fileviewer.ui.adapter;

/**
 * onItemLongClick and onItemClick report the item and its adapter position.
 */
public interface ItemActionCallback<TData> {
    boolean onItemLongClick(TData data, int position);
    void onItemClick(TData data, int position);
}
