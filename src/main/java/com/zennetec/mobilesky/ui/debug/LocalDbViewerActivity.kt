/*
 * Hosts a Compose screen for browsing the local database. onCreate sets a Surface with the theme
 * background that renders LocalDbViewerScreen from viewModel.viewState2. start launches the
 * activity with an explicit intent.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import injection2.LocalDbViewerScreen
import app.injection2.LocalDbViewerViewModel

/**
 * Plain activity (doesn't extend BaseActivity) and uses Jetpack Compose as its content
 */
class LocalDbViewerActivity
    : ComponentActivity()  {

    // viewModels() creates the view model on first access and keeps it in the activity's
    // ViewModelStore, so it outlives configuration changes.
    private val viewModel: LocalDbViewerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Surface(color = MaterialTheme.colors.background) {
                LocalDbViewerScreen(viewModel.viewState2)
            }
        }
    }

    companion object {
        fun start(context: Context) =
            context.startActivity(Intent(context, LocalDbViewerActivity::class.java))
    }
}
