/*
 * Row view that renders one Announcement. The layout is inflated once in init, so assigning data
 * later only fills the existing child views. The image is loaded only when a URL is present, and
 * image and content visibility follow whether the URL and description are empty. A click opens the
 * announcement's link.
 */
package com.talderex.book.reader.view.notification

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.Announcement
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res

import org.jetbrains.anko.backgroundColor

class EditorConversationMessageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Assigning null skips the image load, so any earlier image stays in the ImageView, but it
     * still sets null texts and installs a click listener with a null link.
     */
    var data: Announcement? = null
        set(value) {
            field = value

            value?.image_url?.let {
                findViewById<ImageView>(R.id.image).let { imageView ->
                    ImageLoaderUtils.displayImage(it, imageView)
                }
            }

            findViewById<ImageView>(R.id.image).showIf(!TextUtils.isEmpty(value?.image_url))
            findViewById<TextView>(R.id.content).showIf(!TextUtils.isEmpty(value?.description))

            findViewById<TextView>(R.id.title).text = value?.title
            findViewById<TextView>(R.id.date).text = DateUtils.formatPrettyDate(value?.create_time)
            findViewById<TextView>(R.id.content).text = value?.description

            // Each assignment replaces the previous listener, so a click uses the link from the
            // latest value.
            setOnClickListener {
                Logger.d("open uri ${PageOpenHelper.from(this).open(value?.link, false)}")
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_announcement, this, true)
        backgroundColor = Res.getColor(R.color.transparent)

        params {
            widthMatchParent()
        }
    }
}
