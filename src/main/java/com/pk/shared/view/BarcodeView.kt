/*
 * Turns a barcode into a bitmap with ZXing's MultiFormatWriter and shows it as the image. Any
 * change to format, barcode or size calls render, which rebuilds the whole bitmap at the current
 * pixel size.
 */
package com.pk.shared.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws barcode in format at the view's size; a value the format can't encode shows nothing. Without a set height
 * (wrap content, or a Compose AndroidView) it is 80dp high and as wide as it may be.
 */
class BarcodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * A new format re-renders at once; before the first layout the size is 0, so render only
     * clears the image.
     */
    var format: BarcodeFormat = BarcodeFormat.CODE_128
        set(value) {
            field = value
            render()
        }

    var barcode: String? = null
        set(value) {
            field = value
            render()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((80 * resources.displayMetrics.density).toInt(), heightMeasureSpec))

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        render()
    }

    private fun render() {
        val code = barcode
        // There is nothing to draw without a value, or before layout gives the view a size.
        if (code.isNullOrEmpty() || width == 0 || height == 0) {
            setImageBitmap(null)
            return
        }
        val matrix = try {
            // Encoding at the view's size lets the writer scale the bars; the returned matrix may
            // differ in size, so the steps below read its own width and height.
            MultiFormatWriter().encode(code, format, width, height)
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
        setImageBitmap(matrix?.let {
            // Pixel i sits at column i % width and row i / width: in a matrix 300 wide, index 605
            // is column 5, row 2.
            val pixels = IntArray(it.width * it.height) { i -> if (it[i % it.width, i / it.width]) Color.BLACK else Color.WHITE }
            Bitmap.createBitmap(pixels, it.width, it.height, Bitmap.Config.ARGB_8888)
        })
    }
}
