/*
 * Builds a bottom-sheet dialog that lists report reasons as tappable text rows, picking the reason
 * set from reportType. Tapping a row dismisses the sheet and then, off the main thread, builds a
 * JSON request param holding that reason's id and hands it to the bound listener's doReport. A
 * success toast is posted back on the UI thread, and any exception is shown as a toast and logged.
 * reportType and the listener are read when the content view is built and when a row is tapped, so
 * they should be set before the dialog is shown.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IntDef
import androidx.appcompat.widget.LinearLayoutCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragReportDialogBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.horizontalDivider
import com.talderex.book.reader.extension.onDebounceClick
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.ThemedBottomSheetDialogFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.widget.TextView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

class ReportDialogFragment : ThemedBottomSheetDialogFragment() {
    @ReportType
    var reportType = ReportType.COMMENT

    var listener: Listener? = null

    /**
     * Rebuilt on every read. COMMENT yields five reasons, and any other value yields six, adding
     * Ideology and Minor.
     */
    private val reportsForCurrentType: List<Reason>
        get() {
            return if (reportType == ReportType.COMMENT) {
                listOf(
                    ReportReasons.Ad,
                    ReportReasons.Obscene,
                    ReportReasons.Politic,
                    ReportReasons.Impolite,
                    ReportReasons.CommentIrrelevantWorks
                )
            } else {
                listOf(
                    ReportReasons.Ad,
                    ReportReasons.Politic,
                    ReportReasons.Impolite,
                    ReportReasons.Ideology,
                    ReportReasons.Obscene,
                    ReportReasons.Minor
                )
            }
        }

    override fun onCreateDialogContentView(): View {
        return FragReportDialogBinding.inflate(LayoutInflater.from(context), null, false).run {
            root
        }.apply {
            // Each reason becomes one full-width row. A divider follows every row except the last,
            // so five reasons give four dividers.
            reportsForCurrentType.forEachIndexed { index, reason ->
                TextView(context).apply {
                    text = reason.message
                    params {
                        widthMatchParent()
                        heightWrapContent()
                    }
                    verticalPadding = 15.dp
                    textColor = getThemedColor(R.attr.blue_n)

                    onDebounceClick {
                        // The sheet closes before the request starts, so it does not wait on the
                        // report call. The state-loss variant avoids an exception if the
                        // fragment's state is already saved.
                        dismissAllowingStateLoss()

                        doAsync(exceptionHandler = {
                            ToastUtils.showToast(it)
                            Logger.ec(it)
                        }) {
                            // The only field sent is the reason id, so tapping
                            // CommentIrrelevantWorks sends reason 11.
                            val params = RequestParam.json().append("reason", reason.id)
                            // This runs off the main thread, so doReport may block; with no
                            // listener bound, nothing is sent and no success toast is shown.
                            listener?.let {
                                it.doReport(params)
                                uiThread {
                                    ToastUtils.showToast(R.string.toast_text_reported)
                                }
                            }
                        }
                    }
                }.let {
                    addView(it)
                }.apply {
                    // This re-reads the getter on each pass, so a reportType change while rows are
                    // built would shift the divider count.
                    if (index < reportsForCurrentType.size - 1) {
                        horizontalDivider()
                    }
                }
            }
        }

    }

    /**
     * Returns the fragment itself so creation and binding can be chained.
     */
    fun bindListener(l: Listener): ReportDialogFragment {
        this.listener = l
        return this
    }

    interface Listener {
        fun doReport(requestParam: JsonRequestParam)

    }

    /**
     * Sealed, so every Reason is one of the ReportReasons objects. id is the value sent to the
     * listener and message is the row text.
     */
    sealed class Reason(val id: Int, val message: String)

    object ReportReasons {
        object Ad : Reason(0, "广告或垃圾信息")
        object Obscene : Reason(1, "色情、淫秽或低俗内容")
        object Politic : Reason(2, "违法违规")
        object Impolite : Reason(3, "不雅词句、人身攻击")
        object CommentIrrelevantWorks : Reason(11, "在评论区发布无关作品广告")
        object Ideology : Reason(13, "激进时政或意识形态话题")
        object Minor : Reason(14, "涉及未成年人不良信息")
    }

    /**
     * SOURCE retention makes this a lint-time check only, so an out-of-range int still compiles
     * and falls into the non-comment reason list.
     */
    @IntDef(ReportType.COMMENT, ReportType.USER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ReportType {
        companion object {
            const val COMMENT = 0
            const val USER = 1
        }
    }
}
