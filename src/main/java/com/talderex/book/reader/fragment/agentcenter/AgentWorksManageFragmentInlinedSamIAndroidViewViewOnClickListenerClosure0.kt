/*
 * Adapts a Kotlin (View) -> Unit function into a View.OnClickListener, passing each clicked view
 * through.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.view.View

class AgentWorksManageFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
