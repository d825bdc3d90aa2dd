/*
 * Shows an activity stream in a RecyclerView. submitData flattens the grouped items into one
 * ordered list, and getItemViewType maps each activity to a view type through the injected mapper.
 * onCreateViewHolder and onBindViewHolder turn that type into a matching holder and fill it. Every
 * holder except the hidden and empty ones extends BaseActivityViewHolder, whose bindActivity
 * inflates a participant header sized by the system font scale. The holders share the adapter's
 * theme colors, link handler, copy flag, offline controller and date binder. currentUser must be
 * assigned before attachment rows are created or bound, and submitData must run before any
 * discussion row is bound.
 */
package activitystream

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.accessibility4.MimeCategory
import app.auth3.GlideExtensions
import app.databinding.ActivityItemBaseBinding
import app.databinding.AttachmentActivityBinding
import databinding.AttachmentImageBinding
import databinding.AttachmentVideoBinding
import app.databinding.CollabChatCardDataBinding
import databinding.DefaultParticipantDataBinding
import databinding.FieldChangeBinding
import databinding.FieldChangeDefaultBinding
import databinding.FieldChangeLargeBinding
import databinding.HiddenAttachmentBinding
import app.databinding.NoteActivityBindingBase
import app.databinding.ParticipantDataBinding
import databinding.RichMessageBinding
import app.resources2.DrawableIds
import app.resources2.OfflineModeController
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.ui.common.Severity
import app.util.FontScale
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityItemTypeMapper
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamItems
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.utils.AttachmentHelper
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.GlideHtmlHttpImageGetter
import com.zennetec.mobilesky.utils.linkifyDescription
import com.zennetec.mobilesky.utils.linkifyHtml
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollabChatDiscussionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.CollaborationChatMessagePostModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.NoteActivityModel
import com.zennetec.sdk.rest.models.general.UserModel
import com.zennetec.sdk.ui.views.NowImageView
import theme.ThemeColors
import ui.clock.ClockTimeBinding

import java.util.Date
import java.util.Locale

/**
 * allowCopying becomes isLongClickable on the text of notes, chat messages and field changes.
 * themeColors is handed to bindings as LiveData so they can observe it, while code that reads its
 * value directly skips tinting while that value is still null.
 */
class ActivityStreamAdapter(
    private val offlineModeTracker: OfflineModeController,
    private val offlineAttachmentUtils: AttachmentHelper,
    private val clickableSpanBuilder: LinkClickHandler,
    private val allowCopying: Boolean,
    private val themeColors: LiveData<ThemeColors>,
    private val activityStreamDateTimeFormat: ClockTimeBinding,
    private val activityModelParser: ActivityItemTypeMapper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The setter hands the value to clickableSpanBuilder before storing it, so the link handler
     * behind every linkified text shares the same stack as this adapter.
     */
    var menu: FragmentStateStack? = null
        set(value) {
            clickableSpanBuilder.menu = value
            field = value
        }

    /**
     * Flat list of every activity from every group, in order; adapter positions index straight
     * into it, and only populateActivities changes it.
     */
    private val activityModels = ArrayList<ActivityModel>()

    /**
     * Must be set before any attachment row is created or bound, because both onCreateViewHolder
     * and onBindViewHolder read isUserExt for the three attachment types, and reading a lateinit
     * before assignment throws.
     */
    lateinit var currentUser: UserModel
    /**
     * Assigned by submitData; discussion rows wire their click target to it, so binding one before
     * the first submitData throws.
     */
    lateinit var buttonListener: DiscussionListener
    /**
     * Together with currentUser.isUserExt, decides whether attachment rows get a real holder or
     * the hidden placeholder; it is read both when holders are created and when they are bound.
     */
    var showUserExtContent = false

    /**
     * Walks groups and then their items in order, so group boundaries are dropped: groups of 3 and
     * 2 items become positions 0 to 2, then 3 to 4.
     */
    private fun populateActivities(activityStreamData: ActivityStreamItems) {
        // Clearing first keeps repeated submissions from piling duplicates onto the earlier list.
        activityModels.clear()

        activityStreamData
                .groups()
                .forEach { group ->
                    group
                            .items
                            .forEach { activityModels.add(it.activityModel) }
                }
    }

    /**
     * Counts flattened activities only; groups add no rows of their own.
     */
    override fun getItemCount(): Int {
        return activityModels.size
    }

    /**
     * The mapper's result doubles as the RecyclerView view type, so holders are recycled only
     * among activities mapped to the same value. ItemType.fromValue turns it back into a branch in
     * both create and bind.
     */
    override fun getItemViewType(position: Int): Int {
        return activityModelParser.resolveIconRes(activityModels[position])
    }

    /**
     * Replaces the listed activities and the listener for discussion clicks
     */
    fun submitData(activityStreamData: ActivityStreamItems, listener: DiscussionListener) {
        // The listener is stored before the refresh so that the discussion rows rebound after
        // notifyDataSetChanged use the new one.
        buttonListener = listener
        populateActivities(activityStreamData)
        // Whole-list refresh with no diffing; every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The lifecycle owner comes from the view tree, so it can be null for a view that is not
        // attached. The nullable scope is passed on to the HTML image getters of notes and
        // messages.
        val owner = holder.itemView.findViewTreeLifecycleOwner()
        val containerScope: LifecycleCoroutineScope? = owner?.lifecycleScope

        // Each branch casts the holder and the model to the types that onCreateViewHolder chose
        // for the same view type. The casts hold only while the mapper, this when and
        // onCreateViewHolder agree.
        when (ItemType.fromValue(getItemViewType(position))) {
            ItemType.ItemNone -> {}
            ItemType.ItemNote -> (holder as NoteViewHolder).bindNote(
                    activityModels[position] as NoteActivityModel,
                    containerScope)
            ItemType.ItemCollabChatTextMessage -> (holder as TextMessageViewHolder).bindMessage(
                    activityModels[position] as CollaborationChatMessagePostModel,
                    containerScope)
            ItemType.ItemCollabChatMessageRich -> (holder as RichMessageViewHolder).bindMessage(
                    activityModels[position] as CollaborationChatMessagePostModel,
                    containerScope)
            ItemType.ItemCollabChatDiscussion -> (holder as DiscussionViewHolder).bindDiscussion(
                    activityModels[position] as CollabChatDiscussionModel,
                    offlineModeTracker.isOffline,
                    buttonListener)
            // External users only get bound attachments when showUserExtContent is set
            ItemType.ItemAttachmentImage -> {
                // When this check fails the holder is left unbound, matching the
                // HiddenAttachmentViewHolder that onCreateViewHolder makes under the same
                // condition. An image is marked blocked only when the device is offline and
                // getFullUrlResolved returns null for its url.
                if (!currentUser.isUserExt || showUserExtContent) {
                    (holder as ImageViewHolder).bindImage(
                            activityModels[position] as AttachmentActivityModel,
                            offlineModeTracker.isOffline && offlineAttachmentUtils.getFullUrlResolved(
                                    (activityModels[position] as AttachmentActivityModel).url) == null,
                            themeColors)
                }
            }
            ItemType.ItemAttachmentVideo -> {
                if (!currentUser.isUserExt || showUserExtContent) {
                    (holder as VideoViewHolder).bindVideo(activityModels[position] as AttachmentActivityModel)
                }
            }
            ItemType.ItemAttachmentOther -> {
                if (!currentUser.isUserExt || showUserExtContent) {
                    (holder as AttachmentOtherViewHolder).bindAttachment(activityModels[position] as AttachmentActivityModel)
                }
            }
            ItemType.ItemFieldChange -> (holder as FieldChangeViewHolder).bindFieldChange(
                    activityModels[position] as FieldChangesActivityModel)
        }
    }

    /**
     * Method to make view holders based on the passed view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, so inflated rows pick up that context's
        // theme.
        val layoutInflater = LayoutInflater.from(parent.context)

        // Every branch inflates with attachToParent false, because RecyclerView attaches the item
        // view itself.
        return when (ItemType.fromValue(viewType)) {
            ItemType.ItemNote -> NoteViewHolder(DataBindingUtil.inflate(
                    layoutInflater,
                    ResourceIdsPrimary.noteLayout,
                    parent,
                    false))
            ItemType.ItemCollabChatTextMessage -> TextMessageViewHolder(
                    DataBindingUtil.inflate(
                            layoutInflater,
                            ResourceIdsPrimary.textMessageLayout,
                            parent,
                            false
                    )
            )
            ItemType.ItemCollabChatMessageRich -> RichMessageViewHolder(
                    DataBindingUtil.inflate(
                            layoutInflater,
                            ResourceIdsPrimary.richMessageLayout,
                            parent,
                            false
                    )
            )
            ItemType.ItemCollabChatDiscussion -> DiscussionViewHolder(
                    DataBindingUtil.inflate(
                            layoutInflater,
                            ResourceIdsPrimary.discussionLayout,
                            parent,
                            false
                    )
            )
            ItemType.ItemAttachmentImage -> {
                // External users without showUserExtContent get a placeholder layout instead. The
                // same test in onBindViewHolder skips binding it, so both checks must stay in
                // step.
                if (currentUser.isUserExt && !showUserExtContent) {
                    HiddenAttachmentViewHolder(
                            DataBindingUtil.inflate(
                                    layoutInflater,
                                    ResourceIdsPrimary.hiddenAttachmentLayout,
                                    parent,
                                    false
                            ))
                } else {
                    ImageViewHolder(
                            DataBindingUtil.inflate(
                                    layoutInflater,
                                    ResourceIdsPrimary.imageLayout,
                                    parent,
                                    false
                            ))
                }
            }
            ItemType.ItemAttachmentVideo -> {
                if (currentUser.isUserExt && !showUserExtContent) {
                    HiddenAttachmentViewHolder(
                            DataBindingUtil.inflate(
                                    layoutInflater,
                                    ResourceIdsPrimary.hiddenAttachmentLayout,
                                    parent,
                                    false
                            )
                    )
                } else {
                    VideoViewHolder(
                            DataBindingUtil.inflate(
                                    layoutInflater,
                                    ResourceIdsPrimary.videoLayout,
                                    parent,
                                    false
                            )
                    )
                }
            }
            ItemType.ItemAttachmentOther -> {
                if (currentUser.isUserExt && !showUserExtContent) {
                    HiddenAttachmentViewHolder(
                            DataBindingUtil.inflate(
                                    layoutInflater,
                                    ResourceIdsPrimary.hiddenAttachmentLayout,
                                    parent,
                                    false
                            )
                    )
                } else {
                    AttachmentOtherViewHolder(
                            DataBindingUtil.inflate(
                                    layoutInflater,
                                    ResourceIdsPrimary.otherAttachmentLayout,
                                    parent,
                                    false
                            )
                    )
                }
            }
            ItemType.ItemFieldChange -> FieldChangeViewHolder(
                    DataBindingUtil.inflate(
                            layoutInflater,
                            ResourceIdsPrimary.fieldChangeLayout,
                            parent,
                            false
                    )
            )
            // Fallback for activities that map to no known type: a bare View with no content,
            // which onBindViewHolder leaves alone.
            ItemType.ItemNone -> EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * Base for rows with a participant header. Subclasses supply participantContainer and call
     * bindActivity from their own bind method, usually after filling their content.
     */
    abstract inner class BaseActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context get() = itemView.context

        /**
         * Frame that holds the header; bindActivity empties and refills it on every bind.
         */
        abstract val participantContainer: FrameLayout

        /**
         * Inflates a fresh participant view on each bind and swaps it into participantContainer,
         * so a recycled row never shows two headers. It fills title, date, participant and
         * activity type from the model, then returns the view so overrides can replace the title
         * or type afterwards.
         */
        open fun bindActivity(activityModel: ActivityModel): ParticipantView {
            val participantView = createParticipantView()
            participantContainer.removeAllViews()
            participantView.setTitle(activityModel.participant.title)
            participantContainer.addView(participantView.getRootView())
            participantView.setDate(activityModel.date)
            participantView.setParticipant(activityModel.participant)
            participantView.setActivityType(activityModel.title)
            return participantView
        }

        private fun createParticipantView(): ParticipantView {
            // Picks the larger header layout once the system font scale reaches
            // FontScale.Largest.value. The scale is read on every bind, so a change takes effect
            // on the next bind.
            return if (context.applicationContext.resources.configuration.fontScale >= FontScale.Largest.value) {
                LargeTextParticipantView(
                        ParticipantDataBinding.inflate(LayoutInflater.from(context),
                                participantContainer,
                                false),
                        themeColors)
            } else {
                DefaultParticipantView(
                        DefaultParticipantDataBinding.inflate(LayoutInflater.from(context),
                                participantContainer,
                                false),
                        themeColors)
            }
        }

        /**
         * Common interface of the two header layouts, so bindActivity and its overrides work
         * without knowing which binding was inflated.
         */
        abstract inner class ParticipantView(private val themeColors: LiveData<ThemeColors>) {
            abstract fun setTitle(title: String?)
            abstract fun setActivityType(activityType: String)
            abstract fun setDate(date: Date)
            abstract fun setParticipant(participant: ParticipantModel)
            abstract fun getTitleDot(): NowImageView
            abstract fun getRootView(): View
        }

        inner class DefaultParticipantView(private val participantBinding: DefaultParticipantDataBinding,
                                           themeColors: LiveData<ThemeColors>) :
                ParticipantView(themeColors) {

            /**
             * The theme LiveData goes to the binding, which can then update colours when the value
             * changes.
             */
            init {
                participantBinding
                        .setThemeColors(themeColors)
            }

            override fun setTitle(title: String?) {
                participantBinding.title = title
            }

            override fun setActivityType(activityType: String) {
                participantBinding.activityType = activityType
            }

            override fun setDate(date: Date) {
                // The date is written by the shared activityStreamDateTimeFormat binder rather
                // than through a binding variable, so both header layouts format it the same way.
                activityStreamDateTimeFormat
                        .bindClockTime(participantBinding.dateTextView, date)
            }

            override fun setParticipant(participant: ParticipantModel) {
                participantBinding.participant = participant
            }

            override fun getTitleDot(): NowImageView {
                return participantBinding.activityStreamTitleDot
            }

            override fun getRootView(): View {
                return participantBinding.root
            }
        }

        inner class LargeTextParticipantView(private val participantBinding: ParticipantDataBinding,
                                             themeColors: LiveData<ThemeColors>) :
                ParticipantView(themeColors) {

            init {
                // Same theme hand-off as the default header, so either layout follows the current
                // colours.
                participantBinding.setThemeColors(themeColors)
            }

            override fun setTitle(title: String?) {
                participantBinding.title = title
            }

            override fun setActivityType(activityType: String) {
                participantBinding.activityType = activityType
            }

            override fun setDate(date: Date) {
                activityStreamDateTimeFormat
                        .bindClockTime(participantBinding.dateTextView, date)
            }

            override fun setParticipant(participant: ParticipantModel) {
                participantBinding.participant = participant
            }

            override fun getTitleDot(): NowImageView {
                return participantBinding.activityStreamTitleDot
            }

            override fun getRootView(): View {
                return participantBinding.root
            }
        }
    }

    inner class FieldChangeViewHolder(private val binding: FieldChangeBinding) :
            BaseActivityViewHolder(binding.root) {
        override val participantContainer get() = binding.participant

        fun bindFieldChange(activityModel: FieldChangesActivityModel) {
            // The model and theme are set on the card binding before its child rows are rebuilt.
            binding.activity = activityModel
            binding.viewState = themeColors
            // Child rows are inflated with attachToParent true, so the container is emptied first;
            // otherwise a recycled holder would keep the rows of the previous model.
            binding.changesContainer.removeAllViews()
            bindActivity(activityModel)
            addFieldChanges(activityModel)
        }

        /**
         * Adds one inflated row per change to changesContainer and builds a single accessibility
         * description for the whole card. For example, participant "A", title "T" and changes (x,
         * 1) and (y, 2) give "A  T <date> x 1 y 2".
         */
        private fun addFieldChanges(fieldChangesModel: FieldChangesActivityModel) {
            val inflater = LayoutInflater.from(context)
            var contentDescription = "${fieldChangesModel.participant.title}  " +
                    "${fieldChangesModel.title} ${fieldChangesModel.date}"

            fieldChangesModel.fieldChanges
                    .forEach { change ->
                        if (context.applicationContext.resources.configuration.fontScale >= FontScale.Largest.value) {
                            DataBindingUtil
                                    .inflate<FieldChangeLargeBinding>(
                                            inflater,
                                            ResourceIdsPrimary.fieldChangeLargeLayout,
                                            binding.changesContainer,
                                            true)
                                    .also {
                                        it.change = change
                                        it.viewState = themeColors
                                        // A null description is linkified as an empty string.
                                        it.changeText.text = linkifyDescription(clickableSpanBuilder,
                                                change.description ?: "")
                                        // LinkMovementMethod is what makes the clickable spans
                                        // respond to taps.
                                        it.changeText.movementMethod = LinkMovementMethod.getInstance()
                                        it.changeText.isLongClickable = allowCopying
                                    }

                        } else {
                            DataBindingUtil
                                    .inflate<FieldChangeDefaultBinding>(
                                            inflater,
                                            ResourceIdsPrimary.fieldChangeDefaultLayout,
                                            binding.changesContainer,
                                            true)
                                    .also {
                                        it.change = change
                                        it.viewState = themeColors
                                        it.changeText.text = linkifyDescription(clickableSpanBuilder,
                                                change.description ?: "")
                                        it.changeText.movementMethod = LinkMovementMethod.getInstance()
                                        it.changeText.isLongClickable = allowCopying
                                    }
                        }
                        // The spoken text uses the raw description, not the linkified span text.
                        contentDescription += " ${change.title} ${change.description}"
                    }
            setDescription(contentDescription)
        }

        /**
         * The description goes on the card root rather than on each row, so the whole card is read
         * as one item.
         */
        private fun setDescription(contentDescription: String) {
            binding.changeRootView.contentDescription = contentDescription
        }
    }

    inner class NoteViewHolder(private val binding: NoteActivityBindingBase) :
            BaseActivityViewHolder(binding.root) {
        override val participantContainer get() = binding.participant

        /**
         * Adds a title dot to the header: for work notes it is shown and tinted with
         * workNoteColor, and otherwise it is hidden. If themeColors has no value yet, the dot is
         * shown without tint. The cast relies on onBindViewHolder passing only NoteActivityModel
         * here.
         */
        override fun bindActivity(activityModel: ActivityModel): ParticipantView {
            val participantView = super.bindActivity(activityModel)
            participantView.getTitleDot().apply {
                if ((activityModel as NoteActivityModel).isWorkNote) {
                    themeColors.value?.let {
                        this.setColorFilter(it.workNoteColor)
                    }
                    this.visibility = View.VISIBLE
                } else {
                    this.visibility = View.GONE
                }
            }
            return participantView
        }

        fun bindNote(activityModel: NoteActivityModel, containerScope: LifecycleCoroutineScope?) {
            binding.activity = activityModel
            binding.viewState = themeColors

            // A new image getter is made on every bind, tied to this text view and the row's
            // lifecycle scope, to load the images embedded in the note HTML through Glide.
            val imageGetter = GlideHtmlHttpImageGetter(
                    containerScope,
                    context.resources,
                    GlideExtensions.glideOf(binding.textView.context),
                    binding.textView)

            // The note HTML is trimmed before it is linkified, so leading or trailing whitespace
            // adds no blank space.
            binding.textView.text = linkifyHtml(clickableSpanBuilder, activityModel.text.trim(), imageGetter)
            binding.textView.movementMethod = LinkMovementMethod.getInstance()
            binding.textView.isLongClickable = allowCopying
            // The header is bound after the body.
            bindActivity(activityModel)
        }
    }

    inner class TextMessageViewHolder(private val binding: ActivityItemBaseBinding) :
            BaseActivityViewHolder(binding.root) {
        override val participantContainer get() = binding.participant

        /**
         * Replaces the base title with the sender formatted through participantSenderFormat. The
         * activity type becomes the edited label only when isEdited is true; null and false keep
         * the model's title.
         */
        override fun bindActivity(activityModel: ActivityModel): ParticipantView {
            val participantView = super.bindActivity(activityModel)
            participantView.setTitle(context.getString(ResourceIds.participantSenderFormat,
                                                       activityModel.collabChatMessagePost.sender,
                                                       context.getString(ResourceIds.participantHeader)))
            if (activityModel.collabChatMessagePost.isEdited == true) {
                participantView.setActivityType(context.getString(ResourceIds.postEdit))
            }

            return participantView
        }

        fun bindMessage(activityModel: CollaborationChatMessagePostModel, containerScope: LifecycleCoroutineScope?) {
            binding.activity = activityModel
            binding.viewState = themeColors
            val title = activityModel.collabChatMessagePost.collabChatTitle
            binding.titleView.text = title

            val imageGetter = GlideHtmlHttpImageGetter(
                    containerScope,
                    context.resources,
                    GlideExtensions.glideOf(binding.textView.context),
                    binding.textView)

            // A null payload or a null message leaves the text null, which clears whatever an
            // earlier bind showed.
            val message: CharSequence? = activityModel.collabChatMessagePost
                    .messagePayload?.message
                    ?.let {
                        linkifyHtml(clickableSpanBuilder, it.trim(), imageGetter)
                    }

            binding.textView.text = message
            binding.textView.movementMethod = LinkMovementMethod.getInstance()
            binding.textView.isLongClickable = allowCopying
            bindActivity(activityModel)
            // The spoken text combines the chat title and the linkified message in the order the
            // format string expects; a null message is passed through unchanged.
            binding.contentRoot.contentDescription = String.format(
                    Locale.getDefault(),
                    context.getString(ResourceIds.textMessageContentDescription),
                    title,
                    message
            )
        }
    }

    inner class RichMessageViewHolder(private val binding: RichMessageBinding) :
            BaseActivityViewHolder(binding.root) {
        override val participantContainer get() = binding.participant

        /**
         * One nested adapter per holder, created once and reused; each bind only swaps its
         * attachment list.
         */
        private val attachmentsAdapter = AttachmentAdapter(context, themeColors)

        init {
            binding.attachments.apply {
                adapter = attachmentsAdapter
                // Nested scrolling is off so the inner list scrolls with the outer stream instead
                // of separately.
                isNestedScrollingEnabled = false
            }
        }

        /**
         * Same header override as text messages: sender title, plus the edited label when isEdited
         * is true.
         */
        override fun bindActivity(activityModel: ActivityModel): ParticipantView {
            val participantView = super.bindActivity(activityModel)
            participantView.setTitle(
                    context.getString(
                            ResourceIds.participantSenderFormat,
                            activityModel.collabChatMessagePost.sender,
                            context.getString(ResourceIds.participantHeader)
                    )
            )
            if (activityModel.collabChatMessagePost.isEdited == true) {
                participantView.setActivityType(context.getString(ResourceIds.postEdit))
            }

            return participantView
        }

        fun bindMessage(activityModel: CollaborationChatMessagePostModel, containerScope: LifecycleCoroutineScope?) {
            binding.activity = activityModel
            binding.viewState = themeColors
            val title = activityModel.collabChatMessagePost.collabChatTitle
            binding.titleView.text = title

            val imageGetter = GlideHtmlHttpImageGetter(
                    containerScope,
                    context.resources,
                    GlideExtensions.glideOf(binding.textMessage.context),
                    binding.textMessage)

            val messagePayload = activityModel.collabChatMessagePost.messagePayload
            val message = messagePayload?.message?.let {
                linkifyHtml(clickableSpanBuilder, it.trim(), imageGetter)
            }

            binding.textMessage.text = message
            binding.textMessage.movementMethod = LinkMovementMethod.getInstance()
            binding.textMessage.isLongClickable = allowCopying

            // The attachment list may be null when the payload or its attachments are missing, and
            // it is passed on as is.
            attachmentsAdapter.setAttachments(messagePayload?.attachments)

            binding.attachments.apply {
                // A new LinearLayoutManager is set on every bind.
                layoutManager = LinearLayoutManager(this@RichMessageViewHolder.context)

                val decoration = DividerItemDecoration(this@RichMessageViewHolder.context, DividerItemDecoration.VERTICAL)
                // The divider drawable is tinted with dividerColor when a theme value exists. If
                // the drawable cannot be loaded, the decoration keeps its default divider.
                AppCompatResources.getDrawable(binding.root.context, DrawableIds.attachmentDivider)?.also { drawable ->
                    themeColors.value?.also { drawable.setTint(it.dividerColor) }
                    decoration.setDrawable(drawable)
                }
                // A recycled holder's divider from its earlier bind is replaced, not added to.
                if (itemDecorationCount > 0) removeItemDecorationAt(0)
                addItemDecoration(decoration)
            }

            // The spoken text combines title, message and the attachments label.
            binding.contentRoot.contentDescription = String.format(
                    Locale.getDefault(),
                    context.getString(ResourceIds.multiAttachmentContentDescription),
                    title,
                    message,
                    context.getString(ResourceIds.attachmentsLabel)
            )
            // The header is bound last, after the body and attachments are set.
            bindActivity(activityModel)
        }
    }

    inner class AttachmentOtherViewHolder(private val binding: AttachmentActivityBinding) :
            BaseActivityViewHolder(binding.root) {
        override val participantContainer get() = binding.participant

        fun bindAttachment(attachmentActivityModel: AttachmentActivityModel) {
            binding.activity = attachmentActivityModel
            binding.viewState = themeColors

            // The download view receives the file details and the current theme value, which may
            // be null.
            with(binding.downloadView) {
                bind(
                    attachmentActivityModel.url,
                    attachmentActivityModel.fileName,
                    attachmentActivityModel.fileSize,
                    attachmentActivityModel.contentType,
                    themeColors.value,
                )

                // The spoken label joins the file name, the MIME category of the content type and
                // the size as formatted by DownloadFileView.formatFileSize, separated by spaces.
                contentDescription = attachmentActivityModel.fileName + " " +
                        MimeCategory.fromMimeType(attachmentActivityModel.contentType) +
                        " " + DownloadFileView.formatFileSize(attachmentActivityModel.fileSize)
            }

            bindActivity(attachmentActivityModel)
        }
    }

    inner class ImageViewHolder(private val binding: AttachmentImageBinding) :
            BaseActivityViewHolder(binding.root) {
        override val participantContainer get() = binding.participant

        /**
         * Here themeColors is the parameter, which shadows the adapter's field; the adapter passes
         * in the same LiveData.
         */
        fun bindImage(
            imageActivityModel: AttachmentActivityModel,
            isOfflineBlocked: Boolean,
            themeColors: LiveData<ThemeColors>
        ) {
            binding.activity = imageActivityModel
            binding.viewState = themeColors

            // The click listener is replaced on each bind and captures this model and its blocked
            // flag. Blocked rows show an offline error snackbar; other rows open the image
            // preview, unless the url is empty, in which case nothing happens.
            binding.imageView.setOnClickListener { view ->
                if (isOfflineBlocked) {
                    CustomSnackbar.factory
                            .makeWithResId(ResourceIds.offlineImageError, Severity.ERROR, themeColors.value)
                            .showOnView(binding.root)
                } else {
                    imageActivityModel.url
                            .takeIf { !it.isEmpty() }
                            ?.also { PreviewMediaActivity.startForImageUrl(view.context, it, PreviewMediaActivity.MediaType.IMAGE) }
                }
            }

            bindActivity(imageActivityModel)
        }
    }

    inner class VideoViewHolder(private val binding: AttachmentVideoBinding) :
            BaseActivityViewHolder(binding.root) {
        override val participantContainer get() = binding.participant

        fun bindVideo(videoActivityModel: AttachmentActivityModel) {
            binding.activity = videoActivityModel
            binding.viewState = themeColors

            // The file details and the current theme value go to the download view.
            with(binding.downloadView) {
                bind(
                        videoActivityModel.url,
                        videoActivityModel.fileSize,
                        videoActivityModel.contentType,
                        videoActivityModel.fileName,
                        themeColors.value
                )
            }
            // The header is bound after the download view.
            bindActivity(videoActivityModel)
        }
    }

    /**
     * Placeholder for attachments an external user may not see. onBindViewHolder never binds it,
     * so it shows only its inflated layout.
     */
    inner class HiddenAttachmentViewHolder(binding: HiddenAttachmentBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the bare view made for unknown types; nothing binds it.
     */
    inner class EmptyViewHolder(view: View) :
            RecyclerView.ViewHolder(view)

    inner class DiscussionViewHolder(private val binding: CollabChatCardDataBinding) :
            BaseActivityViewHolder(binding.root) {
        override val participantContainer get() = binding.participant

        /**
         * For discussions, the header title becomes the discussion heading instead of the
         * participant title.
         */
        override fun bindActivity(activityModel: ActivityModel): ParticipantView {
            val participantView = super.bindActivity(activityModel)

            if (activityModel is CollabChatDiscussionModel) {
                participantView.setTitle(activityModel.heading)
            }

            return participantView
        }

        fun bindDiscussion(collabChatDiscussionModel: CollabChatDiscussionModel,
                           isOffline: Boolean,
                           listener: DiscussionListener) {
            binding.activity = collabChatDiscussionModel
            binding.viewState = themeColors

            // The nested participant binding gets the theme, the model and the offline flag the
            // adapter read at bind time.
            binding.defaultParticipant.setThemeColors(themeColors)
            binding.defaultParticipant.setActivity(collabChatDiscussionModel)
            binding.defaultParticipant.setOffline(isOffline)

            // memberCount is null when the model has no member list.
            var memberCount = collabChatDiscussionModel.collaborationChatMembersModel?.size

            val discussionTitle = collabChatDiscussionModel.discussionTitle
            val participantTitle = collabChatDiscussionModel.participant.title

            binding.defaultParticipant.discussionTitleView.text = discussionTitle
            binding.defaultParticipant.participantTitleView.text = participantTitle

            collabChatDiscussionModel.collaborationChatMembersModel?.also {
                // With more than five members, an overflow count of the rest is shown; for
                // example, 8 members gives 3. With five or fewer, this text is not set here.
                if (it.size > 5) {
                    memberCount = it.size

                    binding.defaultParticipant.membersCountView.text = context.getString(
                            ResourceIds.moreMembersCount,
                            it.size - 5
                    )
                }
            }

            // The click target forwards this row's model to the listener passed in, which is the
            // adapter's buttonListener.
            binding.defaultParticipant.discussionClickTarget.setOnClickListener {
                listener.onDiscussionClicked(collabChatDiscussionModel)
            }
            // The spoken text is built from the discussion title, member count, labels, creator
            // and action hint, in the order the format string expects.
            binding.defaultParticipant.discussionRoot.contentDescription =
                    String.format(
                            Locale.getDefault(),
                            context.getString(ResourceIds.discussionContentDescription),
                            discussionTitle,
                            memberCount,
                            context.getString(ResourceIds.discussionMembersLabel),
                            context.getString(ResourceIds.discussionCreatedByLabel),
                            participantTitle,
                            context.getString(ResourceIds.discussionActionHint)
                    )

            // The header is bound last, so the heading override runs after the card content is
            // set.
            bindActivity(collabChatDiscussionModel)
        }
    }
}
