// Stand-in for the device's media provider, authority "media" (not served by Maven Central, and
// Robolectric has none). On every call it indexes the files under the external storage
// directory into an in-memory SQLite table with the MediaStore columns the app reads, then runs
// the caller's own selection, arguments and sort order (which may end in "limit N offset M") on
// the Files, Images, Video or Audio collection, or on one row of it. Tests and the start command
// register it with Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").
package com.android.providers.media

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
import android.webkit.MimeTypeMap
import java.io.File

class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    /** path → (_id, date_added): a file keeps its id and the time it was first indexed. */
    private val known = HashMap<String, Pair<Long, Long>>()
    /** path → (last modified, duration in ms), so a file is read for its duration once per change. */
    private val durations = HashMap<String, Pair<Long, Long>>()

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, _display_name TEXT, " +
                "_size INTEGER, date_modified INTEGER, date_added INTEGER, mime_type TEXT, " +
                "media_type INTEGER, duration INTEGER, bucket_display_name TEXT)"
        )
        return true
    }

    override fun shutdown() {
        db.close()
    }

    @Synchronized
    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor {
        index()
        val cursor = builder(uri).query(db, projection, selection, selectionArgs, null, null, sortOrder)
        cursor.count // fills the cursor now, before a later call re-indexes the table
        return cursor
    }

    /** Deletes the matching files and their rows; returns how many. */
    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        index()
        val ids = mutableListOf<Long>()
        builder(uri).query(db, arrayOf("_id", "_data"), selection, selectionArgs, null, null, null).use {
            while (it.moveToNext()) {
                File(it.getString(1)).delete()
                ids.add(it.getLong(0))
            }
        }
        ids.forEach { db.delete("files", "_id = ?", arrayOf(it.toString())) }
        return ids.size
    }

    /** The MIME type of one row's file; null for a collection. */
    @Synchronized
    override fun getType(uri: Uri): String? {
        if (matcher.match(uri) % 2 == 0) return null
        index()
        return builder(uri).query(db, arrayOf("mime_type"), null, null, null, null, null).use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        throw UnsupportedOperationException("insert is not used by the app")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("update is not used by the app")

    /** The files table limited to the collection of [uri] (by media_type) and to its row if it names one. */
    private fun builder(uri: Uri): SQLiteQueryBuilder {
        val match = matcher.match(uri)
        require(match >= 0) { "Unknown URI $uri" }
        return SQLiteQueryBuilder().apply {
            tables = "files"
            val mediaType = match / 2
            if (mediaType != MEDIA_TYPE_NONE) appendWhere("media_type = $mediaType")
            if (match % 2 == 1) {
                if (mediaType != MEDIA_TYPE_NONE) appendWhere(" AND ")
                appendWhere("_id = ${uri.lastPathSegment!!.toLong()}")
            }
        }
    }

    /** Rewrites the table from the files now under the external storage directory. */
    private fun index() {
        val now = System.currentTimeMillis() / 1000
        val insert = db.compileStatement("INSERT INTO files VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM files")
            Environment.getExternalStorageDirectory().walkTopDown().filter { it.isFile }.forEach { file ->
                val path = file.absolutePath
                val (id, added) = known.getOrPut(path) { Pair(known.size + 1L, now) }
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
                val mediaType = when (mimeType?.substringBefore('/')) {
                    "image" -> MEDIA_TYPE_IMAGE
                    "audio" -> MEDIA_TYPE_AUDIO
                    "video" -> MEDIA_TYPE_VIDEO
                    else -> MEDIA_TYPE_NONE
                }
                insert.clearBindings()
                insert.bindLong(1, id)
                insert.bindString(2, path)
                insert.bindString(3, file.nameWithoutExtension)
                insert.bindString(4, file.name)
                insert.bindLong(5, file.length())
                insert.bindLong(6, file.lastModified() / 1000)
                insert.bindLong(7, added)
                if (mimeType != null) insert.bindString(8, mimeType)
                insert.bindLong(9, mediaType.toLong())
                val playable = mediaType == MEDIA_TYPE_AUDIO || mediaType == MEDIA_TYPE_VIDEO
                insert.bindLong(10, if (playable) duration(file) else 0L)
                insert.bindString(11, file.parentFile?.name ?: "")
                insert.executeInsert()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            insert.close()
        }
    }

    /** The playing time in ms, read by MediaMetadataRetriever; 0 where it cannot tell. */
    private fun duration(file: File): Long {
        val cached = durations[file.absolutePath]
        if (cached != null && cached.first == file.lastModified()) return cached.second
        val retriever = MediaMetadataRetriever()
        val duration = try {
            retriever.setDataSource(file.absolutePath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
        durations[file.absolutePath] = Pair(file.lastModified(), duration)
        return duration
    }

    companion object {
        /** Match code: media_type * 2, plus 1 for a single row. */
        private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("media", "*/file", MEDIA_TYPE_NONE * 2)
            addURI("media", "*/file/#", MEDIA_TYPE_NONE * 2 + 1)
            addURI("media", "*/images/media", MEDIA_TYPE_IMAGE * 2)
            addURI("media", "*/images/media/#", MEDIA_TYPE_IMAGE * 2 + 1)
            addURI("media", "*/audio/media", MEDIA_TYPE_AUDIO * 2)
            addURI("media", "*/audio/media/#", MEDIA_TYPE_AUDIO * 2 + 1)
            addURI("media", "*/video/media", MEDIA_TYPE_VIDEO * 2)
            addURI("media", "*/video/media/#", MEDIA_TYPE_VIDEO * 2 + 1)
        }
    }
}
