/*
 * Builds a form-encoded request that is already filled with the client's identifying fields (api
 * key, source, channel name, device UDID and the OS build display string), so subclasses only add
 * their own fields.
 */
package com.talderex.book.reader.manager

import android.os.Build
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.Utils

open class BaseDoubanManager {

    protected fun basePostForm(): RequestParam<*> {
        return RequestParam.ofType(RequestParam.Type.FORM)
            .append("apikey", "YOUR_API_KEY")
            .append("source", "ark")
            .append("channel", AppInfo.getChannelName())
            .append("udid", Utils.getDeviceUDID())
            .append("os_rom", Build.DISPLAY)
    }
}
