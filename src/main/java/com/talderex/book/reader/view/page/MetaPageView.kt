/*
 * Shows a book's metadata page, such as title, author, translator, publisher and acknowledgements.
 * setPage gets a ReaderViewModel scoped to the attached activity and observes its works and
 * manifest LiveData. Both observers feed setWorks, which merges the two sources into the text
 * views. The observer and model fields exist so the same observers can be removed on detach or
 * re-setup and added back on attach.
 */
package com.talderex.book.reader.view.page

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.firstNotEmpty
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel

open class MetaPageView(context: Context?) : AbsPageView(context) {
    /**
     * Each view is found by id and cast with as?, so it is null if the id is missing or not a
     * TextView, and every write below uses safe calls.
     */
    private val mTitle: TextView? by lazy { findViewById<View>(R.id.title) as? TextView }
    val mSubTitle: TextView? by lazy { findViewById<View>(R.id.subtitle) as? TextView }
    val mAuthor: TextView? by lazy { findViewById<View>(R.id.author) as? TextView }
    val mTranslator: TextView? by lazy { findViewById<View>(R.id.translator) as? TextView }
    val mPublisher: TextView? by lazy { findViewById<View>(R.id.publisher) as? TextView }
    val mPublishTime: TextView? by lazy { findViewById<View>(R.id.publish_time) as? TextView }
    val mOnSaleTime: TextView? by lazy { findViewById<View>(R.id.on_sale_time) as? TextView }
    val mISBN: TextView? by lazy { findViewById<View>(R.id.isbn) as? TextView }
    val mWorksAcknowledgements: TextView? by lazy { findViewById<View>(R.id.works_acknowledgements) as? TextView }
    val absRootView: View? by lazy { findViewById<View>(R.id.virtual_chapter_abs_root) }
    /**
     * Kept so removeModelObservers can detach the observers from the same model they were added
     * to.
     */
    private var model: ReaderViewModel? = null
    private var worksObserver: Observer<WorksV1?>? = null
    private var manifestObserver: Observer<Manifest?>? = null

    override fun isDraggable(): Boolean = false

    init {
        inflate(context!!, R.layout.view_page_meta, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        init()
    }

    private fun init() {
        // The vertical scroll mode pads top and bottom with a dimension resource, and horizontal
        // mode uses 0.
        val margin = if (!TouchPage.isReaderModeHorizon)
            (Res.getDimensionPixelSize(R.dimen.vertical_reader_virtual_chapter_margin_height))
        else
            0
        absRootView?.let {
            // Padding is applied to the abs root view, keeping its own side values; nothing is
            // padded when that view is absent.
            it.setPadding(it.paddingLeft, margin, it.paddingRight, margin)
        }
    }

    override fun setPage(worksId: Int, page: Int) {
        super.setPage(worksId, page)
        val factory = ReaderViewModel.provideFactory(worksId)
        // With no attached activity, nothing is observed and the page keeps its previous content.
        attachedActivity?.let {
            // This must run before this.model is replaced, because removeModelObservers reads the
            // model field to reach the old LiveData.
            removeModelObservers()
            // ViewModelProvider returns an existing ReaderViewModel from the activity's store if
            // one exists, and uses the factory only when it creates a new one.
            val model = ViewModelProvider(it, factory)[ReaderViewModel::class.java]
            this.model = model
            // Each observer pairs its fresh value with the other LiveData's current value, so the
            // page is redrawn whichever of the two arrives first or changes. They are observed
            // with the activity as owner, removed on detach and when the page is set again, and
            // added back on attach.
            worksObserver = Observer<WorksV1?> { w -> setWorks(w, model.manifestData.value) }
                    .also { o -> model.works.observe(it, o) }
            manifestObserver = Observer<Manifest?> { m -> setWorks(model.works.value, m) }
                    .also { o -> model.manifestData.observe(it, o) }
        }
    }

    private fun removeModelObservers() {
        // The safe calls make this a no-op before the first setPage.
        worksObserver?.let { model?.works?.removeObserver(it) }
        manifestObserver?.let { model?.manifestData?.removeObserver(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedActivity?.let { activity ->
            worksObserver?.let { model?.works?.observe(activity, it) }
            manifestObserver?.let { model?.manifestData?.observe(activity, it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeModelObservers()
    }

    open fun setWorks(works: WorksV1?, manifest: Manifest?) {
        // The title comes from firstNotEmpty over the works title, then the manifest title, and
        // falls back to an empty string when that returns null.
        mTitle?.text = firstNotEmpty(works?.title, manifest?.title) ?: ""
        // When this debug switch is on, the title is replaced with the works id and title, for
        // example "42 Title".
        if (DebugSwitch.on("app_debug_show_book_ids")) {
            mTitle?.text = StringUtils.format("%s %s", works?.id, works?.title)
        }
        mTitle?.setTypeface(Font.Typeface_SANS_SERIF_BOLD)
        ViewUtils.showTextIfNotEmpty(mSubTitle, works?.subtitle)

        // The author prefix string is still shown with an empty name when neither source has an
        // author.
        mAuthor?.text = Res.getString(R.string.title_author_with_prefix, firstNotEmpty(works?.author, manifest?.author) ?: "")
        // The translator comes only from the manifest and the publisher only from the works, and
        // each row is shown only if that value is non-empty.
        ViewUtils.showTextIf(StringUtils.isNotEmpty(manifest?.translator), mTranslator,
                Res.getString(R.string.title_translator, manifest?.translator))
        ViewUtils.showTextIf(StringUtils.isNotEmpty(works?.publisher), mPublisher,
                Res.getString(R.string.title_publisher, works?.publisher))

        // This is set directly without hiding the view, so a null manifest or null
        // acknowledgements leaves it empty.
        mWorksAcknowledgements?.text = manifest?.acknowledgements
    }
}
