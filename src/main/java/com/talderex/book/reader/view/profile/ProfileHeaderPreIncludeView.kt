/*
 * A header section that is shown only for pre-included works and lets the reader add the work to
 * their shelf. Setting works controls visibility, passes the work to the contest view and fills in
 * the shelf state. A shelf-button tap runs the add off the main thread, then updates the same
 * works object's flag and count locally before refreshing the labels on the UI thread. The
 * ImageSharable hooks switch the section into a layout for a shared image, and restore puts back
 * the values it changed.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfilePreIncludeBinding
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dismissLoading
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.formatDecimal
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.showLoadingImmediatly
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.share.ImageSharable
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

class ProfileHeaderPreIncludeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ImageSharable {
    /**
     * Inflating with attachToParent true makes the layout's views direct children of this
     * ConstraintLayout.
     */
    private val binding = ViewProfilePreIncludeBinding.inflate(inflator, this, true)
    var works: WorksV2? = null
        set(value) {
            field = value
            // A null value clears the field but leaves the current visibility and labels as they
            // were.
            value ?: return
            showIf(value.isPreIncludedWorks)

            // Only pre-included works get their contest view and shelf labels filled in, so a
            // hidden section is never populated.
            if (value.isPreIncludedWorks) {
                binding.contestView.works = value
                initLibraryInfo()
            }
        }

    init {
        // Clipping is turned off so children can draw into the 30dp top padding and outside the
        // bounds.
        clipChildren = false
        clipToPadding = false
        topPadding = 30.dp
        params {
            widthMatchParent()
            heightWrapContent()
        }
        binding.shelfButton.setOnClickListener {
            // The call does nothing when no work is set or the work is already in the library, so
            // taps after a successful add are ignored.
            if (works != null && works?.is_in_library != true) {
                showLoadingImmediatly()
                doAsync {
                    ShelfManager.addToShelfAsync(works!!.id)
                    // The count is bumped locally, so 99 becomes 100 and the label updates without
                    // a refetch.
                    works?.apply { in_library_count += 1 }
                    works?.is_in_library = true
                    uiThread {
                        initLibraryInfo()
                        dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * Picks the icon, label and colour from is_in_library, then writes the favourites count
     * through formatDecimal. It runs from the works setter and after a shelf add.
     */
    private fun initLibraryInfo() {
        if (works?.is_in_library == true) {
            binding.shelfImage?.setImageResource(R.drawable.ic_shelf_added)
            binding.shelfText?.text = "已加入"
            binding.shelfText?.textColor = binding.shelfButton.getThemedColor(R.attr.gray_a6a6a6)
        } else {
            binding.shelfImage?.setImageResource(R.drawable.ic_add_to_shelf)
            binding.shelfText?.text = "加入书架"
            binding.shelfText?.textColor = binding.shelfButton.getThemedColor(R.attr.gray_black_333333)
        }
        binding.inShelfCount?.text = "${works?.in_library_count?.formatDecimal()} 收藏"
    }

    override fun beforeImageCreated() {
        binding.shelfButton?.invisible()

        binding.inShelfCount?.setTextSize(12f)
        binding.inShelfCount?.bottomPadding = 17.dp
        binding.inShelfCount?.textColor = getThemedColor(R.attr.gray_black_333333)

        binding.contentLine2?.text = "识别图片底部二维码加入书架"
    }

    /**
     * Reverses beforeImageCreated with fixed values: 10sp text, no bottom padding, the grey colour
     * and the resource string.
     */
    override fun restore() {
        binding.shelfButton.visible()

        binding.inShelfCount?.setTextSize(10f)
        binding.inShelfCount?.bottomPadding = 0
        binding.inShelfCount?.textColor = getThemedColor(R.attr.gray_black50_777777)

        binding.contentLine2?.text = Res.getString(R.string.profile_pre_include_shelf_line_2)
    }
}
