/*
 * Plain data holder for one binding's usage details: a binding id, the total usable and screen-on
 * durations, the used duration, a usable app count, a longitude/latitude pair and a list of
 * per-app usage entries. Each field is reached only through a bare getter and setter, with no
 * checks or derived values.
 */
package com.solneto.xbqcore.net.guardchild.vo;

import java.util.List;

/**
 * 绑定详情
 */
public class BindingInfoVO {
    /**
     * The primitive fields default to zero until set, so an id or duration of 0 cannot be told
     * apart from one never filled.
     */
    private long id;

    // 可使用 总时间
    private long globalUseDuration;

    // 可亮屏 总时间
    private long screenUseDuration;

    // 已使用 时间
    private long usedDuration;

    // 可用应用数量
    private int usableAppNum;

    // 经度
    private double lng;

    // 纬度
    private double lat;

    /**
     * The setter stores the caller's list reference as-is and the getter hands it back, so changes
     * made to that list are seen here; it stays null until set.
     */
    private List<ChildAppUseVO> appUseList;
    public List<ChildAppUseVO> getAppUseList() {
        return appUseList;
    }

    public long getGlobalUseDuration() {
        return globalUseDuration;
    }

    public long getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getScreenUseDuration() {
        return screenUseDuration;
    }

    public int getUsableAppNum() {
        return usableAppNum;
    }

    public long getUsedDuration() {
        return usedDuration;
    }

    public void setAppUseList(List<ChildAppUseVO> appUseList) {
        this.appUseList = appUseList;
    }

    public void setGlobalUseDuration(long globalUseDuration) {
        this.globalUseDuration = globalUseDuration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setScreenUseDuration(long screenUseDuration) {
        this.screenUseDuration = screenUseDuration;
    }

    public void setUsableAppNum(int usableAppNum) {
        this.usableAppNum = usableAppNum;
    }

    public void setUsedDuration(long usedDuration) {
        this.usedDuration = usedDuration;
    }
}
