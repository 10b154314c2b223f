/*
 * Shows each followed WorksAgent as a data-bound row. A tap opens that agent's page as an
 * activity. A long press opens a one-item menu whose entry leads to a confirmation dialog.
 * Confirming calls worksAgentRepo.unFollow inside doAsync, and the value doAsync hands to its
 * first lambda is shown as a toast.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewFollowingAuthorBinding
import com.talderex.book.reader.entity.WorksAgent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.WorksAgentFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.worksAgentRepo
import com.talderex.book.reader.util.ToastUtils
import com.drakeet.multitype.ItemViewBinder

class FollowingAuthorItemViewBinder : ItemViewBinder<WorksAgent, FollowingAuthorItemViewBinder.FollowingAgentViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FollowingAgentViewHolder {
        val binding = ViewFollowingAuthorBinding.inflate(inflater, parent, false)
        return FollowingAgentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FollowingAgentViewHolder, item: WorksAgent) {
        holder.bindAgent(item)
    }

    inner class FollowingAgentViewHolder(private val agentBinding: ViewFollowingAuthorBinding) :
        RecyclerView.ViewHolder(agentBinding.root) {
            /**
             * Both listeners are reset on every bind and capture t, so a recycled row acts on its
             * current agent.
             */
            fun bindAgent(t: WorksAgent) {
                agentBinding.author = t
                agentBinding.root.setOnClickListener {
                    // Inside this lambda, this is the FollowingAgentViewHolder, and it is what
                    // showAsActivity receives.
                    WorksAgentFragment().withArguments("key_agent_id" to t.id).showAsActivity(this)
                }
                agentBinding.root.setOnLongClickListener {
                    val fragment = AlertDialogFragment.Builder()
                        .setItems(arrayOf(str(R.string.btn_unfollow))) { _, _ ->
                            showUnFollowDialog(t)
                        }
                        .create()
                    fragment.show()
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    true
                }
                // Applies the author binding immediately rather than on the next frame, so the row
                // never briefly shows the previous agent.
                agentBinding.executePendingBindings()
            }

        private fun showUnFollowDialog(t: WorksAgent) {
            AlertDialogFragment.Builder()
                .setMessage(R.string.dialog_msg_unfollow_author)
                .setPositiveButton(R.string.btn_confirm_unfollow) { _, _ -> unFollowAgent(t) }
                .setNegativeButton(R.string.btn_continue_following) { _, _ -> nop }
                .create()
                .show()
        }

        private fun unFollowAgent(t: WorksAgent) {
            doAsync({
                ToastUtils.showToast(agentBinding.root, it)
            }) {
                // t is captured at confirmation time, so the id is the one this row showed when
                // the menu opened.
                worksAgentRepo.unFollow(t.id)
            }
        }
    }
}
