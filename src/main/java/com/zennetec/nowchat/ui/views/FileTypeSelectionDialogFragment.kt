/*
 * Each of the three option views is paired with its FileTypeSelection. A tap hands that selection
 * to a FileTypeSelectionViewModel and then closes the dialog. viewModelFactory is a lateinit field
 * that FileTypeSelectionDialogFragment_MembersInjector sets, so it must be injected before
 * onCreateView runs.
 */
package com.zennetec.nowchat.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.databinding.DialogFileTypeSelectionBinding
import com.zennetec.nowchat.ui.models.FileTypeSelection
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel
import com.zennetec.nowchat.viewmodel.ViewModelFactory
import dagger.android.support.DaggerDialogFragment

/**
 * Asks where the file to send comes from: the camera, the picture library or the files.
 */
class FileTypeSelectionDialogFragment : DaggerDialogFragment() {
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFileTypeSelectionBinding.inflate(inflater, container, false)
        // The provider is keyed to this fragment, so if onCreateView runs again, the same view
        // model is reused for as long as the fragment lives.
        val viewModel = ViewModelProvider(this, viewModelFactory)[FileTypeSelectionViewModel::class.java]
        listOf(
            binding.openCamera to FileTypeSelection.OPEN_CAMERA,
            binding.openLibrary to FileTypeSelection.OPEN_LIBRARY,
            binding.attachFile to FileTypeSelection.ATTACH_FILE
        ).forEach { (view, selection) ->
            view.setOnClickListener {
                viewModel.onTextClick(selection)
                dismiss()
            }
        }
        return binding.root
    }
}
