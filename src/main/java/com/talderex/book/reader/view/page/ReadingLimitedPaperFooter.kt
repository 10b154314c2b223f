/*
 * This is the paper-mode variant of the trial-reading footer: it shows only while the reader is in
 * paper mode, and it fetches its ReaderViewModel itself on attach. Because inPaper is true, the
 * inherited viewModel setter skips its observers. Instead, this class registers named observers on
 * attach and removes them on detach. worksId must be set before the view attaches, because the
 * factory reads it at that point.
 */
package com.talderex.book.reader.view.page

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import java.text.DecimalFormat

class ReadingLimitedPaperFooter : ReadingLimitedFooter {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    var worksId: Int = 0
    /**
     * This is a getter rather than an initialised field, so the base constructor's
     * updateVisibility call already sees true before this class's properties are initialised.
     */
    override val inPaper: Boolean
        get() = true


    val observer = Observer<ReaderViewModel.TrialReading> {
        var progressLimit=it.limit*100;
        if(it.limit<0.0001f)
        {
            progressLimit=0.toFloat();
        }

        binding.limitProgress.text = "本书试读剩余 ${DecimalFormat("0.##").format(progressLimit)}%"

        // The preview flag is read directly from manifestData's current value rather than from
        // isPreview.
        showIf(viewModel?.disableByTrialReading() == false && viewModel?.manifestData?.value?.is_preview == true && ReaderActivity.isPaper && !canRead)

    }
    val worksObserver = Observer<WorksV1> {
        updateMore(it)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val factory = ReaderViewModel.provideFactory(worksId)
        getAttachedActivity()?.let {
            // If the activity already holds a ReaderViewModel, that instance is returned and the
            // factory, along with its worksId, is not used.
            ViewModelProvider(it, factory).get(ReaderViewModel::class.java).run {
                viewModel = this
                trialReading.observe(it, observer)
                // isPreview is taken once from the current manifest value and is not observed
                // afterwards.
                isPreview = manifestData.value?.is_preview == true
                works?.observe(it, worksObserver)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the same observer instances undoes the registration made on attach, so the
        // activity-scoped LiveData stops updating this view once it is detached.
        viewModel?.run {
            trialReading.removeObserver(observer)
            works.removeObserver(worksObserver)
        }
    }
}
