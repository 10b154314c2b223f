/*
 * Shows a refreshable list of district codes from doubanAccountRepo and hands the tapped code back
 * to the calling activity. onViewCreated sets up the RecyclerView and a MultiTypeAdapter over the
 * shared items list, then calls loadData; onRefresh calls it again. loadData fetches off the UI
 * thread and fills items before notifying the adapter. A tap sets RESULT_OK with the code under
 * KEY_NUMBER and finishes.
 */
package com.talderex.book.reader.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.doubanAccountRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewbinder.DistrictViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class DistrictListFragment : BaseRefreshFragment() {
    companion object {
        /**
         * The same key is used for the preselected code read from the arguments and for the chosen
         * code put in the result Intent.
         */
        val KEY_NUMBER = "key_number"
    }

    /**
     * The adapter holds this list object itself, so loadData edits it in place; assigning a new
     * list would leave the adapter reading the old one.
     */
    var items: MutableList<Any> = mutableListOf()
    var adapter: MultiTypeAdapter? = null

    init {
        setTitle("选择区号")
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.frag_base_recycler_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(android.R.id.list) as? RecyclerView)!!.let {
            it.layoutManager = LinearLayoutManager(app)
            adapter = MultiTypeAdapter(items).apply {
                // With no argument, "+86" is the code shown as selected.
                val defaultNumber = arguments?.getString(KEY_NUMBER) ?: "+86"
                register(
                    DistrictViewBinder(selectDistrict = defaultNumber) {
                        activity?.setResult(
                            Activity.RESULT_OK, Intent().apply {
                                putExtra(KEY_NUMBER, it)
                            }
                        )
                        finish()
                    }
                )
            }
            it.adapter = adapter
        }
        loadData()
    }

    override fun onRefresh() {
        super.onRefresh()
        loadData()
    }

    private fun loadData() {
        // The dialog is dismissed on both the failure path and the success path, so neither one
        // leaves it showing.
        performShowLoadingDialog(false)
        doAsync({ e ->
            ToastUtils.showToast(e)
            runOnUiThreadSafe {
                performDismissLoadingDialog()
            }
        }) {
            val result = doubanAccountRepo.fetchDistrictsList()
            uiThread {
                performDismissLoadingDialog()
                result?.let {
                    // The fetched list replaces the items, on the UI thread the adapter reads them
                    // on, so a refresh shows each code once; a null result leaves the list unchanged.
                    items.clear()
                    items.addAll(it)
                }
                // This also runs when result is null, and then redraws the unchanged list.
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
