/*
 * Shows a dictionary lookup result in a fixed-width card: the queried word, optional UK and US
 * phonetics, a list of meaning rows and a credit line for the provider. The constructor inflates
 * the layout, caches its child views in nullable fields and, on e-ink devices, recolors the direct
 * TextView children. bindTranslationData then fills those views from one Translation and shows or
 * hides each section according to which fields are present. It appends one TextView per meaning
 * into translationResultContainer. The private builder functions create styled TextViews for such
 * lists, with shared padding, text size and theme handling.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.legacy.widget.Space
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.textSizeSmall
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingSmall
import com.talderex.book.reader.constant.verticalPaddingTiny
import com.talderex.book.reader.entity.Translation
import com.talderex.book.reader.extension._text
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.color
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ThemedUtils
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalPadding

/**
 * Every child view comes from the inflated layout, except the meaning rows, which
 * bindTranslationData adds at run time.
 */
class TranslationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * These are nullable caches of the layout's children, filled once in init. Every access goes
     * through ?., so a view id missing from the layout leaves that part blank instead of crashing.
     */
    private var query: TextView? = null
    private var queryBottomMargin: Space? = null
    private var usPronounce: TextView? = null
    private var ukPronounce: TextView? = null
    private var translationTitle: TextView? = null
    private var translationResult: FlexibleScrollView? = null
    private var translationResultContainer: LinearLayout? = null
    private var provider: TextView? = null

    init {
        // Inflating with this as the root attaches the layout's views directly under this
        // ConstraintLayout, which is why the findViewById calls below find them on this view.
        View.inflate(context, R.layout.view_translation, this)
        params {
            width(dip(280))
            heightWrapContent()
        }

        // Padding goes inside the 280 dp width requested above, so the text area is narrower than
        // the card.
        horizontalPadding = horizontalPaddingMedium
        verticalPadding = verticalPaddingNormal

        query = findViewById(R.id.query)
        queryBottomMargin = findViewById(R.id.query_bottom_margin)
        ukPronounce = findViewById(R.id.uk_pronounce)
        usPronounce = findViewById(R.id.us_pronounce)
        translationTitle = findViewById(R.id.translation_title)
        translationResult = findViewById(R.id.translation_result)
        translationResultContainer = findViewById(R.id.translation_result_container)
        provider = findViewById(R.id.provider)

        // On e-ink devices, give every direct TextView child a fixed dark color
        if (App.get().isEInkManufactur){
            for (child in children.filterIsInstance<TextView>()) {
                child.textColor = Res.getColor(R.color.gray_black_333333)
            }
        }
    }

    /**
     * Puts a leading space before the bracketed phonetic so it stands apart from the label it
     * follows. For example, "abc" becomes " [abc]".
     */
    private fun phoneticText(origin: CharSequence): CharSequence {
        return RichText()
                .append(' ')
                .append('[')
                .append(origin)
                .append(']')
    }

    private fun pinyinText(origin: CharSequence): CharSequence {
        return RichText()
                .append('[')
                .append(' ')
                .append(origin)
                .append(' ')
                .append(']')
    }

    /**
     * Callers discard the returned TextView, so the row appears only because the parent's text
     * builder attaches it. ThemedUtils.updateReaderView runs after the white color array is set.
     */
    private fun translationItemView(parent: ViewManager, result: CharSequence): TextView {
        return parent.text(result) {
            leftPadding = horizontalPaddingNormal
            topPadding = verticalPaddingTiny
            setFontSize(textSizeSmall)
            setTextColorArray(R.array.white_arr)
            ThemedUtils.updateReaderView(this)
        }
    }

    private fun dictionaryPinyinItemView(parent: ViewManager, result: CharSequence): TextView {
        return parent._text(result) {
            topPadding = verticalPaddingTiny
            bottomPadding = verticalPaddingTiny
            setFontSize(textSizeSmall)
            textColor = R.color.blue_15.color
            OneShotPreDrawListener
                    .add(this) {
                        typeface = Typeface.SERIF
                    }
        }
    }

    private fun dictionaryItemView(parent: ViewManager, result: CharSequence): TextView {
        return parent.text(result) {
            topPadding = verticalPaddingSmall
            bottomPadding = verticalPaddingSmall
            setFontSize(textSizeSmall)
            setTextColorArray(R.array.white_arr)
            setLineSpacing(0.0F, 1.2F)
            ThemedUtils.updateReaderView(this)
        }
    }

    /**
     * Each call appends rows to translationResultContainer, and nothing here removes earlier ones.
     * The phonetic views are only ever made visible, and the spacer, title and provider are only
     * ever hidden.
     */
    fun bindTranslationData(data: Translation?) {
        query?.text = data?.query

        val ukPhonetic = data?.basic?.ukPhonetic
        // With ukPhonetic "abc", the line reads the localized UK label followed by " [abc]". With
        // a null or empty phonetic, the view keeps whatever visibility the layout gave it.
        if (StringUtils.isNotEmpty(ukPhonetic)) {
            ukPronounce?.visible()

            ukPronounce?.text = RichText().append(str(R.string.menu_text_translation_uk))
                    .append(phoneticText(data?.basic?.ukPhonetic ?: ""))
        }

        val usPhonetic = data?.basic?.usPhonetic
        if (StringUtils.isNotEmpty(usPhonetic)) {
            usPronounce?.visible()
            usPronounce?.text = RichText().append(str(R.string.menu_text_translation_us))
                    .append(phoneticText(data?.basic?.usPhonetic ?: ""))
        }

        // Drops the spacer under the query when there is no phonetic line below it.
        if (StringUtils.isEmpty(data?.basic?.usPhonetic) && StringUtils.isEmpty(data?.basic?.ukPhonetic)) {
            queryBottomMargin?.gone()
        }

        // explains takes precedence whenever it is non-null, even as an empty list. In that case
        // no rows are added and the title stays. translation is used only when explains is null
        // and translation has items.
        if (data?.basic?.explains != null) {
            for (it in data.basic?.explains ?: mutableListOf("")) {
                translationResultContainer?.apply {
                    translationItemView(this, it)
                }
            }
        } else if (data?.translation?.isNotEmpty() == true) {
            for (it in data.translation ?: mutableListOf("")) {
                translationResultContainer?.apply {
                    translationItemView(this, it)
                }
            }
        } else {
            // With no meanings at all, one row shows the localized not-found text wrapped in angle
            // brackets, and the title above the results is hidden.
            translationResultContainer?.apply {
                translationItemView(this,
                        RichText().append("<")
                                .append(str(R.string.menu_text_translation_not_found))
                                .append(">"))
            }
            translationTitle?.gone()
        }

        // The provider name fills the placeholder in the credit string, and a null or empty name
        // hides the line.
        if (StringUtils.isNotEmpty(data?.providerName)) {
            provider?.text = Res.getString(R.string.menu_text_translation_credit_to, data?.providerName)
        } else {
            provider?.gone()
        }
    }
}
