/*
 * Shows a list of citations in a fragment whose view hosts Compose content. build serializes the
 * list to JSON with Moshi into the arguments, and onCreateView parses it back before composing.
 * Both directions go through citationsAdapter, so the stored text and the parsed list share one
 * List of Citation type. The injected fields moshi, themeColors and linkLauncher are read in
 * onCreateView, so injection must have happened first.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.picasso.Picasso
import com.zennetec.nowchat.databinding.FragmentCitationsBinding
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.ui.ThemeColorSupplierWrapper
import com.zennetec.nowchat.utilities.LinkLauncher
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The sources of an answer card, in the bottom sheet under the chat: a tap opens the source.
 * The citations travel in the arguments as JSON, so the sheet survives re-creation.
 */
class CitationsBottomSheetFragment : DaggerFragment() {

    @Inject lateinit var linkLauncher: LinkLauncher

    @Inject lateinit var themeColors: ThemeColorSupplier

    @Inject lateinit var picasso: Picasso

    @Inject lateinit var urlUtils: UrlUtils

    @Inject lateinit var moshi: Moshi

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCitationsBinding.inflate(inflater, container, false)
        // A missing argument gives null, and orEmpty turns that into an empty list, so the sheet
        // shows no citations; JSON that Moshi reads as null also ends empty, while malformed JSON
        // throws from fromJson.
        val citations = requireArguments().getString(KEY_CITATIONS)
            ?.let { citationsAdapter(moshi).fromJson(it) }
            .orEmpty()
        binding.composeView.setContent {
            ThemeColorSupplierWrapper(themeColors) {
                // Taps go to linkLauncher with the fragment's context; requireContext throws if
                // the fragment is detached when the tap arrives.
                AllCitations(citations) { url -> linkLauncher.launch(requireContext(), url) }
            }
        }
        return binding.root
    }

    companion object {
        private const val KEY_CITATIONS = "citations"

        /**
         * The element type of a List is lost at runtime, so the parameterized type tells Moshi to
         * read each entry as a Citation.
         */
        private fun citationsAdapter(moshi: Moshi) = moshi.adapter<List<DefaultCard.Citation>>(
            Types.newParameterizedType(List::class.java, DefaultCard.Citation::class.java)
        )

        /**
         * The JSON is written with the Moshi passed here and read back with the injected one, so
         * both must be able to handle Citation.
         */
        fun build(moshi: Moshi, citations: List<DefaultCard.Citation>) = CitationsBottomSheetFragment().apply {
            arguments = Bundle().apply { putString(KEY_CITATIONS, citationsAdapter(moshi).toJson(citations)) }
        }
    }
}
