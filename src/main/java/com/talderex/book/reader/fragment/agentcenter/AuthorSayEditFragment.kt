/*
 * Edits a chapter's author note through BaseEditFragment hooks: initData loads the existing note,
 * onDataReady puts its text in the editor, and postToServer saves the edit and posts
 * AgentNoteEditedEvent. A bottom view adds an explanation sheet and a delete confirmation sheet.
 * The fragment finishes itself when AgentNoteDeletedEvent arrives. The success toast wording
 * depends on whether the chapter is already published.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.agentcenter.AuthorNote
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.fragment.BaseEditFragment
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.repo.getWorksRepo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthorSayEditFragment : BaseEditFragment() {
    /**
     * These are singleton events with no payload, so subscribers match them by type alone.
     */
    object AgentNoteDeletedEvent

    object AgentNoteEditedEvent

    companion object {
        const val KEY_CHAPTER_PUBLISHED = "chapter_published"
        const val KEY_CHAPTER_ID = "chapter_id"
        const val KEY_COLUMN_ID = "column_id"
        const val MAX_WORD = 300
    }

    private val chapterId by lazy {
        arguments?.getString(KEY_CHAPTER_ID).orEmpty()
    }
    private val published by lazy {
        // Comparing with true turns missing arguments into false.
        arguments?.getBoolean(KEY_CHAPTER_PUBLISHED) == true
    }

    private var authorEntity: AuthorNote? = null


    override val succeedToastMessage: CharSequence
        get() = if (published) {
            "添加成功，可在阅读器中查看"
        } else {
            "添加成功，可于 web 端的章节预览查看"
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addBottomView(createBottomView())

        setTitle("作者的话")
        customTextLimit(MAX_WORD)

    }

    override fun initData() {
        authorEntity = try {
            getWorksRepo().getAuthorNote(chapterId)
        } catch (e: DataLoadException) {
            null
        }

    }

    override fun onDataReady() {
        setContent(authorEntity?.text)
    }

    override fun postToServer(content: String) {
        AgentCenterRepo.ChapterRepo.editAuthorNote(chapterId, content)
        EventBusUtils.post(AgentNoteEditedEvent)
    }

    /**
     * This must run after the fragment's view exists, because the root view is cast to ViewGroup
     * to serve as the inflation parent. attachToRoot is false, so addBottomView does the
     * attaching.
     */
    private fun createBottomView(): View {
        val bottomView = LayoutInflater.from(context).inflate(
            R.layout.view_author_say_edit_bottom,
            view as ViewGroup,
            false
        )
        // The safe call skips the listener if the layout has no what_is_it view.
        bottomView.findViewById<View>(R.id.what_is_it)?.setOnClickListener {
            GeneralBottomInnerFragment().run {
                title = "什么是「作者的话」？"
                desc = "当作者有任何想对读者说的话，可以添加「作者的话」。「作者的话」会跟随在所属章节末尾，不计入定价字数。"

                addView(
                    "知道了",
                    GeneralBottomInnerFragment.ButtonType.Secondary
                ) {
                    // Inside run, this is the sheet itself, so only the sheet closes.
                    this.dismissBottomSheetFragment()
                }
                GeneralBottomFragment()
                    .setPrimaryFragment(this)
                    .show(bottomView)
            }
        }
        bottomView.findViewById<View>(R.id.delete).setOnClickListener {
            GeneralBottomInnerFragment().run {
                title = "确定要删除作者的话吗？"
                desc = "删除后在作者中心可再次添加作者的话"
                // This copies the editor's chapter id onto the sheet's own chapterId property.
                chapterId = this@AuthorSayEditFragment.chapterId
                addView(
                    "确定",
                    GeneralBottomInnerFragment.ButtonType.Primary
                ) {
                    confirmDeleteChapterAgentNote()
                }
                addView(
                    "取消",
                    GeneralBottomInnerFragment.ButtonType.Secondary
                ) {
                    this.dismissBottomSheetFragment()
                }
                GeneralBottomFragment()
                    .setPrimaryFragment(this)
                    .show(bottomView)
            }
        }
        return bottomView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AgentNoteDeletedEvent) {
        finish()
    }


}
