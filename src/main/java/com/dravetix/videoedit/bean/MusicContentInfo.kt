/*
 * Holds one chosen track so it can travel inside an Intent as a Parcelable.
 */
package com.dravetix.videoedit.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 选中的音乐：名称、路径、时长（毫秒）
 */
class MusicContentInfo() : Parcelable {
    var name: String? = null
    var path: String? = null
    var duration: Long = 0

    /**
     * Fields must be read in the order writeToParcel writes them: name, path, then duration.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        path = parcel.readString()
        duration = parcel.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(path)
        dest.writeLong(duration)
    }

    /**
     * Contains no file descriptors, so it reports 0.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MusicContentInfo> {
        override fun createFromParcel(parcel: Parcel) = MusicContentInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MusicContentInfo>(size)
    }
}
