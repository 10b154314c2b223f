/*
 * A screen that shows a title and a block of text, with a share menu item that saves that text to
 * Downloads. The title, text and fileName fields must be set before the view is created, because
 * onViewCreated reads them only once.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragSimpleTextBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.util.ToastUtils
import java.io.File

class SimpleTextFragment : BaseFragment() {
	private lateinit var binding: FragSimpleTextBinding
	var title = ""
	var text = ""
	var fileName = ""

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragSimpleTextBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setTitle(title)

		binding.text.setText(text)

		optionsMenu(R.menu.share) {
			val externalStoragePublicDirectory =
				Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_DOWNLOADS
				)

			val file = File(externalStoragePublicDirectory, fileName)

			// The file is written off the main thread, and the toast then shows its absolute path.
			doAsync {
				// This writes the text field, not the view's current contents, and it replaces any
				// existing file with the same name.
				file.writeText(text)
				ToastUtils.showToast("文件保存路径：${file.absolutePath}")
			}
		}
	}
}
