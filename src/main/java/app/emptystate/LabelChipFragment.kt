package app.emptystate

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.databinding.LabelsBinding
import app.resources2.ResourceIdsPrimary
import com.google.android.material.chip.Chip
import dagger.android.support.DaggerFragment as i_2
import javax.inject.Inject
import theme.ThemeColors

/**
 * Fragment for label chip rendering.
 * Displays a (Retake Photo) button, up-to 6 selectable label chips,
 * and an (Type Entry Instead) link.
 *
 * Theme-aware: applies theme colors to all chips and action icons.
 */
class LabelChipFragment : i_2() {

    /**
     * Listener interface for label chip selection and action button clicks.
     */
    interface LabelChipListener {
        fun onLabelSelected(label: String)
        fun onRetakeClicked()
        fun onLabelsCleared()
        fun onTypeEntryClicked()
    }

    /** Callback for label selection and action clicks */
    private var listener: LabelChipListener? = null

    /** Available labels to display as chips */
    var labels: List<String> = emptyList()

    /**
     * The value can be null until a theme is posted, so every color helper tolerates null.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /** Data-bound view */
    lateinit var binding: LabelsBinding

    /**
     * Sets the callback for label selection and action clicks.
     */
    fun setListener(listener: LabelChipListener) {
        // Listener and labels are plain fields, not arguments, so a fragment recreated by the
        // system has neither until they are set again.
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            ResourceIdsPrimary.labels_fragment,
            container,
            false
        )
        // Lets LiveData used in the binding follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // Initial snapshot only; later changes arrive through observeThemeChanges.
        binding.themeColors = themeColorsLiveData.value
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Chips are built before the observer is attached; the observer recolors existing chips and
        // builds them only when none exist yet.
        renderLabels()
        bindActionButtons()
        observeThemeChanges()
    }

    /**
     * Builds chips from the label list and adds them to the chip group.
     * If the list is empty, hides the labels container and notifies the listener.
     * Applies theme colors to all newly created chips.
     */
    private fun renderLabels() {
        // An empty list clears old chips, hides the container and notifies the listener, then
        // stops.
        if (labels.isEmpty()) {
            binding.chipGroupLabels.removeAllViews()
            binding.labelsContainer.visibility = View.GONE
            listener?.onLabelsCleared()
            return
        }

        // Clears chips from an earlier render so repeated calls don't add duplicates.
        binding.chipGroupLabels.removeAllViews()
        binding.labelsContainer.visibility = View.VISIBLE
        // Without a theme value no chips are created yet; the theme observer builds them later.
        if (themeColorsLiveData.value == null) return

        val labelsToDisplay = labels
        for (label in labelsToDisplay) {
            val chip = Chip(context)
            chip.text = label
            applyTextColor(chip)
            applyBackgroundColor(chip)
            applyStrokeColor(chip)
            // Captures this iteration's label, so each chip reports its own text.
            chip.setOnClickListener {
                listener?.onLabelSelected(label)
            }
            // Checked before adding, so at most MAX_CHIPS chips appear: with 8 labels the seventh
            // ends the loop and labels 7 and 8 are dropped.
            if (binding.chipGroupLabels.childCount == MAX_CHIPS) {
                return
            }
            binding.chipGroupLabels.addView(chip)
        }
    }

    /**
     * Binds click listeners for the action text views.
     */
    private fun bindActionButtons() {
        binding.retakePhotoTextView.setOnClickListener {
            listener?.onRetakeClicked()
        }

        binding.typeEntryInsteadTextView.setOnClickListener {
            listener?.onTypeEntryClicked()
        }
    }

    /**
     * Applies the themed background color to the given chip.
     *
     * @param chip The Chip to apply colors to
     */
    private fun applyBackgroundColor(chip: Chip) {
        themeColorsLiveData.value?.let {
            // A negative attribute means the state is off, so this entry targets unchecked chips.
            chip.chipBackgroundColor = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_checked)),
                intArrayOf(it.backgroundColor)
            )
        }
    }

    private fun applyStrokeColor(chip: Chip) {
        themeColorsLiveData.value?.let {
            // Stroke uses the foreground color, the same as the chip text.
            chip.chipStrokeColor = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_checked)),
                intArrayOf(it.foregroundColor)
            )
        }
    }

    /**
     * Applies themed text color to the given chip.
     *
     * @param chip The Chip to apply colors to
     */
    private fun applyTextColor(chip: Chip) {
        // Does nothing while the theme has no value.
        themeColorsLiveData.value?.let { chip.setTextColor(it.foregroundColor) }
    }

    /**
     * Observes theme color changes and updates all chips and action text views.
     */
    private fun observeThemeChanges() {
        // Bound to the view lifecycle, so it stops when the view is destroyed and gets the current
        // value again for each new view.
        themeColorsLiveData.observe(viewLifecycleOwner) { themeColors ->
            binding.themeColors = themeColors

            // Build chips that could not be created before a theme value existed
            if (binding.chipGroupLabels.childCount == 0 && labels.isNotEmpty()) {
                renderLabels()
            }

            // Update existing chips
            val chipGroup = binding.chipGroupLabels
            for (i in 0 until chipGroup.childCount) {
                // Skips any child that is not a Chip.
                val chip = chipGroup.getChildAt(i) as? Chip ?: continue
                applyTextColor(chip)
                applyStrokeColor(chip)
                applyBackgroundColor(chip)
            }

            // Update action text view icon tints
            val retakeDrawables = binding.retakePhotoTextView.compoundDrawablesRelative
            val typeDrawables = binding.typeEntryInsteadTextView.compoundDrawablesRelative
            // Index 0 is the start drawable and may be null, so it is tinted only when present.
            if (retakeDrawables.isNotEmpty() && retakeDrawables[0] != null) {
                retakeDrawables[0]!!.setTint(themeColors.tintColor)
            }
            if (typeDrawables.isNotEmpty() && typeDrawables[0] != null) {
                typeDrawables[0]!!.setTint(themeColors.tintColor)
            }
        }
    }

    companion object {
        /**
         * Upper bound on chips shown; extra labels are not rendered.
         */
        private const val MAX_CHIPS = 6

        /**
         * Creates a new LabelChipFragment with the given listener.
         *
         * @param listener Callback for label selection and action clicks
         * @return A new LabelChipFragment instance
         */
        fun newInstance(listener: LabelChipListener): LabelChipFragment =
            LabelChipFragment().apply { setListener(listener) }
    }
}
