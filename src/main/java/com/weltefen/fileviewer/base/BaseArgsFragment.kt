/*
 * Adds lazily read navigation arguments: args parses requireArguments() into A on first access,
 * which throws if the fragment has no arguments.
 */
package com.weltefen.fileviewer.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import kotlin.reflect.KClass

/**
 * 带导航参数的 Fragment：[args] 从 arguments 中读出
 */
abstract class BaseArgsFragment<VB : ViewDataBinding, A : NavArgs>(@LayoutRes layoutId: Int, argsClass: KClass<A>) :
    BaseFragment<VB>(layoutId) {

    val args: Lazy<A> = NavArgsLazy(argsClass) { requireArguments() }
}
