/*
 * Turns each page of a PDFBox document into a RecyclerView item, with one item per page. Binding
 * shows the progress bar and then subscribes to a deferred render of the bound page. On success it
 * hides the bar and hands the bitmap to Glide, while errors are only logged. renderDisposables
 * keeps at most one pending render per holder, and rebinding or recycling disposes it, so an old
 * position's result is not drawn into a reused holder.
 */
package app.pdf.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.util.PdfPageRenderer
import app.resources2.R

import com.bumptech.glide.Glide
import com.zennetec.mobilesky.utils.singleIoToMain

import com.tom_roush.pdfbox.pdmodel.PDDocument

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

class PdfPageAdapter(
    private val pdDocument: PDDocument,
    private val pdfRenderer: PdfPageRenderer
) : RecyclerView.Adapter<PdfPageViewHolder>() {

    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Keyed by holder, and entries are removed on recycle, so the map grows no larger than the set
     * of bound holders.
     */
    private val renderDisposables = mutableMapOf<PdfPageViewHolder, Disposable>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pdf_image, parent, false)

        return PdfPageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        holder.progressBar.visibility = View.VISIBLE
        // Rendering runs only when subscribed, not when this Single is built.
        val bitmapSingle = Single.fromCallable {
            pdfRenderer.renderPage(
                holder.imageView.context,
                pdDocument,
                position
            )
        }

        // Cancels any render still pending from this holder's earlier position before tracking the
        // new one.
        renderDisposables.remove(holder)?.dispose()
        renderDisposables[holder] = bitmapSingle
            .singleIoToMain()
            .subscribeBy(
                BitmapErrorLogger
            ) { bitmap ->
                holder.progressBar.visibility = View.GONE
                Glide.with(holder.imageView).load(bitmap).into(holder.imageView)
            }
    }

    /**
     * A document with zero pages gives an empty list.
     */
    override fun getItemCount() = pdDocument.numberOfPages

    override fun onViewRecycled(holder: PdfPageViewHolder) {
        super.onViewRecycled(holder)
        renderDisposables.remove(holder)?.dispose()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutManager = recyclerView.layoutManager
    }

    /**
     * One shared function object serves as the error callback for every render subscription.
     */
    object BitmapErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.e(throwable, "Couldn't get bitmap " + throwable.message)
        }
    }
}
