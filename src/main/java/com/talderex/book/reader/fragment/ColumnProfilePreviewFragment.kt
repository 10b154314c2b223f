/*
 * Shows a preview of one column, picked by an integer id argument, with data-bound header fields,
 * a stacked avatar strip and a two-row horizontally scrolling recommendation grid. Views and
 * adapters are built in onCreateContentView. The column is then marked read in the background, and
 * a remote fetch runs once the activity is created. The same fetch runs again on pull-to-refresh
 * and on shelf-change events for this id. Each fetch loads on a background thread and then writes
 * to the view model on the UI thread, which also stops the refresh and loading indicators.
 */
package com.talderex.book.reader.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.ArkAction
import com.talderex.book.reader.databinding.FragColumnProfilePreviewBinding
import com.talderex.book.reader.drawable.DoubleGradientDrawable
import com.talderex.book.reader.entity.ColumnRallyS2
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.fragment.share.ShareWorksEditFragment
import com.talderex.book.reader.layoutmanager.StackLinearLayoutManager
import com.talderex.book.reader.repo.ColumnRepo
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.UserAvatarView
import com.talderex.book.reader.viewmodel.ColumnProfilePreviewViewModel
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.uiThread
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ColumnProfilePreviewFragment : BaseRefreshFragment(), AppBarLayout.OnOffsetChangedListener {
    /**
     * Read lazily on first access, so arguments must be set by then; a missing bundle or key
     * yields 0, which is passed unchanged to the view model, repositories and share screen.
     */
    val worksId: Int by lazy { arguments?.getInt(KEY_WORKS_ID, 0) ?: 0 }

    /**
     * Assigned in onCreateContentView; the fetch callbacks and event handler touch it, so they
     * must not run before the view is created.
     */
    internal lateinit var viewBinding: FragColumnProfilePreviewBinding

    /**
     * Holds the user avatars for the stacked avatar list, while recommendAdapter below feeds the
     * recommendation grid.
     */
    val adapter = MultiTypeAdapter()

    val recommendAdapter = MultiTypeAdapter()

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragColumnProfilePreviewBinding.inflate(inflater, container, false)
        viewBinding.viewModel = ColumnProfilePreviewViewModel(worksId)

        viewBinding.headerLayout.addOnOffsetChangedListener(this)

        viewBinding.collapsingToolbar.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)
        viewBinding.collapsingToolbar.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        // Align the expanded title's baseline with the anchor title
        viewBinding.collapsingToolbar.post {
            val collapsingToolbarHeight = viewBinding.collapsingToolbar.height
            val margin = collapsingToolbarHeight - viewBinding.columnAnchorTitle.top
            viewBinding.collapsingToolbar.setExpandedTitleMarginBottom(margin - viewBinding.columnAnchorTitle.baseline)
        }

        // The safe call skips the gradient when the binding has no background view.
        viewBinding.columnBackground?.setForegroundDrawable(
            DoubleGradientDrawable(_startColor1 = "#00f8f9f9", _endColor1 = "#fff8f9f9", center = 0.46f)
        )

        val binder: ViewBinder = ViewBinder()
        adapter.register(ColumnRallyS2.User::class.java, binder)
        viewBinding.avatarList.layoutManager = StackLinearLayoutManager(container?.context, false).apply {
            // The stacking step is 4dp converted to pixels.
            step = Utils.dp2pixel(4f)
        }
        viewBinding.avatarList.adapter = adapter

        // With horizontal orientation the span count of 2 means two rows that scroll sideways.
        viewBinding.recommendList.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        recommendAdapter.register(ColumnRallyS2.Recommend::class.java, RecommendViewBinder())
        viewBinding.recommendList.adapter = recommendAdapter

        ColumnProfilePreviewFragmentOnCreateContentViewClosure3().attachToRecyclerView(viewBinding.recommendList)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so returning to a recreated view marks the column
        // read again.
        markColumnAsRead()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        fetchData(true)
    }

    override fun onRefresh() {
        super.onRefresh()
        fetchData(true)
    }

    /**
     * The default reads ColumnRepo.get, but every call shown here passes true and so hits the
     * remote source.
     */
    private fun fetchData(fromRemote: Boolean = false) {
        doAsync {
            val column = if (fromRemote) ColumnRepo.getFromRemote(worksId) else ColumnRepo.get(worksId)

            uiThread {
                // If the view model is null the fields stay unchanged, but the refresh and loading
                // indicators are still cleared below.
                viewBinding.viewModel?.apply {
                    this.column = column

                    worksTitle.set(column.title)
                    worksAbstract.set(column.abstractText)
                    authorIconUrl.set(column.author?.avatar)
                    authorName.set(column.author?.name)
                    worksAnnouncement.set("作品将于 2020 年 4 月 23 日后开放更新，敬请期待")
                    topBackgroundUrl.set(column.bannerUrl)
                    peopleAddToShelfCount.set("${column.subscriptionCount} 人已加入书架")
                    isInShelf.set(column.is_in_library)
                }

                setIsRefreshing(false)
                dismissLoadingDialog()
            }
        }

        doAsync(task = ColumnProfilePreviewFragmentFetchDataClosure2(this))
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // An offset of 0 means the app bar is fully expanded; any collapse disables
        // pull-to-refresh so the gesture scrolls the header instead.
        enablePullToRefresh(verticalOffset == 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater?.inflate(R.menu.share, menu)
    }

    private fun goShare() {
        ShareWorksEditFragment()
            .withArguments(
                ShareWorksEditFragment.KEY_WORKS_ID to worksId
            )
            .showAsActivity(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The share item is consumed and returns true; all other items go to the superclass.
        return when (item?.itemId) {
            R.id.action_share -> {
                goShare()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The cast requires the host activity to be an AppCompatActivity, otherwise it throws.
     */
    private fun initHeader() {
        viewBinding.columnBackground.setForegroundDrawable(
            DoubleGradientDrawable(center = 0.46f)
        )

        val toolbar = viewBinding.toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        // The tint is applied only when the toolbar has a navigation icon.
        toolbar.navigationIcon?.let {
            DrawableCompat.setTint(
                it,
                Res.getColor(R.color.day_content_text)
            )
        }
    }

    private fun markColumnAsRead() {
        // Runs off the main thread; the result of the repository call is not used.
        doAsync(ColumnProfilePreviewFragmentMarkColumnAsReadClosure) {
            getWorksRepo().markColumnAsRead(worksId)
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShelfItemsChangedEvent) {
        // Events for other ids are ignored. Any matching event triggers a remote refetch, and only
        // additions also show the subscribe toast.
        if (event.isValidFor(worksId)) {
            if (event.action == ArkAction.ADDITION) {
                ToastUtils.showToast(this, R.string.toast_subscribe_succeed)
            }

            fetchData(true)
        }
    }

    /**
     * Inflates one tiny avatar layout per user item and delegates binding to the holder.
     */
    private class ViewBinder : ItemViewBinder<ColumnRallyS2.User, ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(
                inflater.inflate(R.layout.view_tiny_avatar_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, item: ColumnRallyS2.User) {
            holder.bind(item)
        }
    }

    private class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout's root must be a UserAvatarView, or constructing the holder throws.
         */
        val avatar = view as UserAvatarView

        fun bind(data: ColumnRallyS2.User) {
            avatar.displayAvatar(data.avatar)
        }
    }

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
    }

}
