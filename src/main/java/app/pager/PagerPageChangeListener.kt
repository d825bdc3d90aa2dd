package app.pager

import androidx.viewpager.widget.ViewPager
import app.document.fragment.DocumentFragment
import app.document.fragment.EmbeddedTemplatePagerAdapter
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel

/**
 * Creates an instance for the specified [VisibilityRotationController] for page changes
 *
 * @param pagerFragmentVisibilityRotationManager The screen orientation manager
 */
class PagerPageChangeListener(private val pagerFragmentVisibilityRotationManager : VisibilityRotationController) : ViewPager.OnPageChangeListener {
    /**
     * @return true if the parent fragment is visible
     */
    private val isParentVisible: Boolean
        get() = parentFragment.isForceRefreshEnabled()

    /**
     * Both lateinit fields are set only by attachPager, which must run before any page selection
     * or visibility read.
     */
    private lateinit var parentFragment: DocumentFragment
    private lateinit var pagerAdapter: EmbeddedTemplatePagerAdapter
    private var model: BasicEmbeddedTemplateModel? = null

    /**
     * Configure the listener's internal state for the provided pager
     *
     * @param parentFragment The parent view of the pager
     * @param pagerAdapter The adapter for the pager
     * @param model The model that was clicked
     */
    fun attachPager(
        parentFragment: DocumentFragment,
        pagerAdapter: EmbeddedTemplatePagerAdapter,
        model: BasicEmbeddedTemplateModel?
    ) {
        // Fields are assigned before updateRotation because isParentVisible reads parentFragment.
        this.parentFragment = parentFragment
        this.pagerAdapter = pagerAdapter
        pagerFragmentVisibilityRotationManager.updateRotation(
            isVisible = isParentVisible,
            model = model,
            parentFragment = parentFragment
        )
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // No-op
    }

    override fun onPageSelected(position: Int) {
        model = pagerAdapter.getModel(position)
        // Visibility is re-read on each selection, so rotation follows the parent's current state
        // rather than its state at attach time.
        val isParentVisible = isParentVisible
        pagerFragmentVisibilityRotationManager.updateRotation(
            isVisible = isParentVisible, model = model, parentFragment = parentFragment
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
        // No-op
    }
}
