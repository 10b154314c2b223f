/*
 * Edits the author's note for one chapter, which is named by the chapter id in the fragment
 * arguments. initData loads the existing note from worksRepo, and onDataReady shows its text, so
 * it relies on initData having run first. postToServer saves the new content through
 * AgentCenterRepo and then broadcasts an edited event. A bottom bar offers an explanation sheet
 * and a delete confirmation sheet. A deletion event received on the main thread closes the editor.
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
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.repo.worksRepo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthorNoteEditFragment : BaseEditFragment() {

    /**
     * Lazy, so the arguments are read on first use, not at construction. A missing argument gives
     * an empty id.
     */
    private val chapterId by lazy { arguments?.getString(KEY_CHAPTER_ID) ?: "" }

    /**
     * Picks the success toast text. A missing argument counts as unpublished.
     */
    private val published by lazy { arguments?.getBoolean(KEY_CHAPTER_PUBLISHED) ?: false }

    /**
     * Null until initData loads it. It stays null if the chapter has no note.
     */
    private var authorEntity: AuthorNote? = null
    /**
     * Published chapters can be checked in the reader. Unpublished ones are only visible in the
     * web chapter preview.
     */
    override val succeedToastMessage: CharSequence?
        get() = if (published) {
            "添加成功，可在阅读器中查看"
        } else {
            "添加成功，可于 web 端的章节预览查看"
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, so the fragment's view exists before the bottom view is inflated
        // against it.
        super.onViewCreated(view, savedInstanceState)

        addBottomView(createBottomView())
        title = "作者的话"

        // Caps the note at MAX_WORD, which is 300.
        customTextLimit(MAX_WORD)
    }

    @Throws(DataLoadException::class)
    override fun initData() {
        // A DataLoadException from the repo propagates out of initData, so authorEntity keeps its
        // old value.
        authorEntity = worksRepo.getAuthorNote(chapterId)
    }

    override fun onDataReady() {
        // A null note passes null, leaving the editor without loaded text.
        setContent(authorEntity?.text)
    }

    @Throws(RestException::class)
    override fun postToServer(content: String) {
        // The event is posted only after editAuthorNote returns, so a RestException skips it. It is
        // AuthorSayEditFragment's event, the one the note's pages listen for.
        AgentCenterRepo.ChapterRepo.editAuthorNote(chapterId, content)
        EventBusUtils.post(AuthorSayEditFragment.AgentNoteEditedEvent)
    }

    object AgentNoteEditedEvent
    object AgentNoteDeletedEvent

    private fun createBottomView(): View {
        val inflater = LayoutInflater.from(context)

        // Passing the parent with attachToRoot false gives the layout its parent's params without
        // attaching it. addBottomView does the attaching.
        val view: View = inflater.inflate(R.layout.view_author_say_edit_bottom, this.view as ViewGroup, false)

        // The safe call skips the listener if the layout has no what_is_it view.
        view.findViewById<View>(R.id.what_is_it)?.setOnClickListener {
            // An information-only sheet whose single button just dismisses it.
            GeneralBottomInnerFragment()
                    .apply {
                        title = "什么是「作者的话」？"
                        desc = "当作者有任何想对读者说的话，可以添加「作者的话」。「作者的话」会跟随在所属章节末尾，不计入定价字数。"
                        addView("知道了", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            dismissBottomSheetFragment()
                        }
                    }.let { innerBottomSheetFragment ->
                        GeneralBottomFragment()
                                .setPrimaryFragment(innerBottomSheetFragment)
                                .show(view)
                    }
        }

        val deleteAuthorSayBtn: View = view.findViewById(R.id.delete)

        deleteAuthorSayBtn.setOnClickListener {
            GeneralBottomInnerFragment()
                    .apply {
                        title = "确定要删除作者的话吗？"
                        desc = "删除后在作者中心可再次添加作者的话"
                        // The this@ label is required because, inside apply, chapterId resolves to
                        // the sheet's own property. That property gets the editor's id here.
                        chapterId = this@AuthorNoteEditFragment.chapterId
                        addView("确定", GeneralBottomInnerFragment.ButtonType.Primary) {
                            confirmDeleteChapterAgentNote()
                        }
                        addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            dismissBottomSheetFragment()
                        }
                    }.let { bottomSheetFragment ->
                        GeneralBottomFragment()
                                .setPrimaryFragment(bottomSheetFragment)
                                .show(view)
                    }
        }

        return view
    }

    companion object {

        const val KEY_CHAPTER_ID = "chapter_id"
        const val KEY_CHAPTER_PUBLISHED = "chapter_published"
        /**
         * MAX_WORD is the limit passed to customTextLimit.
         */
        const val KEY_COLUMN_ID = "column_id"

        const val MAX_WORD = 300
    }

    /**
     * A deletion confirmed in the bottom sheet closes this editor, since there is no note left to
     * edit. The sheet posts AuthorSayEditFragment's event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AuthorSayEditFragment.AgentNoteDeletedEvent) {
        finish()
    }
}
