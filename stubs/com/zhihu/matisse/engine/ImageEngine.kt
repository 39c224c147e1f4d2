// Stand-in for Matisse (not served by Maven Central): how the picker loads a file's thumbnail
// (unnamed.GlideEngine implements it with Glide).
package com.zhihu.matisse.engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

interface ImageEngine {
    /** Shows the thumbnail of [uri] in [imageView], [resize] pixels square, [placeholder] until it loads. */
    fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri)
}
