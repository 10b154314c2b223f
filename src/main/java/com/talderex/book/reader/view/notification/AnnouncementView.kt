/*
 * Shows one announcement as a full-width card with an optional image, a title, a date, an optional
 * description and its link. The layout is inflated once into the binding when the view is built.
 * Each assignment to data fills in those parts and replaces the click listener.
 */
package com.talderex.book.reader.view.notification

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewAnnouncementBinding
import com.talderex.book.reader.entity.Announcement
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res

class AnnouncementView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewAnnouncementBinding.inflate(this.inflator(), this, true)

    init {
        setBackgroundColor(Res.getColor(R.color.transparent))
        this.params {
            widthMatchParent()
        }
    }

    var data: Announcement? = null
        set(value) {
            field = value

            // The image is loaded only when the URL is not null. Visibility is decided separately
            // on the next line, so a null or empty URL hides the image view.
            value?.image_url?.let {
                ImageLoaderUtils.displayImage(it, binding.image)
            }
            binding.image.showIf(!TextUtils.isEmpty(value?.image_url))
            binding.content.showIf(!TextUtils.isEmpty(value?.description))
            binding.title.text = value?.title
            binding.date.text = DateUtils.formatAnnouncementDate(value?.create_time)
            binding.content.text = value?.description

            // The listener captures the value assigned in this call, so a tap opens that
            // announcement's link. The result of opening it is only logged.
            setOnClickListener {
                Logger.d("open uri ${PageOpenHelper.from(this).open(value?.link, false)}")
            }
        }

}
