package app.custommap

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.mappedin.sdk.models.MPIMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ThemeColors

/**
 * P10 custom map (s22): a floor switcher row shows its floor's name, is described as selected only when it is,
 * and reports a tap with its item.
 */
@RunWith(RobolectricTestRunner::class)
class FloorSwitcherAdapter2Test {
    @Test
    fun rowShowsTheFloorAndReportsItsTap() {
        val context: Context = RuntimeEnvironment.getApplication()
        val adapter = FloorSwitcherAdapter2(context.resources, ThemeColors())
        val tapped = mutableListOf<FloorSwitcherItem>()
        adapter.setOnItemClickListener(object : FloorSwitcherAdapter2.OnItemClickListener {
            override fun onItemClick(item: FloorSwitcherItem, position: Int) { tapped += item }
        })
        val selected = FloorSwitcherItem(MPIMap("f1", "Floor 1"), selected = true)
        val other = FloorSwitcherItem(MPIMap("f2", "Floor 2"), selected = false)

        val views = listOf(selected, other).map { item ->
            val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
            holder.bind(item)
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!.executePendingBindings()
            holder.itemView as TextView
        }

        assertEquals("Floor 1", views[0].text.toString())
        assertEquals("Selected Floor 1", views[0].contentDescription)
        assertEquals(" Floor 2", views[1].contentDescription)
        views[1].performClick()
        assertEquals(listOf(other), tapped)
    }
}
