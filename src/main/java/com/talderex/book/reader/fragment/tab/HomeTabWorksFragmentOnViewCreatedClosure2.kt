/*
 * Logs, at info level, how many milliseconds have passed between the app's recorded boot time and
 * now.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.app.App
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.DateUtils
import java.util.Date

internal object HomeTabWorksFragmentOnViewCreatedClosure2 : () -> Unit {
    override fun invoke() {
        Logger.i("### boot ### take ${DateUtils.millisBetween(App.get().bootTime, Date())}")
    }
}
