package com.weltefen.fileviewer.ext

/**
 * 使用输入参数判断是否需要执行的applyIf
 * @param condition
 *     true：执行block
 *     false：不执行
 * @param block 需要执行的
 * @return T
 */
fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) block()
    // Returns the receiver either way, so calls can keep chaining.
    return this
}
