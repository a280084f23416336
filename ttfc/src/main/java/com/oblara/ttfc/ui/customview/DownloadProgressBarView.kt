/*
 * Inflates a layout holding one ProgressBar into this frame and forwards progress values to it.
 * The bar is looked up once during construction, so setProgressValue works at any time after the
 * view exists.
 */
package com.oblara.ttfc.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.oblara.ttfc.R

class DownloadProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private lateinit var progressBar: ProgressBar


    init {
        init(context, attrs, defStyle)
    }


    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.download_progress_bar_view, this, true)
        progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)!!

    }

    /**
     * Sets the bar's progress; a value of -1 is ignored.
     */
    fun setProgressValue(progressValue: Int) {

        when {
            progressValue == -1 -> return
            // Values above 100 are pinned, so 130 shows as 100; any other value except -1,
            // negative ones included, is passed to the bar unchanged.
            progressValue > 100 -> {
                progressBar.progress = 100
                return
            }
        }
        progressBar.progress = progressValue

    }
}
