/*
 * create puts the URL and the label into the fragment arguments, which the platform keeps when it
 * recreates the fragment, and onCreateView reads them back. A null or empty label hides the label
 * view. imageLoader and themingManager are lateinit fields that
 * LargeImagePreviewDialogFragment_MembersInjector fills, so they must be set before the view is
 * built. A tap anywhere on the root closes the dialog.
 */
package com.zennetec.nowchat.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.DialogLargeImageBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.utilities.ImageLoader
import dagger.android.support.DaggerDialogFragment

/**
 * A picture of the chat shown full screen, with its label when it has one.
 */
class LargeImagePreviewDialogFragment : DaggerDialogFragment() {
    lateinit var imageLoader: ImageLoader
    lateinit var themingManager: ThemingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogLargeImageBinding.inflate(inflater, container, false)
        val label = arguments?.getString(ARG_LABEL)
        binding.labelTextView.text = label
        binding.labelTextView.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.imageView.contentDescription = getString(R.string.full_screen_image)
        // A missing URL argument is passed on as an empty string rather than null.
        imageLoader.loadImage(binding.imageView, arguments?.getString(ARG_IMAGE_URL).orEmpty(), placeholder = R.drawable.ic_image_black_128dp)
        themingManager.themeBackground(binding.container)
        binding.root.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val ARG_IMAGE_URL = "imageUrl"
        private const val ARG_LABEL = "label"

        @JvmStatic
        fun create(imageUrl: String, label: String?) = LargeImagePreviewDialogFragment().apply {
            arguments = bundleOf(ARG_IMAGE_URL to imageUrl, ARG_LABEL to label)
        }
    }
}
