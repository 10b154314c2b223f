/*
 * Turns one review, long review, discussion comment, annotation or recommendation into the
 * bindable text, visibility flags and click handlers of a single comment-style list row. The
 * layout reads the ObservableField properties and calls the View handlers. Exactly one initialiser
 * should run on an instance before it is bound. Each initialiser overwrites most of the shared
 * fields and installs its own navigation lambdas. Fields it leaves alone keep their constructor
 * defaults or whatever an earlier call set. All initialisers send avatar taps through one helper
 * that decides whether the agent id is forwarded.
 */
package com.talderex.book.reader.viewmodel.profile

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.delegate.UserInfoClickDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AnnotationDetailFragment
import com.talderex.book.reader.fragment.DiscussionListFragment
import com.talderex.book.reader.fragment.ReviewDetailFragment
import com.talderex.book.reader.fragment.WorksRecommendWebFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.span.PaddingSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

/**
 * Holds no data of its own beyond the fields below. Every value shown comes from the entity passed
 * to an initData or initListCommentData call, so the row shows defaults until one of them runs.
 */
class CommentItemViewModel : ViewModel() {
    val avatarUrl = ObservableField<String>().apply { set("") }
    val avatarFrame = ObservableField<String>().apply { set("") }
    val userName = ObservableField<String>().apply { set("") }
    val timeString = ObservableField<CharSequence>().apply { set("") }
    val commentContent = ObservableField<String>().apply { set("") }
    val title = ObservableField<CharSequence>().apply { set("") }
    val rawTitle = ObservableField<CharSequence>().apply { set("") }
    val titleVisibility = ObservableField<Int>().apply { set(View.GONE) }
    val commentQuote = ObservableField<String>().apply { set("") }
    /**
     * Defaults to true. Every initialiser then sets it to the negation of the entity's
     * _disableUserInfoClick flag.
     */
    val userInfoClickable = ObservableField(true)
    val adminHint = ObservableField<String>().apply { set("") }
    val isWorksAuthor = ObservableField<Boolean>().apply { set(false) }
    val badgeIsGone = ObservableField<Boolean>().apply { set(true) }
    val labelIsGone = ObservableField<Boolean>().apply { set(true) }
    val adminHintIsGone = ObservableField<Boolean>().apply { set(true) }
    val enableQuote = ObservableField<Boolean>().apply { set(true) }
    val showSelectAnim = ObservableField<Boolean>().apply { set(false) }
    val amount = ObservableField<Int>().apply { set(0) }
    val isNotShowFlower = ObservableField<Boolean>().apply { set(false) }
    /**
     * Each initialiser uses the same formula, which is false only when the item was purchased, the
     * work is finalized and it is a column or serial. For example, purchased and finalized but not
     * column or serial gives true.
     */
    val isNotPurchaseAll = ObservableField<Boolean>().apply { set(true) }
    val allPurchase = "全订"

    val worksTitle = ObservableField<CharSequence>().apply { set("") }
    val worksTitleVisibility = ObservableField<Int>().apply { set(View.GONE) }

    val dividerVisibility = ObservableField<Int>().apply { set(View.VISIBLE) }

    /**
     * These callbacks stay null until an initialiser assigns them. The layout must tolerate a null
     * listener, for example the list variant when navigation is disabled.
     */
    var onClickCallback: View.OnClickListener? = null
    var onQuoteClickCallback: ((View) -> Unit)? = null
    var openWorksCallback: View.OnClickListener? = null
    /**
     * Only the Review overload writes badge and badgeV2. Other overloads leave the empty string
     * and null in place.
     */
    var badge: String = ""
    var badgeV2: Review.BadgeV2? = null

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Passing commentQuote as a dependency makes this field notify its observers whenever the
     * quote changes. The overridden get ignores the stored value, so the set(true) has no effect
     * on what bindings read. A null or empty quote counts as gone.
     */
    val commentQuoteIsGone = object : ObservableField<Boolean>(commentQuote) {
        override fun get(): Boolean {
            return commentQuote.get()?.isEmpty() ?: true
        }
    }.apply { set(true) }

    /**
     * Takes whether the quote is empty and returns a line limit. It yields 4 when the quote is
     * empty and 2 otherwise, whatever the title holds. initListCommentData and the annotation
     * overload replace it for the rest of the instance's life.
     */
    var contentMaxLinesCall = { isQuoteEmpty: Boolean ->
        if ((isQuoteEmpty && title.get().isNullOrEmpty()) || isQuoteEmpty) 4
        else 2
    }

    /**
     * Recomputed from commentQuote on every read through contentMaxLinesCall, so the Int.MAX_VALUE
     * passed to set is never returned. A quote of "" gives 4 under the default lambda.
     */
    val contentMaxLines = object : ObservableField<Int>(commentQuote) {
        override fun get(): Int {
            return contentMaxLinesCall(commentQuote.get()?.isEmpty() ?: true)
        }
    }.apply { set(Int.MAX_VALUE) }

    /**
     * A no-op until an initialiser replaces it with a call to handleUserInfoClick, so avatar taps
     * before initialisation do nothing.
     */
    private var onUserInfoCallback: (View) -> Unit = {}

    /**
     * None of the initialisers here assign this, so it stays a no-op unless a caller sets it.
     */
    var onGotoChapter: (View) -> Unit = {}

    fun onUserInfoClick(view: View) {
        onUserInfoCallback(view)
    }

    /**
     * The function and the property share a name. Kotlin resolves the explicit invoke to the
     * property, so this forwards rather than recursing.
     */
    fun onGotoChapter(view: View) {
        onGotoChapter.invoke(view)
    }

    /**
     * 书评、长评
     */
    fun initData(review: Review, works: BaseWorks, context: Context?) {
        // The hint is only ever switched on. A blank remark leaves adminHint and adminHintIsGone
        // as they were, GONE on a fresh instance.
        if (!review.adminRemark.isNullOrEmpty()) {
            adminHint.set(review.adminRemark)
            adminHintIsGone.set(false)
        }

        badge = review.badge
        badgeV2 = review.badge_v2

        avatarUrl.set(review.author.avatar)
        avatarFrame.set(review.author.avatar_frame)
        userName.set(review.author.name)
        // Newlines are stripped first and surrounding whitespace trimmed afterwards, so the
        // content never starts or ends with blank space.
        commentContent.set(review.content.trimNewLine().trim())
        rawTitle.set(review.title)

        isNotShowFlower.set(true)

        // A non-empty title becomes a zero-width space, a styled "长评" label with right margin,
        // then the title. An empty or null title stores null and titleVisibility hides the row.
        val titleRichText = if (!review.title.isNullOrEmpty()) {
            RichText()
                .append('\u200B') // 零宽空格
                .appendWithSpans("长评",
                    LabelSpan().apply {
                        backgroundColorInt(Res.getThemeColor(context, R.attr.sky_blue2))
                        textColorInt(Res.getThemeColor(context, R.attr.white_ffffff_gray))
                        roundLabel(0.dp, 2.dp, 2.dp, 2.dp)
                        verticalPadding(0)
                        rightMargin(5.dp)
                        textSize(10.dp)
                        height(15.dp)
                        horizontalPadding(4.dp)
                    }
                )
                .append(review.title)
        } else {
            null
        }
        title.set(titleRichText)

        // The pieces appear in a fixed order: date, then location and "·" only when location is
        // not blank, then exactly one of "发表书评" (no title) or "发表长评" (title present). With a blank
        // location the line is just date plus label.
        val richText = RichText()
            .append('\u200B') // 零宽空格
            .append(DateUtils.formatPrettyDate(review.createTime).toString())
            .appendWithSpansIf(
                !review.location.isNullOrBlank(),
                review.location.toString(),
                PaddingSpan(5.dp, 0)
            )
            .appendWithSpansIf(
                !review.location.isNullOrBlank(),
                "·",
                PaddingSpan(5.dp, 0)
            )
            .appendWithSpansIf(
                review.title.isNullOrEmpty(),
                "发表书评",
                PaddingSpan(5.dp, 0)
            )
            .appendWithSpansIf(
                !review.title.isNullOrEmpty(),
                "发表长评",
                PaddingSpan(5.dp, 0)
            )
        // Uses the same isNullOrEmpty test as the title builder, so a visible title row always has
        // a non-null titleRichText.
        if (review.title.isNullOrEmpty()) {
            titleVisibility.set(View.GONE)
        } else {
            titleVisibility.set(View.VISIBLE)
        }
        timeString.set(richText)

        badgeIsGone.set(!review.author.isVip)

        // The author counts as the work's author when their id equals works.agent_user_id. The
        // label and isWorksAuthor are always set as a pair.
        val isWorksAuthorValue = review.author.id == works.agent_user_id
        labelIsGone.set(!isWorksAuthorValue)
        isWorksAuthor.set(isWorksAuthorValue)

        // Opens review detail as an activity, passing the rating id, works id and review id under
        // separate keys.
        onClickCallback = View.OnClickListener {
            ReviewDetailFragment()
                .bindArgument("key_rating_id", review.id)
                .bindArgument("key_works_id", review.worksId)
                .bindArgument("key_review_id", review.reviewId)
                .showAsActivity(it)
        }

        openWorksCallback = View.OnClickListener {
            ProfileActivity().from(it).open(review.worksId)
        }

        onUserInfoCallback = {
            handleUserInfoClick(it, works, review.author?.agentId, review.author.id)
        }

        userInfoClickable.set(!review._disableUserInfoClick)

        // Reads review.hasPurchased, while the other overloads read has_purchased on their
        // entities.
        isNotPurchaseAll.set(!review.hasPurchased || !works.is_finalize || !works.isColumnOrSerial)
    }

    /**
     * 评论
     */
    fun initData(comment: CommentEntity, works: BaseWorks) {
        if (!comment.adminRemark.isNullOrEmpty()) {
            adminHint.set(comment.adminRemark)
            adminHintIsGone.set(false)
        }

        avatarUrl.set(comment.user.avatar)
        avatarFrame.set(comment.user.avatar_frame)
        userName.set(comment.user.name)

        // The trailing label depends on the donation amount. An amount of 5 gives "发表留言", while a
        // null donation counts as 0 and gives "参与讨论". Date and optional location come first, as in
        // the review line.
        val richText = RichText()
            .append('\u200B') // 零宽空格
            .append(DateUtils.formatPrettyDate(comment.createTime).toString())
            .appendWithSpansIf(
                !comment.location.isNullOrBlank(),
                comment.location.toString(),
                PaddingSpan(5.dp, 0)
            )
            .appendWithSpansIf(!comment.location.isNullOrBlank(), "·", PaddingSpan(5.dp, 0))
            .appendWithSpans(if ((comment.donation?.amount ?: 0) > 0) "发表留言" else "参与讨论", PaddingSpan(5.dp, 0))
        timeString.set(richText)

        commentContent.set(comment.content)

        // Builds "name：content" from the referenced comment. With no reference the quote is "",
        // which makes commentQuoteIsGone true and the default line limit 4.
        val refCommentText = comment.refComment?.let {
            "${it.user.name}：${it.content}"
        } ?: ""
        commentQuote.set(refCommentText)

        badgeIsGone.set(!comment.user.isVip)

        val isWorksAuthorValue = comment.user.id == works.agent_user_id
        labelIsGone.set(!isWorksAuthorValue)
        isWorksAuthor.set(isWorksAuthorValue)

        // Stores the donation amount, which is null when there is no donation. In that case
        // isNotShowFlower becomes true.
        amount.set(comment.donation?.amount)
        isNotShowFlower.set(comment.donation == null)

        onClickCallback = View.OnClickListener {
            // The source's chapter_id is parsed to an Int and passed as the works id of the
            // discussion list. For example, "abc" throws inside toInt, is logged and yields null,
            // so the tap opens nothing.
            val topicWorksId = try {
                comment.source?.chapter_id?.toInt()
            } catch (e: Exception) {
                Logger.e(e)
                null
            }
            topicWorksId?.let { worksId ->
                DiscussionListFragment().withArguments(
                    DiscussionListFragment.KEY_WORKS_ID to worksId,
                    DiscussionListFragment.KEY_COMMENT_ID to comment.id.toInt()
                ).showAsActivity(it)
            }
        }

        userInfoClickable.set(!comment._disableUserInfoClick)

        onUserInfoCallback = {
            handleUserInfoClick(it, works, comment.user.agentId, comment.user.id)
        }

        isNotPurchaseAll.set(!comment.has_purchased || !works.is_finalize || !works.isColumnOrSerial)
    }

    fun initListCommentData(comment: CommentEntity, works: BaseWorks) {
        if (!comment.adminRemark.isNullOrEmpty()) {
            adminHint.set(comment.adminRemark)
            adminHintIsGone.set(false)
        }

        avatarUrl.set(comment.user.avatar)
        avatarFrame.set(comment.user.avatar_frame)
        userName.set(comment.user.name)

        // The date, location and label group is built as its own RichText and appended whole,
        // followed by a space. The chapter title is added with
        // CommentItemViewModelInitListCommentDataParagraphClosure only when source is non-null.
        val richText = RichText()
            .append(
                RichText()
                    .append('\u200B') // 零宽空格
                    .append(DateUtils.formatPrettyDate(comment.createTime))
                    .appendWithSpansIf(
                        !comment.location.isNullOrBlank(),
                        comment.location,
                        PaddingSpan(5.dp, 0)
                    )
                    .appendWithSpansIf(!comment.location.isNullOrBlank(), "·", PaddingSpan(5.dp, 0))
                    .appendWithSpans(if ((comment.donation?.amount ?: 0) > 0) "发表留言" else "参与讨论", PaddingSpan(5.dp, 0))
            )
            .append(' ')
            .appendWithSpansIf(
                comment.source != null,
                comment.source?.chapter_title,
                CommentItemViewModelInitListCommentDataParagraphClosure(works, comment)
            )
        timeString.set(richText)

        val isWorksAuthorValue = comment.user.id == works.agent_user_id
        labelIsGone.set(!isWorksAuthorValue)
        isWorksAuthor.set(isWorksAuthorValue)

        onUserInfoCallback = {
            handleUserInfoClick(it, works, comment.user.agentId, comment.user.id)
        }

        amount.set(comment.donation?.amount)
        isNotShowFlower.set(comment.donation == null)

        commentContent.set(comment.content)
        val refCommentText = comment.refComment?.let {
            // A deleted referenced comment shows only its content, with no user name prefix.
            when {
                it.isDeleted -> it.content.toString()
                else -> {
                    "${it.user.name}：${it.content}"
                }
            }
        } ?: ""
        commentQuote.set(refCommentText)

        badgeIsGone.set(!comment.user.isVip)

        // When navigation is disabled the callback is null, so taps on the row body do nothing. A
        // work whose uri contains "essay" opens that uri directly and skips the discussion list.
        onClickCallback = if (comment._enableNavigation) {
            View.OnClickListener {
                comment.works?.let { work ->
                    if (work.uri?.contains("essay") == true) {
                        PageOpenHelper.from(it).open(comment.works!!.uri)
                        return@OnClickListener
                    }
                }
                // The ids are converted with toIntOrNull, so a non-numeric comment id passes null
                // instead of throwing.
                DiscussionListFragment().withArguments(
                    DiscussionListFragment.KEY_WORKS_ID to comment.works?.id,
                    DiscussionListFragment.KEY_COMMENT_ID to comment.id.toIntOrNull()
                ).showAsActivity(it)
            }
        } else {
            null
        }

        // Lifts the line limit for this instance permanently. Because contentMaxLines reads this
        // lambda, later quote changes no longer alter the limit.
        contentMaxLinesCall = { Int.MAX_VALUE }

        isNotPurchaseAll.set(!comment.has_purchased || !works.is_finalize || !works.isColumnOrSerial)

        // A null title interpolates as "《null》", but the next line hides the view for null or
        // empty titles.
        worksTitle.set("《${works.title}》")
        worksTitleVisibility.set(if (works.title.isNullOrEmpty()) View.GONE else View.VISIBLE)

        userInfoClickable.set(!comment._disableUserInfoClick)

        openWorksCallback = View.OnClickListener {
            ProfileActivity().from(it).open(works.id)
        }
    }

    /**
     * 批注
     */
    fun initData(annotation: Note, works: BaseWorks, onClick: View.OnClickListener? = null) {
        if (!annotation.adminRemark.isNullOrEmpty()) {
            adminHint.set(annotation.adminRemark)
            adminHintIsGone.set(false)
        }
        // The annotation's user may be null. The avatar falls back to "", while the frame and name
        // may be set to null.
        avatarUrl.set(annotation.user?.avatar ?: "")
        avatarFrame.set(annotation.user?.avatar_frame)
        userName.set(annotation.user?.name)

        // Private annotations get a lock icon and the text "仅自己可见" after the "添加批注" label. The
        // icon and text are both gated on the same isPrivate() call.
        val timeStringValue = RichText()
            .append('\u200B') // 零宽空格
            .append(DateUtils.formatPrettyDate(annotation.createTime))
            .appendWithSpansIf(
                !annotation.location.isNullOrBlank(),
                annotation.location,
                PaddingSpan(5.dp, 0)
            )
            .appendWithSpansIf(
                !annotation.location.isNullOrBlank(),
                "·",
                PaddingSpan(5.dp, 0)
            )
            .appendWithSpans(
                "添加批注",
                PaddingSpan(5.dp, 0)
            )
            .appendIconIf(
                annotation.isPrivate(), IconFontSpan(R.drawable.ic_lock)
                    .setCustomSize(9.dpF, 12.dpF)
                    .paddingLeft(5.dp)
                    .paddingRight(2.dp)
            )
            .appendIf(annotation.isPrivate(), "仅自己可见")
        timeString.set(timeStringValue)
        commentContent.set(annotation.note)

        val markedContent = annotation.getMarkedContentSafe()
        // The "原文：" prefix makes the quote non-empty even when the marked content is empty, so the
        // quote row is always visible for annotations.
        commentQuote.set("原文：${markedContent}")
        enableQuote.set(true)
        // Tapping the quote reopens the reader on this work at the annotation's package, start
        // paragraph and start offset, with CLEAR_TOP and a purchase check.
        onQuoteClickCallback = {
            PageOpenHelper.from(it).open(
                ReaderProxyActivity.intent(it.context)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .mBookId(works.id)
                    .mUUid(annotation.uuid)
                    .positionToShow(Position().apply {
                        packageId = annotation.packageId
                        paragraphId = annotation.startParagraphId
                        paragraphOffset = annotation.startOffset
                    })
                    .checkPurchase(true)
                    .get()
            )
        }

        isNotShowFlower.set(true)

        badgeIsGone.set(!(annotation.user?.isVip ?: false))

        // Annotations always show at most 4 content lines, regardless of the quote.
        contentMaxLinesCall = { 4 }

        val isWorksAuthorValue = annotation.user?.id == works.agent_user_id
        labelIsGone.set(!isWorksAuthorValue)
        isWorksAuthor.set(isWorksAuthorValue)

        // A caller-supplied listener replaces the default, which opens annotation detail with the
        // navigator hidden.
        if (onClick == null) {
            onClickCallback = View.OnClickListener {
                AnnotationDetailFragment()
                    .withArguments(
                        AnnotationDetailFragment.KEY_ANNOTATION_ID_OR_UUID to annotation.id.toString(),
                        AnnotationDetailFragment.KEY_WORKS_ID to works.id,
                        AnnotationDetailFragment.KEY_SHOW_NAVIGATOR to false
                    )
                    .showAsActivity(it)
            }

        } else {
            onClickCallback = onClick
        }

        userInfoClickable.set(!annotation._disableUserInfoClick)

        onUserInfoCallback = {
            handleUserInfoClick(it, works, annotation.user?.agentId, annotation.user?.id ?: 0)
        }

        isNotPurchaseAll.set(!annotation.has_purchased || !works.is_finalize || !works.isColumnOrSerial)

        worksTitle.set("《${works.title}》")
        worksTitleVisibility.set(if (works.title.isNullOrEmpty()) View.GONE else View.VISIBLE)

        openWorksCallback = View.OnClickListener {
            ProfileActivity().from(it).open(works.id)
        }
    }

    /**
     * Recommendations get no admin hint handling and no quote. Their title is plain text without
     * the label span used for long reviews.
     */
    fun initData(recommendsEntity: WorksRecommendsEntity, works: BaseWorks, context: Context?) {
        avatarUrl.set(recommendsEntity.author.avatar)
        avatarFrame.set(recommendsEntity.author.avatar_frame)
        userName.set(recommendsEntity.author.name)
        commentContent.set(recommendsEntity.content.trimNewLine().trim())
        rawTitle.set(recommendsEntity.title)

        isNotShowFlower.set(true)

        val titleRichText = if (!recommendsEntity.title.isNullOrEmpty()) {
            RichText()
                .append(recommendsEntity.title)
        } else {
            null
        }
        title.set(titleRichText)
        if (recommendsEntity.title.isNullOrEmpty()) {
            titleVisibility.set(View.GONE)
        } else {
            titleVisibility.set(View.VISIBLE)
        }

        val richText = RichText()
            .append('\u200B') // 零宽空格
            .append(DateUtils.formatPrettyDate(recommendsEntity.create_time))
            .appendWithSpansIf(
                !recommendsEntity.location.isNullOrBlank(),
                recommendsEntity.location,
                PaddingSpan(5.dp, 0)
            )
            .appendWithSpansIf(
                !recommendsEntity.location.isNullOrBlank(),
                "·",
                PaddingSpan(5.dp, 0)
            )
            .appendWithSpans("发表推文", PaddingSpan(5.dp, 0))
        timeString.set(richText)

        badgeIsGone.set(!recommendsEntity.author.is_vip)

        val isWorksAuthorValue = recommendsEntity.author.id == works.agent_user_id
        labelIsGone.set(!isWorksAuthorValue)
        isWorksAuthor.set(isWorksAuthorValue)

        // Tapping opens the recommendation detail page built from the id, and passes the entity
        // along for callbacks.
        onClickCallback = View.OnClickListener {
            WorksRecommendWebFragment.open(
                WorksRecommendWebFragment.URL_RECOMMEND_DETAIL(recommendsEntity.id),
                helper = PageOpenHelper.from(it),
                worksRecommendsEntity = recommendsEntity
            )
        }

        // Opens the recommendation's own work, not the works argument that the author check
        // compares against.
        openWorksCallback = View.OnClickListener {
            ProfileActivity().from(it).open(recommendsEntity.works.id)
        }

        userInfoClickable.set(!recommendsEntity._disableUserInfoClick)

        onUserInfoCallback = {
            handleUserInfoClick(it, works, recommendsEntity.author.agent_id, recommendsEntity.author.id)
        }

        // Uses the same purchase formula as the other overloads, reading the recommendation's
        // has_purchased.
        isNotPurchaseAll.set(!recommendsEntity.has_purchased || !works.is_finalize || !works.isColumnOrSerial)
    }

    // 仅当作品的代理与用户的代理一致时才传入 agentId
    private fun handleUserInfoClick(view: View, works: BaseWorks?, agentId: Int?, userId: Int){
        // Compares nullable Ints. With works.agentId 3 and agentId 3, the id is forwarded, while
        // agentId 4 sends null. If works is null, only a null agentId matches, and null is
        // forwarded either way.
        if (works?.agentId == agentId) {
            UserInfoClickDelegate.onUserInfoClicked(view, agentId, userId)
        } else {
            UserInfoClickDelegate.onUserInfoClicked(view, null, userId)
        }
    }
}
