/*
 * Rebuilds the progress drawable once, at construction, by walking it recursively so that each
 * bitmap or vector leaf becomes a rounded shape painted with a horizontally repeating bitmap
 * shader. Layers with the progress or secondary progress id are also wrapped in a horizontal clip.
 * The first bitmap met on that walk is kept, and onMeasure uses it to make the bar one star bitmap
 * wide per star.
 */
package photo.widget.widgetsmith.homescreen.widget.utillities

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatRatingBar

// Rebuilds the progress drawable so that star bitmaps are tiled horizontally,
// and sizes the bar from the first star bitmap.
class CustomRatingBar(context: Context, attrs: AttributeSet?) : AppCompatRatingBar(context, attrs) {
    /**
     * This is set only while it is still null, so it keeps the first bitmap in layer order; it
     * stays null when there is no bitmap or vector leaf, and the default measured size is then
     * kept.
     */
    var firstBitmap: Bitmap? = null
    init {
        val progressDrawable = this.progressDrawable
        val progressLayer = convertDrawable(progressDrawable, false)
        this.progressDrawable = progressLayer as LayerDrawable
    }
    private val drawableShape: Shape
        get() {
            // These are eight x/y radius values, two for each corner; the getter builds a new
            // shape on each access.
            val radius = floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f)
            return RoundRectShape(radius, null, null)
        }

    fun convertDrawable(drawable: Drawable, isProgressLayer: Boolean): Drawable {
        val result: Drawable

        when (drawable) {
            is DrawableWrapper -> {
                val wrappedDrawable = drawable.drawable
                if (wrappedDrawable != null) {
                    // The child is replaced inside the same wrapper instance, which is then
                    // returned.
                    drawable.drawable = convertDrawable(wrappedDrawable, isProgressLayer)
                }
                result = drawable
            }
            is LayerDrawable -> {
                val numberOfLayers = drawable.numberOfLayers
                val layers = arrayOfNulls<Drawable>(numberOfLayers)
                for (i in 0 until numberOfLayers) {
                    val id = drawable.getId(i)
                    // The flag is worked out per layer from its id, so a background layer gets
                    // false and is drawn without clipping.
                    layers[i] = convertDrawable(
                        drawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress
                    )
                }
                // The ids are copied so that RatingBar can still find the progress layers in the
                // new LayerDrawable.
                return LayerDrawable(layers).apply {
                    for (i in 0 until numberOfLayers) {
                        setId(i, drawable.getId(i))
                    }
                }
            }
            is BitmapDrawable -> {
                val bitmap = drawable.bitmap
                if (firstBitmap == null) {
                    firstBitmap = bitmap
                }
                val shapeDrawable = ShapeDrawable(drawableShape)
                // REPEAT tiles the star across the width, for example five copies of a 40 px
                // bitmap over 200 px; CLAMP stretches the edge pixels vertically.
                shapeDrawable.paint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
                if (isProgressLayer) {
                    // The level set by the bar decides how much shows from the start edge, so a
                    // rating of 2.5 of 5 reveals half.
                    result = ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
                } else {
                    result = shapeDrawable
                }
            }
            is VectorDrawable, is VectorDrawableCompat -> {
                // The vector is rasterized at its intrinsic size and then goes through the bitmap
                // branch.
                result = convertDrawable(drawableToBitmapDrawable(drawable), isProgressLayer)
            }
            else -> result = drawable
        }
        return result
    }

    fun drawableToBitmapDrawable(drawable: Drawable): BitmapDrawable {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val bitmap = firstBitmap
        if (bitmap != null) {
            // The width is the star bitmap width times numStars, for example 48 × 5 = 240,
            // resolved against the spec, and the height from super is kept.
            setMeasuredDimension(
                View.resolveSizeAndState(bitmap.width * numStars, widthMeasureSpec, 0),
                measuredHeight
            )
        }
    }
}
