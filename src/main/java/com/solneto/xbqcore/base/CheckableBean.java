/*
 * Pairs a fixed item with a mutable checked flag that starts false; only the flag can change after
 * construction.
 */
package com.solneto.xbqcore.base;

/**
 * 带选中状态的列表项
 */
public class CheckableBean<T> {
    private final T data;
    private boolean checked;

    public CheckableBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
