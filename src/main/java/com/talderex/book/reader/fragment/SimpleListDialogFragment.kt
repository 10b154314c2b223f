/*
 * A dialog that shows a vertical list of info rows followed by button rows, separated by themed
 * dividers. Callers queue entries with addInfo and addButton before the content view is created,
 * because onCreateContentView reads both lists only once. Long-pressing an info row copies its
 * text to the clipboard. Tapping a button passes its label to its callback and then closes the
 * dialog.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewItemSimpleButtonListBinding
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.ClipboardUtils
import com.talderex.book.reader.util.ToastUtils

open class SimpleListDialogFragment : BaseDialogFragment(){

	data class Info (val title: String, val text: String?)

	data class Button (val text: String, val icon: Int?, val onClick: (String)->Unit)

	private val infoList = mutableListOf<Info>()
	private val buttonList = mutableListOf<Button>()

	/**
	 * All info rows come first, then all buttons, each group in the order it was added.
	 */
	override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(context).apply {
		params {
			heightWrapContent()
			widthMatchParent()
		}

		orientation = LinearLayout.VERTICAL
		dividerDrawable = getThemedDrawable(R.drawable.bg_horizontal_divider_themed)
		/**
		 * SHOW_DIVIDER_MIDDLE draws dividers only between rows, so a single row gets none.
		 */
		showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

		infoList.forEach {
			createView(it, this)
		}

		buttonList.forEach {
			createView(it, this)
		}
	}

	override fun getDialogHeight(): Int? {
		return ViewGroup.LayoutParams.WRAP_CONTENT
	}

	fun addInfo(title: String, text: String?) {
		infoList.add(Info(title, text))
	}

	fun addButton(text: String, icon: Int? = null, onClick: (text: String) -> Unit) {
		buttonList.add(Button(text, icon, onClick))
	}

	private fun createView(info: Info, parent: ViewGroup) {
		// Inflate detached so that the item view itself is returned, then attach it
		val view = LayoutInflater.from(context).inflate(R.layout.view_item_simple_info_list, parent, false)
		parent.addView(view)
		getView()?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT

		val title = view.findViewById<TextView>(R.id.title)
		val content = view.findViewById<TextView>(R.id.content)

		title.text = info.title
		content.text = info.text

		// Returning true consumes the long press, so no click is also delivered.
		view.setOnLongClickListener {
			ClipboardUtils.copy(info.text)
			ToastUtils.showToastImmediately(info.title + " 已复制到剪贴板")
			true
		}
	}

	private fun createView(button: Button, parent: ViewGroup) {
		// Passing true attaches the row straight to the parent, so there is no separate addView
		// call as for info rows.
		val binding = ViewItemSimpleButtonListBinding.inflate(layoutInflater, parent, true)
		getView()?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT

		binding.text.text = button.text
		// With a null icon the layout's own image is left unchanged.
		button.icon?.let { binding.icon.setImageResource(it) }

		binding.root.setOnClickListener {
			button.onClick(button.text)
			// The callback runs before the dismissal, and dismissAllowingStateLoss does not throw
			// if the state is already saved.
			dismissAllowingStateLoss()
		}
	}
}
