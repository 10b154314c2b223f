/*
 * Bottom sheet with one switch for the personalized shelf recommendation setting. onViewCreated
 * reads the stored setting off the main thread and applies it to the switch on the UI thread. A
 * click saves the new state through RecommendRepo, reports a label to onChange from the save
 * callback, and closes the sheet.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.recommend.RecommendRepo

class ShelfRecommendSettingFragment() : BaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateDialogContentView and null before that, so every use goes through a safe
     * call.
     */
    private var switch_ : SwitchCompat? = null
    var onRetry: () -> Unit = {}
    var onCancel: () -> Unit = {}
    var onChange: (String) -> Unit = {}


    override fun onCreateDialogContentView(): View? {
        val view = LayoutInflater.from(context).inflate(
            R.layout.frag_bottom_shelf_recommend_setting,
            null
        )
        switch_ = view.findViewById(R.id.setting_switch)
        return view
    }

    override fun onViewCreated() {
        super.onViewCreated()
        doAsync {
            val recommendSetting = RecommendRepo.getRecommendSetting()
            uiThread {
                switch_?.isChecked = recommendSetting.personalized_library
            }
        }
        switch_?.setOnClickListener {
            val isChecked = (it as SwitchCompat).isChecked
            // The label passed to onChange is guess_recommend when the switch is checked and
            // words_sales_chart otherwise.
            RecommendRepo.asyncPutShelfRecommendSetting(isChecked) {
                onChange(if ((it as SwitchCompat).isChecked) "guess_recommend" else "words_sales_chart")
            }
            // The sheet closes right after the save starts, so onChange may run after it has
            // closed.
            dismissAllowingStateLoss()
        }
    }


}
