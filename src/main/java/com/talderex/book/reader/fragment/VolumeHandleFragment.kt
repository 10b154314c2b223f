/*
 * Lets the user add a new volume or rename an existing one for a work, with the mode and ids taken
 * from fragment arguments. onViewCreated sets the title and, in rename mode, pre-fills the input
 * with the old name. The confirm menu item, tinted in onPrepareOptionsMenu, starts an asynchronous
 * save that closes the screen once the repository call returns.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.text.SpannableString
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragVolumeHandleBinding
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.ToastUtils

class VolumeHandleFragment : BaseFragment(R.layout.frag_volume_handle) {

    /**
     * Falls back to add mode when there are no arguments or the key is absent.
     */
    private val isAdd: Boolean by lazy {
        arguments?.getBoolean(IS_ADD, true) ?: true
    }

    /**
     * A missing id becomes an empty string, which blocks saving in onOptionsItemSelected.
     */
    private val worksId : String by lazy{
        arguments?.getString(WORKS_ID)?:""
    }

    private val chapterId : String by lazy{
        arguments?.getString(CHAPTER_ID)?:""
    }

    private val volumeOldName: String by lazy {
        arguments?.getString(VOLUME_OLD_NAME)?:""
    }

    val binding by viewBindingFragment(FragVolumeHandleBinding::bind)

    init {
        disableForceDark()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.confirm, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val confirmMenuItem = menu.findItem(R.id.action_confirm)
        val coloredMenuTitle = SpannableString(confirmMenuItem.title)
        // The span runs from 0 to the title's length, so the whole confirm title takes the link
        // color.
        coloredMenuTitle.setSpan(ForegroundColorSpan(getThemedColor(R.attr.text_text_link)), 0, coloredMenuTitle.length, 0)
        confirmMenuItem.setTitle(coloredMenuTitle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected item starts the save and returns true, since the item id is never checked.
        doAsync({ ToastUtils.showToast(it) }) {
            val string = binding.etLimit.title
            // All three values must be non-empty; otherwise a toast shows and the screen stays
            // open.
            if(worksId.isNotEmpty() && chapterId.isNotEmpty() && string.isNotEmpty()) {
                AgentCenterRepo.WorksRepo.volume(worksId, chapterId, string)
                finish()
            }else{
                ToastUtils.showToast("输入的内容不能为空")
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu is not called and no confirm item appears.
        setHasOptionsMenu(true)
        // Yields "添加分卷" in add mode and "修改分卷" otherwise.
        setTitle((if(isAdd) "添加" else "修改") + "分卷")

        setStatusBarColor(R.attr.background_page)

        setToolbarColorInt(getThemedColor(R.attr.background_page))


        binding.etLimit.backgroundColor(R.attr.background_secondary_container)
        if (!isAdd) {
            binding.etLimit.setTitle(volumeOldName)
        }

        binding.etLimit.focus()
    }

    companion object {
        const val IS_ADD = "is_add"
        const val WORKS_ID = "works_id"
        const val CHAPTER_ID = "chapter_id"
        const val VOLUME_OLD_NAME = "volume_old_name"
    }
}
