/*
 * Shows a chat inline control that presents a model's options as a snapping, horizontally
 * scrolling carousel of pictures, with a title, a description, a button and a dot indicator.
 * configure must run first: it creates the layout manager and wires the RecyclerView, adapter,
 * snap helper, scroll listener and accessibility delegate that the adapter and bind rely on. bind
 * loads a carousel model's options into the shared adapter and dots, and restores the last snapped
 * position. When scrolling settles, the snapped child's tagged option fills the text and button,
 * and its position is saved. Tapping the centered picture or the button reports that option to the
 * interaction handler, while tapping another picture, tapping a dot or giving a picture
 * accessibility focus scrolls it to the center.
 */
package com.zennetec.nowchat.ui.controls.inline.imageCarousel

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlPictureCarouselBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.network.ThemingManager.Companion.ChatBubbleTheme.BOT_THEME
import com.zennetec.nowchat.network.ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.ListAdapter
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.PictureCarouselViewModel
import com.zennetec.nowchat.ui.views.DotsView
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.addOnGlobalLayoutListener
import kotlin.math.ceil

internal class PictureCarouselInlineControl(
    val imageLoader: ImageLoader,
    val interactionHandler: UIInteractionHandler,
    val themingManager: ThemingManager,
    val application: Application
) : InlineControl {
    /**
     * Edge pictures are drawn at 80% size, and each cell is 55% of the list's width.
     */
    companion object {
        const val EDGE_IMAGES_SMALL_SIZE_SCALE = 0.8f
        const val CENTER_IMAGE_WIDTH_SCALE = 0.55f
    }

    /**
     * The model currently shown; bind compares it with the incoming model to avoid reloading the
     * same one.
     */
    private var viewModel: PictureCarouselViewModel? = null
    private val snapHelper = LinearSnapHelper()
    /**
     * These three are assigned in configure, so the adapter's click handlers and bind must not run
     * before it.
     */
    lateinit var layoutManager: HorizontalPickerLayoutManager
    lateinit var recyclerView: RecyclerView
    lateinit var dotsView: DotsView
    /**
     * Holds the layout position of the last snapped picture; bind scrolls back to it when it loads
     * a model.
     */
    var savedSelectedDotIndex = 0

    val listAdapter = object : ListAdapter<Option<*>, PictureViewHolder>(
        object : ListAdapter.ListDiffCallback<Option<*>>() {
            // Items count as the same only when they are equal.
            override fun areItemsTheSame(oldItem: Option<*>, newItem: Option<*>): Boolean {
                return oldItem == newItem
            }
        }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
            val layout = LayoutInflater.from(parent.context).inflate(
                R.layout.cell_picture_carousel,
                parent,
                false
            )
            // The width is rounded up; for example, a 1000 px list gives 550 px cells, so the
            // neighbours of the centered cell stay partly visible.
            val width = ceil((parent.width * CENTER_IMAGE_WIDTH_SCALE)).toInt()
            layout.layoutParams = RecyclerView.LayoutParams(width, layout.layoutParams.height)
            return PictureViewHolder(layout)
        }

        override fun onBindViewHolder(holder: PictureViewHolder, index: Int) {
            val option = getItem(index)
            imageLoader.loadImage(
                holder.itemView.requireViewById(R.ViewIds.imageView),
                option?.attachment ?: "",
                placeholder = R.drawable.ic_image_black_128dp
            )
            // The scroll listener reads the option back from this tag to fill the title and
            // description.
            holder.itemView.tag = option
            holder.itemView.requireViewById<ImageView>(R.ViewIds.imageView).contentDescription = option?.displayValue

            holder.itemView.setOnClickListener { view ->
                if (view == snapHelper.findSnapView(layoutManager)) {
                    viewModel?.let { viewModel ->
                        interactionHandler.handleInlineViewModel(
                            viewModel,
                            option
                        )
                        // After a submission, both the dots and the saved position return to the
                        // first item.
                        dotsView.reset()
                        savedSelectedDotIndex = 0
                    }
                } else {
                    // Only the horizontal part of the snap distance is used, and it falls back to
                    // 0 when the helper returns null.
                    recyclerView.smoothScrollBy(
                        snapHelper.calculateDistanceToFinalSnap(layoutManager, view)?.get(0) ?: 0,
                        0
                    )
                }
            }
        }
    }

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        val inlineViewHolder =
            PictureCarouselViewHolder(
                inlineControlContainerBinding,
                composeView
            )

        layoutManager =
            HorizontalPickerLayoutManager(
                inlineControlContainerBinding.root.context,
                EDGE_IMAGES_SMALL_SIZE_SCALE
            )
        dotsView = inlineViewHolder.binding.carouselDotsView
        recyclerView = inlineViewHolder.binding.recyclerView.apply {
            layoutManager = this@PictureCarouselInlineControl.layoutManager
            adapter = listAdapter
            // The padding is posted so the list's width is known. Half the width on each side lets
            // the first and last pictures reach the middle; for example, a 1000 px list gets 500
            // px on both sides.
            post {
                val padding = width / 2
                setPadding(padding, 0, padding, 0)
                // The snap helper is attached only after a global layout has taken place.
                addOnGlobalLayoutListener { snapHelper.attachToRecyclerView(this) }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The list is updated only once scrolling has stopped, not on every frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val centerItem =
                            snapHelper.findSnapView(this@PictureCarouselInlineControl.layoutManager)
                        inlineViewHolder.binding.descriptionTextView.text =
                            (centerItem?.tag as Option<*>).description
                        inlineViewHolder.binding.titleTextView.text =
                            (centerItem.tag as Option<*>).displayValue
                        // The button is repointed on each idle to the picture that is centered at
                        // that moment, so its click takes the submitting path.
                        inlineViewHolder.binding.imageCarouselMaterialButton.setOnClickListener {
                            centerItem.callOnClick()
                            dotsView.reset()
                        }
                        // The snapped child's layout position drives both the dot selection and
                        // the saved index.
                        val position = recyclerView.getChildLayoutPosition(centerItem)
                        dotsView.selectTab(position)
                        savedSelectedDotIndex = position
                    }
                }
            })

            accessibilityDelegate = CarouselAccessibilityDelegate()
        }

        return inlineViewHolder
    }

    /**
     * Scrolls the item that receives accessibility focus into the snapped position.
     */
    inner class CarouselAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun onRequestSendAccessibilityEvent(
            viewGroup: ViewGroup,
            child: View,
            event: AccessibilityEvent
        ): Boolean {
            // When a picture gains accessibility focus, it is scrolled into the snapped middle
            // position, in the same way as a tap on an off-center picture.
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                recyclerView.smoothScrollBy(
                    snapHelper.calculateDistanceToFinalSnap(layoutManager, child)?.get(0) ?: 0,
                    0
                )
            }
            // The event still goes to the default handling after the scroll starts.
            return super.onRequestSendAccessibilityEvent(viewGroup, child, event)
        }
    }

    inner class PictureCarouselViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_picture_carousel,
        composeView
    ) {
        val binding: InlineControlPictureCarouselBinding =
            InlineControlPictureCarouselBinding.bind(holderView)

        override fun bind(
            model: InlineViewModel?,
            unused: RecyclerView,
            onClick: () -> Unit
        ) {
            // Models that are not carousel models are ignored.
            val viewModel = model as? PictureCarouselViewModel ?: return
            // If the same model is bound again, nothing happens, so the current scroll position
            // and selection are kept.
            if (this@PictureCarouselInlineControl.viewModel != viewModel) {
                // The saved position is reset only when this replaces an earlier model; on the
                // first bind it keeps its value.
                if (this@PictureCarouselInlineControl.viewModel != null) savedSelectedDotIndex = 0
                this@PictureCarouselInlineControl.viewModel = viewModel
                binding.textView.text = viewModel.message
                listAdapter.setList(viewModel.initialOptions)
                dotsView.configure(viewModel.initialOptions.size)
                dotsView.setOnDotClickedListener(object : DotsView.OnDotClickedListener {
                    override fun onDotClicked(tab: TabLayout.Tab) {
                        // A dot tap goes through the layout manager's smoothScrollToPosition, so
                        // it uses that edge-snapping scroller.
                        recyclerView.smoothScrollToPosition(tab.position)
                    }
                })
                // After a jump to the saved position, a one-pixel smooth scroll makes the list
                // scroll and settle again, so the listener can fill the text and dot for the
                // centered picture.
                recyclerView.post {
                    recyclerView.scrollToPosition(savedSelectedDotIndex)
                    recyclerView.smoothScrollBy(1, 0)
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeButtonTextView(binding.imageCarouselMaterialButton)
            themingManager.themeTextViewPrimary(binding.descriptionTextView)
            themingManager.themeTextViewPrimary(binding.titleTextView)
            themingManager.themeBackground(binding.container, BOT_BACKGROUND)
            themingManager.themeBackground(binding.carouselDotsView, BOT_BACKGROUND)
            themingManager.themeChatBubbleTextView(binding.textView, BOT_THEME)
        }
    }

    /**
     * Holds a single picture cell; all of its setup happens in the adapter.
     */
    inner class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
