/*
 * A frame layout that inflates its migration layout into itself. It gives the douban and douyue
 * views a thin themed border. It shows a transfer record's name and id in separate text views.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewAccountMigrateInfoBinding
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getInflator
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.manager.ArkAccountManager

class AccountMigrateInfoOldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ReaderPanel {
    val binding = ViewAccountMigrateInfoBinding.inflate(getInflator(this), this, true)

    init {
        // This init block runs after binding is assigned, because initializers and init blocks run
        // in declaration order. Both views get a 1 dp border in the colour the theme gives for
        // R.attr.stroke_stroke.
        binding.run {
            douban.borderWidth = 1.dpF
            douban.borderColor = this@AccountMigrateInfoOldView.getThemedColor(R.attr.stroke_stroke)
            douyue.borderWidth = 1.dpF
            douyue.borderColor = this@AccountMigrateInfoOldView.getThemedColor(R.attr.stroke_stroke)
        }
    }

    /**
     * Only text is set here, so the borders from init are kept when data is bound again.
     */
    fun bindData(data: ArkAccountManager.VerityInfo.TransferInfo) {
        binding.run {
            nickname.text = data.name
            accountIdInfo.text = data.id
        }
    }
}
