// Stand-in for Matisse (not served by Maven Central): the picker. A plain list of the files of
// the chosen types under the external storage directory, newest first; a tap chooses or un-chooses
// a file (up to maxSelectable), "确定" returns the choice, back or "取消" returns RESULT_CANCELED.
package com.zhihu.matisse.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.zhihu.matisse.internal.SelectionSpec
import java.io.File

class MatisseActivity : Activity() {
    private lateinit var files: List<File>
    private val chosen = mutableListOf<File>()
    private lateinit var adapter: FileAdapter
    private lateinit var confirmButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = SelectionSpec.orientation
        title = "选择视频"
        val extensions = SelectionSpec.mimeTypes.flatMap { it.extensions }.toSet()
        files = Environment.getExternalStorageDirectory().walkTopDown()
            .filter { it.isFile && it.extension.lowercase() in extensions }
            .sortedByDescending { it.lastModified() }
            .toList()

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        adapter = FileAdapter()
        val list = ListView(this).apply {
            adapter = this@MatisseActivity.adapter
            setOnItemClickListener { _, _, position, _ -> toggle(files[position]) }
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        if (files.isEmpty()) {
            root.addView(TextView(this).apply {
                text = "没有找到视频"
                gravity = Gravity.CENTER
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)))
        }
        val bar = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        bar.addView(Button(this).apply {
            text = "取消"
            setOnClickListener { finish() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        confirmButton = Button(this).apply { setOnClickListener { confirm() } }
        bar.addView(confirmButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(bar)
        setContentView(root)
        updateConfirm()
    }

    private fun toggle(file: File) {
        if (!chosen.remove(file)) {
            if (chosen.size >= SelectionSpec.maxSelectable) {
                val text = "最多只能选择${SelectionSpec.maxSelectable}个视频"
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
                return
            }
            chosen.add(file)
        }
        adapter.notifyDataSetChanged()
        updateConfirm()
    }

    private fun updateConfirm() {
        confirmButton.text = "确定(${chosen.size}/${SelectionSpec.maxSelectable})"
        confirmButton.isEnabled = chosen.isNotEmpty()
    }

    private fun confirm() {
        val data = Intent()
            .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, ArrayList(chosen.map { it.absolutePath }))
            .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, ArrayList(chosen.map { Uri.fromFile(it) }))
        setResult(RESULT_OK, data)
        finish()
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    /** One row per file: thumbnail, name and folder, and the choice mark (order number or ✓). */
    private inner class FileAdapter : BaseAdapter() {
        override fun getCount() = files.size
        override fun getItem(position: Int) = files[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = convertView as? LinearLayout ?: newRow()
            val thumb = row.getChildAt(0) as ImageView
            val name = row.getChildAt(1) as TextView
            val mark = row.getChildAt(2) as TextView
            val file = files[position]
            SelectionSpec.imageEngine?.let {
                val size = if (SelectionSpec.gridExpectedSize > 0) SelectionSpec.gridExpectedSize else dp(64)
                it.loadThumbnail(this@MatisseActivity, size, null, thumb, Uri.fromFile(file))
            }
            name.text = "${file.name}\n${file.parent}"
            val index = chosen.indexOf(file)
            mark.text = when {
                index < 0 -> ""
                SelectionSpec.countable -> (index + 1).toString()
                else -> "✓"
            }
            row.setBackgroundColor(if (index < 0) Color.TRANSPARENT else Color.parseColor("#332196F3"))
            return row
        }

        private fun newRow(): LinearLayout {
            val size = if (SelectionSpec.gridExpectedSize > 0) SelectionSpec.gridExpectedSize else dp(64)
            return LinearLayout(this@MatisseActivity).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(dp(8), dp(4), dp(8), dp(4))
                addView(ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setBackgroundColor(Color.LTGRAY)
                    visibility = if (SelectionSpec.imageEngine == null) View.GONE else View.VISIBLE
                }, LinearLayout.LayoutParams(size, size))
                addView(TextView(context).apply { setPadding(dp(8), 0, dp(8), 0) },
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(TextView(context).apply {
                    gravity = Gravity.CENTER
                    setTextColor(Color.parseColor("#2196F3"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                }, LinearLayout.LayoutParams(dp(32), ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    companion object {
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"
        const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"
    }
}
