// Stand-in for Matisse (not served by Maven Central): the media types a selection can ask for,
// matched by file extension.
package com.zhihu.matisse

enum class MimeType(val mimeTypeName: String, internal val extensions: Set<String>) {
    MPEG("video/mpeg", setOf("mpeg", "mpg")),
    MP4("video/mp4", setOf("mp4", "m4v")),
    QUICKTIME("video/quicktime", setOf("mov")),
    THREEGPP("video/3gpp", setOf("3gp", "3gpp")),
    THREEGPP2("video/3gpp2", setOf("3g2", "3gpp2")),
    MKV("video/x-matroska", setOf("mkv")),
    WEBM("video/webm", setOf("webm")),
    TS("video/mp2ts", setOf("ts")),
    AVI("video/avi", setOf("avi"));

    override fun toString(): String = mimeTypeName

    companion object {
        /** Every video type. */
        @JvmStatic
        fun ofVideo(): Set<MimeType> = java.util.EnumSet.allOf(MimeType::class.java)
    }
}
