/*
 * Builds the player layout binding by binding to the fragment's existing root view, so it must
 * only be called after that view is created.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talderex.book.reader.databinding.FragAudioBookPlayerBinding

class AudioSpeechFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment) -> FragAudioBookPlayerBinding {
    override fun invoke(fragment: Fragment): FragAudioBookPlayerBinding = FragAudioBookPlayerBinding.bind(fragment.requireView())
}
