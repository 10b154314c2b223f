/*
 * A rounded pill, 16dp high, that pairs a category icon with a signed name. The layout is inflated
 * and attached to this view at construction. bindData picks the icon from the SignType value and
 * sets the name text with the given keywords highlighted in the search highlight colour.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IntDef
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewWorksSignedNameBinding
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.highLight
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.Res
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class WorksSignedNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RoundedConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewWorksSignedNameBinding = ViewWorksSignedNameBinding.inflate(inflator(), this, true)

    fun bindData(@SignType type: Int, name: String, highlightKeyword: List<String>) {
        // A value outside the four SignType constants matches no branch, so the image keeps
        // whatever resource it had before.
        when (type) {
            SignType.PUBLISHED -> {
                binding.image?.setImageResource(PUBLISHED_RES)
            }
            SignType.ADAPTED -> {
                binding.image?.setImageResource(ADAPTED_RES)
            }
            SignType.ShortDrama -> {
                binding.image.setImageResource(short_drama)
            }
            SignType.MediumDrama -> {
                binding.image.setImageResource(medium_drama)
            }
        }
        // The keyword list and the search highlight colour go to the highLight extension, and its
        // result becomes the label text.
        binding.signedName?.text = name.highLight(highlightKeyword, Res.getColor(R.color.search_keyword_highlight))

    }

    init {
        params {
            height(16.dp)
            widthWrapContent()
        }
        disableForceDark()
    }

    companion object {
        private const val PUBLISHED_RES = R.drawable.ic_published_name

        private const val medium_drama = R.drawable.ic_medium_drama_name

        private const val short_drama = R.drawable.ic_short_drama_name

        private const val ADAPTED_RES = R.drawable.ic_adapted_name
    }

    /**
     * Source retention means the IntDef is checked only by lint at call sites and leaves nothing
     * at runtime. The constants are plain Ints from 0 to 3.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(SignType.PUBLISHED, SignType.ADAPTED, SignType.ShortDrama, SignType.MediumDrama)
    annotation class SignType {
        companion object {
            const val PUBLISHED = 0
            const val ADAPTED = 1
            const val ShortDrama = 2
            const val MediumDrama = 3
        }
    }

}
