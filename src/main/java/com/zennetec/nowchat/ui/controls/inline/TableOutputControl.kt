/*
 * Shows a table reply inline and offers the full table in a bottom sheet. On each bind, bind()
 * sets the title, shows a see-all label when there are more than seven rows, fills the inline
 * table and builds a fresh dialog. The model's dialogIsShowing flag records whether the sheet is
 * open, so a row that is rebound while its sheet is open reopens it. theme() must run before
 * bind() with non-null rows, because both the label styling and the dialog toolbar read the
 * lateinit ThemingManager.
 */
package com.zennetec.nowchat.ui.controls.inline

import okhttp3.internal.toImmutableList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.BottomSheetVaTableBinding
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlTableOutputBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.TableOutputViewModel
import com.zennetec.nowchat.utilities.DisplayUtils
import app.ui.showIfActivityAlive

class TableOutputControl : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): TableOutputViewHolder =
        TableOutputViewHolder(inlineControlContainerBinding, composeView)

    inner class TableOutputViewHolder(
        val inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_table_output,
        composeView
    ) {
        private val binding = InlineControlTableOutputBinding.bind(holderView)
        lateinit var themingManager: ThemingManager
        // Holds the dialog built by the latest bind, so the next bind can close it before building
        // another.
        private var currentDialog: BottomSheetDialog? = null

        private fun configureDialog(
            model: TableOutputViewModel,
            rows: List<List<String>>
        ) {
            // The dismiss listener is cleared before dismissing, so closing the old sheet doesn't
            // set dialogIsShowing to false. The check further down then still sees true and opens
            // the new sheet.
            currentDialog?.setOnDismissListener(null)
            currentDialog?.dismiss()
            val dialog = BottomSheetDialog(itemView.context)
            currentDialog = dialog
            // The peek height is three quarters of the screen height, truncated. For example, a
            // screenHeight of 2000 gives a peek height of 1500.
            dialog.behavior.setPeekHeight((DisplayUtils.screenHeight * 0.75).toInt())
            // The binding is inflated against the container root without attaching, so layout
            // params come from that parent while setContentView places the view in the dialog.
            val dialogBinding = BottomSheetVaTableBinding.inflate(
                LayoutInflater.from(itemView.context),
                inlineControlContainerBinding.root,
                false
            )
            dialog.setContentView(dialogBinding.root)
            themingManager.themeTableToolbar(dialogBinding.toolbar)
            val rowsToDraw = mutableListOf<List<String>>()
            // Column names, when present, are prepended as row zero ahead of the data rows, and
            // hasColumnNames() is passed to addRows along with them.
            if (model.hasColumnNames()) {
                model.columnNames!!.let { rowsToDraw.add(it) }
            }
            rows.forEach {
                rowsToDraw.add(it)
            }
            dialogBinding.table.addRows(model.hasColumnNames(), rowsToDraw, false)
            dialogBinding.toolbar.title = model.title
            // SRC_IN keeps the icon's shape and replaces its colour with black. Nothing is tinted
            // if the toolbar has no navigation icon.
            dialogBinding.toolbar.navigationIcon?.colorFilter =
                PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
            dialogBinding.toolbar.setNavigationOnClickListener {
                dialog.dismiss()
                model.dialogIsShowing = false
            }
            dialog.setOnDismissListener {
                model.dialogIsShowing = false
            }
            // Comparing with true treats a null flag as closed. Showing the sheet here restores
            // one that was open before the row was rebound.
            if (model.dialogIsShowing == true) {
                dialog.showIfActivityAlive()
                model.dialogIsShowing = true
            }
            // Tapping anywhere on the row opens the sheet and marks it open. The dismiss listener
            // above resets the mark however the sheet is closed.
            itemView.setOnClickListener {
                dialog.showIfActivityAlive()
                model.dialogIsShowing = true
            }
        }

        private fun configureTable(
            model: TableOutputViewModel,
            rows: List<List<String>>
        ) {
            val rowsToDraw = mutableListOf<List<String>>()
            if (model.hasColumnNames()) {
                model.columnNames!!.let { rowsToDraw.add(it) }
            }
            rows.forEach {
                rowsToDraw.add(it)
            }
            // The inline table gets the same header-first list as the dialog, but as a read-only
            // copy and without the third argument.
            binding.outputTable.addRows(model.hasColumnNames(), rowsToDraw.toImmutableList())
        }

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // This cast is unchecked, so a null model or any other model type throws here.
            val model = model as TableOutputViewModel
            binding.tableNameTextview.text = model.title
            // With null rows the see-all label is hidden and the click listener is cleared.
            model.rows?.let { rows ->
                if (rows.size > 7) {
                    binding.seeAllTextview.visibility = View.VISIBLE
                    binding.seeAllTextview.text =
                        itemView.context.getString(R.string.see_all_table, rows.size)
                    themingManager.themeTextViewAsButton(binding.seeAllTextview)
                } else {
                    binding.seeAllTextview.visibility = View.GONE
                }
                configureTable(model, rows)
                configureDialog(model, rows)
            } ?: run {
                binding.seeAllTextview.visibility = View.GONE
                itemView.setOnClickListener(null)
            }
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }
}
