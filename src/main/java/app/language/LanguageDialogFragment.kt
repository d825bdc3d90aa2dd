/*
 * Shows a themed dialog listing language tags, each row with a flag, a localized name and a check
 * icon on the current choice, and reports the picked tag to a host that implements
 * LanguageSelectionListener. newInstance puts the list and current choice into safeArguments and
 * sets the colors; onAttach then reads the list and captures the listener. A row tap reports its
 * tag. Cancelling, by dismissal or the Cancel button, reports the current choice back, defaulting
 * to "en-US". The RecyclerView reference lives only from onCreateDialog to onDismiss, and row
 * clicks depend on it.
 */
package app.language

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.icu.util.ULocale
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogLanguageBinding
import app.binding.ItemLanguageBinding
import app.resources.R
import app.safeargs.BaseDialogFragment2
import theme.ThemeColors
import app.theme.ThemeDialogUtils
import app.ui.applyLocaleTextDirection
import app.util.StringUtils

class LanguageDialogFragment : BaseDialogFragment2() {

    /**
     * Filled in onAttach, or empty when the argument is missing. onBindViewHolder reads it, while
     * getItemCount and the click handler read the arguments directly.
     */
    lateinit var supportedLanguageCodes: ArrayList<String>

    /**
     * When null, every themed step below is skipped and default colors remain.
     */
    var themeColors: ThemeColors? = null

    /**
     * Set only when the hosting context implements the listener; otherwise selections and cancels
     * go unreported.
     */
    private var listener: Companion.LanguageSelectionListener? = null

    private var recyclerView: RecyclerView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Companion.LanguageSelectionListener) {
            listener = context
        }

        val languages = safeArguments.getStringArrayList("languages")
        supportedLanguageCodes = languages ?: arrayListOf()
    }

    /**
     * Cancelling reports the previous choice unchanged, so the host gets a reply even when no new
     * language was picked.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.let {
            val currentlySelected =
                safeArguments.getString("currentlySelectedLanguage") ?: "en-US"
            it.onLanguageSelected(currentlySelected)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // Set the view
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogLanguageBinding.inflate(inflater)

        recyclerView = binding.recyclerView

        recyclerView?.adapter = LanguageAdapter()
        val layoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = layoutManager

        // Create a divider between rows
        val dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        // The divider drawable may be null, in which case no tint is applied.
        themeColors?.let {
            val dividerColor = it.dividerColor
            dividerItemDecoration.drawable?.setTint(dividerColor)
        }
        recyclerView?.addItemDecoration(dividerItemDecoration)

        themeColors?.let {
            val backgroundColor = it.backgroundColor
            binding.container.setBackgroundColor(backgroundColor)
        }

        val builder = AlertDialog.Builder(requireContext(), R.style.LanguageDialog).apply {
            setTitle(getString(R.string.choose_a_language))
            setView(binding.root)
            // Mirrors onCancel by reporting the current choice, then closes the dialog.
            setNegativeButton(getString(R.string.cancel)) { _, _ ->
                listener?.let {
                    val currentlySelected =
                        safeArguments.getString("currentlySelectedLanguage") ?: "en-US"
                    it.onLanguageSelected(currentlySelected)
                }
                dismiss()
            }
        }
        val dialog = builder.create()

        // applyTheme runs on the created dialog right away, and applyThemeOnShow runs again once
        // it is shown.
        dialog.setOnShowListener {
            ThemeDialogUtils.applyThemeOnShow(dialog, themeColors)
        }
        ThemeDialogUtils.applyTheme(dialog, themeColors)

        ThemeDialogUtils.applyTitle(dialog, getString(R.string.choose_a_language), themeColors)

        dialog.applyLocaleTextDirection()
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        recyclerView = null
    }

    /**
     * Throws if called before onCreateDialog or after onDismiss, because the field is null then.
     */
    fun getRecyclerView(): RecyclerView {
        return recyclerView!!
    }

    /**
     * Maps each letter onto a regional indicator symbol. For "US": 'U' 0x55 gives
     * 0x55-0x41+0x1F1E6 = 0x1F1FA, and 'S' gives 0x1F1F8. Only uppercase A to Z land in that
     * range. A blank code or one whose length is not 2 returns "", which hides the flag.
     */
    fun countryFlag(countryCode: String): String {
        if (StringUtils.isBlank(countryCode) || countryCode.length != 2) {
            return ""
        }

        // Shift the ASCII letters into the regional indicator symbol range
        val firstLetter: Int = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6
        val secondLetter: Int = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6

        return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
    }

    /**
     * Used by row clicks; the listener gets the chosen tag before the dialog closes.
     */
    private fun finishWithLanguage(language: String?) {
        listener?.onLanguageSelected(language)
        dismiss()
    }

    companion object {
        /**
         * Must be used to create the fragment. A null languagePreference leaves no row checked and
         * makes cancel report "en-US".
         */
        fun newInstance(
            supportedLanguageCodes: List<String>,
            languagePreference: String?,
            themeColors: ThemeColors?
        ): LanguageDialogFragment {
            val dialog = LanguageDialogFragment()

            val args = Bundle()
            // Copies into an ArrayList because putStringArrayList requires one.
            args.putStringArrayList("languages", ArrayList(supportedLanguageCodes))
            args.putString("currentlySelectedLanguage", languagePreference)

            // Colors are kept only on this instance, not in the arguments Bundle.
            dialog.themeColors = themeColors
            dialog.safeArguments = args

            return dialog
        }

        interface LanguageSelectionListener {
            fun onLanguageSelected(language: String?)
        }
    }

    class LanguageViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner so it can reach safeArguments, themeColors and finishWithLanguage.
     */
    inner class LanguageAdapter : RecyclerView.Adapter<LanguageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            val view = binding.root
            // Maps the tapped view back to its layout position and reports the tag at that index
            // in the arguments list.
            view.setOnClickListener { v: View? ->
                val position = getRecyclerView().getChildLayoutPosition(v!!)
                safeArguments.getStringArrayList("languages")?.let {
                    finishWithLanguage(it[position])
                }
            }
            // Colors are applied once when each holder is created, not on every bind.
            themeColors?.let {
                val backgroundColor = it.backgroundColor
                binding.container.setBackgroundColor(backgroundColor)
            }
            themeColors?.let {
                val iconColor = it.iconColor

                binding.icon.drawable.setTint(iconColor)
            }
            themeColors?.let {
                val textColor = it.textColor

                binding.name.setTextColor(textColor)
            }
            return LanguageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            // An index out of range falls back to "en-US".
            val locale = try {
                supportedLanguageCodes.get(position)
            } catch (e: Exception) {
                "en-US"
            }

            // For example, "en-US" yields country "US" and a flag, while "fr" yields an empty
            // country, so the flag is hidden.
            val ulocale = ULocale.forLanguageTag(locale)

            val countryCode = ulocale.country

            val flag = countryFlag(countryCode)
            if (StringUtils.isBlank(flag)) {
                holder.binding.flag.visibility = View.INVISIBLE
            } else {
                holder.binding.flag.visibility = View.VISIBLE
                holder.binding.flag.text = flag
            }

            // Names the locale in its own language, for example "fr-FR" shows French text.
            val displayName: String = ulocale.getDisplayNameWithDialect(ulocale)
            holder.binding.name.text = displayName

            val currentlySelectedLanguage =
                safeArguments.getString("currentlySelectedLanguage")
            val iconView = holder.binding.icon
            // The comparison is an exact string match, so the tag must equal the stored preference
            // character for character.
            if (locale != currentlySelectedLanguage) {
                iconView.visibility = View.INVISIBLE
            } else {
                iconView.visibility = View.VISIBLE
            }
        }

        /**
         * Counts from the arguments rather than supportedLanguageCodes, and is zero when the list
         * is absent.
         */
        override fun getItemCount() =
            safeArguments.getStringArrayList("languages")?.size ?: 0
    }
}
