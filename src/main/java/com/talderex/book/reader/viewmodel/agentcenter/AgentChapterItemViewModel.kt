/*
 * Abstract base for one chapter row in a list. It exposes observable title, description,
 * icon-visibility and clock-drawable fields that subclasses fill in. The row's identity is its
 * chapterId. Item and more-button clicks do nothing until a subclass overrides them.
 */
package com.talderex.book.reader.viewmodel.agentcenter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.manager.cache.Identifiable

abstract class AgentChapterItemViewModel(
    val worksId: String,
    val chapterId: String
) : ViewModel(), Identifiable, Diffable {

    val backgroundColorResId = R.array.theme_blue5_f8f9f9

    val titleTextColorResId = ObservableInt(R.array.theme_gray_black_333333)
    /**
     * Starts as an empty string, so binding never reads null before a subclass's init sets the
     * real text.
     */
    var titleText: ObservableField<CharSequence> = ObservableField<CharSequence>().also { it.set("") }
    var describe: ObservableField<CharSequence> = ObservableField<CharSequence>().also { it.set("") }

    var showIcon: ObservableBoolean = ObservableBoolean().also { it.set(false) }

    val clockIcon = ObservableField<Drawable>()

    /**
     * Only chapterId counts, so two rows for the same chapter share an identity even if their
     * worksId differs.
     */
    override val id: Any get() {
        return chapterId
    }

    open fun onClickItem(view: View) {

    }

    open fun onClickMoreButton(view: View) {

    }
}
