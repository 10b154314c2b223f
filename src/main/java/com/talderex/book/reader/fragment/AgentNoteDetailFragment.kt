/*
 * Shows one chapter's author note with avatar, name, formatted update time and text, and lets the
 * works' agent author edit or delete it. loadData fetches the works and the note from the
 * repositories and keeps the works in a field that populateData later reads for the avatar's agent
 * id and to decide whether the edit and delete actions appear. Edit opens the editor page, and
 * delete first asks for confirmation in a bottom sheet. Edited and deleted events delivered on the
 * main thread either refresh the page quietly or close it with a toast.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talderex.book.reader.databinding.LayoutAgentNoteDetailBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.agentcenter.AuthorNote
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.agentcenter.AuthorSayEditFragment
import com.talderex.book.reader.fragment.loader.DataLoader
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ToastUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AgentNoteDetailFragment : BaseRefreshFragment(), DataLoader<AuthorNote> {
    var works: WorksV1? = null

    /**
     * Both ids come from the arguments; with no arguments or a missing key they fall back to the
     * string "0", which is then passed straight to the repositories.
     */
    val worksId: String by lazy {
        arguments?.getString(KEY_WORKS_ID) ?: "0"
    }
    val chapterId: String by lazy {
        arguments?.getString(KEY_CHAPTER_ID) ?: "0"
    }
    private var binding: LayoutAgentNoteDetailBinding? = null

    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)
        title = "作者的话"
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // The binding is nullable, so the listeners and populateData use safe calls and do nothing
        // while no view exists.
        binding = LayoutAgentNoteDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.edit?.setOnClickListener {
            // The editor gets this chapter's id and a published flag that is always true.
            AuthorSayEditFragment()
                .withArguments(
                    "chapter_id" to chapterId,
                    "chapter_published" to true
                )
                .showAsActivity(this@AgentNoteDetailFragment)
        }
        binding?.delete?.setOnClickListener {
            // Builds a two-button confirmation sheet: confirm runs the note deletion inside that
            // sheet, and cancel only dismisses it.
            val fragment2 = GeneralBottomInnerFragment()
            fragment2.title = "确定要删除作者的话吗？"
            fragment2.desc = "删除后在作者中心可再次添加作者的话"
            fragment2.chapterId = chapterId
            fragment2.addView(
                "确定", GeneralBottomInnerFragment.ButtonType.Primary
            ) {
                fragment2.confirmDeleteChapterAgentNote()
            }
            fragment2.addView(
                "取消", GeneralBottomInnerFragment.ButtonType.Secondary
            ) {
                fragment2.dismissBottomSheetFragment()
            }

            GeneralBottomFragment().setPrimaryFragment(fragment2).show(this@AgentNoteDetailFragment)
        }
    }

    override fun loadData(forceReload: Boolean): AuthorNote {
        // populateData reads works, so this assignment has to happen here before the note is
        // returned.
        works = worksRepo.get(worksId)
        return worksRepo.getAuthorNote(chapterId)
    }

    override fun populateData(data: AuthorNote?) {
        // A null note leaves the current views untouched.
        data ?: return

        binding?.apply {
            avatar.setShowBirdLogo(true)
            avatar.displayAvatar(data.user?.avatar)
            avatar.agentId = works?.agentId ?: 0

            author.text = data.user?.name
            date.text = DateUtils.formatPrettyDateTime(data.update_time)
            content.text = data.text
        }

        // The actions show only when the works loaded and its agent_user_id equals the current
        // user's id; a null works hides them.
        val isAgentAuthor = works != null && works?.agent_user_id == userRepo.getUserId()
        binding?.authorActionView?.showIf(isAgentAuthor)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(@Suppress("UNUSED_PARAMETER") event: AuthorSayEditFragment.AgentNoteDeletedEvent) {
        finish()
        ToastUtils.showToast("已删除")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(@Suppress("UNUSED_PARAMETER") event: AuthorSayEditFragment.AgentNoteEditedEvent) {
        refreshSilently()
    }

    companion object {
        const val KEY_WORKS_ID = "works_id"
        const val KEY_CHAPTER_ID = "chapter_id"
    }
}
