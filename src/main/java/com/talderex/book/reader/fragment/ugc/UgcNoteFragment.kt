/*
 * Shows one works' notes as a flat list in which chapter title strings are mixed with
 * NoteViewModel rows, filtered by an int tag array from the filter panel. A filter change calls
 * onFilterChanged, which assigns currentFilterTag; its setter runs _loadData. That method picks a
 * query on a background thread, builds the rows and submits them on the UI thread. Deletion events
 * from the event bus update the current list in place instead of reloading it. Multi-select is
 * passed to ItemSelectDelegate and mirrored in filterViewModel.isInMultiselectMode, and
 * initNotesCount feeds the per-style counts to the same view model.
 */
package com.talderex.book.reader.fragment.ugc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.MultiTypeDiffableAdapter
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.databinding.FragNoteBinding
import com.talderex.book.reader.delegate.ItemSelectDelegate
import com.talderex.book.reader.delegate.WorksUgcDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Exportable
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.event.AnnotationUpdatedEvent
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.WorksUgcFragment
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.AnnotationManager_
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.view.decoration.UgcNoteListDecoration
import com.talderex.book.reader.viewbinder.UgcAnnotationViewBinder
import com.talderex.book.reader.viewbinder.UgcChapterTitleViewBinder
import com.talderex.book.reader.viewbinder.UgcUnderlineViewBinder
import com.talderex.book.reader.viewmodel.NoteViewModel
import com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat
import java.util.ArrayList

class UgcNoteFragment : BaseFragment(), UgcExportableFragment, WorksUgcFragment.IUgc, TrackablePage {
    override fun getPageInfo(): PageInfo
        = Page.UserNotes(worksId)
    /**
     * Set in onCreateView and read through safe calls, so code that runs without a view does
     * nothing.
     */
    private var binding: FragNoteBinding? = null
    private val adapter = MultiTypeDiffableAdapter()
    private var multiSelectDelegate = ItemSelectDelegate()
    /**
     * Both callbacks do nothing until the host sets them through setOnDataChangedCallback and
     * setOnItemSelectCallback.
     */
    private var onDataChangedCallback: (Boolean) -> Unit = {}
    private var onSelectedItemChangedCallback: (List<Exportable.ExportData>) -> Unit = {}
    /**
     * The view model holds a reference to onFilterChanged, so every filter change the panel
     * reports triggers a reload through currentFilterTag's setter.
     */
    private val filterViewModel = UgcNoteFilterViewModel(::onFilterChanged)
    /**
     * Every assignment reloads, even when the new array matches the old one.
     */
    private var currentFilterTag: IntArray = intArrayOf()
        set(value) {
            field = value
            _loadData()
        }

    private fun _loadData() {
        doAsync({
            it.printStackTrace()
        }) {
            // If the book cannot be found, the task ends without touching the list or the
            // callbacks.
            val book = Book.get(worksId) ?: return@doAsync
            // 默认【所有批注】`currentFilterTag` 为 `[]`，拉取所有笔记
            val notes: List<Note> =
                when {
                    // 【所有标注】为 arrayOf(10)，拉取所有批注
                    currentFilterTag.size == 1 && currentFilterTag.firstOrNull() == 10 -> annotationManager.listAllMyAnnotations()
                    // 其他情况：如果单选划线项，`currentFilterTag` 为 [划线 tag]；如果多选划线项，`currentFilterTag` 为 [划线 tags] & 需要排除批注
                    currentFilterTag.isNotEmpty() && !currentFilterTag.contains(10) -> annotationManager.listMyUnderlineByMarkStyle(
                        *currentFilterTag
                    )
                    // 处理默认情况
                    currentFilterTag.isEmpty() -> annotationManager.listAllMyNotes()
                    else -> mutableListOf<Note>().apply {
                        // Reached when the array contains 10 together with other tags. All
                        // annotations are added first, then underlines matched against the whole
                        // array, 10 included.
                        addAll(annotationManager.listAllMyAnnotations())
                        addAll(annotationManager.listMyUnderlineByMarkStyle(*currentFilterTag))
                    }
                }
            // The book is looked up a second time to get its manifest, and a null manifest also
            // leaves the list unchanged.
            val manifest = Book.get(worksId)?.manifest ?: return@doAsync
            // A title row is added only when the chapter differs from the previous note's chapter.
            // For notes in chapters A, A, B the rows are A, n1, n2, B, n3. A chapter that comes
            // back after another one gets a second header, so the grouping depends on the order
            // the query returns.
            var lastTocTitle = ""
            val noteList = ArrayList<Any>()
            notes.forEach { note ->
                val tocTitle = book.toc.getChapterTitle(note.position)
                if (tocTitle != null && lastTocTitle != tocTitle) {
                    noteList.add(tocTitle)
                    lastTocTitle = tocTitle
                }
                //重新计算进度
                val paragraphCount = book.getParagraphCountByPosition(note.position)
                // "0.#" keeps at most one decimal, so 12.34 becomes "12.3" and 50.0 becomes "50".
                note.progress = DecimalFormat("0.#").format(
                    ShelfManager.calculateReadingPercent(
                        paragraphCount,
                        book.paragraphCount
                    )
                )

                noteList.add(
                    NoteViewModel(
                        note,
                        WorksUgcDelegate.getUgsStatus(
                            worksId,
                            note.packageId,
                            manifest,
                            note.can_read_package
                        ),
                        { doDelete(note) },
                        {
                            // Runs on each selection change and reads the adapter's current rows,
                            // not the notes captured in this load.
                            onSelectedItemChangedCallback.invoke(listData.filter { it.isChecked }
                                .map { it.exportData })
                        }
                    )
                )
            }

            uiThread {
                // The hint view is updated after the diff is applied, so it reflects the rows
                // actually shown.
                adapter.submitList(noteList) { updateHintView() }
                if (visibleToUser())    // Only notify when the page is visible to the user
                    // Reports whether the query returned any notes; title rows are not counted.
                    onDataChangedCallback(notes.isNotEmpty())
            }
        }
    }

    override fun loadData() {
        // Refreshes the filter counts and the list together.
        initNotesCount()
        _loadData()
    }

    private fun registerDataType() {
        // NoteViewModel is mapped to two binders, and String rows are bound as chapter titles.
        adapter.run {
            // 使用这种方式一次性注册的子模型绑定器，用于区分 Any 类型列表子项的类型
            register(NoteViewModel::class.java)
                .to(UgcUnderlineViewBinder(), UgcAnnotationViewBinder())
                .withKotlinClassLinker { _, entity ->    // 区分 Any 类型列表子项的类型
                    if (entity.note.isUnderline) UgcUnderlineViewBinder::class
                    else UgcAnnotationViewBinder::class
                }

            register(String::class.java, UgcChapterTitleViewBinder())
        }
    }

    private fun onFilterChanged(filterArray: IntArray) {
        currentFilterTag = filterArray
    }

    /**
     * Recomputed on every access from the adapter's rows, dropping title strings.
     */
    private val listData: List<NoteViewModel> get() = adapter.items.filterIsInstance<NoteViewModel>()

    private fun updateHintView() {
        binding?.hintView?.apply hintView@{
            this@hintView.visibility = if (listData.isEmpty()) {
                setText(R.string.text_note_empty)
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragNoteBinding.inflate(
            inflater,
            container,
            false
        ).also {
            // The view model is handed to the layout's data binding.
            it.filterViewModel = filterViewModel
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate is attached to the adapter before the adapter is set on the RecyclerView.
        multiSelectDelegate.init(adapter)

        binding?.filterIndicator?.isUseDefaultStateIndicator = true

        val noteList = binding?.noteList
        noteList?.apply {
            adapter = this@UgcNoteFragment.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        noteList!!.disableTouchTheft()
        noteList?.addItemDecoration(UgcNoteListDecoration())
        binding?.filterPanel?.setData(filterViewModel)
        // Binders are registered before loading starts, so any list that gets submitted already
        // has a binder for each item type.
        registerDataType()
        loadData()
    }

    private fun doDelete(note: Note) {
        // The note and this fragment are handed to the second closure, which runs asynchronously.
        doAsync(
            UgcNoteFragmentDoDeleteClosure(),
            UgcNoteFragmentDoDeleteClosure2(note, this)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AnnotationUpdatedEvent) {
        // Events for other works, or events without a uuid, are ignored.
        if (event.isValidFor(worksId) && event.mUuid != null) {
            if (event.isDeletion) {
                initNotesCount()

                val deleteNoteIndex = adapter.items.indexOfFirst {
                    it is NoteViewModel && it.note.uuid == event.mUuid
                }
                // 上一项与下一项都不是笔记时，连同前面的章节标题一起删除；否则只删除该笔记
                if (deleteNoteIndex > -1) {
                    // A chapter title is removed with the note only when neither neighbour is a
                    // note. Both removals use index-1 because the first removal shifts the note
                    // down into that slot. A note at index 0 has no title before it, so only the
                    // note itself is removed.
                    adapter.submitList(adapter.items.toMutableList().apply {
                        // Example: in the rows [T1, n1, T2, n2], deleting n1 at index 1 finds no
                        // note on either side, so index 0 is removed twice, leaving [T2, n2]. For
                        // the last row, getOrNull returns null, which also counts as "not a note".
                        if (deleteNoteIndex > 0 &&
                            adapter.items.getOrNull(deleteNoteIndex - 1) !is NoteViewModel &&
                            adapter.items.getOrNull(deleteNoteIndex + 1) !is NoteViewModel
                        ) {
                            removeAt(deleteNoteIndex - 1)
                            removeAt(deleteNoteIndex - 1)
                        } else {
                            removeAt(deleteNoteIndex)
                        }
                    }) {
                        updateHintView()
                    }
                    // Returning here skips the full rebind below.
                    return
                }
            }
            // Reached for updates that are not deletions, or when the uuid is not in the list. It
            // only rebinds the existing rows and does not re-query.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onStartSelect() {
        multiSelectDelegate.onStartSelect()
        // Tells the filter panel that multi-select mode is on.
        filterViewModel.isInMultiselectMode.set(true)
    }

    override fun onSelectAll() {
        multiSelectDelegate.onSelectAll()
    }

    override fun onExitSelect() {
        multiSelectDelegate.onExitSelect()
        filterViewModel.isInMultiselectMode.set(false)
    }

    override fun setOnDataChangedCallback(callback: (Boolean) -> Unit) {
        onDataChangedCallback = callback
    }

    override fun setOnItemSelectCallback(callback: (List<Exportable.ExportData>) -> Unit) {
        onSelectedItemChangedCallback = callback
    }

    override fun onVisible() {
        super.onVisible()
        // Reports from the rows currently shown, which covers loads that finished while the page
        // was hidden.
        onDataChangedCallback(listData.isNotEmpty())
    }

    init {
        // The tab title is set when the fragment is constructed, before any arguments are read.
        setTitle(R.string.panel_tab_note)
    }

    /**
     * Created on first use, which normally happens inside a background task in _loadData or
     * initNotesCount.
     */
    private val annotationManager: AnnotationManager_ by lazy {
        AnnotationManager.ofWorks(worksId)
    }
    internal val worksId: Int by lazy {
        // Falls back to 0 when the argument is missing.
        arguments?.getInt("key_works_id") ?: 0
    }
    var works: BaseWorks? = null


    private fun initNotesCount() {
        doAsync {
            val underlineListStyles =
                UgcNoteFilterViewModel.UNDERLINE_STYLE_LIST
            // 前四项为各划线样式的数量，最后一项为批注数量
            val underlineCount = intArrayOf(0, 0, 0, 0, 0)
            for (index in underlineListStyles.indices) {
                // One slot is filled per style in list order. Slot 4 is then overwritten with the
                // annotation count, so a fifth style's count would be lost, and a sixth would be
                // out of bounds.
                underlineCount[index] = annotationManager.getUnderlineCountByStyle(underlineListStyles[index].first)
            }
            underlineCount[4] = annotationManager.annotationCount
            uiThread {
                // The counts are passed to initData as varargs, in slot order.
                this@UgcNoteFragment.filterViewModel.initData(*underlineCount)
            }
        }
    }
}
