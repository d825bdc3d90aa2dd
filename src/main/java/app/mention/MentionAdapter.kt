package app.mention

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MentionItemBinding
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import avatar.AvatarPlaceholder
import com.zennetec.sdk.rest.models.general.Mention
import com.zennetec.sdk.ui.views.GlideImageDelegate
import java.util.Locale
import theme.ThemeColors

/**
 * Adapter to display list of [Mention]s
 */
class MentionAdapter(private val context: Context, private val themeColors: ThemeColors) :
    ListAdapter<Mention, MentionAdapter.MentionViewHolder>(ITEM_CALLBACK) {

    /**
     * Stays null until setClickListener is called; taps before then are ignored.
     */
    private var clickListener: MentionClickListener? = null
    private var searchTerm = ""

    override fun onBindViewHolder(holder: MentionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder {
        val mentionBinding = DataBindingUtil.inflate<MentionItemBinding>(
            LayoutInflater.from(parent.context), ResourceIds.mention_item, parent, false
        )
        return MentionViewHolder(mentionBinding, themeColors)
    }

    fun setClickListener(clickListener: MentionClickListener) {
        this.clickListener = clickListener
    }

    fun submitSearch(searchTerm: String, mentionsList: List<Mention>) {
        // The term is stored before submitting so rows rebound by this submission highlight
        // against it.
        this.searchTerm = searchTerm
        submitList(mentionsList)
    }

    /**
     * Listener for clicks on a [Mention]
     */
    fun interface MentionClickListener {
        /**
         * Called when a Mention is clicked from a list of Mentions
         *
         * @param item selected item
         */
        fun onMentionClick(item: Mention?)
    }

    /**
     * View Holder to display each [Mention]
     */
    inner class MentionViewHolder(
        private val binding: MentionItemBinding, private val themeColors: ThemeColors
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Bind a [Mention] to the [MentionItemBinding], where binding
         * specifies the layout details. Highlight the search result:
         * example - Present
         * If the search term is equal to "pr"
         * This will highlight it as Present
         */
        fun bind(mention: Mention) {
            binding.setThemeColors(themeColors)

            // Null fields are treated as empty strings from here on.
            val name = mention.name ?: ""
            val email = mention.email ?: ""
            val initials = mention.initials ?: ""
            val avatarPath = mention.avatarPath ?: ""
            binding.nameText.text = if (name.isNotEmpty()) getHighlight(name) else name

            // Only an explicit true shows the email; false or null shows the restricted label.
            binding.emailText.text =
                if (mention.recordIsVisible == true) email else context.resources.getString(ResourceIdsPrimary.restricted)
            binding.container.setOnClickListener { view: View ->
                handleClick(this@MentionAdapter, mention, view)
            }
            binding.avatar.setTransformation(GlideImageDelegate.CropType.CIRCLE_CROP)
            // A null or empty path falls back to an initials placeholder.
            if (avatarPath.isEmpty()) {
                binding.avatar.setPlaceholder(AvatarPlaceholder(initials, themeColors))
            } else {
                binding.avatar.loadUrl(mention.avatarPath)
            }
        }

        private fun handleClick(adapter: MentionAdapter, mention: Mention, view: View) {
            adapter.clickListener?.onMentionClick(mention)
        }

        /**
         * Attempts to highlight the search result closest to the name (eg. First Name, Last Name)
         * Emails are not highlighted
         *
         * @return Resulting SpannableString
         * @see .bind
         */
        private fun getHighlight(fullString: String): SpannableString {
            val highlightedString = SpannableString(fullString)
            val trimmedSearchTerm = searchTerm.trim()
            val searchString = fullString
                .lowercase(Locale.getDefault())
            val cleansedSearchTerm = trimmedSearchTerm
                .lowercase(Locale.getDefault())
            // Example: for name "Sam Samson" and term "am", the first match is at 1, inside the
            // first name; searching again from the first space (3) moves the bold to 5..7, in the
            // last name.
            val searchTermStart: Int = searchString.indexOf(cleansedSearchTerm)
            var boldStart: Int = searchTermStart
            // A blank term would match at 0, so it gets no span.
            if (searchTermStart != -1 && trimmedSearchTerm.isNotEmpty()) {
                /*
             * Start at the beginning of the string and look for our substring
             */
                if (searchTermStart > 0) {
                    /*
                 * Get the index of the first space in the string
                 */
                    val firstSpaceIndex: Int = fullString.indexOf(' ')
                    /*
                 * Start looking for the term right after the first space;
                 * if it can't be found, move on
                 */
                    boldStart = searchString.indexOf(cleansedSearchTerm, firstSpaceIndex)
                    // With no space the start index is -1, which indexOf treats as 0, so the first
                    // match is kept; -1 here means no match after the first space, and the name
                    // stays unbolded.
                    if (boldStart == -1) {
                        return highlightedString
                    }
                }
                val highlight = StyleSpan(Typeface.BOLD)
                // The span length follows the trimmed term, so surrounding spaces in the query are
                // not bolded.
                val end = boldStart + trimmedSearchTerm.length
                highlightedString.setSpan(highlight, boldStart, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            return highlightedString
        }
    }

    companion object {
        /**
         * Exposed to Java callers as a plain static field.
         */
        @JvmField
        val MAX_VISIBLE_ITEMS = 8

        /**
         * Differentiates [Mention]s when an item is added to the list
         */
        private val ITEM_CALLBACK: DiffUtil.ItemCallback<Mention> = object : DiffUtil.ItemCallback<Mention>() {
            // Items are matched by Mention equality rather than by a separate id.
            override fun areItemsTheSame(oldItem: Mention, newItem: Mention): Boolean {
                return oldItem == newItem
            }

            // Forces update when mentions list is re-submitted
            override fun areContentsTheSame(oldItem: Mention, newItem: Mention): Boolean {
                // The highlight depends on searchTerm, which is not part of Mention, so every
                // retained row must rebind on each submission.
                return false
            }
        }
    }
}
