/*
 * Backs a data-bound card built from one optional judge-activity entry. Cover, jump URL, icon
 * height and both colors are fixed once at construction. The title is rebuilt on every read from
 * data.text, with a right arrow added through RichText whenever hasArrow holds true. Because title
 * is built with hasArrow as a dependency, setting hasArrow also notifies title's observers. A
 * click opens jumpUrl through PageOpenHelper.
 */
package com.talderex.book.reader.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

data class MineJudgeCardViewModel(
    val data: UserInfo.JudgeActivity?
) : ViewModel() {

    val coverUrl = data?.icon ?: ""
    val isGone = ObservableField<Boolean>(false)
    val isBold = ObservableField<Boolean>(false)
    val hasArrow = ObservableField<Boolean>(false)
    // Recomputed from the data whenever hasArrow changes
    val title: ObservableField<CharSequence> = object : ObservableField<CharSequence>(hasArrow) {
        override fun get(): CharSequence {
            return getTitleText()
        }
    }.apply { set("") }
    val iconHeight = data?.icon_style?.height ?: 40.dp
    val jumpUrl = data?.url ?: ""
    /**
     * An empty color string and an unparsable one both yield 0; the catch keeps a bad color from
     * failing construction.
     */
    val textColor = if (!TextUtils.isEmpty(data?.color)) try {
        Res.parseColor(data?.color)
    } catch (e: Exception) {
        0
    } else 0
    val cardColor = if (!TextUtils.isEmpty(data?.background_color)) try {
        Res.parseColor(data?.background_color)
    } catch (e: Exception) {
        0
    } else 0
    var coverErrorRes: Int = 0


    private fun getTitleText(): CharSequence {
        // With no data or no text the title is empty, whatever hasArrow holds.
        val sourceText = data?.text ?: return ""
        val title = if (hasArrow.get() == true) {
            RichText()
                .append(sourceText)
                .appendRightArrow()
        } else {
            sourceText
        }

        return title
    }

    fun onClick(view: View) {
        PageOpenHelper.from(view).open(jumpUrl)
    }

    override fun onCleared() {
        super.onCleared()
    }
}
