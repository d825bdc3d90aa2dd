/*
 * Feeds a RecyclerView with chat items by turning each InlineViewModel into an InlineControl view
 * holder, picked from an injected map of control classes to providers. Each view type packs two
 * things: the control's index in that map and whether the avatar is shown. onCreateViewHolder
 * reads both to build and theme the holder, and onViewRecycled reads them to restore the avatar.
 * Binding loads the avatar, falling back to a drawn initial, and decides on a timestamp using
 * state that builds up across binds. It then binds the model and sets accessibility text, which
 * only happens while a RecyclerView is attached.
 */
package com.zennetec.nowchat.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.nowchat.ui.models.GeoMapViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LoadingIndicatorViewModel
import com.zennetec.nowchat.ui.models.OutputCardViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel
import com.zennetec.nowchat.ui.models.PromotedTopicsViewModel
import com.zennetec.nowchat.ui.models.SeparatorViewModel
import com.zennetec.nowchat.ui.models.SkipQuestionButtonViewModel
import com.zennetec.nowchat.ui.models.TableOutputViewModel
import com.zennetec.nowchat.ui.models.TypingIndicatorViewModel
import com.zennetec.nowchat.ui.views.NowChatInitialAvatar
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.MarkdownUtils
import com.zennetec.nowchat.utilities.PicassoCircleTransform
import com.zennetec.nowchat.utilities.date.DateFormatter

class ConversationAdapter(
    private val inlineControlMap: Map<Class<out InlineControl>, @JvmSuppressWildcards javax.inject.Provider<InlineControl>>,
    private val imageLoader: ImageLoader,
    private val themingManager: ThemingManager,
    private val linkLauncher: LinkLauncher,
    private val markdownUtils: MarkdownUtils,
    private val resources: Resources,
    private val longClickMenuManager: LongClickMenuManager,
    private val dateFormatter: DateFormatter
) : ListAdapter<InlineViewModel, InlineControlViewHolder>(diffUtil) {
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. While it is null,
     * onBindViewHolder still sets the avatar and date but skips holder.bind, the tag and the
     * content description.
     */
    var recyclerView: RecyclerView? = null
    /**
     * View types store an index into this array, fixed once at construction, so encodeViewType and
     * decodeViewType resolve the same index to the same control class for the adapter's whole
     * lifetime.
     */
    private val orderedKeys = inlineControlMap.keys.toTypedArray()
    /**
     * Shared drawable used as the placeholder and error image for every avatar load. It is also
     * used when an item has no avatarPath, and it is themed once in init.
     */
    private var defaultAvatar = ResourcesCompat.getDrawable(resources, R.drawable.avatar_default, null)
    /**
     * Replaced on each submitListWithOnClickCallback and passed to every holder.bind after that,
     * so holders bound earlier keep the callback they were given.
     */
    private var onControlClick: () -> Unit = { }
    /**
     * Dates that have already produced a visible timestamp; it only grows, so rebinding such an
     * item shows its timestamp again.
     */
    private val visibleTimestamps = hashSetOf<Long>()
    /**
     * minDate and maxDate bound the span of timestamps shown so far. With these starting values
     * the window check fails for the first dated item, so it always gets a timestamp.
     */
    private var minDate = Long.MAX_VALUE
    private var maxDate = 0L

    companion object {
        /**
         * Each control class owns three consecutive view type slots, one per avatar visibility
         * state 0, 1 and 2.
         */
        private const val avatarVisibilityStateCount = 3
        /**
         * View.VISIBLE, INVISIBLE and GONE are 0, 4 and 8, so a visibility state times 4 gives the
         * View constant.
         */
        const val androidViewVisibilityMapFactor = 4
        /**
         * A new timestamp is suppressed when its date is within 30 seconds of the span of
         * timestamps already shown.
         */
        private const val milliSecondsBetweenTimestamps = 30000
        val diffUtil = object : DiffUtil.ItemCallback<InlineViewModel>() {
            override fun areItemsTheSame(oldItem: InlineViewModel, newItem: InlineViewModel): Boolean {
                // Identity is the model id alone, so an item whose id stays the same is animated
                // as a change rather than a remove plus insert.
                return oldItem.id == newItem.id
            }

            @Suppress("UnsafeCallOnNullableType")
            override fun areContentsTheSame(oldItem: InlineViewModel, newItem: InlineViewModel): Boolean {
                // Contents match only if both models have the same runtime class and the model
                // reports the same visual representation; a class change forces a rebind.
                return oldItem.javaClass == newItem.javaClass && oldItem.hasSameVisualRepresentation(newItem)
            }
        }
    }

    init {
        // Tints the shared default avatar through the theme before any holder uses it.
        themingManager.themeDefaultAvatar(defaultAvatar)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.let {
            // Looks up the model's control class among the map keys; -1 means the class has no
            // registered provider.
            val keyPosition = orderedKeys.indexOf(it.controlClass.java)

            if (keyPosition != -1) {
                encodeViewType(position, it, keyPosition)
            } else {
                // The base view type 0 decodes to orderedKeys[0] with avatar state 0.
                super.getItemViewType(position)
            }
        } ?: super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InlineControlViewHolder {
        // Example: viewType 8 gives state 8 % 3 = 2 and key index (8 - 2) / 3 = 2.
        val (controlClass, visibilityState) = decodeViewType(viewType)
        val containerViewBinding = InlineControlContainerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val composeView = ComposeView(parent.context)
        // Builds a fresh control from the provider. If no provider is found or configure yields
        // null, a server message holder wraps the same binding and ComposeView.
        val inlineControl = inlineControlMap[controlClass]?.get()?.configure(
            inlineControlContainerBinding = containerViewBinding,
            composeView = composeView
        ) ?: ServerMessageInlineControl.ServerMessageViewHolder(
            inlineControlContainerBinding = containerViewBinding,
            composeView = composeView,
            linkLauncher = linkLauncher,
            markdownUtils = markdownUtils,
            longClickMenuManager = longClickMenuManager
        )
        inlineControl.theme(themingManager)

        containerViewBinding.run {
            // Avatar visibility depends only on the view type, so it is set once here and restored
            // on recycle instead of on every bind.
            configureAvatar(avatarImageView, composeAvatarView, visibilityState)
        }

        return inlineControl
    }

    override fun onViewDetachedFromWindow(holder: InlineControlViewHolder) {
        // Clears animations on the item and its container so a detached view does not keep running
        // them when it is reused.
        holder.itemView.clearAnimation()
        holder.containerBinding.inlineControlContainer.clearAnimation()
    }

    override fun onViewRecycled(holder: InlineControlViewHolder) {
        super.onViewRecycled(holder)
        // Releases both compositions held by the recycled holder before it is reused for another
        // item.
        holder.composeView.disposeComposition()
        holder.containerBinding.composeAvatarView.disposeComposition()
        holder.containerBinding.run {
            // toggleAvatarView may have changed the avatar visibilities during bind, so they are
            // reset to what the view type encodes.
            configureAvatar(avatarImageView, composeAvatarView, decodeViewType(holder.itemViewType).second)
        }
    }

    override fun onBindViewHolder(holder: InlineControlViewHolder, position: Int) {
        val note = getItem(position)
        note?.avatarPath?.let {
            val imageView = holder.containerBinding.avatarImageView
            imageLoader.loadImage(
                imageView,
                it,
                false,
                null,
                PicassoCircleTransform(),
                defaultAvatar,
                {
                    // Success callback: the loaded image stays shown and the initials view is
                    // hidden. The failure callback below swaps in the sender's initials when a
                    // name exists.
                    toggleAvatarView(holder.containerBinding, note.senderName, true)
                },
                {
                    toggleAvatarView(holder.containerBinding, note.senderName, false)
                }
            )
        } ?: holder.containerBinding.avatarImageView.setImageDrawable(defaultAvatar)

        // Runs before bind and needs the neighbouring item, so the timestamp depends on list
        // order.
        configureDate(holder, position)
        recyclerView?.let { recyclerView ->
            holder.bind(
                model = note,
                recyclerView = recyclerView,
                onClick = onControlClick
            )
            // The tag lets code holding only the item view get back to its model.
            holder.itemView.tag = note
            note?.let {
                applyContentDescription(holder, it)
            }
        }
    }

    fun submitListWithOnClickCallback(list: List<InlineViewModel>?, onClick: () -> Unit) {
        // The callback is stored before submitList so that binds caused by this list already
        // receive it.
        onControlClick = onClick
        submitList(list)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    // Given a viewType, get the decoded version of it {InlineControl class, Visibility State}
    private fun decodeViewType(viewType: Int) = (viewType % avatarVisibilityStateCount).let { visibilityState ->
        (orderedKeys[(viewType - visibilityState) / avatarVisibilityStateCount]).to(visibilityState)
    }

    // Encode the visibility of the avatarView and InlineControl class and get the viewType
    private fun encodeViewType(position: Int, item: InlineViewModel, keyPosition: Int): Int {
        // The avatar slot is shown only for items aligned neither END nor NONE that are not one of
        // the listed card, button, separator or indicator models. Example: keyPosition 2 with END
        // alignment gives (4 * 2) / 4 = 2 (GONE) and viewType 2 * 3 + 2 = 8.
        val visibilityState = if (item.alignment != Alignment.END &&
            item.alignment != Alignment.NONE &&
            item !is LoadingIndicatorViewModel &&
            item !is SeparatorViewModel &&
            item !is AllTopicsButtonViewModel &&
            item !is SkipQuestionButtonViewModel &&
            item !is TableOutputViewModel &&
            item !is OutputHtmlCardViewModel &&
            item !is PromotedTopicsViewModel &&
            item !is GeoMapViewModel &&
            item !is OutputCardViewModel
        ) {
            0
        } else {
            androidViewVisibilityMapFactor * 2
        } / androidViewVisibilityMapFactor

        // Packs the key index and the state into one Int; decodeViewType reverses it with % and /.
        return keyPosition * avatarVisibilityStateCount + visibilityState
    }

    // Maps the encoded visibility state onto a View visibility (0 -> VISIBLE, 1 -> INVISIBLE, 2 -> GONE)
    // and applies it to both avatar views
    private fun configureAvatar(avatarImageView: ImageView, composeAvatarView: ComposeView, visibilityState: Int) {
        // State 0 becomes View.VISIBLE, and state 2 becomes 8, which is View.GONE.
        val visibility = visibilityState * androidViewVisibilityMapFactor
        avatarImageView.visibility = visibility
        composeAvatarView.visibility = visibility
    }

    // Sets [InlineControlContainerBinding.composeAvatarView] with the initial of the [senderName]
    private fun toggleAvatarView(
        containerViewBinding: InlineControlContainerBinding,
        senderName: String?,
        isLoadSuccess: Boolean
    ) {
        // The initials are used only when the image failed and a non-empty name exists. With a
        // null name both views keep their current visibility.
        val shouldUseComposeView = !isLoadSuccess && !senderName.isNullOrEmpty()
        senderName?.let {
            containerViewBinding.run {
                avatarImageView.visibility = if (shouldUseComposeView) View.GONE else View.VISIBLE
                composeAvatarView.visibility = if (shouldUseComposeView) View.VISIBLE else View.GONE
                if (shouldUseComposeView) {
                    composeAvatarView.setContent {
                        NowChatTheme(themingManager.themeColorSupplier) {
                            // The initials are rebuilt from the name each time the avatar load
                            // fails.
                            NowChatInitialAvatar(initials = createAvatarInitials(it))
                        }
                    }
                }
            }
        }
    }

    private fun configureDate(holder: InlineControlViewHolder, position: Int) {
        val item = getItem(position)
        val date = item?.date
        // The last item has no next date, so a dated last item always passes the first check
        // below.
        val nextDate = if (position < (itemCount - 1)) getItem(position + 1)?.date else null
        val dateTextView = holder.containerBinding.dateTextView

        // Within a run of items sharing the same date, only the last one of the run can carry a
        // timestamp.
        val dateText = if (date != null && date != nextDate) {
            // Example: after 100000 is shown, min and max both become 100000. Then 120000 falls
            // inside [70000, 130000] and is hidden, while 140000 falls outside, is shown and
            // raises max to 140000.
            if (!visibleTimestamps.contains(date) &&
                date <= maxDate + milliSecondsBetweenTimestamps &&
                date >= minDate - milliSecondsBetweenTimestamps
            ) {
                null // not display timestamp if it fits within the milliSecondsBetweenTimestamps window
            } else {
                visibleTimestamps.add(date)
                if (date < minDate) minDate = date
                if (date > maxDate) maxDate = date
                dateFormatter.format(date)
            }
        } else {
            null
        }

        dateTextView.text = dateText

        // A null or empty timestamp removes the date view from layout entirely instead of leaving
        // a blank line.
        dateTextView.visibility = if (dateTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        themingManager.themeTimestampTextView(holder.containerBinding.dateTextView)
    }

    private fun applyContentDescription(
        holder: InlineControlViewHolder,
        note: InlineViewModel
    ) {
        // Separators and typing indicators get no spoken description.
        if (note is SeparatorViewModel || note is TypingIndicatorViewModel) {
            return
        }
        // START-aligned items are announced as coming from the virtual agent, and every other
        // alignment as coming from the user.
        val speakerAccessibilityLabelResource = when (note.alignment) {
            Alignment.START -> {
                when (note) {
                    is TypingIndicatorViewModel -> {
                        R.string.chat_message_from_user_description
                    } else -> {
                        R.string.chat_message_from_virtual_agent_content_description
                    }
                }
            }
            else -> {
                R.string.chat_message_from_user_description
            }
        }

        val dateContentDescription = note.date?.let { dateFormatter.format(it) } ?: ""
        // Prefers the model's literal string, then its string resource, then empty text.
        val accessibilityString = note.accessibilityString ?: run {
            note.accessibilityStringRes?.let {
                holder.itemView.resources.getString(it)
            }
        } ?: ""

        // Announced as the speaker label, the item text and a trailing line break, each on its own
        // line.
        holder.containerBinding.inlineControlContainer.contentDescription = "${resources.getString(
            speakerAccessibilityLabelResource
        )}\n$accessibilityString\n"

        val dateTextView: TextView = holder.containerBinding.dateTextView
        // Only a visible timestamp gets a date description; configureDate has already decided the
        // visibility.
        if (dateTextView.visibility == View.VISIBLE) {
            holder.containerBinding.dateTextView.contentDescription = dateContentDescription
        }
    }

    /**
     * Return true if the [source] message has a different alignment than the [other] message.
     *
     * @return true if the alignments of both messages differ
     * */
    private fun directionChanged(source: InlineViewModel, other: InlineViewModel?): Boolean =
        source.alignment != other?.alignment

    /**
     * Builds the avatar initials from the first letters of the first two words of [name]
     */
    internal fun createAvatarInitials(name: String): String =
        name
            .split(" ")
            .mapNotNull { word ->
                word.firstOrNull()?.uppercaseChar()
            }
            .run {
                // Example: "mary ann lee" gives "MA", "ada" gives "A", and "" splits to one empty
                // word, so it yields "". Repeated spaces produce empty words, which mapNotNull
                // drops.
                when {
                    size > 1 -> "${this[0]}${this[1]}"
                    else -> firstOrNull()?.toString() ?: ""
                }
            }
}
