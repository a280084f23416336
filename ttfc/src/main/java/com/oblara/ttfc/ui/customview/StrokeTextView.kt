/*
 * Draws an outline around a TextView's text. On each onDraw the text is first stroked in black
 * with a separate Paint, placed from the horizontal gravity and padding, and then the superclass
 * paints the normal fill over it.
 */
package com.oblara.ttfc.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val strokePaint = Paint()

    init {
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 2f // 외곽선 두께
        strokePaint.color = Color.BLACK // 외곽선 색상
        strokePaint.textSize = textSize
        strokePaint.typeface = typeface
    }

    override fun onDraw(canvas: Canvas) {
        val text = text ?: return
        val textString = text.toString()
        val textPaint = strokePaint
        // Size and typeface are read again on every draw because the values copied in init can
        // change later, for example through setTextSize.
        textPaint.textSize = textSize
        textPaint.typeface = typeface

        // 여기서 gravity에 따라 텍스트 정렬을 결정합니다.
        textPaint.textAlign = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.START, Gravity.LEFT -> Paint.Align.LEFT
            Gravity.CENTER_HORIZONTAL -> Paint.Align.CENTER
            Gravity.END, Gravity.RIGHT -> Paint.Align.RIGHT
            else -> Paint.Align.LEFT
        }

        // 텍스트 위치
        val x = when (textPaint.textAlign) {
            Paint.Align.LEFT -> paddingLeft.toFloat()
            Paint.Align.CENTER -> width / 2f
            Paint.Align.RIGHT -> (width - paddingRight).toFloat()
        }

        // baseline already includes the top padding and any vertical gravity offset, so the stroke
        // sits on the same line as the fill drawn by super.
        val y = baseline.toFloat()

        canvas.drawText(textString, x, y, strokePaint)

        // Runs after the stroke so the fill covers its inner half and only the outer edge stays
        // visible.
        super.onDraw(canvas)
    }
}
