package com.talderex.book.reader.fragment

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.util.ToastUtils

/**
 * A test page: opens the profile of the works, or of the column, whose id is typed in.
 */
open class TestWorksFragment : BaseFragment() {

    @JvmField
    var mLayoutBase: LinearLayout? = null

    @JvmField
    var mEditWorksId: EditText? = null

    /**
     * Runs once the views are found: the id field and the buttons get their words.
     */
    open fun init() {
        mEditWorksId?.hint = "works id"
        view?.findViewById<TextView>(R.id.btn_open_works)?.text = "Open works"
        view?.findViewById<TextView>(R.id.btn_open_column)?.text = "Open column"
    }

    private fun worksId(): Int? = mEditWorksId?.text?.toString()?.trim()?.toIntOrNull().also {
        if (it == null) ToastUtils.showToast("works id?")
    }

    open fun onBtnOpenWorksClicked() {
        worksId()?.let { ProfileActivity().from(this).open(it) }
    }

    open fun onBtnOpenColumnClicked() {
        worksId()?.let { ProfileActivity().from(this).openColumnProfile(it) }
    }
}
