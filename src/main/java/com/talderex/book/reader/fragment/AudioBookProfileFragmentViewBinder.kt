/*
 * Binds FragProfileAudioBinding to a fragment's existing root view. requireView throws if the
 * fragment has no view yet.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talderex.book.reader.databinding.FragProfileAudioBinding

private class AudioBookProfileFragmentViewBinder : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment) : ViewBinding {
        return FragProfileAudioBinding.bind(fragment.requireView())
    }
}
