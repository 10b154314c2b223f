/*
 * Starts system activities to pick any file or to view a given Uri. selectFileFromFileManager
 * sends ACTION_GET_CONTENT through PageOpenHelper, whose onResult callback hands the returned data
 * Uri, which may be null, to the optional listener. open wraps an ACTION_VIEW intent in a chooser
 * and shows a toast when no app can handle it.
 */
package com.talderex.book.reader.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.util.ToastUtils

class SelectFileHelper(private val mHelper: PageOpenHelper, private val mListener: OnFileSelectedListener? = null) {

    interface OnFileSelectedListener {
        /**
         * The empty default body lets implementers ignore the result.
         */
        fun onFileSelected(uri: Uri?) {}
    }

    fun selectFileFromFileManager() {
        //发起系统自带的文件系统
        var intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        mHelper.onResult { it ->
            val data = it.data
            mListener?.onFileSelected(data)

        }.open(intent)
    }

    fun open(uri: Uri, context: Context, mimeType: String) {
        try {
            var intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            // Grants the chosen app read access to the Uri, which it may not be able to open
            // otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.setDataAndType(uri, mimeType)
            val chooser = Intent.createChooser(intent, "请选择对应的软件打开该附件！")
            // NEW_TASK is set on the chooser as well, since Android requires it when the context
            // is not an Activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast("未安装可以打开的应用");
        }
    }

    companion object {
        private val TAG = "SelectFileHelper"
    }
}
