package com.talderex.book.reader.fragment.share

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.fragment.BaseEditFragment
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.param.RequestParam

/**
 * Reports a mistake in the text of a works: the selected range (of the package, for a column or
 * serial) is quoted above the editor, and the correction written below it is posted with the
 * range.
 */
class CorrectRangeEditFragment_ : BaseEditFragment() {

    private val worksId: Int by lazy { arguments?.getInt(WORKS_ID_ARG) ?: 0 }
    private val range: Range? by lazy { arguments?.getParcelable<Range>(RANGE_ARG) }
    private val packageId: Int by lazy { arguments?.getInt(PACKAGE_ID_ARG) ?: 0 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("报告错误")
        customTextLimit(500)
        val quoted = range?.let { Book.get(worksId)?.getText(it) }
        if (!quoted.isNullOrEmpty()) {
            addTopView(TextView(context, null, 0, R.style.AppWidget_Text_Secondary).apply {
                text = quoted
                maxLines = 5
            })
        }
    }

    override fun postToServer(content: String) {
        val range = range
        JsonClient("works/$worksId/corrections").post(RequestParam.json()
                .append("text", content)
                .appendIf(range != null, "range", range?.toString())
                .appendIf(packageId > 0, "package_id", packageId))
    }

    companion object {
        const val WORKS_ID_ARG = "worksId"
        const val RANGE_ARG = "range"
        const val PACKAGE_ID_ARG = "packageId"
    }
}
