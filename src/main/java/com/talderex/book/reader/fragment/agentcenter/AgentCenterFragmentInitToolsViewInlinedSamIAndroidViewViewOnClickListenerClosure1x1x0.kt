/*
 * Adapts a Kotlin function to View.OnClickListener, passing each clicked view straight to that
 * function.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.view.View

class AgentCenterFragmentInitToolsViewInlinedSamIAndroidViewViewOnClickListenerClosure1x1x0(
    private val function: (View) -> (Unit)
) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
