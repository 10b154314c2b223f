/*
 * Shows a static coupon manual from a bound layout, restyling its paragraphs after inflation and
 * turning off pull-to-refresh.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragCouponManualBinding
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.themedColor
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.view.ParagraphView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.textColor

class CouponManualFragment : BaseRefreshFragment() {
    init {
        title = str(R.string.title_coupon_manual)
        disableForceDark()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only direct children of the root are styled; a ParagraphView nested inside another view
        // group keeps the style its layout gives it.
        val binding =  FragCouponManualBinding.inflate(inflater, container, false)
        (binding.root).children
                .filterIsInstance<ParagraphView>()
                .forEach {
                    it.verticalPadding = 20.dp
                    it.textColor = it.themedColor(R.attr.gray_black_333333)
                    it.setFirstLineIndent(ParagraphView.Indent.NONE)
                    it.setLineSpacing(0f, 1.2f)
                }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content is fixed, so there is nothing to reload.
        enablePullToRefresh(false)
    }
}
