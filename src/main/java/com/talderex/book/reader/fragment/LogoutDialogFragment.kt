/*
 * Bottom-sheet dialog that confirms logout, with its content inflated without a parent. The cancel
 * button only hides the sheet. The logout button runs the supplied callback first and then hides
 * the sheet.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View

import com.talderex.book.reader.databinding.ViewLogoutDialogBinding
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment

class LogoutDialogFragment(
    val logout: () -> Unit = {}
) : BaseBottomSheetDialogFragment() {
    init {
        setTransparent(true)
    }

    override fun onCreateDialogContentView(): View {
        val binding = ViewLogoutDialogBinding.inflate(LayoutInflater.from(context), null, false).apply {
            negative.setOnClickListener {
                hide()
            }

            // The callback runs before hide(), so it fires even though the sheet closes right
            // after.
            btnLogout.setOnClickListener {
                logout()
                hide()
            }
        }

        return binding.root
    }
}
