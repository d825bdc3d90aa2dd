/*
 * Two data-binding adapters show a signature input's stored value from the parameter view model. A
 * value ending in "png" is treated as a file name: its bitmap is decoded on the io scheduler and
 * set into an ImageView on the main thread. Any other value is shown as text. Both adapters do
 * nothing for inputs that are not of the signature type.
 */
package app.signature

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.injection.app.ParameterViewModel
import app.resources2.ViewIds
import app.storage.FileVault
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

@BindingAdapter("input", "parameterViewModel", "fileVault")
fun ImageView.bindSignatureImage(input: Input, viewModel: ParameterViewModel, fileVault: FileVault) {
    if(input.type != InputType.SIGNATURE) { return }

    val fileName = viewModel.signatureValues[input]

    // Disposes of any previously running task that may still be loading a signature into this view.
    (getTag(ViewIds.signatureDisposable) as? Disposable)?.takeIf { !it.isDisposed }?.dispose()

    if(fileName == null){
        // Hide ImageView
        visibility = View.GONE
        return
    }

    // Only names ending in png are loaded, so "sig.png" shows an image, while a typed name such as
    // "Jane" hides the image and appears in the text view instead.
    if(fileName.endsWith("png")){

        val disposable = Single.fromCallable<Bitmap> { fileVault.loadSignatureBitmap(fileName)}
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { signature -> setImageBitmap(signature) },
                Consumer { error ->
                    Timber.d(error)
                    // On failure the view is hidden again, even though it was made visible as soon
                    // as the load started.
                    visibility = View.GONE
                },
            )

        // Keeping the disposable under this tag lets the next bind of the same view cancel this
        // load before starting another.
        setTag(ViewIds.signatureDisposable, disposable)

        // Show ImageView
        visibility = View.VISIBLE
    }else{
        // File name isn't in expected format, so don't load it and don't show ImageView
        visibility = View.GONE
    }
}

@BindingAdapter("input", "parameterViewModel")
fun TextView.bindSignatureText(input: Input, viewModel: ParameterViewModel) {
    if(input.type != InputType.SIGNATURE) { return }

    val value = viewModel.signatureValues[input]

    // With no value, the view is hidden only when there is no placeholder; otherwise its
    // visibility is left unchanged.
    if(value == null) {
        if(input.placeholder.isNullOrEmpty()) {
            visibility = View.INVISIBLE
        }
        return
    }

    if (!(value.endsWith("png"))) {
        text = value
        visibility = View.VISIBLE
    } else {
        // A png value is shown by the image adapter, so the text is hidden here but still takes up
        // space.
        visibility = View.INVISIBLE
    }
}

private fun FileVault.loadSignatureBitmap(fileName: String): Bitmap {
    val inputStream = openFile(fileName)
    val bitmap = BitmapFactory.decodeStream(inputStream)
    inputStream.close()
    return bitmap
}
