/*
 * Holds one profile meta-info entry with a title, an optional count and an optional click
 * listener.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.View

data class ProfileMetaInfoEntity(val title: CharSequence, val count: Int?, val clickListener: View.OnClickListener? = null)
