/*
 * Lets the user choose between two home tabs and saves that choice. The choice lives in
 * viewModel.isCheckEbook, and a property callback redraws icons and text colours through
 * updateIcon whenever it changes. onViewCreated sets up the buttons and texts depending on
 * isFromMine, and wires the two option containers to flip the flag. Saving writes the tab ordinal
 * to user prefs straight away, sends a label to userRepo on a background thread, then shows a
 * toast and finishes after 500 ms on the UI thread. isFromMine survives recreation by going
 * through the saved state and back into arguments.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.HomeTabManager.TAB
import com.talderex.book.reader.databinding.FragReadPreferenceBinding
import com.talderex.book.reader.entity.ReadPreference
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastUtils

class ReadPreferenceManageFragment(
    var callBack: (String?) -> Unit = {}
) : BaseFragment(R.layout.frag_read_preference), TrackablePage {
    private val binding by viewBindingFragment(FragReadPreferenceBinding::bind)
    // This is false when there are no arguments or the key is missing.
    val isFromMine by lazy {
        arguments?.getBoolean(KEY_FROM_MINE) ?: false
    }
    data class ViewModel(
        val isCheckEbook: ObservableField<Boolean> = ObservableField<Boolean>().apply { set(false) }
    )
    private val viewModel by lazy { ViewModel() }
    private val ebook by lazy { binding.ebookContainer }
    private val original by lazy { binding.originContainer }
    private val title by lazy { binding.title }
    private val subTitle by lazy { binding.subTitle }
    private val ebookText by lazy { binding.ebookTitle }
    private val originalText by lazy { binding.originalTitle }
    private val nextBt by lazy { binding.nextBtn }
    private val backBt by lazy { binding.backBtn }
    private val saveBt by lazy { binding.saveBt }
    private val originalIcon by lazy { binding.originalIcon }
    private val ebookIcon by lazy { binding.ebookIcon }
    // This is read once on first access and holds a TAB ordinal, or 0 if nothing was ever stored.
    private val selectTab by lazy {
        Pref.ofUser().getInt("read_preference", 0)
    }

    init {
        setShouldBeConsideredAsAPage(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideToolbar()
        hideActionBarShadow()
        binding.model = viewModel
        backBt.showIf(isFromMine)
        backBt.setOnClickListener {
            finish()
        }
        nextBt.showIf(!isFromMine)
        nextBt.setOnClickListener {
            // The skip path passes isSkip true, so ORIGINAL_HOME is stored whatever is selected,
            // and then callBack receives null.
            saveReadPreference(true)
            callBack.invoke(null)
        }

        if (isFromMine) {
            title.text = "选择阅读偏好"
            title.textSize = 24f
            subTitle.text = "选择阅读偏好后，打开 App 将进入对应首页"
            saveBt.text = "保存"

        } else {
            title.text = "选择阅读偏好"
            subTitle.text = "选择阅读偏好后，打开 App 将进入对应首页\n可在「我的-阅读偏好」页面进行修改"
            saveBt.text = "进入首页，开始阅读"
        }

        // The guard means a tap on the option that is already selected leaves the field alone, so
        // nothing is redrawn.
        original.setOnClickListener {
            if (viewModel.isCheckEbook.get() == true) {
                viewModel.isCheckEbook.set(false)
            }
        }
        ebook.setOnClickListener {
            if (viewModel.isCheckEbook.get() == false) {
                viewModel.isCheckEbook.set(true)
            }
        }
        saveBt.setOnClickListener {
            saveReadPreference()
            if (!isFromMine) {
                callBack.invoke(null)
            }
        }
        doAsync {
            userRepo.readPreference
        }
        // Only the first-run path clears "show_preference".
        if (!isFromMine) {
            Pref.ofUser().set("show_preference", false)
        }
        // The callback is registered before the initial set below, so a stored PUBLICATION_HOME
        // changes the value from false to true and runs updateIcon. ObservableField does not
        // notify when set(false) leaves the value unchanged.
        viewModel.isCheckEbook.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateIcon()
            }
        })

        viewModel.isCheckEbook.set(selectTab == TAB.PUBLICATION_HOME.ordinal)

    }

    private fun saveReadPreference(isSkip: Boolean = false) {
        // Worked example: with ebook selected and isSkip false, PUBLICATION_HOME's ordinal is
        // stored. With isSkip true, ORIGINAL_HOME is stored even if ebook was selected.
        var tab =TAB.ORIGINAL_HOME.ordinal
        if (viewModel.isCheckEbook.get() == true && !isSkip) {
            tab = TAB.PUBLICATION_HOME.ordinal
        }
        Pref.ofUser().set("read_preference", tab)
        doAsync {
            // isCheckEbook is checked before isSkip, so the label is "skip" only when ebook is not
            // selected.
            val now = when {
                viewModel.isCheckEbook.get() == true -> "ebook"
                isSkip-> "skip"
                else -> "original"
            }
            userRepo.setReadPreference(ReadPreference(now))
            uiThread {
                // The toast and finish run 500 ms after the repository call returns.
                postDelayed({
                    ToastUtils.showToast("保存成功")
                    finish()
                }, 500)
            }

        }

    }

    // The two icons and the two texts use complementary conditions, so exactly one option shows
    // the checked drawable and the green colour.
    internal fun updateIcon() {
        ebookIcon.setImageResource(
            if (viewModel.isCheckEbook.get() == true) {
                R.drawable.ic_publication_checked
            } else {
                R.drawable.ic_publication
            }
        )
        originalIcon.setImageResource(
            if (viewModel.isCheckEbook.get() != true) {
                R.drawable.ic_original_checked
            } else {
                R.drawable.ic_original
            }
        )
        ebookText.setTextColor(ebookText.getThemedColor(if (viewModel.isCheckEbook.get() == true) R.attr.green_n else R.attr.blue_black_3e4347))
        originalText.setTextColor(originalText.getThemedColor(if (viewModel.isCheckEbook.get() != false) R.attr.blue_black_3e4347 else R.attr.green_n))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stored so onCreate can put it back into arguments after recreation.
        outState.putBoolean(KEY_FROM_MINE, isFromMine)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            val fromMine = savedInstanceState.getBoolean(KEY_FROM_MINE, false)
            // This only takes effect when arguments exist, and it must run before the lazy
            // isFromMine is first read.
            arguments?.putBoolean(KEY_FROM_MINE, fromMine)
        }
    }

    // The page is labelled "setting" or "guide" depending on the entry path.
    override fun getPageInfo(): PageInfo = Page.PeoplePreference(
        if (isFromMine) "setting" else "guide"
    )

    companion object {
        // The same key is used both in the arguments and in the saved instance state.
        const val KEY_FROM_MINE = "is_from_mine"
    }
}
