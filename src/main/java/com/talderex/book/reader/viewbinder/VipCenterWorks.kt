/*
 * Describes one works shelf: its title, works, more link, light and dark background colours, and
 * the price and audio display flags.
 */
package com.talderex.book.reader.viewbinder

import com.talderex.book.reader.viewmodel.VipFreeWorks

data class VipCenterWorks(
        val title:String,
        val works:List<VipFreeWorks.Work>? ,
        val more_url:String,
        val bg_color:Int,
        val bg_color_dark:Int,
        val showPrice:Boolean,
        val audio:Boolean = false,
)
