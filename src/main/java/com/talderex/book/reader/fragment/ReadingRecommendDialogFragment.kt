/*
 * Shows a dialog listing recommended works, one row per entry, and opens a profile page for the
 * work whose row is tapped. The host must set recommendData and onExit before the fragment is
 * created: an empty list makes it dismiss itself at once and call onExit. Rows are built from a
 * background task that hands each entry to the UI thread. The tracking type and the list of work
 * ids are supplied through two overrides.
 */
package com.talderex.book.reader.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.DialogWorksRecommendBinding
import com.talderex.book.reader.databinding.ItemDialogWorksRecommendBinding
import com.talderex.book.reader.entity.ReadingRecommend
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.uiThread

class ReadingRecommendDialogFragment : BaseDialogFragment() {
    private lateinit var binding : DialogWorksRecommendBinding
    var worksId = 0
    /**
     * Called right after this class dismisses itself, whether for empty data or the cancel button.
     */
    var onExit: () -> Unit = {}
    var recommendData: List<ReadingRecommend> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is checked in onCreate, so assigning recommendData later has no effect on this
        // check.
        if (recommendData.isEmpty()) {
            dismissAllowingStateLoss()
            onExit()
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWorksRecommendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.let {
            // A transparent window background lets only the inflated layout's own shape show.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Outside taps cannot close the dialog, so they never skip the onExit call made by the
            // cancel button.
            it.setCanceledOnTouchOutside(false)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
            onExit()
        }

        doAsync {
            // Each entry posts its own UI task that appends one row.
            recommendData.forEach { recommend ->
                uiThread { fragment ->
                    // The fragment may already be detached when this runs on the UI thread
                    if (!fragment.isAdded) {
                        return@uiThread
                    }

                    // With attachToParent true, the row is added straight into contentContainer.
                    ItemDialogWorksRecommendBinding.inflate(layoutInflater, binding.contentContainer, true).apply {
                        entity = recommend
                        cover.radius(1.dp)
                        // The module label becomes "popup:reading_recommendations", and the page
                        // opens the clicked work's own id rather than worksId.
                        root.setOnClickListener { clickedView ->
                            ProfileActivity().from(PageOpenHelper.from(clickedView)
                                    .fromModule("popup:$trackingType"))
                                    .open(recommend.works.id)
                        }
                    }
                }

            }
        }
    }

    override fun getTrackingType() = "reading_recommendations"
    /**
     * Lists the ids of all recommended works, so three entries give a three-element list.
     */
    override fun getTrackingExtras(): Map<String, Any> = mapOf(
            "works_list" to recommendData.map { it.works.id }.toList()
    )
}
