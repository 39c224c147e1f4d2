/*
 * Usage record: package name, app name and a long use duration, with no accessors.
 */
package com.solneto.xbqcore.net.guardchild.vo;

public class ChildAppUseVO {
    private String packageName;
    private String appName;
    private long useDuration;
}
