package com.zennetec.mobilesky.ui.params.input.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.storage.FileVault

/**
 * The signature pad of the signature and image parameter rows and of the signature sheets: the
 * user draws strokes with a finger, a signature stored earlier (a PNG in the file vault) can be
 * shown, and the drawing is saved to the vault as a PNG whose name is handed back.
 */
class SignatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Told whether the pad is empty each time strokes are added, cleared or a signature is set. */
    fun interface SignatureViewListener {
        fun onSignatureChanged(isEmpty: Boolean)
    }

    /** Told when a stroke ends, with whether the pad holds a signature. */
    fun interface SignatureFinishedListener {
        fun onSignatureFinished(isSigned: Boolean)
    }

    /** Gets the vault name of the saved PNG. */
    fun interface SignatureSavedListener {
        fun onSignatureSaved(fileName: String)
    }

    private val path = Path()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = STROKE_WIDTH_DP * resources.displayMetrics.density
        color = Color.BLACK
    }

    /** A signature set from the vault, drawn under the strokes. */
    private var storedSignature: Bitmap? = null

    private var fileVault: FileVault? = null

    private var listener: SignatureViewListener? = null

    private var finishedListener: SignatureFinishedListener? = null

    fun setFileVault(fileVault: FileVault) {
        this.fileVault = fileVault
    }

    fun setSignatureColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setSignatureViewListener(listener: SignatureViewListener?) {
        this.listener = listener
    }

    fun setSignatureFinishedViewListener(listener: SignatureFinishedListener?) {
        this.finishedListener = listener
    }

    fun isEmpty(): Boolean = path.isEmpty && storedSignature == null

    /** Drops the strokes and any stored signature shown. */
    fun clear() {
        path.reset()
        storedSignature = null
        invalidate()
        listener?.onSignatureChanged(true)
    }

    /**
     * Shows the signature PNG stored in the vault under [fileName] in place of the strokes. A name
     * the vault can't open leaves the pad empty.
     */
    fun setSignature(fileName: String) {
        path.reset()
        storedSignature = fileVault?.openFile(fileName)?.use { BitmapFactory.decodeStream(it) }
        invalidate()
        listener?.onSignatureChanged(isEmpty())
    }

    /**
     * Draws the pad at its size on a white ground, writes it to the vault as a PNG under a new
     * name and hands that name to [listener]. Without a vault, or if the vault can't open the
     * entry, nothing is saved or handed back.
     */
    fun saveSignature(listener: SignatureSavedListener) {
        val vault = fileVault ?: return
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        drawSignature(canvas)
        val fileName = FILE_PREFIX + System.currentTimeMillis() + FILE_SUFFIX
        val out = vault.openOutputStream(fileName) ?: return
        out.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        listener.onSignatureSaved(fileName)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSignature(canvas)
    }

    private fun drawSignature(canvas: Canvas) {
        storedSignature?.let { canvas.drawBitmap(it, null, android.graphics.Rect(0, 0, width, height), null) }
        canvas.drawPath(path, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val wasEmpty = isEmpty()
                path.moveTo(event.x, event.y)
                // A dot: a tap alone leaves a mark too.
                path.lineTo(event.x + 0.1f, event.y)
                if (wasEmpty) listener?.onSignatureChanged(false)
            }
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                finishedListener?.onSignatureFinished(!isEmpty())
            }
            else -> return false
        }
        invalidate()
        return true
    }

    private companion object {
        const val STROKE_WIDTH_DP = 3f
        const val FILE_PREFIX = "signature_"
        const val FILE_SUFFIX = ".png"
    }
}
