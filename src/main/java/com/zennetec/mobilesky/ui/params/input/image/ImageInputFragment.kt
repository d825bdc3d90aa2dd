package com.zennetec.mobilesky.ui.params.input.image

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.storage.FileVault
import com.zennetec.mobilesky.ui.params.ParamValueListener
import com.zennetec.mobilesky.ui.params.ParamsViewModel2
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The image input of a parameter, a fragment without a view that its dagger-android subcomponent
 * injects (app.injection.ImageInputSubcomponent). It opens the image picker; the picked image is
 * copied into the file vault and added to the images of the param being edited (the
 * [com.zennetec.mobilesky.ui.params.ImageParameterMediator]'s value), which go to the host.
 */
class ImageInputFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fileVault: FileVault

    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(::addImage)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) picker.launch("image/*")
    }

    private fun addImage(uri: Uri) {
        val current = ViewModelProvider(requireActivity(), viewModelFactory)[ParamsViewModel2::class.java].paramsConfig.value ?: return
        val resolver = requireContext().contentResolver
        val name = FILE_PREFIX + System.currentTimeMillis()
        fileVault.openOutputStream(name)?.use { output -> resolver.openInputStream(uri)?.use { it.copyTo(output) } } ?: return
        val images = ArrayList(current.imageData).apply { add(ImageParamValue.ImageData(name, resolver.getType(uri) ?: "image/*")) }
        (activity as? ParamValueListener)?.onParamValueSelected(ImageParamValue(current.paramId, images))
    }

    companion object {
        const val TAG = "ImageInputFragment"
        private const val FILE_PREFIX = "image_"
    }
}
