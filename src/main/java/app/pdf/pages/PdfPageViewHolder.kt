/*
 * Holds one page item's image and progress views, found once at construction. The !! makes
 * construction throw if either id is missing.
 */
package app.pdf.pages

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import app.resources2.R

class PdfPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById<ImageView>(R.id.pdf_imageview)!!
    val progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar)!!
}
