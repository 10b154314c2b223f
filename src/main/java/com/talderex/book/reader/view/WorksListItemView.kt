package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.IntDef
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewWorksListItemBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.extension.appendSmallPipeIf
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.dismissLoading
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.highLight
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.onGlobalLayout
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.removeBlank
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.showLoadingImmediatly
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.WishListRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils

/**
 * A full-width, wrap-height frame that inflates its own layout into itself; bindData fills it and
 * may be called again on the same instance with a different works.
 */
@Suppress("MagicNumber")
class WorksListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Chooses which extra item initInfoView appends to the info line; the constants are distinct
     * tags, not an ordering, and NULL appends nothing.
     */
    @Sort var sort = Sort.NULL
    /**
     * When true, the price block stays hidden whatever the works' type.
     */
    var hidePrice = false

    /**
     * Last works passed to bindData; cart compares against it by identity to decide whether a
     * finished request may redraw the price block.
     */
    private var works: BaseWorks? = null
    /**
     * Called after the profile page has been opened by a click, with the works from the last full
     * bind.
     */
    var onClick: (BaseWorks) -> Unit = {}
    /**
     * Supplies the list position handed to the profile page; the default returns -1 when the host
     * sets none.
     */
    var getPos: (BaseWorks) -> Int = { -1 }
    /**
     * Checked only together with a positive real price and a non-audio works when deciding whether
     * the cart button shows.
     */
    var showCart = true

    private val highlightColor = Res.getColor(R.color.search_keyword_highlight)

    val binding: ViewWorksListItemBinding

    init {
        // Inflated with attachToParent true, so the layout root becomes a child of this frame.
        binding = ViewWorksListItemBinding.inflate(inflator(), this, true)
        params {
            widthMatchParent()
            heightWrapContent()
        }
        // Both are turned off so children may draw outside this frame's padding and bounds.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Module tag given to the page-open helper on click; an empty value leaves the helper's module
     * unset.
     */
    var dcm = ""

    /**
     * A null works returns at once and leaves the earlier binding on screen.
     */
    fun bindData(works: BaseWorks?, payload: List<Any>?) {
        works ?: return
        this.works = works
        // Keyword tokens exist only on search list entities; for any other works they are null,
        // and that null is passed to highlighting.
        val keywordTokens = (works as? WorksListEntity)?.keyword_tokens

        initPricingInfoView(works)
        initFanfictionFandomView(works)

        // This runs after initPricingInfoView and has the final say on the block's visibility,
        // adding the rule that columns and serials are hidden too.
        binding.priceContainer.showIf(!hidePrice && !works.isColumnOrSerial
                && !works.isOriginal && works.isAudio == false)

        // Only real price type 3 gets the bordered tag; any other type, including a null real
        // price, hides it.
        when (works.real_price?.type) {
            // discounted price
            3 -> {
                // 1.dpF / 2 gives a half-dp border.
                binding.tagsContainer.borderWidth = 1.dpF / 2
                binding.tagsContainer.borderColor = Res.getColor(R.color.red_50)
                // The tag amount is the list price minus the real price, so 500 - 300 shows 200,
                // formatted and appended in bold.
                val free = works.price - works.realPrice!!.price
                binding.tag.setText(RichText()
                        .append("\u7acb\u51cf ")
                        .appendBoldText(Utils.formatPrice(free))
                )
                binding.tagsContainer.visible()
            }
            else -> binding.tagsContainer.gone()
        }

        // Root kind 3 gets the audio icon even when isAudio is not true.
        if (works.isAudio == true || works.rootKind == 3) {
            binding.cover.showAudioIcon(true, true)
        } else {
            binding.cover.showAudioIcon(false, true)
        }

        // A non-empty payload counts as a partial refresh: the cover, texts, abstract height, info
        // line and click listener keep their previous binding.
        if (payload.isNullOrEmpty()) {
            binding.cover.works(works)

            // With the debug switch on, the id and a space are prefixed to the title.
            binding.title.setText(RichText()
                    .appendIf(DebugSwitch.on("app_debug_show_book_ids"), works.id.toString(), ' ')
                    .append(works.title.highLight(keywordTokens, highlightColor))
            )

            if (works.isAudio == true) {
                // Only the first source author is shown; a null or empty list gives an empty
                // string, and then both the author and the pipe are skipped.
                val authors = if (works.audio_source_authors.isNullOrEmpty()) "" else works.audio_source_authors?.first()
                binding.author.setText(RichText()
                        .appendIf(!authors.isNullOrEmpty(), authors.highLight(keywordTokens, highlightColor))
                        .appendSmallPipeIf(!authors.isNullOrEmpty())
                        .append("主播 ", works.audio_narrators?.firstOrNull())
                )
            } else {
                // writer is shown when non-empty, otherwise _author, both with keyword
                // highlighting.
                binding.author.setText((if (!works.writer.isNullOrEmpty()) works.writer else works._author).highLight(keywordTokens, highlightColor))
            }

            // The selling point replaces the abstract only for audio works flagged is_xmly_audio
            // that have a non-empty selling point.
            val sellingPoint = if (works.isAudio == true && works.is_xmly_audio == true && !works.selling_point.isNullOrEmpty()) {
                works.selling_point
            } else {
                works.abstractText
            }
            binding.abstractText.setText(sellingPoint.removeBlank().highLight(keywordTokens, highlightColor))

            // After layout, the height is fixed to the line count times 21dp, so 3 lines give
            // 63dp; the log prints the first five characters of the abstract and the count.
            binding.abstractText.onGlobalLayout {
                binding.abstractText.layoutParams?.let {
                    Logger.d("[${works.abstractText?.take(5)}] = ${binding.abstractText.lineCount}")
                    it.height = binding.abstractText.lineCount * 21.dp
                    binding.abstractText.layoutParams = it
                }
            }

            initInfoView(works)

            // The listener is replaced on each full bind and captures this call's works, so a
            // click opens that works' profile page with the position from getPos and only then
            // calls onClick.
            setOnClickListener {
                val pos = getPos(works)
                ProfileActivity().apply {
                    this.pos = pos
                }.from(PageOpenHelper.from(this).apply {
                    if (this@WorksListItemView.dcm.isNotEmpty()) {
                        fromModule(this@WorksListItemView.dcm)
                    }
                }).open(works)
                onClick(works)
            }
        }

        binding.copyrightInfo.bindData(works.copyright_info,keywordTokens.orEmpty())
    }

    /**
     * The fandom line shows only for a non-empty fandom list: a centered 20dp icon with 4dp
     * padding on each side, then each fandom title followed by a space.
     */
    private fun initFanfictionFandomView(works: BaseWorks) {
        works.fanfiction?.fandoms.takeUnless { it.isNullOrEmpty() }?.also {
            binding.fanfictionFandom.visible()
            binding.fanfictionFandom.setText(
                RichText()
                    .append('\u200b')
                    .appendIcon(
                        IconFontSpan(R.drawable.ic_ff_original_work).apply {
                            setDrawOnCenter(true)
                            setCustomSize(20.dpF, 20.dpF)
                            paddingLeft(4.dp)
                            paddingRight(4.dp)
                            useOriginalColor()
                        }
                    )
                    .append(*it.map { f -> f.title + " " }.toTypedArray())
            )
        } ?: run {
            binding.fanfictionFandom.gone()
        }
    }

    /**
     * Builds the info line in three steps: a base text chosen by media type, an optional finalized
     * suffix, then a suffix chosen by sort.
     */
    private fun initInfoView(works: BaseWorks) {
        // In the non-audio branch isAudio is false or null, and only false adds the pipe and the
        // unit from formatUnit.
        var infoText = if (works.isAudio != true && works.rootKind != 3) {
            RichText().append(works.highlightOrKind)
                    .appendSmallPipeIf(works.highlightOrKind?.isNotBlank() == true && works.isAudio == false)
                    .appendIf(works.isAudio == false, works.formatUnit())
        } else {
            works.audioAuthorAndKind
        }
        // withFinalized is always built but used only in the case below.
        val withFinalized = RichText().append(infoText)
                .appendSmallPipeIf()
                .append(works.finalized_cn)
        // columns, serials and root kind 3 also show the finalized state
        if (works.isColumnOrSerial || works.rootKind == 3) {
            infoText = withFinalized
        }

        // UPDATE_TIME appends the last edit time in green, LIBRARY the in-library count in green,
        // RATING a red star with the rating in bold red, and NULL appends nothing.
        when (sort) {
            Sort.UPDATE_TIME -> binding.infoText.setText(
                infoText.appendSmallPipeIf().appendWithSpans(
                    works.formatLastEditTime(),
                    ThemedForegroundColorSpan(R.array.green_n)
                )
            )
            Sort.LIBRARY -> binding.infoText.setText(
                infoText.appendSmallPipeIf().appendWithSpans(
                    works.formatInLibraryCount(),
                    ThemedForegroundColorSpan(R.array.green_n)
                )
            )
            Sort.RATING -> binding.infoText.setText(
                infoText.appendSmallPipeIf().appendIcon(
                    IconFontSpan(R.drawable.v_star).color(R.array.red).verticalOffsetRatio(-0.05f)
                ).appendWithSpans(
                    works.formatRatingInfoWithoutRatingCount(),
                    ThemedForegroundColorSpan(R.array.red),
                    StyleSpan(Typeface.BOLD)
                )
            )
            Sort.BOOK_RATING -> {
                // The star text goes into a separate rating view, not the info line, and that view
                // is hidden when the text is empty; no other branch changes that view's
                // visibility.
                if (works.bookRatingOnlyStar.isNotEmpty()) {
                    binding.infoText.setText(infoText.appendSmallPipeIf())
                    binding.clDoubanRating.visible()
                    binding.tvDoubanRating.text = works.bookRatingOnlyStar
                }
                else {
                    binding.infoText.setText(infoText)
                    binding.clDoubanRating.gone()
                }
            }
            Sort.NULL -> binding.infoText.setText(infoText)
        }
    }

    /**
     * The block is hidden when hidePrice is set, the works is original, or isAudio is not exactly
     * false, that is true or null.
     */
    private fun initPricingInfoView(works: BaseWorks?) {
        works ?: return
        if (hidePrice || works.isOriginal || works.isAudio != false) {
            binding.priceContainer.gone()
        } else {
            binding.priceContainer.visible()
            binding.worksPrice.setText(
                works.formatPriceWithColor(0, 0, works.realPrice!!.price != 0, attachedActivity)
            )
            binding.tvCart.run {
                // Visibility is set before the ownership check, so an owned works with a positive
                // price still shows the button, with the purchased label.
                visibleIf(works.realPrice!!.price > 0 && showCart && works.isAudio == false)
                // Owned works show the purchased label and stop taking clicks; otherwise the icon
                // follows isInWishlist, and a click asks cart for the opposite state.
                if (works.hasOwned) {
                    text = Res.getString(R.string.has_purchased)
                    isClickable = false
                } else {
                    if (works.isInWishlist) {
                        setText(
                            RichText()
                                .append('\u200b')
                                .appendIcon(
                                    IconFontSpan(R.drawable.ic_v_cart_added).useOriginalColor().ratio(1.7f)
                                )
                        )
                        setOnClickListener { cart(works.id, false) }
                    } else {
                        setText(
                            RichText()
                                .append('\u200b')
                                .appendIcon(
                                    IconFontSpan(R.drawable.ic_v_cart_add).useOriginalColor().ratio(1.7f)
                                )
                        )
                        setOnClickListener { cart(works.id, true) }
                    }
                }
            }
        }
    }

    /**
     * Runs the wishlist change off the main thread behind a loading indicator; on failure, the
     * first lambda dismisses the loading and passes the error to ToastUtils.showToast, leaving
     * isInWishlist unchanged.
     */
    private fun cart(bookId: Int, isAdd: Boolean) {
        showLoadingImmediatly()
        // The works is captured now because bindData can replace the field while the request runs.
        val target = works
        doAsync({
            dismissLoading()
            ToastUtils.showToast(it)
        }) {
            if (isAdd) {
                WishListRepo.create(bookId)
            } else {
                WishListRepo.remove(bookId)
            }
            uiThread {
                dismissLoading()
                // The flag is changed only after the repository call returns, on the works that
                // started the request; the price block is redrawn only if that works is still bound.
                target?.isInWishlist = isAdd
                if (this@WorksListItemView.works === target) initPricingInfoView(target)
            }
        }
    }

    /**
     * Limits sort to these five values at compile time; with source retention, the annotation is
     * gone at runtime.
     */
    @IntDef(
        Sort.NULL,
        Sort.UPDATE_TIME,
        Sort.LIBRARY,
        Sort.RATING,
        Sort.BOOK_RATING
    )
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class Sort {
        companion object {
            const val NULL = 0
            const val UPDATE_TIME = 3
            const val LIBRARY = 2
            const val RATING = 4
            const val BOOK_RATING = 5
        }
    }
}
