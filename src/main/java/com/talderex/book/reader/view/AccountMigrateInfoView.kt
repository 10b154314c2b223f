/*
 * A frame layout that inflates its migration layout into itself. It writes a transfer record's
 * name and id into one title line.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewAccountMigrateBinding
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.getInflator
import com.talderex.book.reader.manager.ArkAccountManager

class AccountMigrateInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ReaderPanel {
    /**
     * The binding is private, so bindData is the only way to change the shown text.
     */
    private val binding = ViewAccountMigrateBinding.inflate(getInflator(this), this, true)

    fun bindData(data: ArkAccountManager.VerityInfo.TransferInfo) {
        binding.run {
            // Name and id are placed in a fixed label text. Calling this again replaces the whole
            // line.
            nicknameTitle.text = "豆瓣昵称：${data.name} （ID：${data.id}）"
        }
    }
}
