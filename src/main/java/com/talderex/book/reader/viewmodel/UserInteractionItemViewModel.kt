/*
 * Fills observable fields that a list row binds to, for one user interaction that is either a
 * donation or a recommendation vote. Each initData overload copies the user's avatar, frame and
 * name, puts its number into amount, builds the time text and sets both visibility flags so that
 * exactly one icon shows.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.ReaderOpenDelegate
import com.talderex.book.reader.entity.UserInteraction
import com.talderex.book.reader.span.TouchableSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.RichText

class UserInteractionItemViewModel : ViewModel() {
    val avatarUrl = ObservableField("")
    val avatarFrame = ObservableField("")
    val userName = ObservableField("")
    val timeString = ObservableField<CharSequence>("")
    val amount = ObservableField(0)
    /**
     * Both flags start true, so neither icon shows until an initData overload runs.
     */
    val isNotShowFlower = ObservableField(true)
    val isNotShowVote = ObservableField(true)


    fun initData(entity: UserInteraction.Donation) {
        avatarUrl.set(entity.user.avatar)
        avatarFrame.set(entity.user.avatar_frame)
        userName.set(entity.user.name)
        amount.set(entity.amount)
        val hasColumn = entity.works.column != null
        // The link is only attached when hasColumn is true, so the click always uses the column's
        // base works.
        val baseWorks = entity.works.column?.baseWorks ?: entity.works.baseWorks
        // The title is only clickable when the works belongs to a column
        val time = RichText()
                .append(DateUtils.formatPrettyDate2(entity.create_time))
                .append(' ')
                .appendWithSpansIf(hasColumn, entity.works.title, arrayOf<Any>(
                        object : TouchableSpan() {
                            override fun onClick(view: View) {
                                // Opens the reader with the base works id and this works' id,
                                // using context taken from the clicked view.
                                ReaderOpenDelegate.openReader(baseWorks.id, null, entity.works.id, PageOpenHelper.from(view))
                            }
                        }
                ))
        timeString.set(time)
        // A donation shows the flower and hides the vote icon.
        isNotShowFlower.set(false)
        isNotShowVote.set(true)
    }

    fun initData(entity: UserInteraction.RecVote) {
        avatarUrl.set(entity.user.avatar)
        avatarFrame.set(entity.user.avatar_frame)
        userName.set(entity.user.name)
        // The vote count reuses the amount field that donations fill.
        amount.set(entity.count)
        val time = DateUtils.formatPrettyDate2(entity.create_time)
        timeString.set(time)
        // A vote reverses the flags that the donation overload sets.
        isNotShowFlower.set(true)
        isNotShowVote.set(false)
    }

}
