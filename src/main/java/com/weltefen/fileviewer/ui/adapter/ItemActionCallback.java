package com.weltefen.fileviewer.ui.adapter;

/**
 * onItemAction reports an action id for one item. onItemSelected also passes a count.
 */
public interface ItemActionCallback<TData> {
    boolean onItemAction(TData data, int id);
    void onItemSelected(TData data, int count);
}
