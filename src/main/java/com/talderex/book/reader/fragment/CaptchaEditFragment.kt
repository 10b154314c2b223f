/*
 * Submits edited content behind an optional captcha. doSubmit passes captchaEnabled() to
 * captchaIf, and the success lambda posts through the abstract postToServer with the returned
 * ticket and randstr. The outcome is reported on the UI thread.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.controller.runTask
import com.talderex.book.reader.extension.captchaIf
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.exception.RestException

abstract class CaptchaEditFragment : BaseEditFragment() {
    abstract fun captchaEnabled(): Boolean

    override fun doSubmit(content: String) {

        view?.captchaIf(captchaEnabled(),"ugc",
                {
                    // This first lambda re-enables submit and hides the loading dialog, leaving
                    // the form ready for another attempt.
                    enableSubmit()
                    dismissLoadingDialog()
                },
                { ticket, randstr ->
                    runTask(this@CaptchaEditFragment) {
                        try {
                            postToServer(content, ticket, randstr)
                            runOnUiThreadSafe { onPostSucceed() }
                        } catch (e: Throwable) {
                            runOnUiThreadSafe {
                                // Errors that shouldBeConsideredAsSucceed accepts are reported
                                // through onPostSucceed, the same as a normal post.
                                if (shouldBeConsideredAsSucceed(e)) {
                                    onPostSucceed()
                                } else {
                                    onPostFailure(e)
                                }
                            }
                        }
                    }
                })
    }

    @Throws(DataLoadException::class, RestException::class)
    abstract fun postToServer(content: String, ticket: String?, randstr: String?)

    /**
     * The one-argument overload does nothing here, so subclasses post through the captcha-aware
     * overload instead.
     */
    override fun postToServer(content: String) = Unit
}
