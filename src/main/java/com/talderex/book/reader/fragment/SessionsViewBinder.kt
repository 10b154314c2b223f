/*
 * Binds one Session per row. The title is the device model name, and the description is the
 * formatted last-login time or a fallback, hidden for the current session. Tapping the row opens
 * SessionDetailFragment as an activity with the session's id, name, time, location and current
 * flag as arguments.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ItemSessionBinding
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.util.DateUtils
import com.drakeet.multitype.ItemViewBinder

class SessionsViewBinder : ItemViewBinder<ArkAccountManager.Session, SessionsViewBinder.SessionViewHolder>() {

    override fun onBindViewHolder(holder: SessionViewHolder, item: ArkAccountManager.Session) {
        holder.bindSessionData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SessionViewHolder {
        val binding = ItemSessionBinding.inflate(inflater, parent, false)
        return SessionViewHolder(binding)
    }

    inner class SessionViewHolder(binding: ItemSessionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These lazy views read from the constructor's binding on the first bind and reuse it for
         * every later item this holder shows.
         */
        private val clRoot by lazy { binding.clRoot }
        private val tvTitle by lazy { binding.title }
        private val tvDescription by lazy { binding.description }

        fun bindSessionData(t: ArkAccountManager.Session) {
            tvTitle.text = t.ua_model_name
            // The detail screen receives update_time on click, which is null for a row showing
            // "未知时间".
            tvDescription.text = if (t.update_time != null) { "最近登录：${DateUtils.formatDateTime(t.update_time)}" } else "未知时间"
            // The current session's row shows only the device name.
            tvDescription.goneIf(t.is_current_session)
            // The listener is replaced on each bind, so a recycled row opens the session it
            // currently shows, not the one it was created for.
            clRoot.setOnClickListener {
                SessionDetailFragment().withArguments(
                    SessionDetailFragment.SESSION_ID to t.id,
                    SessionDetailFragment.SESSION_NAME to t.ua_model_name,
                    SessionDetailFragment.SESSION_TIME to t.update_time?.time,
                    SessionDetailFragment.SESSION_LOCATION to t.ip_location,
                    SessionDetailFragment.SESSION_CURRENT to t.is_current_session,
                ).showAsActivity(this)
            }
        }
    }

}
