/*
 * Plain data holder for one app under a binding: its own id, the id of the binding it belongs to,
 * its name and package name, a status enum, and a limit type enum paired with a limit duration,
 * each with a bare getter and setter.
 */
package com.solneto.xbqcore.net.guardchild.vo;

import com.solneto.xbqcore.net.guardchild.constants.AppStatusEnum;
import com.solneto.xbqcore.net.guardchild.constants.LimitTypeEnum;

/**
 * 应用 vo
 */
public class ChildAppVO {
    private long id;
    /**
     * The link to a binding is by id only; no binding object is held here.
     */
    private long bindingId;
    private String appName;
    private String packageName;
    // 应用状态
    private AppStatusEnum status;

    // 限制时长类型
    private LimitTypeEnum limitType;

    // 限制时长

    private long limitDuration;


    public String getAppName() {
        return appName;
    }

    public long getBindingId() {
        return bindingId;
    }

    public long getId() {
        return id;
    }

    /**
     * Defaults to 0 until set, and no check ties it to the limit type.
     */
    public long getLimitDuration() {
        return limitDuration;
    }

    public LimitTypeEnum getLimitType() {
        return limitType;
    }

    public String getPackageName() {
        return packageName;
    }

    public AppStatusEnum getStatus() {
        return status;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBindingId(long bindingId) {
        this.bindingId = bindingId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLimitDuration(long limitDuration) {
        this.limitDuration = limitDuration;
    }

    public void setLimitType(LimitTypeEnum limitType) {
        this.limitType = limitType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setStatus(AppStatusEnum status) {
        this.status = status;
    }
}
