/*
 * Binding adapters let layout XML attributes load web pages, images, GIFs and markdown into views,
 * or attach listeners to them. Images are loaded with Picasso, using no_image for blank URLs and
 * as the error image, while GIFs are loaded with Glide. Only the methods marked @JvmStatic and
 * @BindingAdapter are bound to attributes. loadImage with a callback and loadImageNotFit are plain
 * extensions meant for code.
 */
package com.oblara.ttfc.ui.view

import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import br.tiagohm.markdownview.MarkdownView
import br.tiagohm.markdownview.css.InternalStyleSheet
import com.alexvasilkov.gestures.views.GestureImageView
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.customview.DownloadProgressBarView
import com.oblara.ttfc.util.Logger
import com.bumptech.glide.Glide
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

object DataBindingAdapter {

    /**
     * A null URL is ignored, so the page already shown stays in place.
     */
    @JvmStatic
    @BindingAdapter("load_url")
    fun WebView.loadPage(url: String?) {
        Logger.d("loadPage: url=$url")
        if (url != null) {
            this.loadUrl(url)
        }
    }

    @JvmStatic
    @BindingAdapter("image_url")
    fun ImageView.loadImage(url: String?) {
        loadImage(url, null)
    }

    /**
     * With fit(), Picasso waits until the view has a size and then resizes the image to it;
     * centerInside keeps the whole image visible. The callback may be null.
     */
    fun ImageView.loadImage(url: String?, callback: Callback?) {
        if (!url.isNullOrBlank()) {
            Logger.d("url=$url")
            Picasso.get().load(url).fit().centerInside().error(R.drawable.no_image)
                .into(this, callback)
        } else {
            Picasso.get().load(R.drawable.no_image).into(this)
        }
    }

    /**
     * Without fit(), the image is not resized to the view's bounds.
     */
    fun ImageView.loadImageNotFit(url: String?) {
        if (!url.isNullOrBlank()) {
            Logger.d("url=$url")
            Picasso.get().load(url).error(R.drawable.no_image).into(this)
        } else {
            Picasso.get().load(R.drawable.no_image).into(this)
        }
    }

    /**
     * Glide decodes the given resource as an animated GIF.
     */
    @JvmStatic
    @BindingAdapter("gif_id")
    fun ImageView.loadGif(resourceId: Int) {
        Glide.with(this.context)
            .asGif()
            .load(resourceId)
            .into(this)
    }

    /**
     * Unlike the ImageView version, a blank URL leaves this view unchanged instead of loading
     * no_image.
     */
    @JvmStatic
    @BindingAdapter("image_url")
    fun GestureImageView.loadImage(url: String?) {
        if (!url.isNullOrBlank()) {
            Logger.d("url=$url")
            Picasso.get().load(url).fit().centerInside().error(R.drawable.no_image).into(this, null)
        }
    }

    @JvmStatic
    @BindingAdapter("set_text_watcher")
    fun EditText.setTextWatcher(textWatcher: TextWatcher) {
        this.addTextChangedListener(textWatcher)
    }

    @JvmStatic
    @BindingAdapter("on_touch_listener")
    fun View.setOnTouchHelper(listener: View.OnTouchListener) {
        this.setOnTouchListener(listener)
    }

    /**
     * Inside the extension, setImageResource resolves to the View member, because members win over
     * extensions, so the call does not recurse.
     */
    @JvmStatic
    @BindingAdapter("android:src")
    fun ImageView.setImageResource(resourceId: Int) {
        this.setImageResource(resourceId)
    }

    @JvmStatic
    @BindingAdapter("set_download_progress")
    fun DownloadProgressBarView.setDownloadProgress(progress: Int) {
        this.setProgressValue(progress)
    }

    @JvmStatic
    @BindingAdapter("load_markdown")
    fun MarkdownView.loadMarkdownText(text: String?) {
        // Returning true consumes long clicks, so the view's default long-press handling does not
        // run.
        this.setOnLongClickListener() {
            true
        }
        // The stylesheet is built and added on every binding call: a dark body with white text,
        // and blockquotes with a coloured left border.
        val stylesheet = InternalStyleSheet().apply {
            addRule("body", "margin-bottom: 0px", "background-color: #1C1D1C;", "color: #FFFFFF")
            addRule("blockquote", "border-left: 3px solid #54A8AC", "padding-left: 10px", "margin-left: 0px")
        }
        this.addStyleSheet(stylesheet)
        if (text != null) {
            this.loadMarkdown(text)
        }
    }

}
