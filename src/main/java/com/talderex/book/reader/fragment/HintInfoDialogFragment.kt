/*
 * Hint dialog with an optional title, body text and dotted list. The chained setters store values
 * in fields, and onViewCreated reads them once to fill and show or hide each part. Values must
 * therefore be set before the dialog's view is built; later changes do not reach the screen.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.DialogHintBinding
import com.talderex.book.reader.drawable.SpacingDrawable
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.view.LeftDotText

import org.jetbrains.anko.dimen

class HintInfoDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateContentView, which must run before onViewCreated uses it.
     */
    private lateinit var binding: DialogHintBinding
    private var titleStr: String? = null
    private var contentStr: CharSequence? = null
    private var dotStringArr: List<CharSequence>? = null

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogHintBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(titleStr)
        binding.content.setText(contentStr)
        // Hidden when the content is null or empty.
        binding.content.goneIf(TextUtils.isEmpty(contentStr))

        // Hidden only when setDotArrString was never called. Calling it with no arguments gives an
        // empty list, which leaves the container visible but empty.
        binding.contentContainer.goneIf(dotStringArr == null)
        dotStringArr?.forEach {
            // The same spacing divider is set for each item and separates the dotted rows.
            binding.contentContainer.dividerDrawable = SpacingDrawable(requireActivity().dimen(R.dimen.general_subview_vertical_padding_normal))
            binding.contentContainer.addView(LeftDotText(view.context).apply {
                setContentStr(it.toString())
            })
        }

        binding.title.goneIf(TextUtils.isEmpty(titleStr))

        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Each setter returns this so calls can be chained before the dialog is shown.
     */
    fun setTitle(title: String): HintInfoDialogFragment {
        titleStr = title
        return this
    }

    fun setContent(content: CharSequence): HintInfoDialogFragment {
        contentStr = content
        return this
    }

    /**
     * The arguments are copied into a list, so the order given is the order shown.
     */
    fun setDotArrString(vararg args: CharSequence): HintInfoDialogFragment {
        dotStringArr = args.toList()
        return this
    }
}
