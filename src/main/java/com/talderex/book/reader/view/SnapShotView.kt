/*
 * Base for shareable snapshot cards. A subclass supplies a content view and a link. setup inflates
 * one of two layouts, depending on whether the card is shown in the reader, and places the content
 * view in its container. initWithData draws a QR code for the link, and exportImage renders the
 * root view to a Bitmap. Because the views are looked up lazily, setup must run before any of them
 * is used.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.exportToImage
import com.talderex.book.reader.helper.QrCodeHelper

abstract class SnapShotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    protected var inReader = false
    /**
     * Each lookup runs once and its result is cached. Reading one before setup has inflated the
     * layout caches null for good.
     */
    private val rootContentContainer by lazy {
        findViewById<ViewGroup>(R.id.content_container)
    }
    private val qrCode by lazy {
        findViewById<ImageView>(R.id.qr_code)
    }

    protected val rootView by lazy {
        findViewById<ViewGroup>(R.id.root_view)
    }

    protected val launchLogo by lazy {
        findViewById<ImageView>(R.id.launch_logo)
    }

    protected val qrCodeDesc by lazy {
        findViewById<TextView>(R.id.qr_code_desc)
    }

    protected val bottomInfoContainer by lazy {
        findViewById<ViewGroup>(R.id.bottom_info_container)
    }

    fun setup(inReader: Boolean) {
        this.inReader = inReader

        if (inReader) {
            inflate(context, R.layout.view_share_snapshot_in_reader, this)
        } else {
            inflate(context, R.layout.view_share_snapshot, this)
        }
        // Clearing the container first leaves only the subclass's content view in it. contentView
        // is read here, so the subclass must be able to build it at this point.
        rootContentContainer?.removeAllViews()
        rootContentContainer?.addView(contentView)
    }

    open fun initWithData() {
        // The QR code is 60dp square, converted to pixels. qrCode is used without a null check, so
        // setup must have run first.
        qrCode.setImageBitmap(QrCodeHelper.encodeAsBitmap(link, 60.dp.toInt()))
    }

    open fun exportImage(): Bitmap? {
        // Returns null when no root view was found in the inflated layout.
        return rootView?.exportToImage()
    }

    abstract val contentView: View

    abstract val link: String
}
