/*
 * In debug builds with a debug switch on, labels a list item's view group with the simple class
 * name of a given object, keeping at most one label per group.
 */
package com.talderex.book.reader.extension

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.DebugSwitch

fun RecyclerView.ViewHolder.debugInfo(viewGroup: ViewGroup, clz: Any) {
    // Both a debug build and the named switch are required; otherwise nothing is added.
    if (!AppInfo.isDebug() || !DebugSwitch.on("app_debug_show_index_widget_class")) {
        return
    }

    val childView = TextView(viewGroup.context).let { textView ->
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.textSize = 12f;
        textView.text = "widget class: ${clz.javaClass.simpleName}"
        textView
    }
    viewGroup.getChildAt(0)
    // A rebound holder replaces its earlier label instead of stacking another one.
    viewGroup.findViewWithTag<TextView>("debugInfo")?.let { viewGroup.removeView(it) }
    // The tag lets the next call find and remove this label.
    childView.tag = "debugInfo"
    viewGroup.addView(childView)
}
