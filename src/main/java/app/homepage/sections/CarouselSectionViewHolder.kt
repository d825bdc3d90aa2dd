/*
 * Shows one horizontally scrolling carousel section with a page indicator and a five-second
 * auto-scroll loop. The init block wires a horizontal LinearLayoutManager, the CarouselAdapter and
 * a snap helper sized from the adapter's items per screen. It also adds two scroll listeners, one
 * for the indicator and one for parallax, and observes the page's active state. bind() stores the
 * section model and must run before auto-scroll can start, because updateAutoScroll returns early
 * while sectionModel is null. Touches reported by the intercept layout cancel the timer, and only
 * a later bind or an active-state change starts it again.
 */
package app.homepage.sections

import android.content.Context
import android.content.res.Configuration
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ActionHandler
import adapters.RecyclerViewSection
import app.accessibility4.makeGone
import app.accessibility4.makeVisible
import app.accessibility4.runOnGlobalLayout
import app.carousel.ui.CarouselAdapter
import app.carousel.ui.CarouselSnapHelper
import app.databinding.CarouselSectionBinding
import app.injection3.PerformanceTrackerFacade
import app.settings.props.CompactModeSettings
import app.sgv.button.CampaignImageView
import app.sgv.button.CardListener
import app.trace.PerformanceTrace2
import app.trace.TraceMetadataFactory
import com.zennetec.mobilesky.utils.BindingViewHolder
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import theme.ThemeColors
import javax.inject.Provider

class CarouselSectionViewHolder(
    binding: CarouselSectionBinding,
    actionModelListener: ActionHandler,
    /**
     * The id of the ALP in focus. This is used to form metadata bundles for performance traces.
     */
    private val alpId: String,
    private val performanceTracker: PerformanceTrackerFacade,
    appseeAnalyticsTracker: AnalyticsEventTracker,
    private val lifecycleOwner: LifecycleOwner,
    private val alpIsActiveLiveData: LiveData<Boolean>,
    private val themeColors: Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: CompactModeSettings,
    private val appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>
) : BindingViewHolder<CarouselSectionBinding>(binding), RecyclerViewSection {

    /**
     * Null until the first bind, after which it holds the bound model's id.
     */
    override var sectionId: String? = null
        private set
    private var sectionModel: AlpCarouselSectionModel? = null

    private val layoutManager: LinearLayoutManager
    private val adapter: CarouselAdapter
    private val pagerSnapHelper: CarouselSnapHelper
    private val autoScrollTimer: CountDownTimer

    private var autoScrollDisabled = false

    /**
     * When the user is taking direct interaction with this carousel
     * we do no programmatic scroll.
     */
    private var userTouching = false

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onStateRestored() {
        updatePageIndicator()
    }

    init {
        layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // Two items per screen in landscape and one otherwise; the snap helper later reads the
        // same count back from the adapter.
        val itemsPerScreen = CarouselLayoutHelper.getSpanCount(context)
        adapter = CarouselAdapter(
            itemsPerScreen,
            layoutManager,
            appseeAnalyticsTracker,
            themeColors,
            mobileCardsPropertyProvider,
            appseeAnalyticsTrackerProvider
        )
        // Needs the adapter built first, since the helper takes its itemsPerScreen.
        pagerSnapHelper = CarouselLayoutHelper.createSnapHelper(adapter)
        autoScrollTimer = createAutoScrollTimer()

        binding.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = layoutManager
            recyclerView.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            pagerSnapHelper.attachToRecyclerView(recyclerView)
            // Turns the indicator 180 degrees when the list reports right-to-left, so its progress
            // follows the reading direction.
            pageIndicatorView.rotation =
                if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) 180f else 0f

            // The callback receives the current touch state. A true value cancels the timer, but a
            // false value does not restart it.
            interceptLayout.onTouchListener = {
                userTouching = it
                cancelAutoScrollIfNeeded()
            }
        }
        adapter.apply {
            actionHandler = actionModelListener
            itemViewListener = object : CardListener {}
        }

        // Runs for every scroll step, whether a user drag or a timer-driven smooth scroll, so the
        // indicator tracks the first visible item.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updatePageIndicator()
            }
        })
        addParallaxScrollListener()

        // Registered once per view holder for the life of lifecycleOwner. An active page
        // re-evaluates auto-scroll against the bound model, and an inactive page stops the timer.
        alpIsActiveLiveData.observe(lifecycleOwner) { isAlpActive ->
            if (isAlpActive) {
                updateAutoScroll()
            } else {
                autoScrollTimer.cancel()
            }
        }
    }

    fun bind(
        carouselSectionModel: AlpCarouselSectionModel,
        themeColorsProvider: Provider<ThemeColors>
    ) {
        binding.viewState = themeColorsProvider.get()
        binding.pageIndicatorView.selectedColor = themeColorsProvider.get().selectedIndicatorColor
        binding.pageIndicatorView.unselectedColor = themeColorsProvider.get().unselectedIndicatorColor
        this.sectionId = carouselSectionModel.id
        this.sectionModel = carouselSectionModel
        // Sends trace metadata keyed by the page id and this section's id before any rendering
        // work.
        performanceTracker.sendMetadataBundle(
            TraceMetadataFactory.createAlpSectionTrace(
                alpId,
                carouselSectionModel.id
            )
        )

        getBinding().carouselSection = carouselSectionModel
        // An empty model shows only the empty-state view and skips adapter, indicator and height
        // updates; the updateAutoScroll call below then cancels the timer because the model is
        // empty.
        if (carouselSectionModel.isEmpty()) {
            getBinding().emptyStateView.makeVisible()
        } else {
            getBinding().emptyStateView.makeGone()
            adapter.updateSection(carouselSectionModel)

            // Show/hide dot indicator based on count (one dot a page: the items the adapter
            // shows). We have [0-1] items -> hide
            updateIndicatorForCount(carouselSectionModel.validItems.size)

            // A recycled holder may still carry the touch state from its previous section, so it
            // is cleared before auto-scroll is evaluated.
            userTouching = false
            // Waits for the next global layout so the height is measured against the list's
            // laid-out size.
            binding.recyclerView.runOnGlobalLayout {
                adjustCarouselHeight(
                    binding.recyclerView,
                    carouselSectionModel
                )
            }
        }
        updateAutoScroll()

        // Sent after every bind, including binds of empty sections.
        performanceTracker.sendPerformanceTrace(PerformanceTrace2.RenderCampaigns)
    }

    /**
     * Called from bind and from the active-state observer. It starts the timer only for a bound,
     * non-empty model with auto-scroll enabled and cancels it in every other case.
     */
    fun updateAutoScroll() {
        val model = sectionModel ?: return
        if (model.isEmpty() || !model.isAutoScrollEnabled()) {
            autoScrollTimer.cancel()
        } else {
            autoScrollTimer.start()
        }
    }

    /**
     * Used by the timer's onFinish to find the last visible position.
     */
    fun getLayoutManager() = layoutManager

    private fun adjustCarouselHeight(
        recyclerView: RecyclerView,
        section: AlpCarouselSectionModel
    ) {
        // Counts section.items, not validItems, with a null list counted as zero. Two or more
        // items get a measured fixed height; zero or one item falls back to WRAP_CONTENT.
        val itemCount = section.items?.size ?: 0
        val params = recyclerView.layoutParams
        params.height = if (itemCount > 1) CampaignImageView.measureItemHeight(
            recyclerView,
            section,
            CarouselLayoutHelper.getSpanCount(
                recyclerView.context
            )
        ) else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun createAutoScrollTimer(): CountDownTimer {
        val oneSec = 1000L
        // Duration and interval are both 5000 ms, so onTick does no work and onFinish fires once
        // per cycle. For example, with position 3 last visible, the list smooth-scrolls to 4 and
        // the timer restarts, looping until cancelled.
        return object : CountDownTimer(oneSec * 5, oneSec * 5) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                val siblingPosition = getLayoutManager().findLastVisibleItemPosition()
                binding.recyclerView.smoothScrollToPosition(siblingPosition + 1)
                start() //Yes, loop
            }
        }
    }

    /**
     * Returns early when no child is laid out or the adapter has at most one real item. With 5
     * items and real position 2 first visible, dot 2 is selected; with 12 items, the text reads
     * "3/12".
     */
    private fun updatePageIndicator() {
        val adapterPosition = layoutManager.findFirstVisibleItemPosition()
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val itemPosition: Int = adapter.getRealPosition(adapterPosition)
        val itemCount: Int = adapter.getRealItemCount()
        if (itemCount <= 1) {
            return
        }
        if (itemCount > maxDotIndicatorCount) {
            getBinding().pageNumberTextView.text = "${itemPosition + 1}/$itemCount"
        } else {
            getBinding().pageIndicatorView.setSelected(itemPosition)
        }
    }

    /**
     * Chooses among three states. One or fewer items hides the whole indicator; more than
     * maxDotIndicatorCount items shows a text counter starting at "1/n"; 2 to 8 items shows that
     * many dots.
     */
    private fun updateIndicatorForCount(itemCount: Int) {
        when {
            itemCount <= 1 -> {
                getBinding().pageIndicatorFL.makeGone()
                getBinding().pageNumberTextView.makeGone()
                getBinding().pageIndicatorView.makeGone()
            }

            itemCount > maxDotIndicatorCount -> {
                getBinding().pageIndicatorFL.makeVisible()
                getBinding().pageNumberTextView.makeVisible()
                getBinding().pageIndicatorView.makeGone()
                getBinding().pageNumberTextView.text = "1/${itemCount}"
            }

            else -> {
                getBinding().pageIndicatorFL.makeVisible()
                getBinding().pageNumberTextView.makeGone()
                getBinding().pageIndicatorView.makeVisible()
                getBinding().pageIndicatorView.setCount(itemCount)
            }
        }
    }

    private object CarouselLayoutHelper {
        fun getSpanCount(context: Context): Int = computeSpanCount(
            context
        )

        fun createSnapHelper(adapter: CarouselAdapter): CarouselSnapHelper = buildSnapHelper(
            adapter
        )

        private fun buildSnapHelper(adapter: CarouselAdapter): CarouselSnapHelper {
            return CarouselSnapHelper(adapter.itemsPerScreen)
        }

        private fun computeSpanCount(context: Context): Int = when (
            context.resources.configuration.orientation
        ) {
            // Landscape gives two items per screen, and every other orientation gives one.
            Configuration.ORIENTATION_LANDSCAPE -> 2
            else -> 1
        }
    }

    companion object {
        /**
         * Above this item count the dots are replaced by the "position/total" text.
         */
        const val maxDotIndicatorCount = 8
    }

    /**
     * Only ever cancels the timer; restarting it is left to updateAutoScroll.
     */
    private fun cancelAutoScrollIfNeeded() {
        if (autoScrollDisabled || userTouching) {
            autoScrollTimer.cancel()
        }
    }

    /**
     * Added after the indicator listener, so on each scroll the indicator updates before the
     * parallax offsets.
     */
    private fun addParallaxScrollListener() {
        binding.recyclerView.addOnScrollListener(
            ParallaxScrollListener()
        )
    }
}
