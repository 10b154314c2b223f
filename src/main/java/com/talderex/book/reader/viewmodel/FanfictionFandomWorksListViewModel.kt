/*
 * Wraps one WorksV1 as a list row, builds its tag line and kudo count once in init, and uses
 * works.id as its Identifiable id.
 */
package com.talderex.book.reader.viewmodel

import android.view.View

import androidx.databinding.ObservableField

import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.withMaxLimit
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.RichText

class FanfictionFandomWorksListViewModel(val works: WorksV1) : Identifiable {
    val tagString: ObservableField<CharSequence> = ObservableField()

    val kudoCount: ObservableField<CharSequence?> = ObservableField()

    val onClick: View.OnClickListener = View.OnClickListener { v -> ProfileActivity().from(v).open(works) }

    init {
        initTagString()
        // A missing fanfiction or kudo count falls back to 0, and then withMaxLimit is called with
        // a limit of 9999.
        withMaxLimit(works.fanfiction?.kudo_count ?: 0, 9999).also { kudoCount.set(it) }

    }

    private fun initTagString() {
        RichText().apply {
            // Takes only the first two tags, each followed by a small pipe, then the unit text;
            // without fanfiction data the line is just formatUnit().
            works.fanfiction?.tags?.take(2)?.forEach {
                this.append(it.name).appendSmallPipe()
            }
            this.append(works.formatUnit())
        }.also {
            tagString.set(it)
        }
    }

    override val id: Any get() {
        return this.works.id
    }
}
