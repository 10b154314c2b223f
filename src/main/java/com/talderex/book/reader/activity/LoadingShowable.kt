package com.talderex.book.reader.activity

/**
 * Something that can show a loading dialog
 */
interface LoadingShowable {
    fun showLoading()
    fun showLoadingImmediately()
    fun showLoadingImmediately(blockPage: Boolean)
    fun dismissLoadingDialog()
}
