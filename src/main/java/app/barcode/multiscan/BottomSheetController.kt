package app.barcode.multiscan

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BarcodeScanBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import android.view.View

/**
 * The multi-scan screen's bottom sheet: its Scan list takes the inputs of the entry being scanned,
 * its Review list the scanned entries. The Review tab expands the sheet and the Scan tab collapses
 * it back over the camera; each collapsed or expanded state the sheet settles in is passed on.
 */
class BottomSheetController {

    fun bind(
        binding: BarcodeScanBinding2,
        parameterAdapter: RecyclerView.RecycledViewPool?,
        scanAdapter: InputAdapter,
        reviewAdapter: InputGroupAdapter,
        onStateChanged: (Int) -> Unit
    ) {
        val sheet = binding.bottomSheet
        val context = binding.root.context
        sheet.scanList.layoutManager = LinearLayoutManager(context)
        sheet.scanList.adapter = scanAdapter
        sheet.reviewList.layoutManager = LinearLayoutManager(context)
        sheet.reviewList.adapter = reviewAdapter
        // The form's holders share one pool; the screen has none.
        parameterAdapter?.let {
            sheet.scanList.setRecycledViewPool(it)
            sheet.reviewList.setRecycledViewPool(it)
        }

        val behavior = BottomSheetBehavior.from(sheet.root)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging, settling and the other passing states are not reported.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                    onStateChanged(newState)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        sheet.sheetTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val review = tab.position == 1
                sheet.scanList.isVisible = !review
                sheet.reviewList.isVisible = review
                behavior.state = if (review) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
