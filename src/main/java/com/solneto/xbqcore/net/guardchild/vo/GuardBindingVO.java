/*
 * Plain data holder for a binding between a parent username and a child username, with a title, an
 * app package, a creation time, a status enum, the usable and screen-on durations, an unlock
 * password and a usable app count. BindingInfoVO carries the same two durations and app count
 * under the same names and types, beside usage and location data. Every field here is read and
 * written only through a bare getter and setter, with no validation.
 */
package com.solneto.xbqcore.net.guardchild.vo;

import com.solneto.xbqcore.net.guardchild.constants.BindingStatusEnum;

import java.sql.Timestamp;

/**
 * 绑定信息
 */
public class GuardBindingVO {
    /**
     * Defaults to 0 until set.
     */
    private long id;

    // 家长username
    private String parentUserName;

    // 孩子username
    private String childUserName;

    // 标题
    private String title;

    // 应用包名
    private String appPackage;

    // 创建时间
    private Timestamp createTime;

    // 状态
    private BindingStatusEnum status;

    /**
     * Stays 0 until set, like screenUseDuration below.
     */
    private long globalUseDuration;

    private long screenUseDuration;

    /**
     * Stored and returned exactly as set; nothing else is done with it in this class.
     */
    private String unlockPassword;

    private int usableAppNum;


    public String getAppPackage() {
        return appPackage;
    }

    public String getChildUserName() {
        return childUserName;
    }

    /**
     * Returns the stored Timestamp reference itself, and java.sql.Timestamp is mutable, so a
     * caller changing it changes this object's value too.
     */
    public Timestamp getCreateTime() {
        return createTime;
    }

    public long getGlobalUseDuration() {
        return globalUseDuration;
    }

    public long getId() {
        return id;
    }

    public String getParentUserName() {
        return parentUserName;
    }

    public long getScreenUseDuration() {
        return screenUseDuration;
    }

    public BindingStatusEnum getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUnlockPassword() {
        return unlockPassword;
    }

    public int getUsableAppNum() {
        return usableAppNum;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setChildUserName(String childUserName) {
        this.childUserName = childUserName;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setGlobalUseDuration(long globalUseDuration) {
        this.globalUseDuration = globalUseDuration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setParentUserName(String parentUserName) {
        this.parentUserName = parentUserName;
    }

    public void setScreenUseDuration(long screenUseDuration) {
        this.screenUseDuration = screenUseDuration;
    }

    public void setStatus(BindingStatusEnum status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnlockPassword(String unlockPassword) {
        this.unlockPassword = unlockPassword;
    }

    public void setUsableAppNum(int usableAppNum) {
        this.usableAppNum = usableAppNum;
    }
}
