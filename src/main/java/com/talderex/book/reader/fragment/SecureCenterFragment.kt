/*
 * Builds a screen from an empty container, inflating one tappable subtitle row and a trailing
 * divider into it at runtime. Tapping the row opens a fixed address through PageOpenHelper. The
 * fragment reports Page.SecureCenter as its page info for tracking.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.EmptyLinearlayoutBinding
import com.talderex.book.reader.databinding.ViewObservableSubtitleBinding
import com.talderex.book.reader.entity.ObservableSubtitleEntity
import com.talderex.book.reader.fragment.base.BaseHomeRefreshRecyclerViewFragment
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage

class SecureCenterFragment : BaseHomeRefreshRecyclerViewFragment(), TrackablePage {
    /**
     * Assigned in onCreateView, so onViewCreated depends on the platform calling onCreateView
     * first; reading it earlier throws.
     */
    private lateinit var binding: EmptyLinearlayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmptyLinearlayoutBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = "安全中心"

        val context = view.context
        // The inflater is taken from the view's context, so the inflated row and divider use that
        // context's resources.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the row to binding.container at once, so call order sets the
        // on-screen order: the row comes first and the divider last.
        val subTile = ViewObservableSubtitleBinding.inflate(inflater, binding.container, true)
        subTile.data = ObservableSubtitleEntity("注销帐号", null, 0)
        subTile.root.setOnClickListener {
            PageOpenHelper.from(this).open("https://www.bookapp.example/accounts/suicide/?ck=sjbU")
        }

        // 增加的分割下划线，放在 container 的最后一位
        inflater.inflate(R.layout.view_themed_divider_horizontal, binding.container, true)
    }

    override fun getPageInfo(): PageInfo {
        return Page.SecureCenter()
    }
}
