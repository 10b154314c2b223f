/*
 * A bottom-placed input dialog whose field is set up from type: the number type allows up to 999
 * and shows a hint when input is blank, while any other type gives multi-line text of up to 100
 * characters. A LengthFilter lets one character past each limit through, so the TextWatcher can
 * show a toast and truncate. Confirm hands the text to call, then dismisses.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.talderex.book.reader.R
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko.singleLine

class DonateInputDialog(val type : Int = 2, val input : String = "", val call : (s : String) -> Unit = {}) : DialogFragmentBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        local = DialogFragmentBase.Local.BOTTOM
    }

    override fun bindView(v: View?) {
        if (v == null) return

        v.findViewById<View>(R.id.cancel)
                .setOnClickListener { dismissDialog() }

        val editText = v.findViewById<EditText>(R.id.input_text)
        editText.inputType = type
        // The filter caps are 4 and 101, one above the watcher's limits, so an overflow still
        // reaches onTextChanged and the user is warned.
        editText.filters = arrayOf(InputFilter.LengthFilter(if(type == InputType.TYPE_CLASS_NUMBER) 4 else 101))

        if(type != InputType.TYPE_CLASS_NUMBER) {
            editText.singleLine = false
            editText.setHorizontallyScrolling(false)
            editText.setText(input)
            editText.setSelection(input.length)
        } else {
            if(input.isBlank()) {
                editText.hint = str(R.string.hint_donate_amount_suggestion)
            } else {
                editText.setText(input)
                editText.setSelection(input.length)
            }
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {
                if (type == InputType.TYPE_CLASS_NUMBER) {
                    // Example: typing 1234 gives a toast, text 123 and the cursor at 3; the nested
                    // onTextChanged from setText sees three digits and stops. A four-digit 0999
                    // stays, as it parses to 999.
                    if (s.toString().length > 3 && s.toString().trim().toInt() > 999) {
                        ToastUtils.showToast("最多可送 999 朵花")
                        editText.setText(s.toString().substring(0,3))
                        editText.setSelection(3)
                    }
                } else {
                    if(s.toString().length > 100) {
                        ToastUtils.showToast("最多输入100字")
                        // A 101st character is cut back to the first 100; the nested callback then
                        // sees exactly 100 and does nothing.
                        editText.setText(s.toString().substring(0,100))
                        editText.setSelection(100)
                    }
                }
            }
        })

        v.postDelayed({
            Utils.showKeyBoard(editText)
        }, 100)

        v.findViewById<View>(R.id.confirm)
                .setOnClickListener {
                    val s = editText.text.toString()
                    // The raw text, which may be empty, goes to call before the dialog is
                    // dismissed.
                    call(s)
                    dismissDialog()
                }
    }

    override fun getLayoutRes(): Int {
        return R.layout.frag_donate_input_dialog
    }

    override fun isCancel() : Boolean {
        return true
    }

}
