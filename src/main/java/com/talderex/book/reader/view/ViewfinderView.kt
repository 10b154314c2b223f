package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet

/**
 * The scan frame over the QR camera preview; zxing-lite's finder drawn in the app's package.
 */
class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.king.zxing.ViewfinderView(context, attrs)
