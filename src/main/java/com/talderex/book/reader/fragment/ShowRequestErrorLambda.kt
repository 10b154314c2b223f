/*
 * Turns a request error into a toast. A bad-request response body is read as JSON for its
 * "message" field, and other errors use the REST exception's readable message. Any throwable
 * raised along the way is logged, not rethrown.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.network.exception.BadRequestException
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.util.ToastUtils
import org.json.JSONException
import org.json.JSONObject

class ShowRequestErrorLambda(val error: Throwable) {
    fun run() {
        try {
            if (error is BadRequestException) {
                try {
                    // A body that is not JSON, or has no "message" key, throws JSONException, so
                    // no toast shows for it.
                    ToastUtils.showToast(JSONObject(error.responseData).getString("message"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            } else {
                // Non-REST errors still reach the toast, with a null message
                ToastUtils.showToast((error as? RestException)?.humanReadableMessage)
            }
            // Reached only when showing the toast did not throw.
            Logger.d("run_on_ui_with_lifecycle")
        } catch (t: Throwable) {
            Logger.e("run_on_ui_error:$t")
        }
    }
}
