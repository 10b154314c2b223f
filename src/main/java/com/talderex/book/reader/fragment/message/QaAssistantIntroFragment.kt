/*
 * Shows the QA assistant introduction screen: three rule lines, each built through appendWithDot
 * in its view's own text color, and a back button that closes the screen. Bar settings are set at
 * construction, and the views are filled in onViewCreated once the layout exists.
 */
package com.talderex.book.reader.fragment.message

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragQaAssistantIntroBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.appendWithDot
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.util.RichText

class QaAssistantIntroFragment : BaseFragment(R.layout.frag_qa_assistant_intro) {

    /**
     * Binds lazily from requireView, so reading it before the view is created throws.
     */
    val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragQaAssistantIntroBinding.bind(fragment.requireView())
    }

    /**
     * Runs at construction, before any view exists, so both bar settings are in place when the
     * layout is first shown.
     */
    init {
        setActionBarVisible(false)
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.action_back).setOnClickListener {
            finish()
        }

        binding.guideAnswer.text =
            RichText().appendWithDot(
                getString(R.string.qa_assistant_rule_direct_reply),
                binding.guideAnswer.currentTextColor
            )

        binding.guideTransfer.text =
            RichText().appendWithDot(
                getString(R.string.qa_assistant_rule_transfer),
                binding.guideTransfer.currentTextColor
            )

        val ruleMention = getString(R.string.qa_assistant_rule_mention)
        val mentionText = "@责编名称"
        // indexOf gives -1 when the rule string lacks the placeholder; the check below then skips
        // bolding. If it starts at 4, the span covers 4 to 9, since the placeholder is 5
        // characters long.
        val start = ruleMention.indexOf(mentionText)

        binding.guideEditor.text =
            RichText().appendWithDot(
                ruleMention,
                binding.guideEditor.currentTextColor
            ).apply {
                // Bold the mention placeholder within the rule text
                if (start >= 0) {
                    setSpan(StyleSpan(Typeface.BOLD), start, start + mentionText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
    }
}
