package com.zennetec.mobilesky.ui.image_recognition

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.emptystate.LabelChipFragment
import imagerecognition.GoogleVisionService
import imagerecognition.PhotoSearchViewModel
import io.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.ApiResult
import timber.log.Timber

/**
 * Image search (GlobalSearchFragment): takes a photo, asks Cloud Vision (GoogleVisionService) which objects
 * it shows and lists them as label chips (LabelChipFragment); the picked label goes back as the search term
 * ("label"). Type Entry Instead goes back with RESULT_TYPE_ENTRY, a cancelled photo with RESULT_CANCELED.
 */
class ImageUploadActivity : BaseActivity(), LabelChipFragment.LabelChipListener {

    @Inject
    lateinit var visionService: GoogleVisionService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[PhotoSearchViewModel::class.java] }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap == null) {
            finishWith(null)
        } else {
            recognize(bitmap)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progress = ProgressBar(this)
        setContentView(progress)
        viewModel.getLoading().observe(this) { progress.isVisible = it }
        if (savedInstanceState == null || viewModel.getLoading().value == true) {
            viewModel.setLoading(false)
            takePicture.launch(null)
        }
    }

    private fun recognize(bitmap: Bitmap) {
        viewModel.setLoading(true)
        lifecycleScope.launch {
            val result = visionService.detectObjects(bitmap)
            viewModel.setLoading(false)
            if (result is ApiResult.Error) Timber.e(result.exception)
            val chips = LabelChipFragment.newInstance(this@ImageUploadActivity)
            chips.labels = (result as? ApiResult.Success)?.data.orEmpty()
            supportFragmentManager.beginTransaction().replace(android.R.id.content, chips).commitAllowingStateLoss()
        }
    }

    override fun onLabelSelected(label: String) = finishWith(label)

    override fun onRetakeClicked() = takePicture.launch(null)

    // With no labels the chips' screen still offers Retake Photo and Type Entry Instead.
    override fun onLabelsCleared() = Unit

    override fun onTypeEntryClicked() {
        setResult(RESULT_TYPE_ENTRY)
        finish()
    }

    private fun finishWith(label: String?) {
        if (label.isNullOrBlank()) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_LABEL, label))
        }
        finish()
    }

    private companion object {
        const val EXTRA_LABEL = "label"
        /** GlobalSearchFragment focuses its search field on this result. */
        const val RESULT_TYPE_ENTRY = 123
    }
}
