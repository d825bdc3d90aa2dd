/*
 * Shows environments in a RecyclerView, with each row pairing an EnvironmentModel with an optional
 * EnvironmentStatus. submitEnvironments builds the rows from owned environments, then a
 * placeholder "add" row (only when there are owned ones), then shared environments. It attaches
 * statuses by URL and diffs the new list against the previous one with EnvironmentDiffCallback
 * before replacing the backing list. getItemViewType spots the placeholder by comparing it with a
 * freshly built empty model, and onCreateViewHolder inflates a separate layout for it. Only
 * EnvironmentViewHolder rows are bound; they render login state, notification badge, permission
 * text and accessibility text, and send clicks to the listener given through setListener.
 */
package com.zennetec.mobilesky.ui.environments

import app.accessibility4.AccessibilityUtils
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.ui.environments.EnvironmentsAdapter.EnvironmentActionListener
import com.zennetec.mobilesky.utils.UrlUtils2
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import app.databinding.EnvironmentBindingBase
import app.databinding.RootLayoutBinding
import app.util.FontScale
import app.environment.EnvironmentStatus
import logging.Logger
import app.resources2.IdResIds
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import theme.ThemeColors
import java.util.Objects

/**
 * themeColors is read again on every bind, while the bravoTec flag is read once for each view
 * holder created.
 */
class EnvironmentsAdapter2(
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val resources: Resources,
    private val bravoTecEnabledFlagProvider: javax.inject.Provider<Boolean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These view types tell normal environment rows apart from the placeholder row.
         */
        private const val VIEW_TYPE_INSTANCE = 1
        private const val VIEW_TYPE_ADD_INSTANCE = 2
    }

    /**
     * The backing list for every position; the second value is null when no status matched the
     * environment's URL.
     */
    private val instances = mutableListOf<Pair<EnvironmentModel, EnvironmentStatus?>>()
    /**
     * bind captures the listener inside each row's click lambdas, so a listener set later only
     * reaches rows that are bound after the change.
     */
    private var listener: EnvironmentActionListener? = null

    /**
     * Two rows count as the same item when their URLs match, and as unchanged only when both the
     * model and the status are equal.
     */
    internal class EnvironmentDiffCallback(
        oldInstanceList: List<Pair<EnvironmentModel, EnvironmentStatus?>>,
        newInstanceList: List<Pair<EnvironmentModel, EnvironmentStatus?>>
    ) : DiffUtil.Callback() {
        private val oldInstances: List<Pair<EnvironmentModel, EnvironmentStatus?>> = oldInstanceList
        private val newInstances: List<Pair<EnvironmentModel, EnvironmentStatus?>> = newInstanceList
        override fun getOldListSize(): Int = oldInstances.size

        override fun getNewListSize(): Int = newInstances.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldInstances[oldItemPosition]
            val newItem = newInstances[newItemPosition]
            // TextUtils.equals treats two null URLs as equal, so rows without URLs are paired as
            // the same item.
            return TextUtils.equals(oldItem.first.url, newItem.first.url)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldInstances[oldItemPosition]
            val newItem = newInstances[newItemPosition]
            // A status change for the same URL therefore shows up as a change (a rebind), not as a
            // remove and insert.
            return Objects.equals(oldItem.first, newItem.first) && Objects.equals(
                oldItem.second,
                newItem.second
            )
        }
    }

    /**
     * onBindViewHolder never binds this holder, so its layout shows whatever it was inflated with.
     */
    class AddEnvironmentViewHolder(binding: RootLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Placeholder row inserted after the predefined environments: an empty model (EnvironmentModel is a data
    // class, so every fresh one equals the others)
    @Suppress("FunctionName")
    fun AddEnvironmentItem() = EnvironmentModel(null, null, "", EnvironmentType.CUSTOM, null, false, null, null, false, false, null)

    /**
     * Renders one environment row; the holder is reused across binds for different positions.
     */
    class EnvironmentViewHolder(
        private val binding: EnvironmentBindingBase,
        private val themeColors: javax.inject.Provider<ThemeColors>,
        private val resources: Resources,
        private val bravoTecEnabled: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These three drawables are set up once in init and shared by every later bind of this
         * holder.
         */
        private val headerBackground: GradientDrawable = GradientDrawable()
        private val selectedBackground: GradientDrawable = GradientDrawable()
        private val unselectedBackground: GradientDrawable = GradientDrawable()
        /**
         * Each padding is read from a dimension resource in init and cut to an Int by toInt().
         */
        private var badgePadding: Int = 0
        private var countBadgePadding: Int = 0
        private var largeFontBadgePadding: Int = 0

        init {
            badgePadding =
                binding.root.resources.getDimension(IdResIds.notification_count_padding).toInt()
            countBadgePadding =
                binding.root.resources.getDimension(IdResIds.notification_count_padding_wide).toInt()
            largeFontBadgePadding =
                binding.root.resources.getDimension(IdResIds.notification_count_padding_large_font).toInt()
            // Backgrounds take their colors from the theme at construction time; later binds
            // refresh only the binding's themeColors variable, not these drawables.
            applyBackgrounds()
        }

        private fun onInstanceClicked(
            listener: EnvironmentActionListener?,
            environmentModel: EnvironmentModel,
            view: View
        ) {
            // The click is reported only when a listener was set at bind time.
            listener?.onItemClick(environmentModel)
        }

        private fun onAccessoryClicked(
            listener: EnvironmentActionListener?,
            environmentModel: EnvironmentModel,
            status: EnvironmentStatus?,
            view: View
        ) {
            // The status is the one captured at the last bind, so this flag reflects the state the
            // row currently shows.
            val isLoggedIn = status is EnvironmentStatus.LoggedIn
            listener?.onFlagChanged(environmentModel, isLoggedIn)
        }

        private fun applyBackgrounds() {

            headerBackground.shape = GradientDrawable.RECTANGLE
            // GradientDrawable reads radii as x/y pairs for the top-left, top-right, bottom-right
            // and bottom-left corners, so only the top corners are rounded (5px here).
            headerBackground.cornerRadii =
                floatArrayOf(5f, 5f, 5f, 5f, 0f, 0f, 0f, 0f)
            headerBackground.setColor(themeColors.get().headerColor)
            selectedBackground.shape = GradientDrawable.RECTANGLE
            selectedBackground.cornerRadii =
                floatArrayOf(16f, 16f, 16f, 16f, 0f, 0f, 0f, 0f)
            selectedBackground.setColor(themeColors.get().selectedBackgroundColor)
            // The stroke width is in pixels (1px), in the theme's border color.
            selectedBackground.setStroke(1, themeColors.get().borderColor)
            unselectedBackground.shape = GradientDrawable.RECTANGLE
            unselectedBackground.cornerRadii =
                floatArrayOf(16f, 16f, 16f, 16f, 0f, 0f, 0f, 0f)
            unselectedBackground.setColor(themeColors.get().unselectedBackgroundColor)
            unselectedBackground.setStroke(1, themeColors.get().borderColor)
        }

        /**
         * Reads the text already set on tvLoginStatus and tvNotificationCount, so it must run
         * after those views are filled; bind calls it last.
         */
        private fun bindAccessibility(
            environmentModel: EnvironmentModel,
            status: EnvironmentStatus?
        ) {
            val contentDescription = StringBuilder()
            // Only the active logged-in environment gets the "selected" wording; every other row
            // gets the "change" wording.
            if (status is EnvironmentStatus.LoggedIn && status.isActiveEnvironment) {
                contentDescription.append(
                    java.lang.String.format(
                        resources.getString(ResourceIds.selected_instance),
                        environmentModel.name
                    )
                )
            } else {
                contentDescription.append(
                    java.lang.String.format(
                        resources.getString(ResourceIds.change_instance),
                        environmentModel.name
                    )
                )
            }
            contentDescription.append(binding.tvLoginStatus.getText())
            if (status is EnvironmentStatus.LoggedIn) {
                val badgeCount = status.notificationCount
                // The displayed badge text is used rather than the raw count, so a count of 150 is
                // read out as "99+".
                if (badgeCount != null && badgeCount > 0) {
                    contentDescription.append(
                        String.format(
                            resources.getString(ResourceIds.unread_notification),
                            binding.tvNotificationCount.text
                        )
                    )
                }
            }
            binding.rootLayout.contentDescription = contentDescription
            AccessibilityUtils.makeClickable(binding.rootLayout)
        }

        private fun bindSelectionState(status: EnvironmentStatus?) {
            // A logged-in environment gets the selected background and header; the active flag
            // then decides whether the badge area is used.
            if (status is EnvironmentStatus.LoggedIn) {
                binding.setIsLoggedIn(true)
                binding.setIsActive(status.isActiveEnvironment)
                binding.environmentContainer.background = selectedBackground
                binding.headerView.background = headerBackground
                // The spinner and the badge appear only for logged-in environments that are not
                // the active one; the active one hides both.
                if (!status.isActiveEnvironment) {
                    binding.progressNotificationCount.visibility = if (status.notificationAPICallInProgress) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.tvNotificationCount.visibility =
                        if (!status.notificationAPICallInProgress && status.notificationCount != null && status.notificationCount!! > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // Text and padding are still set when the count is 0; visibility alone hides
                    // it. For example, 150 gives "99+" with wide padding, and 42 gives "42".
                    status.notificationCount?.let { count ->
                        binding.tvNotificationCount.text = if (count > 99) {
                            binding.tvNotificationCount.setPadding(
                                countBadgePadding,
                                0,
                                countBadgePadding,
                                0
                            )
                            "99+"
                        } else {
                            val fontScale =
                                binding.root.context.applicationContext.resources.configuration.fontScale
                            // The padding is chosen by comparing the system font scale with the
                            // FontScale.Large threshold; at or above it the large-font padding is
                            // used.
                            if (fontScale >= FontScale.Large.value) {
                                binding.tvNotificationCount.setPadding(
                                    largeFontBadgePadding,
                                    0,
                                    largeFontBadgePadding,
                                    0
                                )
                            } else {
                                binding.tvNotificationCount.setPadding(
                                    badgePadding,
                                    0,
                                    badgePadding,
                                    0
                                )
                            }
                            count.toString()
                        }
                    }
                } else {
                    binding.progressNotificationCount.visibility = View.GONE
                    binding.tvNotificationCount.visibility = View.GONE
                }
            } else {
                // Not logged in: the row uses the unselected background and hides both the badge
                // and the spinner.
                binding.setIsLoggedIn(false)
                binding.setIsActive(false)
                binding.environmentContainer.background = unselectedBackground
                binding.tvNotificationCount.visibility = View.GONE
                binding.progressNotificationCount.visibility = View.GONE
            }
        }

        fun bind(
            environmentModel: EnvironmentModel,
            status: EnvironmentStatus?,
            listener: EnvironmentActionListener?
        ) {
            binding.setThemeColors(themeColors.get())
            binding.setEnvironmentType(environmentModel.type)
            // The flag was captured when this holder was created, not read again per bind.
            binding.setBravoTecEnabled(bravoTecEnabled)
            bindSelectionState(status)
            // The advanced-settings line is visible only for mobile-hop environments, but its text
            // is computed for every row.
            binding.tvAdvancedSettingsStatus.visibility =
                if (environmentModel.isMobileHop) View.VISIBLE else View.GONE
            binding.tvAdvancedSettingsStatus.text = UrlUtils2.buildPermissionMessage(
                environmentModel.isMobileHop,
                environmentModel.isReadWriteMode,
                environmentModel.hopTaskNumber,
                resources
            )
            binding.tvEnvironmentName.text = environmentModel.name
            // Both click listeners are rebuilt on each bind so they capture this bind's model,
            // status and listener instead of a recycled row's.
            binding.itemLayout.setOnClickListener {
                onInstanceClicked(
                    listener,
                    environmentModel,
                    it
                )
            }
            binding.accessoryView.setOnClickListener {
                onAccessoryClicked(
                    listener,
                    environmentModel,
                    status,
                    it
                )
            }

            binding.tvLoginStatus.setText(
                when {
                    // "Logged in as" appears only when the status is LoggedIn, has a user and that
                    // user has a non-null display name. DEMO environments show the demo-user
                    // string instead, and every other case shows "not logged in".
                    status is EnvironmentStatus.LoggedIn && status.loggedInUser != null -> {
                        val displayName = status.loggedInUser?.displayName

                        when {
                            displayName != null -> {

                                if (environmentModel.type == EnvironmentType.DEMO) {
                                    resources.getString(ResourceIds.demo_user)
                                } else {
                                    resources.getString(
                                        ResourceIds.logged_in_as,
                                        displayName
                                    )
                                }
                            }

                            else -> resources.getString(ResourceIds.not_logged_in)
                        }
                    }

                    else -> resources.getString(ResourceIds.not_logged_in)
                }
            )

            // This call comes last because the description reads the login-status and badge text
            // set above.
            bindAccessibility(environmentModel, status)
        }
    }

    /**
     * Rebinds only the first row whose URL equals instanceUrl. A null URL, or one with no matching
     * row, changes nothing.
     */
    fun notifyItemChangedForUrl(instanceUrl: String?) {
        Logger.log("#onLogoutComplete =  $instanceUrl")
        instances.forEachIndexed { index, env ->
            if (instanceUrl != null) {
                if (TextUtils.equals(instanceUrl, env.first.url)) {
                    notifyItemChanged(index)
                    // forEachIndexed is inline, so this return leaves notifyItemChangedForUrl
                    // itself and stops the scan.
                    return
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The placeholder type gets its own layout; every other view type gets an environment row.
        if (viewType == VIEW_TYPE_ADD_INSTANCE) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                ResourceIdsPrimary.item_add_environment,
                parent,
                false
            ) as RootLayoutBinding
            return AddEnvironmentViewHolder(binding)
        } else  {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                ResourceIdsPrimary.item_environment,
                parent,
                false
            ) as EnvironmentBindingBase
            return EnvironmentViewHolder(
                binding,
                themeColors,
                resources,
                bravoTecEnabledFlagProvider.get()
            )
        }
    }

    fun setListener(listener: EnvironmentActionListener?) {
        this.listener = listener
    }

    fun submitEnvironments(
        environmentsWrapper: EnvironmentListData,
        environmentStatus: List<EnvironmentStatus>
    ) {
        val mergedList = mutableListOf<EnvironmentModel>()
        // For example, owned [A, B] with shared [C] gives [A, B, add, C], while no owned
        // environments with shared [C] gives just [C], with no add row.
        if (environmentsWrapper.getOwnedEnvironments().isNotEmpty()) {
            mergedList.addAll(environmentsWrapper.getOwnedEnvironments())
            mergedList.add(AddEnvironmentItem())
        }
        mergedList.addAll(environmentsWrapper.getSharedEnvironments())

        val updatedList = mergedList.map { env ->
            val matchingStatus = environmentStatus.find { status ->
                status.environmentModel.url == env.url
            }
            Pair(env, matchingStatus)
        }

        // The callback holds a reference to the live instances list, so calculateDiff must finish
        // before that list is cleared below, or the old list would look empty.
        val diffResult = DiffUtil.calculateDiff(
            EnvironmentDiffCallback(instances, updatedList)
        )

        instances.clear()
        instances.addAll(updatedList)
        // Updates are dispatched only after the swap, so the adapter already reports the new size
        // and items when RecyclerView reacts.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = instances.size

    override fun getItemViewType(position: Int): Int {
        // Each call builds a new empty model for the comparison, and any environment equal to it
        // would also render as the add row.
        if (instances[position].first == AddEnvironmentItem()) {
            return VIEW_TYPE_ADD_INSTANCE
        } else {
            return VIEW_TYPE_INSTANCE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val instance = instances[position]
        // Placeholder holders are skipped because they have nothing to bind.
        if (holder is EnvironmentViewHolder) {
            holder.bind(instance.first, instance.second, listener)
        }
    }
}
