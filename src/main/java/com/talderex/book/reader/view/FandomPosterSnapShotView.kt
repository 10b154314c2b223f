/*
 * Supplies a fandom poster to the SnapShotView base: a content view built from the fandom, the
 * fandom's link, and the caption text for qrCodeDesc. fandom must be set before contentView or
 * link is read, or the lateinit access throws.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.talderex.book.reader.databinding.ViewFandomPosterSnapShotBinding
import com.talderex.book.reader.entity.Fandom
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.viewmodel.FandomEventSummaryViewModel

class FandomPosterSnapShotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SnapShotView(context, attrs, defStyle) {
    private var binding: ViewFandomPosterSnapShotBinding? = null
    lateinit var fandom: Fandom
    override val contentView: View get() {
        // Each read inflates a fresh layout and replaces binding. The view model is bound only
        // when event_summary is non-null.
        binding = ViewFandomPosterSnapShotBinding.inflate(inflator(), this, false)
        if (fandom.event_summary != null) {
            binding?.viewModel = FandomEventSummaryViewModel(fandom)
        }
        return binding?.root!!
    }

    override fun initWithData() {
        super.initWithData()
        qrCodeDesc?.text = "识别二维码阅读热门同人小说"
    }

    override val link: String get() {
        return fandom.link
    }

    fun onAttach() {
        //不显示 Logo
        setup(false)
        launchLogo?.gone()
    }


    class Entity(
        var title: String = "",
        var date:String = DateUtils.formatDate(System.currentTimeMillis()),
        var worksTitle:String = "",
        var author:String = "",
        var content:String = "",
        val cover:String = "",
        )
}
