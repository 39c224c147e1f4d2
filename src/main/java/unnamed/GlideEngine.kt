/*
 * Lets Matisse load its thumbnails through Glide, with one new request per call.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zhihu.matisse.engine.ImageEngine

/**
 * Matisse 用 Glide 加载缩略图
 */
class GlideEngine : ImageEngine {
    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        // resize is used for both sides, so centerCrop fills a square thumbnail by cropping the
        // longer side.
        Glide.with(context).load(uri).override(resize, resize).centerCrop().placeholder(placeholder).into(imageView)
    }
}
