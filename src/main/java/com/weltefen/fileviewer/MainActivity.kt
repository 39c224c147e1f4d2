package com.weltefen.fileviewer

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.wendanchakan.hct.R
import com.weltefen.fileviewer.base.BaseActivity
import com.weltefen.fileviewer.databinding.ActivityMainBinding

/**
 * 主页面：底部三个标签页（分类、历史、设置）
 */
class MainActivity : BaseActivity<ActivityMainBinding>(R.layout.activity_main) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        NavigationUI.setupWithNavController(viewBinding.navView, navHost.navController)
    }
}
