/*
 * Lets the user look up an account by nickname for an appeal. Both typing and submitting call
 * search, which runs ArkAccountManager.appealSearchName in the background and then fills the list
 * on the UI thread with matches or a not-found hint. A sequence counter drops answers from queries
 * that have been replaced by newer ones. The list is never left empty, because empty input shows a
 * blank hint without an image. Receiving AppealDoneEvent closes this screen.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragAccountAppealFindBinding
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.SearchView
import com.talderex.book.reader.viewbinder.AppealUserViewBinder
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountAppealFindFragment :
    BaseFragment(R.layout.frag_account_appeal_find) {

    val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragAccountAppealFindBinding.bind(fragment.requireView())
    }
    /**
     * Two item types are registered: hint entries for empty or not-found states, and
     * AppealUserInfo rows for matches.
     */
    val adapter by lazy {
        MultiTypeAdapter().apply {
            register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder())
            register(
                ArkAccountManager.AppealUserInfo::class.java,
                AppealUserViewBinder()
            )
        }
    }

    // Incremented for every query so that only the latest search may update the list.
    private var searchSeq = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideToolbarWithActivity()

        binding.search.hintText = "请输入账号昵称"
        binding.search.listener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return search(query)
            }

            override fun onQueryTextChanged(query: String): Boolean {
                return search(query)
            }
        }
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // A blank hint without an image is shown before anything is typed, so the list is not
        // empty.
        adapter.items = listOf(PageEmptyHintEntity("", showEmptyImg = false))
        adapter.notifyDataSetChanged()
        binding.cancel.setOnClickListener {
            finish()
        }
    }

    private fun search(s: String): Boolean {
        // For example, typing "a" and then "ab" gives seq 1 and then 2. If the reply for "a"
        // arrives last, 1 != searchSeq, so it is ignored.
        val seq = ++searchSeq
        if(s.isNotEmpty()){
            doAsync({ t ->
                // A failed lookup is shown as "no account found"
                runOnUiThreadSafe {
                    // Failures are checked against the sequence too, so a stale error cannot
                    // replace newer results.
                    if (seq != searchSeq) return@runOnUiThreadSafe
                    adapter.items = listOf(PageEmptyHintEntity("未查询到豆瓣阅读账号。\n或申诉账号为豆瓣账号，请前往豆瓣进行申诉"))
                    adapter.notifyDataSetChanged()
                }
            }, {
                // A null answer is treated like an empty one, so both show the not-found hint.
                val result = ArkAccountManager.appealSearchName(s)?: emptyList()
                runOnUiThreadSafe {
                    if (seq != searchSeq) return@runOnUiThreadSafe
                    adapter.items = result
                    if(result.isEmpty()){
                        adapter.items = listOf(PageEmptyHintEntity("未查询到豆瓣阅读账号。\n或申诉账号为豆瓣账号，请前往豆瓣进行申诉"))
                    }
                    adapter.notifyDataSetChanged()
                }
            })
        }else{
            // searchSeq was already bumped above, so clearing the text also makes any lookup still
            // in flight discard its result.
            adapter.items = listOf(PageEmptyHintEntity("", showEmptyImg = false))
            adapter.notifyDataSetChanged()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The keyboard request waits 500 ms, while the click on the search view happens at once.
        postDelayed({ Utils.showKeyBoard(binding.search) }, 500)
        binding.search.performClick()
    }

    /**
     * Posted by the done screen's button, so finishing here drops the lookup screen once an appeal
     * is complete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppealDoneEvent){
        finish()
    }

    /**
     * This runs at construction, before any view exists.
     */
    init {
        transparentStatusBar(true)
        disableForceDark()
    }
}
