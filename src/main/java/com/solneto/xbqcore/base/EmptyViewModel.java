package com.solneto.xbqcore.base;

/**
 * 不需要数据的页面用的 ViewModel
 */
public class EmptyViewModel extends BaseViewModel {
}
