/*
 * Hosts bottom navigation bound to the nav host's controller, and opens a preview when started
 * with a FilePath extra.
 */
package com.weltefen.fileviewer

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.weltefen.fileviewer.base.BaseActivity
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.databinding.ActivityMainBinding
import com.weltefen.fileviewer.ui.viewmodel.fileTypeOf
import com.weltefen.fileviewer.utils.FilePreviewUtils
import com.wendanchakan.hct.R
import java.io.File

/**
 * 主页面：底部三个标签页（分类、历史、设置）
 */
class MainActivity : BaseActivity<ActivityMainBinding>(R.layout.activity_main) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        NavigationUI.setupWithNavController(viewBinding.navView, navHost.navController)
        // 其它应用交来的文件（WelcomeActivity 放在 "FilePath"）直接预览
        val path = intent.getStringExtra("FilePath")
        // Only on a fresh start: after recreation, such as rotation, savedInstanceState is
        // non-null, so the same file is not previewed twice.
        if (savedInstanceState == null && path != null) {
            val file = File(path)
            // Built from the path alone as a non-directory; java.io.File gives 0 for length and
            // lastModified when the file is missing.
            FilePreviewUtils.viewFile(this, FileBean(file.name, false, file.length(), file.lastModified(), path).apply {
                fileType = fileTypeOf(file)
            })
        }
    }
}
