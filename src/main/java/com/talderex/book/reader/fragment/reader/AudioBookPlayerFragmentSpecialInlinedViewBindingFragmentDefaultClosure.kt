package com.talderex.book.reader.fragment.reader

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talderex.book.reader.databinding.FragBookPlayerBinding

class AudioBookPlayerFragmentSpecialInlinedViewBindingFragmentDefaultClosure : (Fragment)->ViewBinding{
    override fun invoke(fragment: Fragment): ViewBinding {
        // requireView() throws if called before onCreateView or after onDestroyView, so bind only
        // while the view exists.
        val binding= FragBookPlayerBinding.bind(fragment.requireView())
        return binding
    }
}
