/*
 * Shows one signed-in session: its name, last time and location, all read from the argument keys
 * in the companion object. A delete button opens DeleteSessionDialog for that session id, and the
 * page finishes when the dialog calls back; the button is hidden for the current session.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragSessionDetailBinding
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.util.DateUtils
import java.util.Date

class SessionDetailFragment : BaseRefreshFragment() {
    /**
     * These keys are shared by whoever builds this fragment's arguments and by onViewCreated,
     * which reads them back.
     */
    companion object {
        val SESSION_ID = "session_id"
        val SESSION_NAME = "session_name"
        val SESSION_TIME = "session_time"
        val SESSION_LOCATION = "session_location"
        val SESSION_CURRENT = "session_current"

    }

    private lateinit var binding: FragSessionDetailBinding

    /**
     * Runs at construction, so title, dark mode and pull-to-refresh are set before onCreate.
     */
    init {
        setTitle("设备详情")
        disableForceDark()
        enablePullToRefresh(false)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragSessionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("设备详情")
        setToolbarColorInt(getThemedColor(R.attr.background_page))

        val id = arguments?.getString(SESSION_ID)
        val name = arguments?.getString(SESSION_NAME)
        // A missing or null time (a session without update_time) gives null and shows "未知时间".
        val time = arguments?.get(SESSION_TIME) as? Long
        val location = arguments?.getString(SESSION_LOCATION)
        // getBoolean gives false for a missing key, so current is null only when arguments is
        // null; in both cases the delete button stays visible, because only true hides it.
        val current = arguments?.getBoolean(SESSION_CURRENT)
        binding.tvSession.text = name
        binding.tvTime.text = if (time != null) DateUtils.formatDateTime(Date(time)) else "未知时间"
        binding.tvLocation.text = location
        binding.btnDelete.goneIf(current == true)
        binding.btnDelete.setOnClickListener {
            // The id is passed on even if it is null; the lambda closes this page when the dialog
            // invokes it.
            DeleteSessionDialog {
                finish()
            }.withArguments(DeleteSessionDialog.SESSION_ID to id)
                .show(this)
        }
    }
}
