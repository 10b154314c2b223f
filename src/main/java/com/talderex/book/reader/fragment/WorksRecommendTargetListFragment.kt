/*
 * Shows a paged, searchable list of works that can be recommended to. Choosing one returns it to
 * the hosting activity as JSON and closes that activity. The base endless-list fragment gets its
 * data from an `ILister`. A query swaps in a search lister from `WorksRecommendsRepo`, and a blank
 * query restores the default lister. A fixed header sits above the list. Works whose agent is the
 * current user cannot be chosen; selecting one shows a hint toast instead.
 */
package com.talderex.book.reader.fragment

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.RecommendTarget
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.repo.WorksRecommendsRepo
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.SearchView
import com.talderex.book.reader.view.toolbar.SearchableFragment
import com.talderex.book.reader.viewbinder.WorksRecommendsTargetListItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textColor

class WorksRecommendTargetListFragment : BaseEndlessRecyclerListFragment<RecommendTarget>(),
    SearchableFragment {

    companion object {
        /**
         * The result extra holds `JsonUtils.toJson` of the chosen `RecommendTarget`, so the
         * receiver gets a string and must parse it back.
         */
        const val KEY_SELECTED_TARGET = "selected_target"
    }

    override fun onCreateLister(): ILister<RecommendTarget> {
        return WorksRecommendsRepo.targetWorksLister()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(
            RecommendTarget::class.java,
            WorksRecommendsTargetListItemViewBinder().apply {
                // Compares the item's `agent_user_id` with the signed-in user's id; on a match the
                // activity stays open and no result is set.
                onItemSelect = {
                    if (it.agent_user_id == getUserRepo().userId){
                        ToastUtils.showToastImmediately(Res.getString(R.string.works_recommend_myself_hint))
                    } else {
                        // The result is set before `finish()` so it is delivered to the caller
                        // when the activity closes.
                        activity?.setResult(Activity.RESULT_OK,
                            Intent().putExtra(KEY_SELECTED_TARGET, JsonUtils.toJson(it)))
                        activity?.finish()
                    }
                }
            }
        )
    }

    /**
     * A null, empty or whitespace-only query such as "  " restores the default lister; any other
     * text starts a search lister for that exact string.
     */
    private fun onQuery(it: String?) {
        if (it.isNullOrBlank()) {
            replaceLister(
                onCreateLister()
            )
        } else {
            replaceLister(
                WorksRecommendsRepo.searchTargetWorksLister(it)
            )
        }
    }

    override val hintText: String get() {
        return "搜索更多作品"
    }

    override fun onCreateTopView(): View {
        // Header row, full width and 30dp tall, with a 15dp left padding and vertically centred
        // text.
        return TextView(context).apply {
            text = "从书架中选择"
            textColor = getThemedColor(R.attr.gray_a6a6a6)
            textSize = 12f
            params {
                widthMatchParent()
                height(30.dp)
            }
            leftPadding = 15.dp
            backgroundColor = getThemedColor(R.attr.blue10_EFF2F3)
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    /**
     * This getter builds a new listener object on every access, and both of its callbacks route to
     * `onQuery`.
     */
    override val onQueryTextListener: SearchView.OnQueryTextListener get() {
        return object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                onQuery(query)
                return true
            }

            override fun onQueryTextChanged(query: String): Boolean {
                onQuery(query)
                return true
            }
        }
    }

    override fun topViewFloatOnRecyclerview(): Boolean {
        return false
    }
}
