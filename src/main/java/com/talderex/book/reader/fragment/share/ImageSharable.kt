/*
 * Lets list items and views adjust themselves before a view tree is rendered into a shared image,
 * and undo that afterwards. preProcess walks the tree and calls beforeImageCreated on matching
 * items of a MultiTypeAdapter held by a RecyclerView with id R.id.list, and on every matching
 * child view. It refreshes the adapter when any item was touched. postProcess performs the same
 * walk, calling restore instead.
 */
package com.talderex.book.reader.fragment.share

import android.graphics.Bitmap
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.drakeet.multitype.MultiTypeAdapter

interface ImageSharable {
    fun beforeImageCreated()
    fun restore()

    data class ExtraViews(
        val top: Int = 0,
        val left: Int = 0,
        val width: Int = -1,
        val height: Int = -1,
        val floating: Boolean = true,
        val bitmap: Bitmap?
    ) {
        companion object {
            const val TOP_APPEND_BOTTOM = -1001
        }

    }

    companion object {
        fun preProcess(view: ViewGroup): Boolean {
            var needNotify = false
            val adapter = view.findViewById<RecyclerView>(R.id.list)?.adapter as? MultiTypeAdapter
            adapter?.items?.forEach {
                if (it is ImageSharable) {
                    it.beforeImageCreated()
                    needNotify = true
                }
            }

            // A single notify after the loop rebinds every row, so the visible item views pick up
            // the changed item state.
            if (needNotify) {
                adapter?.notifyDataSetChanged()
            }

            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is ImageSharable) {
                    child.beforeImageCreated()
                    needNotify = true
                }

                // Nested groups are handled by recursion, but the nested call's result is not
                // used, so the return value reflects only this level's list items and direct
                // children.
                if (child is ViewGroup) {
                    preProcess(child)
                }
            }

            return needNotify
        }

        fun postProcess(view: ViewGroup) {
            var needNotify = false
            val adapter = view.findViewById<RecyclerView>(R.id.list)?.adapter as? MultiTypeAdapter
            adapter?.items?.forEach {
                if (it is ImageSharable) {
                    it.restore()
                    needNotify = true
                }
            }

            if (needNotify) {
                adapter?.notifyDataSetChanged()
            }

            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is ImageSharable) {
                    child.restore()
                }

                if (child is ViewGroup) {
                    postProcess(child)
                }
            }
        }
    }
}
