/*
 * A fragment screen for writing a recommendation post about a work: the user picks a target,
 * enters a title, body and tags, then publishes. Callers can prefill it by setting
 * defaultWorksRecommendEntity, which also derives defaultTarget. When the view is created it binds
 * the target, tags, input limits and a bulleted hint, then fills blank fields from a draft store
 * in RecViewModel keyed by the target id. Leaving with text opens a dialog that either saves or
 * drops that draft. Publishing validates target, title and body length, then goes through
 * captchaIf before starting the async publish closure.
 */
package com.talderex.book.reader.fragment

import android.os.Build
import android.os.Bundle
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragEditWorksRecommendsBinding
import com.talderex.book.reader.entity.RecommendTarget
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.extension.checkLimitValid
import com.talderex.book.reader.extension.captchaIf
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.limit
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils

class WorksRecommendEditFragment :
    BaseFragment(R.layout.frag_edit_works_recommends) {

    companion object {
        const val KEY_RECOMMEND_WORKS = "recommend_result_data"
        const val TITLE_MIN_LIMIT = 1
        const val TITLE_MAX_LIMIT = 30
        const val CONTENT_MIN_LIMIT = 100
        /**
         * With Int.MAX_VALUE as the maximum, the body effectively has only the 100-character lower
         * bound.
         */
        const val CONTENT_MAX_LIMIT = Int.MAX_VALUE
    }

    var defaultTarget: RecommendTarget? = null
    var defaultWorksRecommendEntity: WorksRecommendsEntity? = null
        set(value) {
            field = value
            if (value != null) {
                defaultTarget = RecommendTarget.createFromWorksRecommendsEntity(value)
                if (this.isAdded && !this.isDetached){
                    viewModel.target = defaultTarget
                }
            }
        }

    internal val binding by viewBindingFragment<FragEditWorksRecommendsBinding>()

    val viewModel by viewModels<RecViewModel>()

    /**
     * Runs at construction, so the login interceptor, confirm menu and title are registered before
     * any view exists; the confirm item triggers onPublish.
     */
    init {
        setShowInterceptor(ForcedLoginInterceptor(true, true))
        optionsMenu(R.menu.confirm) {
            onPublish()
        }
        title = "发推文"
        disableForceDark()
    }

    /**
     * Only read when deciding whether the target picker is editable; true locks it.
     */
    var  isFirst:Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_edit_works_recommends, container, false)
    }


    /**
     * Returning false keeps the screen open while the dialog decides. Both branches clear the
     * fields before finish(), so if this check runs again it falls through to super instead of
     * reopening the dialog.
     */
    override fun shouldFinish(): Boolean {
        if(!binding.recommendTitle?.text.isNullOrEmpty() || !binding.content?.text.isNullOrEmpty()){
            SaveUgcDialog { isSave ->
                if (isSave) {
                    // Drafts are keyed by the target's id as a string. Without a target the key
                    // is "0", so all target-less drafts share one slot.
                    RecViewModel.putData(
                        (viewModel.target?.id ?: 0).toString(),
                        RecViewModel.RecData(binding.recommendTitle.text.toString(), binding.content.text.toString(), binding.tags.tags)
                    )
                    binding.recommendTitle?.setText("")
                    binding.content?.setText("")
                    finish()
                } else {
                    // Declining discards any stored draft for this target as well as the current
                    // text.
                    RecViewModel.remove((viewModel.target?.id ?: 0).toString())
                    binding.recommendTitle?.setText("")
                    binding.content?.setText("")
                    finish()
                }
            }.show(this)
            return false
        }
        return super.shouldFinish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A prefilled target wins over one the viewModel already holds.
        binding.targetView?.data = defaultTarget ?: viewModel.target
        if (defaultTarget != null){
            viewModel.target = defaultTarget
        }
        defaultWorksRecommendEntity?.let { entity ->
            entity.reader_tags?.forEach {
                binding.tags.addTags(it)
            }
        }
        // Each new selection becomes the viewModel target and starts async work with that
        // selection.
        binding.targetView?.onSelected = {
            viewModel.target = it
            doAsync(block = WorksRecommendEditFragmentOnViewCreatedClosure3x1(this, it))
        }
        // The target can only be changed when nothing was prefilled and isFirst is false.
        binding.targetView?.enableEdit = defaultWorksRecommendEntity == null && isFirst == false
        binding.recommendTitle
            ?.limit(TITLE_MAX_LIMIT)
        binding.content?.limit(CONTENT_MAX_LIMIT,binding.counter)

        // Order matters: initView writes the entity's title and content first, and the cache only
        // fills fields that are still blank, so entity text beats draft text. Non-empty cached
        // tags, however, replace the entity's tags.
        initView()
        initViewFromCache()
    }

    fun  initViewFromCache(){
        // Uses the same id key as shouldFinish, so a draft saved for one work is only offered
        // back for that same work.
        val cacheData = RecViewModel.getData((viewModel.target?.id ?: 0).toString())
        if(cacheData != null){
            if(cacheData.title.isNotBlank() && binding.recommendTitle.text.toString().isBlank()){
                binding.recommendTitle?.setText(cacheData.title)
            }
            if(cacheData.content.isNotBlank() && binding.content.text.toString().isBlank()){
                binding.content?.setText(cacheData.content)
            }
            if(!cacheData.reader_tags.isNullOrEmpty()){
                binding.tags.cleanTags()
                cacheData.reader_tags?.forEach {
                    binding.tags.addTags(it)
                }
            }
        }
    }


    /**
     * The three-argument BulletSpan constructor with a bullet radius exists only from API 28,
     * which is the first level above O_MR1; older devices get the default radius.
     */
    private fun getBulletSpan() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) BulletSpan(
        10.dp,
        getThemedColor(R.attr.gray_a6a6a6),
        3.dp
    ) else BulletSpan(
        10.dp,
        getThemedColor(R.attr.gray_a6a6a6)
    )

    internal fun initView() {
        (activity as? BaseActivity)?.disableFloatPlayer()
        // Without a target id the tags view keeps whatever worksId it already had.
        viewModel.target?.id?.let {
            binding.tags.worksId = it
        }
        defaultWorksRecommendEntity?.title?.let {
            if (it.isNotEmpty()) {
                binding.recommendTitle?.setText(it)
            }
        }
        defaultWorksRecommendEntity?.content?.let {
            if (it.isNotEmpty()) {
                binding.content?.setText(it)
            }
        }

        // The hint is four bulleted lines separated by newlines.
        val hint = RichText()
            .appendWithSpans("概括作品基本信息，如标签、人设，有助\n于读者高效筛选", getBulletSpan())
            .appendNewLine()
            .appendWithSpans("推文内容和所选标签必须是对作品的正\n向肯定；", getBulletSpan())
            .appendNewLine()
            .appendWithSpans("避免过于抽象的评价，尽量结合作品具体\n情节来表达想法，有助于读者产生代入感；", getBulletSpan())
            .appendNewLine()
            .appendWithSpans("不要过分剧透，尊重作者、作品。", getBulletSpan())

        binding.content.hint = hint
    }

    /**
     * The target is read from the picker view, not the viewModel. Checks run in order (target,
     * title 1–30, body at least 100), and the first failure shows a toast and stops.
     */
    private fun onPublish() {
        val target = binding.targetView?.data ?: run {
            ToastUtils.showToastImmediately(R.string.edit_recommend_target_hint)
            return
        }

        if (!binding.recommendTitle.checkLimitValid(
                TITLE_MIN_LIMIT,
                TITLE_MAX_LIMIT
            )
        ) {
            ToastUtils.showToastImmediately("请填写推文标题，30 个字以内")
            return
        }

        if (!binding.content.checkLimitValid(
                CONTENT_MIN_LIMIT,
                CONTENT_MAX_LIMIT
            )
        ) {
            ToastUtils.showToastImmediately("请填写推文，大于等于 100 个字")
            return
        }
        // If the fragment has no view, the safe call skips publishing entirely. Errors from the
        // async publish are shown as a toast.
        view?.captchaIf(FeatureSwitchRepo.isUgcCaptchaEnabled(), "ugc") { ticket, randomStr ->
            doAsync({
                ToastUtils.showToast(it)
            }, WorksRecommendEditFragmentOnPublishClosure1x2(
                target,
                this@WorksRecommendEditFragment,
                ticket,
                randomStr
            ))
        }
    }

}
