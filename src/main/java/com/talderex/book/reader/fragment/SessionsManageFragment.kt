/*
 * Shows the account's login sessions in two lists: the session flagged as current, and all other
 * sessions. loadData calls ArkAccountManager.getSessions off the main thread, then on the UI
 * thread splits the result by is_current_session into the two adapters and redraws both. Loading
 * runs once the views and binders are set up in onViewCreated, and again from onRefresh.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragSessionsManageBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ArkAccountManager
import com.drakeet.multitype.MultiTypeAdapter

class SessionsManageFragment: BaseRefreshFragment() {
    private lateinit var binding: FragSessionsManageBinding
    /**
     * Backs binding.currentList and only ever receives sessions whose is_current_session is true;
     * adapter backs binding.list and receives the rest.
     */
    private val currentAdapter by lazy { MultiTypeAdapter() }
    private val adapter by lazy { MultiTypeAdapter() }

    init {
        setTitle("登录设备管理")
        // With pull-to-refresh off, the list is loaded only by the calls in onViewCreated and
        // onRefresh.
        enablePullToRefresh(false)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragSessionsManageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("登录设备管理")
        setToolbarColorInt(getThemedColor(R.attr.background_page))
        binding.currentList.layoutManager = LinearLayoutManager(context)
        binding.currentList.adapter = currentAdapter
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // Each adapter gets its own SessionsViewBinder. Registration comes before loadData, so
        // every Session item has a binder when the lists are bound.
        currentAdapter.register(ArkAccountManager.Session::class.java, SessionsViewBinder())
        adapter.register(ArkAccountManager.Session::class.java, SessionsViewBinder())
        loadData()
    }

    override fun onRefresh() {
        super.onRefresh()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        refreshSilently()
    }

    private fun loadData() {
        doAsync {
            val sessions = ArkAccountManager.getSessions()
            uiThread {
                // When getSessions returns null, both lists keep their previous items and nothing
                // is cleared. For example, sessions [A(current), B, C] give currentAdapter [A] and
                // adapter [B, C].
                if (sessions != null) {
                    // The current session is listed separately from the other devices
                    currentAdapter.items = sessions.filter { it.is_current_session }
                    adapter.items = sessions.filter { !it.is_current_session }
                    // Assigning items does not redraw the list, so both adapters are notified
                    // after both lists are replaced.
                    currentAdapter.notifyDataSetChanged()
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
