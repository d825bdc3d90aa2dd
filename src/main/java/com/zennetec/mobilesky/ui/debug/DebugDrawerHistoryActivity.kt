/*
 * Lists the debug traces stored in DebugDrawerRepository and opens DebugDrawerTraceActivity for
 * the trace that is tapped. updateTraceList is the only refresh path. It rebuilds the adapter from
 * the repository, toggles the empty view and invalidates the options menu. The menu's
 * clear-history item exists only while traces remain, and selecting it clears the repository and
 * then refreshes.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import com.zennetec.mobilesky.utils.DividerItemDecoration2 as ThemedDividerItemDecoration
import com.zennetec.sdk.SecurityPolicy
import databinding.ActivityDebugDrawerHistoryBinding
import app.injection3.DebugDrawerRepository
import app.injection3.TransactionTrace
import io.BaseActivity
import javax.inject.Inject
import theme.ThemeColors
import theme.ActionHandler as ThemeManager

class DebugDrawerHistoryActivity : BaseActivity(), DebugTraceAdapter.DebugTraceSelectedListener {

    private lateinit var binding: ActivityDebugDrawerHistoryBinding

    @Inject
    lateinit var debugDrawerRepository: DebugDrawerRepository

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var securityPolicy: SecurityPolicy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug_drawer_history)
        binding.themeColors = themeColorsLiveData
        setupToolbar()
        setupRecyclerView()
        // This runs after setupRecyclerView, so the traces have already been read from the
        // repository when the history is marked as opened.
        debugDrawerRepository.onHistoryOpened()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // This is checked whenever the menu is rebuilt. Because updateTraceList calls
        // invalidateOptionsMenu, the item disappears once the traces are cleared.
        if (debugDrawerRepository.getTraces().isNotEmpty()) {
            menu.add(getString(R.string.clear_history))?.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        // The clear-history item is the only other item added here, so any selection other than
        // home clears the history.
        debugDrawerRepository.clearTraces()
        updateTraceList()
        return true
    }

    override fun onTraceSelected(debugDrawerTrace: TransactionTrace) {
        DebugDrawerTraceActivity.start(this, debugDrawerTrace.traceId)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.debug_drawer_history_title)
    }

    private fun setupRecyclerView() {
        val lm = LinearLayoutManager(this)
        binding.traceList.layoutManager = lm

        val dividerItemDecoration = ThemedDividerItemDecoration(resources.getDrawable(R.drawable.list_divider), lm.orientation).apply {
            themeColorsLiveData.value?.let { setTint2(it) }
        }
        binding.traceList.addItemDecoration(dividerItemDecoration)

        updateTraceList()
    }

    private fun updateTraceList() {
        val traces = debugDrawerRepository.getTraces()
        binding.apply {
            // A new adapter is built on every refresh instead of updating the old one.
            traceList.adapter = DebugTraceAdapter(traces, this@DebugDrawerHistoryActivity, themeColorsLiveData)
            // INVISIBLE keeps the empty view's layout space while the list has rows.
            emptyView.visibility = if (traces.isEmpty()) View.VISIBLE else View.INVISIBLE
        }
        invalidateOptionsMenu()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DebugDrawerHistoryActivity::class.java)
            // With CLEAR_TOP, an existing history instance in the task is brought forward and the
            // activities above it are closed. A trace screen opened from this history is one such
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
