package com.talderex.book.reader.fragment.agentcenter

import androidx.fragment.app.Fragment

/**
 * Returns the fragment it was given, unchanged, every time it is invoked.
 */
class AgentWorksManageFragmentSpecialInlinedViewModelsDefaultClosure(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
