/*
 * A frame layout that inflates its layout into itself when it is built. It shows the name and id
 * of a transfer record in two separate text views.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewAccountMigrateInfoFBinding
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.getInflator
import com.talderex.book.reader.manager.ArkAccountManager

class AccountMigrateInfoFView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ReaderPanel {
    /**
     * Inflated with attach set to true, so the layout's views are children of this view at once.
     * The binding is public, so callers can reach them.
     */
    val binding = ViewAccountMigrateInfoFBinding.inflate(getInflator(this), this, true)

    fun bindData(data: ArkAccountManager.VerityInfo.TransferInfo) {
        binding.run {
            nickname.text = data.name
            accountIdInfo.text = data.id
        }
    }
}
