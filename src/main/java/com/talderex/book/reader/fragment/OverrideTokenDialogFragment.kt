/*
 * Lets the user view and replace one token of the session cached in app preferences under
 * "pref_cache_session". The chosen Action picks the token: the edit field starts with its current
 * value, and confirm writes the edited text back into the session, marks it as overridden and
 * saves it. Replacing the access token also reloads the current user from the server; either way
 * the dialog then closes.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.databinding.FragDialogOverrideTokenBinding
import com.talderex.book.reader.entity.Session
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Pref

class OverrideTokenDialogFragment : BaseDialogFragment() {

    /**
     * Read once when the view is built, so set it (for example through action()) before the dialog
     * is shown.
     */
    var action: Action = Action.OVERRIDE_TOKEN

    interface Listener {
        fun doReport(requestParam: JsonRequestParam?)
    }

    enum class Action(val title: String) {
        OVERRIDE_TOKEN("覆盖token"),
        OVERRIDE_REFRESH_TOKEN("覆盖refresh token");
    }

    /**
     * Returns this so calls chain, e.g.
     * OverrideTokenDialogFragment().action(Action.OVERRIDE_REFRESH_TOKEN).
     */
    fun action(action: Action): OverrideTokenDialogFragment = apply {
        this.action = action
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragDialogOverrideTokenBinding.inflate(inflater, container, false)
        binding.title.setText(action.title)

        // Null when no session is cached; then the field starts empty and the session?. writes
        // below do nothing.
        val session = Pref.ofApp().getObject("pref_cache_session", Session::class.java)

        binding.editText.setText(
            when (action) {
                Action.OVERRIDE_TOKEN -> session?.accessToken ?: ""
                else -> session?.refreshToken ?: ""
            }
        )
        binding.editText.setOnClickListener { binding.editText.selectAll() }

        binding.confirm.setOnClickListener {
            // Set before either branch saves, so the stored session carries the flag.
            session?.isTokenOverride = true
            when (action) {
                Action.OVERRIDE_TOKEN -> {
                    session?.accessToken = binding.editText.text.toString()
                    Pref.ofApp().set("pref_cache_session", session)
                    // Only the access-token branch reloads the user.
                    binding.doAsync {
                        userRepo.getCurrentUserFromServer()
                    }
                }

                Action.OVERRIDE_REFRESH_TOKEN -> {
                    session?.refreshToken = binding.editText.text.toString()
                    Pref.ofApp().set("pref_cache_session", session)
                }
            }
            dismissAllowingStateLoss()
        }

        return binding.root
    }
}
