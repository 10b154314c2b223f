// Stands in for the dictionary SDK's search callback (com.drarovex.sdk.search, not served by any
// registry): the answer of a lookup, or its error code and message.
package com.drarovex.sdk.search

import com.drarovex.sdk.bean.WordSearchContentInfoBean

interface WordSearchInfoCallback {
    fun onSuccess(contentBean: WordSearchContentInfoBean?)

    fun onFailed(code: Int, message: String)
}
