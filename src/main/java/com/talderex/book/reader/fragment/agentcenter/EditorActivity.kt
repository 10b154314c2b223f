/*
 * Hosts the article and novella editor: onCreate shows an EditorFragment built from the launching
 * intent's extras, and EditorStateViewModel's state drives the popup option menu, which is rebuilt
 * on every state change. Saving goes through saveArticle, which either saves directly or asks for
 * a revision reason for articles already on sale; completion arrives as an ArticleSavedEvent that
 * runs the one-shot onArticleSaved callback. onBackPressed uses that callback so "save and exit"
 * only leaves once the save is confirmed. The from overloads and the open methods work on an
 * instance as a launcher: from must set openHelper first, or the single-helper open calls do
 * nothing.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.agentcenter.AgentWorks
import com.talderex.book.reader.entity.agentcenter.AgentWorksDetail
import com.talderex.book.reader.event.ArticleSavedEvent
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.lifeobserver.FragmentDispatcher
import com.talderex.book.reader.manager.EditorAppImpl
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow
import com.talderex.book.reader.viewmodel.editor.EditorStateViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor
import android.app.Activity

class EditorActivity : BaseActivity() {
    /**
     * Set only by the from overloads; openEditor(columnId, chapterId) and openNovellaEditor skip
     * the launch silently while this is null.
     */
    private var openHelper: PageOpenHelper? = null

    /**
     * Built on first use in onCreate; extras that are absent fall back to 0, false and an empty
     * title.
     */
    private val fragment: EditorFragment by lazy {
        EditorFragment().withArguments(
            KEY_COLUMN_ID to intent?.getIntExtra(KEY_COLUMN_ID, 0),
            KEY_CHAPTER_ID to intent?.getIntExtra(KEY_CHAPTER_ID, 0),
            KEY_NOVELLA to intent?.getBooleanExtra(KEY_NOVELLA,false),
            KEY_TITLE to (intent?.getStringExtra(KEY_TITLE)?:"")
        )
    }
    /**
     * One-shot action run by onEventMainThread and then reset to a no-op; back-press "save and
     * exit" stores super.onBackPressed here, and cancelling the revision-reason dialog clears it
     * again.
     */
    private var onArticleSaved: () -> Unit = {}
    /**
     * Scoped to this activity through a factory given EditorAppImpl, so the state survives
     * configuration changes.
     */
    private val viewModel: EditorStateViewModel by lazy {
        ViewModelProvider(this, EditorStateViewModel.provideFactory(EditorAppImpl)).get(EditorStateViewModel::class.java)
    }
    /**
     * Reads the same extra that onCreate also copies into viewModel.isNovella.
     */
    private val isNovella: Boolean by lazy {
        intent?.getBooleanExtra(KEY_NOVELLA, false) ?: false
    }
    private val worksId: Int by lazy {
        intent?.getIntExtra(KEY_COLUMN_ID,0)?:0
    }

    /**
     * Defaults to true when the extra is missing, while inReview defaults to false.
     */
    private val showPublish: Boolean by lazy {
        intent?.getBooleanExtra(KEY_SHOW_PUBLISH,true)?:true
    }
    private val inReview: Boolean by lazy {
        intent?.getBooleanExtra(KEY_IN_REVIEW,false)?:false
    }
    private var profileDispatcher: FragmentDispatcher? = null

    /**
     * Created and registered while the activity is being constructed, so the dispatcher observes
     * the lifecycle before onCreate calls showFragment.
     */
    init {
        profileDispatcher = FragmentDispatcher(this)
        lifecycle.addObserver(profileDispatcher!!)
    }

    companion object {
        const val KEY_COLUMN_ID = "column_id"
        const val KEY_CHAPTER_ID = "chapter_id"
        const val KEY_NOVELLA = "novella"
        const val KEY_SHOW_PUBLISH = "show_publish"
        const val KEY_IN_REVIEW = "in_review"
        const val KEY_TITLE = "title"
        /**
         * Theme attribute ids used as the text and icon colors of menu items, marking them valid
         * or invalid.
         */
        @JvmField
        val COLOR_INVALID = R.attr.gray_a6a6a6
        @JvmField
        val COLOR_VALID = R.attr.gray_black_333333

    }

    /**
     * The fragment is dispatched before the state observer is attached, and the novella flag is
     * copied into the view model last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_editor)
        hideNavigationBar()
        showFragment(fragment)
        // Every state emission invalidates the menu, which reruns onCreateOptionsMenu, and also
        // rebuilds menuData directly.
        viewModel.state.observe(this){
            invalidateOptionsMenu()
            initOptionMenu()
        }
        viewModel.isNovella = intent?.getBooleanExtra(KEY_NOVELLA,false) ?: false
    }
    /**
     * Each from overload returns this, so a caller can chain straight into openEditor or
     * openNovellaEditor.
     */
    fun from(helper: PageOpenHelper): EditorActivity {
        this.openHelper = helper
        return this
    }
    fun from(_from: View): EditorActivity {
        this.openHelper = PageOpenHelper.from(_from)
        return this
    }

    fun from(_from: RecyclerView.ViewHolder): EditorActivity {
        this.openHelper = PageOpenHelper.from(_from)
        return this
    }

    fun from(_from: Fragment): EditorActivity {
        this.openHelper = PageOpenHelper.from(_from)
        return this
    }

    fun from(_from: android.app.Activity): EditorActivity {
        this.openHelper = PageOpenHelper.from(_from)
        return this
    }

    /**
     * Builds the intent from the application context `app` with no novella flag, so the started
     * editor treats the target as a chapter.
     */
    fun openEditor(columnId: Int, chapterId: Int){
        val intent = app.intentFor<EditorActivity>(KEY_COLUMN_ID to columnId,
            KEY_CHAPTER_ID to chapterId)
        this.openHelper?.open(intent)
    }

    fun openNovellaEditor(data: AgentWorksDetail){
        openNovellaEditor(data.id, data.title, data.open_editor_error, data.show_publish, data.inReview())

    }
    fun openNovellaEditor(data: AgentWorks){
        // A null title becomes an empty string before delegating.
        openNovellaEditor(data.id, data.title?:"", data.open_editor_error, data.show_publish, data.inReview())
    }

    /**
     * A non-empty errorMessage is shown as a toast and nothing is launched; null or "" lets the
     * launch go ahead.
     */
    fun openNovellaEditor(columnId: Int, title:String, errorMessage: String?, showPublish: Boolean, inReview: Boolean = false){
        if(!errorMessage.isNullOrEmpty()){
            ToastUtils.showToast(errorMessage)
            return
        }
        val intent = app.intentFor<EditorActivity>(
            KEY_COLUMN_ID to columnId,
            KEY_NOVELLA to true,
            KEY_TITLE to title,
            KEY_SHOW_PUBLISH to showPublish,
            KEY_IN_REVIEW to inReview
        )
        this.openHelper?.open(intent)
    }

    /**
     * Ignores openHelper and builds a fresh helper from the given view, so the returned result
     * intent reaches onResult; saveArticle sets RESULT_OK on the started editor.
     */
    fun openEditor(columnId: Int, chapterId: Int,view: View, onResult:(intent:Intent)->Unit){
        val intent = app.intentFor<EditorActivity>(KEY_COLUMN_ID to columnId,KEY_CHAPTER_ID to chapterId)
        PageOpenHelper.from(view).onResult {
            onResult.invoke(it)
        }.open(intent)
    }

    /**
     * The save prompt appears only when the state exists, the article is on sale and saved is
     * exactly false; a null saved flag exits with no prompt.
     */
    override fun onBackPressed() {
        val state = viewModel.state.value
         if (state != null && state.is_on_sale() && state.saved==false) {
            // Novella and chapter editors get different warning texts; the chapter text adds a
            // second line.
            val title = if(isNovella) "你还没保存正文，若直接退出编辑器将丢失本次修订部分，是否保存？" else
                "你还未保存正文，若直接退出编辑器将丢失本次修订部分，是否保存？\n注：若直接退出，已添加的本章「作者的话」仍将保留"
            AlertDialogFragment.Builder()
                .setMessage(title)
                .setNeutralButton("直接退出") { _, _ ->
                    fragment.editorImpl.clearLocalArticle()
                    super.onBackPressed()
                }
                .setNegativeButton("保存并退出") { _, _ ->
                    onArticleSaved = { super.onBackPressed() }
                    saveArticle()
                }
                .setPositiveButton("继续修订") { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()

        } else {
            // Leaving without a prompt shows a draft-saved toast only when canEdit is exactly
            // true.
            if (state != null && state.canEdit==true) {
                ToastUtils.showToast("草稿已保存", true)
            }
            super.onBackPressed()
        }
    }

    /**
     * Marks the fragment to push its title and icon to this activity and to count as a page, then
     * routes it through profileDispatcher.
     */
    private fun showFragment(frag: BaseFragment) {
        frag.setTitleUpdatedToActivity(true)
        frag.setIconUpdatedToActivity(true)
        frag.setShouldBeConsideredAsAPage(true)
        val referrer = intent?.extras?.getString("referrer")
        // The referrer extra is forwarded only when it is neither null nor empty.
        if (!referrer.isNullOrEmpty()) {
            frag.appendArgument("referrer", referrer)
        }
        profileDispatcher?.dispatcherFragment(frag)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A novella whose state reports hasMenu false gets no menu inflated; a non-novella still
        // inflates, but initOptionMenu leaves menuData empty in that case.
        if(isNovella ){
            val state = viewModel.state.value
            if(state!=null && state.hasMenu == false){
                return super.onCreateOptionsMenu(menu)
            }
        }

        menuInflater.inflate(R.menu.custom_editor, menu)
        initOptionMenu()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val res =  super.onPrepareOptionsMenu(menu)
        // Sets the popup width to 130dp in pixels each time the menu is prepared.
        popupWindow?.apply {
            width=Utils.dp2pixel(130.0f)
        }
        return res
    }

    /**
     * Clears and refills menuData from the current state; a null state or hasMenu false leaves it
     * empty.
     */
    private fun initOptionMenu(){
        menuData.clear()
        val state = viewModel.state.value
        if(state!=null && state.hasMenu == false){
            return
        }
        viewModel.state.value?.apply {
            // The save item stays clickable either way; can_safely_save only switches its colors
            // between valid and invalid.
            menuData.add(
                ListPopupWindow.PopupItem(
                    iconId = R.drawable.ic_save,
                    0,
                    title = "保存",
                    dismiss = false,
                    onItemClick = {
                        saveArticle()
                        dismissCustomOptionMenu()
                    },
                    colorTextId = if (this.can_safely_save) COLOR_VALID else COLOR_INVALID,
                    colorIconId = if (this.can_safely_save) COLOR_VALID else COLOR_INVALID
                )
            )

            // Publishing is offered for a chapter or any novella that is not yet on sale; for
            // example, an on-sale chapter gets no publish item.
            if((this.is_chapter()|| isNovella) && !this.is_on_sale()){
                menuData.add(
                    ListPopupWindow.PopupItem(
                        iconId = R.drawable.ic_publish_small,
                        0,
                        title = this.submitName?:"",
                        dismiss = false,
                        onItemClick = {
                            val publishFrag = GeneralBottomInnerFragment().apply {
                                // Compares submitName with a fixed label; a null submitName
                                // becomes "null" and so counts as not publishing.
                                val isPublish = viewModel?.state?.value?.submitName.toString()=="发表"
                                chapterId = fragment.chapterId.toString()
                                // The title depends on the target: chapters get one fixed
                                // question, novellas get a plain prompt when not publishing and a
                                // works question otherwise.
                                title = (if(!isNovella){
                                    "发表该章节？"
                                }else if(!isPublish){
                                    "提示"
                                }else{
                                    "发表该作品?"
                                })
                                // Only a novella that is not publishing gets the fixed
                                // registration notice; every other case uses the shared resource
                                // string.
                                desc = (
                                    if(isNovella && !isPublish){
                                        "报名作品应为完本状态，提交即为报名成功，报名成功后不可修改或更换作品。"
                                    }else {
                                        Res.getString(R.string.bottom_frag_agent_publish)
                                    }
                                )
                                // The confirm label appends submitName to a prefix; the
                                // confirmation runs only when the toolbar exists, and the editor
                                // finishes only when confirmPublish reports true.
                                addView("确定"+viewModel?.state?.value?.submitName, GeneralBottomInnerFragment.ButtonType.Primary) {
                                    this@EditorActivity.toolbar?.let { toolbar ->
                                        confirmPublish(toolbar, isNovella, !isPublish){
                                            if(it){
                                                this@EditorActivity.finish()
                                            }
                                        }
                                    }
                                }

                                addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                                    dismissBottomSheetFragment()
                                }
                            }
                            GeneralBottomFragment().setPrimaryFragment(publishFrag).show(this@EditorActivity)
                            dismissCustomOptionMenu()
                        },
                        colorTextId = R.attr.blue_black_3e4347,
                    )
                )
            }
            // Evaluated when the menu is built, not on click; preview needs a non-empty
            // preview_url and an on-sale article.
            val isValid = !TextUtils.isEmpty(this.preview_url) && this.is_on_sale()
            menuData.add(
                ListPopupWindow.PopupItem(
                    iconId = R.drawable.ic_preview,
                    0,
                    title = "预览",
                    dismiss = false,
                    onItemClick = {
                        if (isValid) {
                            PageOpenHelper.from(this@EditorActivity).open(this.preview_url)
                        }else{
                            // Without a usable preview, a bottom sheet with a single dismiss
                            // button explains why.
                            val previewFrag = GeneralBottomInnerFragment().apply {
                                title = Res.getString(R.string.agent_works_not_support)
                                desc = Res.getString( R.string.agent_works_not_support_preview_info)
                                addView("知道了", GeneralBottomInnerFragment.ButtonType.Primary) {
                                    dismissBottomSheetFragment()
                                }
                            }

                            GeneralBottomFragment().setPrimaryFragment(previewFrag).show(this@EditorActivity)
                        }
                        dismissCustomOptionMenu()
                    },
                    colorTextId = if (isValid) COLOR_VALID else COLOR_INVALID,
                    colorIconId = if (isValid) COLOR_VALID else COLOR_INVALID,
                )
            )

            // The author-note item appears only for non-novella editors; it passes the chapter id
            // as a string plus whether the chapter is already on sale.
            if(!isNovella){
                menuData.add(
                    ListPopupWindow.PopupItem(
                        iconId = R.drawable.ic_im,
                        0,
                        title = "作者的话",
                        dismiss = true,
                        onItemClick = {
                            AuthorSayEditFragment().withArguments("chapter_id" to fragment.chapterId.toString(), "chapter_published" to this.is_on_sale())
                                .showAsActivity(this@EditorActivity)
                            dismissCustomOptionMenu()
                        },
                        colorTextId = R.attr.blue_black_3e4347,
                    )
                )
            }


            // The two typesetting items work as a pair: each shows its checked icon when
            // paragraph_typesetting equals its own type and switches to that type through
            // editorImpl when clicked.
            menuData.add(
                ListPopupWindow.PopupItem(
                    iconId = if (this.paragraph_typesetting == Editor.WebApi.Const.PARAGRAPH_TYPE.PARAGRAPH_TYPE_TRADITIONAL) R.drawable.ic_indent_checked else R.drawable.ic_indent,
                    0,
                    title = "首行缩进",
                    dismiss = false,
                    onItemClick = {
                        fragment.editorImpl.switchParagraphTypesetting(Editor.WebApi.Const.PARAGRAPH_TYPE.PARAGRAPH_TYPE_TRADITIONAL)
                        dismissCustomOptionMenu()
                    },
                    colorTextId = R.attr.blue_black_3e4347,
                )
            )
            menuData.add(
                ListPopupWindow.PopupItem(
                    iconId = if (this.paragraph_typesetting == Editor.WebApi.Const.PARAGRAPH_TYPE.PARAGRAPH_TYPE_MODERN) R.drawable.ic_spacing_checked else R.drawable.ic_spacing,
                    0,
                    title = "段间距",
                    dismiss = false,
                    onItemClick = {
                        fragment.editorImpl.switchParagraphTypesetting(Editor.WebApi.Const.PARAGRAPH_TYPE.PARAGRAPH_TYPE_MODERN)
                        dismissCustomOptionMenu()
                    },
                    colorTextId = R.attr.blue_black_3e4347,
                )
            )
        }
    }

    /**
     * Does nothing at all when the state is null, which leaves any pending onArticleSaved
     * untouched.
     */
    private fun saveArticle() {
        viewModel.state.value?.let{
            // On-sale articles need a reason first; the positive button hands off to
            // fragment.saveWithReason, while cancel drops the pending exit callback.
            if (it.is_on_sale()) {
                AlertDialogFragment.Builder()
                    .setMessage("对已经发布的文章进行修订需要填写修订原因，该修订原因仅编辑可见，读者不可见，请放心填写。提交修订后，这篇文章将立即发表并对读者可见。")
                    .setPositiveButton("填写原因") { _, _ ->
                        fragment.saveWithReason()
                    }
                    .setNegativeButton("取消") { _, _ -> onArticleSaved = {} }
                    .create()
                    .show()
            } else {
                fragment.editorImpl.tryManualSaveAndShowToast()
            }

            // Set as soon as a save is started or offered, even if the reason dialog is then
            // cancelled.
            setResult(Activity.RESULT_OK)
        }

    }

    /**
     * Runs on the main thread; the event's contents are ignored, and the callback is reset so one
     * save triggers it at most once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onEventMainThread(event: ArticleSavedEvent) {
        onArticleSaved.invoke()
        onArticleSaved = {}
    }
}
