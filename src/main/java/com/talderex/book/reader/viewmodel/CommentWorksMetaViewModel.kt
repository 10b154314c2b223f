/*
 * Holds bindable metadata for a works card: cover, title, a one-line info text and add-to-shelf
 * state. initData must run before binding, because it fills every field and creates both click
 * listeners. The info text follows one of two InfoStyle layouts, each split by isColumnOrSerial.
 * updateShelfStatus keeps inLibrary, clickability and the icon in step, and the add listener calls
 * it after a synchronous shelf add on a background thread. IWorksMetaViewModel lets a holder hand
 * this model out.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import androidx.annotation.IntDef
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.joinWithSmallPip
import com.talderex.book.reader.extension.joinWithSmallPipSkippingDuplicate
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils

class CommentWorksMetaViewModel : ViewModel() {

    interface IWorksMetaViewModel {
        fun getCommentWorksMetaViewModel(): CommentWorksMetaViewModel?
    }

    /**
     * Source-retained IntDef constants, used so the style argument of initData can be
     * lint-checked; initData matches only Tags, and Unit or any other value takes the else branch.
     */
    @IntDef(value = [InfoStyle.Tags, InfoStyle.Unit])
    @Retention(AnnotationRetention.SOURCE)
    annotation class InfoStyle {
        companion object {
            const val Tags = 0
            const val Unit = 1
        }
    }

    val cover: ObservableField<String> = ObservableField<String>().apply { set("") }
    val title: ObservableField<String> = ObservableField<String>().apply { set("") }
    val info: ObservableField<CharSequence> = ObservableField<CharSequence>().apply { set("") }
    val inLibrary: ObservableField<Boolean> = ObservableField<Boolean>().apply { set(false) }
    var addToShelfClickable: ObservableField<Boolean> =
        ObservableField<Boolean>().apply { set(true) }
    val addToShelfIcon: ObservableField<Int> =
        ObservableField<Int>().apply { set(R.drawable.ic_v_add_to_bookshelf) }
    var onAddToShelfCallback: View.OnClickListener? = null
    var onClickCallback: View.OnClickListener? = null
    /**
     * Stays 0 until initData copies the works id.
     */
    var worksId: Int = 0

    fun initData(works: BaseWorks, @InfoStyle style: Int) {
        worksId = works.id
        this.title.set(works.title)
        this.cover.set(works.validCover)

        // In Tags style, a column or serial reads author, first tag and unit joined by small
        // pipes; other works join author, kind name and first tag through the skipping-duplicate
        // helper. A null or empty tag list gives null for the tag.
        this.info.set(
            when (style) {
                InfoStyle.Tags -> {
                    if (works.isColumnOrSerial) {
                        RichText()
                            .joinWithSmallPip(
                                works._author,
                                works.tags?.firstOrNull()?.name,
                                works.formatUnit()
                            )
                    } else {
                        RichText()
                            .joinWithSmallPipSkippingDuplicate(
                                works._author,
                                works.kindName,
                                works.tags?.firstOrNull()?.name,
                            )
                    }
                }
                else -> {
                    if (works.isColumnOrSerial) {
                        RichText()
                            .joinWithSmallPip(
                                works._author,
                                if (works.isColumnOrSerial) works.finalized_cn.orEmpty() else null,
                                works.formatUnit()
                            )
                    } else {
                        // Builds author and unit with a single pipe between them directly, without
                        // a join helper.
                        RichText()
                            .append(works._author)
                            .appendSmallPipe()
                            .append(works.formatUnit())
                    }
                }
            }
        )

        // The starting shelf state comes from the works, so the icon and clickability match it
        // before any tap.
        updateShelfStatus(works.is_in_library)

        // The listener captures this works and opens its profile from the clicked view.
        onClickCallback = View.OnClickListener { view ->
            ProfileActivity().from(view).open(works)
        }

        onAddToShelfCallback = View.OnClickListener { view ->
            view.forcedLogin {
                doAsync {
                    ShelfManager.addToShelfSynced(works.id)
                    // The fields change only on the UI thread after addToShelfSynced returns;
                    // updateShelfStatus(true) also switches to the added icon.
                    uiThread {
                        inLibrary.set(true)
                        addToShelfClickable.set(false)
                        updateShelfStatus(true)
                        ToastUtils.showToast("加入书架成功")
                    }
                }
            }
        }
    }

    /**
     * Clickability is always the inverse of isInLibrary: true gives a non-clickable button with
     * the added icon, and false gives a clickable button with the add icon.
     */
    fun updateShelfStatus(isInLibrary: Boolean) {
        inLibrary.set(isInLibrary)
        addToShelfClickable.set(!isInLibrary)
        addToShelfIcon.set(
            if (isInLibrary) {
                R.drawable.ic_v_bookshelf_added
            } else {
                R.drawable.ic_v_add_to_bookshelf
            }
        )
    }
}
