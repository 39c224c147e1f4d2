/*
 * Parcelable data holder for one text-to-speech speaker, so it can be passed between Android
 * components. writeToParcel writes the id and then five strings, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order; getDefaultSpeaker builds a fixed
 * instance locally.
 */
package com.solneto.xbqcore.net.textvoice;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeakerVO implements Parcelable {
    private long id;
    private String apiName;
    private String name;
    private String scene;
    private String gender;
    private String icon;

    /**
     * Each call builds a new instance, so a caller may change the result without affecting later
     * defaults.
     */
    public static SpeakerVO getDefaultSpeaker(){
        SpeakerVO speakerVO = new SpeakerVO();
        speakerVO.setId(26);
        speakerVO.setApiName("Xiaoyun");
        speakerVO.setName("小云");
        speakerVO.setScene("通用场景");
        speakerVO.setGender("女");
        speakerVO.setIcon("woman_common");
        return speakerVO;
    }

    public String getApiName() {
        return apiName;
    }

    public String getGender() {
        return gender;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScene() {
        return scene;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparcelling; createFromParcel
     * delegates to the Parcel constructor and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<SpeakerVO> CREATOR = new Parcelable.Creator<SpeakerVO>(){

        // 从Parcel中读取数据，创建实例
        @Override
        public SpeakerVO createFromParcel(Parcel source) {
            return new SpeakerVO(source);
        }

        @Override
        public SpeakerVO[] newArray(int size) {
            return new SpeakerVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // 打包数据到Parcel中，顺序需与读取时一致
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this order must match the reads in the Parcel
        // constructor; adding a field means adding it at the same place on both sides.
        dest.writeLong(this.id);
        dest.writeString(this.apiName);
        dest.writeString(this.name);
        dest.writeString(this.scene);
        dest.writeString(this.gender);
        dest.writeString(this.icon);
    }

    // 通过Parcel构建1个有数据的实例
    public SpeakerVO(Parcel source) {
        this.id = source.readLong();
        this.apiName = source.readString();
        this.name = source.readString();
        this.scene = source.readString();
        this.gender = source.readString();
        this.icon = source.readString();
    }

    public SpeakerVO() {
    }
}
