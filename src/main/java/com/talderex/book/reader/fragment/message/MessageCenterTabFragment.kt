/*
 * The fragment's TabsViewModel is created in onCreate, and the binding is inflated in
 * onCreateView. onViewCreated labels and wires the four entry rows, and on a fresh start it adds
 * the notification list child and opens the entry named by the argument. Each entry row opens its
 * own page over this one through showAsActivity. onDestroyView drops the binding, so no views are
 * held past the view's life.
 */
package com.talderex.book.reader.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragMessageCenterTabBinding
import com.talderex.book.reader.databinding.ViewMessageCenterEntryBinding
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.viewmodel.messagecenter.MessageViewModelFactory
import com.talderex.book.reader.viewmodel.messagecenter.TabsViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The message center: entries for comments, likes, follows and works conversations above the
 * notification list. It owns the [TabsViewModel] that the notification list (a child) shares.
 * The "current_tab" argument ("comment", "like", "follow", "works") opens that entry at once.
 */
class MessageCenterTabFragment : BaseFragment() {

    /**
     * Null outside the view's lifetime; onViewCreated returns early without wiring anything when
     * it is missing.
     */
    private var binding: FragMessageCenterTabBinding? = null
    lateinit var tabsViewModel: TabsViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment as owner, so the same instance survives configuration changes;
        // it is made before onViewCreated adds the child list.
        tabsViewModel = ViewModelProvider(this, MessageViewModelFactory.provideTabsViewModelFactory())
                .get(TabsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragMessageCenterTabBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("消息")
        val b = binding ?: return
        setUpEntry(b.entryComment, "评论", R.drawable.ic_k_comment) { openEntry("comment") }
        setUpEntry(b.entryLike, "赞", R.drawable.ic_like) { openEntry("like") }
        setUpEntry(b.entryFollow, "关注", R.drawable.empty_follow) { openEntry("follow") }
        setUpEntry(b.entryWorks, "作品会话", R.drawable.ic_k_message) { openEntry("works") }
        // After a restore, the fragment manager brings the child list back by itself. Skipping
        // this keeps a second list from being added and keeps the argument's entry page from
        // opening again.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.notification_list_container, NotificationListFragment())
                    .commit()
            arguments?.getString("current_tab")?.let { openEntry(it) }
        }
    }

    private fun setUpEntry(entry: ViewMessageCenterEntryBinding, label: String, icon: Int, onClick: () -> Unit) {
        entry.entryLabel.text = label
        entry.entryIcon.setImageResource(icon)
        // Each badge starts hidden; nothing in this class shows it.
        entry.entryBadge.visibility = View.GONE
        entry.root.setOnClickListener { onClick() }
    }

    private fun openEntry(tab: String) {
        // "comment", "like" and "follow" map to the list indices 0, 1 and 2, so "like" opens
        // newInstance(1). Any other string, a misspelt argument included, opens nothing.
        when (tab) {
            "comment" -> InteractionListFragment.newInstance(0).showAsActivity(this)
            "like" -> InteractionListFragment.newInstance(1).showAsActivity(this)
            "follow" -> InteractionListFragment.newInstance(2).showAsActivity(this)
            "works" -> AgentMessageListFragment().showAsActivity(this)
        }
    }

    /** Named by the app's subscriber index; the lists below refresh on their own events. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
    }

    override fun onDestroyView() {
        // Cleared before super so no view reference outlives the destroyed view.
        binding = null
        super.onDestroyView()
    }
}
