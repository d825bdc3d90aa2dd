package com.zennetec.nowchat.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.utilities.MarkdownUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import javax.inject.Inject

/**
 * The options of a select control inside a chat bubble: the configuration's title, a list of its
 * options and a "show more" button that runs the holder's more action. Injected through the NowChat
 * component when it is inflated.
 */
class OptionSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @Inject lateinit var markdownUtils: MarkdownUtils

    @Inject lateinit var optionSelectViewAdapter: OptionSelectViewAdapter

    @Inject lateinit var themingManager: ThemingManager

    @Inject lateinit var dispatcher: CoroutineDispatcher

    private val optionsRecyclerView: RecyclerView

    init {
        orientation = VERTICAL
        if (!isInEditMode) NowChat.getInjector()?.inject(this)
        val page = LayoutInflater.from(context).inflate(R.layout.inline_control_option_select_page, this, true)
        optionsRecyclerView = page.requireViewById<RecyclerView>(R.ViewIds.optionsRecyclerView)
        optionsRecyclerView.layoutManager = LinearLayoutManager(context)
        if (::optionSelectViewAdapter.isInitialized) optionsRecyclerView.adapter = optionSelectViewAdapter
        LayoutInflater.from(context).inflate(R.layout.inline_control_option_select_more, this, true)
    }

    /**
     * Shows [prefixViewConfig]'s title and options; the "show more" button runs [moreAction].
     */
    fun configure(prefixViewConfig: SelectionConfiguration, moreAction: () -> Unit) {
        if (!::optionSelectViewAdapter.isInitialized) return
        requireViewById<android.widget.TextView>(R.ViewIds.textView).text = prefixViewConfig.title
        optionSelectViewAdapter.setConfiguration(prefixViewConfig)
        findViewById<android.view.View>(R.ViewIds.showMore)?.setOnClickListener { moreAction() }
        prefixViewConfig.onPostOptionsDrawn(
            LayoutInflater.from(context), this, CoroutineScope(SupervisorJob() + dispatcher), optionSelectViewAdapter
        )
    }
}
