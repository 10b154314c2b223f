/*
 * Shows a works' reader recommendations as a titled card: a horizontal snapping list of popular
 * recommendations, or an empty-state layout when there are none. The caller must call init first,
 * since the header click and the editor both read the lateinit works. init stores the works and
 * hands the entity to setEntity, which builds the view model, picks the filled or empty layout and
 * rebinds both view models to the binding. Editing runs in doAsync: it uses the cached own
 * recommendation or fetches one, then opens the editor on the UI thread.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewWorksRecommendsProfileWidgetBinding
import com.talderex.book.reader.entity.ProfileWorksRecommendsEntity
import com.talderex.book.reader.entity.RecommendTarget
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dismissLoading
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showLoadingImmediatly
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.WorksRecommendEditFragment
import com.talderex.book.reader.fragment.WorksRecommendWebFragment
import com.talderex.book.reader.repo.WorksRecommendsRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewbinder.ProfileWorksRecommendItemsViewBinder
import com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel
import com.drakeet.multitype.MultiTypeAdapter

class WorksRecommendsProfileWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private const val TITLE_WORKS_RECOMMEND = "读者推文"
    }

    private lateinit var works: WorksV2

    private var entity: ProfileWorksRecommendsEntity? = null

    /**
     * Clicking the header opens the full recommendation list for works.id, so a click before init
     * would throw on the unset lateinit works.
     */
    private val headerViewModel = ColumnModuleTitleViewModel(TITLE_WORKS_RECOMMEND, false) {
        WorksRecommendWebFragment.open(
            WorksRecommendWebFragment.URL_ORIGINAL_RECOMMEND_LIST(works.id), helper = PageOpenHelper.from(this)
        )
    }

    private lateinit var viewModel: ProfileWorksRecommendViewModel

    private val binding = ViewWorksRecommendsProfileWidgetBinding.inflate(LayoutInflater.from(context), this, true).apply {
        this.headerViewModel = this@WorksRecommendsProfileWidgetView.headerViewModel
    }

    /**
     * Only the item view model type is registered, so the list may hold nothing but those items.
     */
    private val adapter: MultiTypeAdapter = MultiTypeAdapter().apply {
        register(ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel::class.java, ProfileWorksRecommendItemsViewBinder())
    }


    init {
        eventAwareHere()
        setBackgroundColor(getThemedColor(R.attr.white_ffffff))

        binding.recommendList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@WorksRecommendsProfileWidgetView.adapter
            // Leaves 10dp between neighbouring cards in the horizontal list.
            addItemDecoration(SpacesItemDecoration(10.dp, 0, false))
        }
        ChartWidgetSnapHelper().attachToRecyclerView(binding.recommendList)
    }

    private fun setEntity(entity: ProfileWorksRecommendsEntity?) {
        this.entity = entity

        // Each call makes a new view model. The callbacks capture this entity, so they always act
        // on the latest data passed in.
        viewModel = ProfileWorksRecommendViewModel(entity).apply {
            onEditWorksRecommend = {
                editRecommendWorks()
            }
            onShowMineWorksRecommend = {
                WorksRecommendWebFragment.open(
                    WorksRecommendWebFragment.URL_RECOMMEND_DETAIL(entity?.mine?.id ?: 0), true, entity?.mine,
                    helper = PageOpenHelper.from(this@WorksRecommendsProfileWidgetView)
                )
            }
        }


        // A null entity gives a null popular list, which counts as empty, so the empty layout is
        // shown.
        if (!entity?.popular.isNullOrEmpty()) {
            initWithData()
        } else {
            initEmptyView()
        }
        binding.viewModel = viewModel
        // The count is shown in the header, e.g. popular_count 3 appends " (3)" and a null entity
        // or count appends " (0)".
        binding.headerViewModel = headerViewModel.copy(title = "$TITLE_WORKS_RECOMMEND (${entity?.popular_count ?: 0})")
    }

    fun init(worksV2: WorksV2, entity: ProfileWorksRecommendsEntity?) {
        this.works = worksV2

        setEntity(entity)
    }


    private fun initEmptyView() {
        binding.apply {
            emptyContainer.visible()
            // Clearing first keeps repeated calls from stacking several copies of the empty layout
            // in the container.
            emptyContainer.removeAllViews()
            recommendList.gone()
            createOrShowButton.gone()


            // Inflating with a root returns that root, so the button lookup searches inside the
            // container. The button opens the editor with isFirst set.
            View.inflate(context, R.layout.view_works_recommends_profile_widget_empty, emptyContainer)
                .findViewById<View>(R.id.empty_button).setOnClickListener {
                    editRecommendWorks(true)
                }
        }
    }

    private fun initWithData() {
        binding.apply {
            emptyContainer.gone()
            recommendList.visible()
            createOrShowButton.visible()

            // The whole list is replaced from the current view model, hence a full data-set
            // refresh.
            this@WorksRecommendsProfileWidgetView.adapter.items = this@WorksRecommendsProfileWidgetView.viewModel.getWorksRecommendViewModelList()
            this@WorksRecommendsProfileWidgetView.adapter.notifyDataSetChanged()
        }
    }

    /*
        Opens the recommendation editor, reusing the user's own recommendation when there is one.
     */
    private fun editRecommendWorks(isFirst: Boolean = false) {
        // The works' own agent user may not recommend it: they get a hint toast and the editor is
        // not opened.
        if (works.agent_user_id == userRepo.userId) {
            ToastUtils.showToastImmediately(Res.getString(R.string.works_recommend_myself_hint))
            return
        }

        doAsync({
            ToastUtils.showToast(it)
        }) {
            // A cached own recommendation skips the network. Otherwise the loading indicator is
            // shown on the UI thread while the fetch runs here in the background block.
            val recommendsEntity = if (entity?.mine != null) entity?.mine else run {
                uiThread {
                    showLoadingImmediatly()
                }
                return@run WorksRecommendsRepo.getRecommendWorksFromMe(works.id)
            }

            uiThread {
                // Called on both paths, including when no loading was shown because the cached
                // entity was used.
                dismissLoading()

                with(WorksRecommendEditFragment()) {
                    // The editor is prefilled only when the recommendation's author is the
                    // signed-in user. Otherwise it starts a new recommendation aimed at this
                    // works.
                    if (recommendsEntity != null && recommendsEntity.author.id == userRepo.userInfo.id) {
                        defaultWorksRecommendEntity = recommendsEntity
                    } else {
                        defaultTarget = RecommendTarget.createFromWorks(works)
                    }
                    this.isFirst = isFirst
                    showAsActivity(PageOpenHelper.from(this@WorksRecommendsProfileWidgetView))
                }
            }
        }
    }

}
