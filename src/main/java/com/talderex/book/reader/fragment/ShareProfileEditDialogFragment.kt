/*
 * Shares a works entry that getWorksRepo looks up by worksId. It fills a quote view with the
 * entry's title, author and cover, and builds the titles, URI, thumbnail and description that the
 * share dialog sends. Data flows from loadShareData or loadInitData into the lateinit works field,
 * and from there every content getter reads it. Those getters must therefore run after one of
 * those loads, or the field access throws. Image sharing goes through the replaceable
 * onShareToImage callback, which controls whether and when the screen capture runs.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewShareInfoBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.fragment.interceptor.WeiboShareData
import com.talderex.book.reader.fragment.share.ImageSharable
import com.talderex.book.reader.fragment.share.snapshot.ScreenCapureHelper
import com.talderex.book.reader.fragment.share.snapshot.ShareProfileSnapShotFragment
import com.talderex.book.reader.helper.ActivityStackHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.view.BaseEditBottomView
import com.talderex.book.reader.view.ShareEditBottomView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class ShareProfileEditDialogFragment(
    open val worksId: Int
) : BaseEditDialogFragment(),
    BaseEditDialogFragment.ShareDialog {
    /**
     * Makes the key unique per entry, so worksId 42 gives "WorksShare:worksId:42".
     */
    override fun getKey(): String = "WorksShare:worksId:$worksId"

    /**
     * Both flags are only read in this class. isEssay is checked first in contentTitle, so it wins
     * when both are set, and isBundle also switches contentUri to the bundle URI.
     */
    protected var isEssay: Boolean = false
    protected var isBundle: Boolean = false


    // for share to image
    var profileViewTreeForImageShare: ViewGroup? = null
    /**
     * Passed unchanged to startCaptureList, including when it is null.
     */
    var listEndPositionForImageShare: Int? = null
    var extraViewsForImageShare: MutableList<ImageSharable.ExtraViews> = ArrayList()
    var worksForImageShare: WorksV2? = null

    /**
     * Receives the capture step as its argument and decides whether to run it. The default body
     * ignores it, so no capture happens until a caller replaces this lambda.
     */
    var onShareToImage: ((onShareToImage: () -> Unit) -> Unit) = {

    };

    private var bindingBottom: ViewShareInfoBinding? = null;


    override fun createEditBottomView(context: Context): BaseEditBottomView {
        return ShareEditBottomView(context)
    }

    override fun createQuoteView(context: Context): View? {
        // Inflated without a parent and kept in a field, so that initData can fill it later. If
        // this view was never created, bindingBottom stays null and the binding in initData is
        // skipped.
        bindingBottom = ViewShareInfoBinding.inflate(layoutInflater, null, false).apply {
            divider.gone()
        }

        return bindingBottom?.root
    }


    override fun loadShareData() {
        works = getWorksRepo().getWorks(worksId)
    }

    protected lateinit var works: WorksV1

    private fun initData(){
        works = getWorksRepo().getWorks(worksId)
        // Runs in lifecycleScope on the main thread, so the view updates are cancelled along with
        // the fragment. Any failure while binding is logged, not rethrown.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                bindingBottom?.apply {
                    title.text = works.title
                    subTitle.text = works.author
                    cover.url(works.coverUrl)
                    selection.gone()
                    divider.gone()
                }
                Logger.d("run_on_ui_with_lifecycle")
            } catch (e:Throwable){
                Logger.e("run_on_ui_error:$e")
            }
        }
    }

    override fun loadInitData() {
        super.loadInitData()
        initData()
    }


    /**
     * Only worksId, shareTo and the typed text reach the repository. mentionedUsers and location
     * are not sent.
     */
    override fun postData(data: String, mentionedUsers: String?, location: String?) {
        getWorksRepo().shareWorks(
            worksId, shareTo, data
        )
    }

    override fun onShareToImage(openHelper: PageOpenHelper) {
        onShareToImage.invoke {

            // If the helper has no context, the capture is skipped silently.
            openHelper.context?.let { context ->

                ScreenCapureHelper(
                    context, profileViewTreeForImageShare!!, extraViewsForImageShare
                ).startCaptureList(
                    listEndPositionForImageShare
                ) { bitmap ->
                    ShareProfileSnapShotFragment().apply {
                        // The snapshot fragment gets this dialog's worksId, and works data only
                        // when worksForImageShare was set beforehand.
                        this.worksId = this@ShareProfileEditDialogFragment.worksId
                        capturedImage = bitmap
                        worksForImageShare?.let { setWorks(it) }
                    }.show(
                        openHelper.followReaderTheme(
                            ActivityStackHelper.shareDialogFollowReaderTheme()
                        )
                    )
                }

            }
        }
    }

    override fun getOnlyShowSend(): Boolean = false

    override fun isShare(): Boolean = true

    override val contentType: String get() = "works"

    override val contentId: String get() = worksId.toString()

    override fun getHint(): String = "说点什么吧"

    override fun onViewCreated() {
        super.onViewCreated()
    }

    /**
     * Picks one of three string templates, each filled with title and author. For example,
     * isEssay=false and isBundle=true uses title_for_shared_bundle.
     */
    override val contentTitle: String get() {
        return if (isEssay) {
            Res.getString(R.string.title_for_shared_essay, works.title, works.author)
        } else if (isBundle) {
            Res.getString(R.string.title_for_shared_bundle, works.title, works.author)
        } else {
            Res.getString(R.string.title_for_shared_works, works.title, works.author)
        }
    }

    /**
     * Joins title and subtitle with " - " when the subtitle is non-empty, then quotes the result.
     * Author, translator and publisher are added only when non-empty. The publisher is also
     * dropped when it equals the app name, since the text always ends with " | " followed by the
     * app name.
     */
    override val complicatedContentTitle: String get() {
        val title = RichText().append(works.title)
            .appendIf(StringUtils.isNotEmpty(works.subtitle), " - ", works.subtitle)

        return RichText()
            .append(StringUtils.quoteIfNotEmpty(title, '《'))
            .appendIf(
                StringUtils.isNotEmpty(works.author),
                Res.getString(R.string.title_author, works.author)
            )
            .appendIf(
                StringUtils.isNotEmpty(works.translator),
                " ",
                Res.getString(R.string.msg_translator, works.translator)
            )
            .appendIf(
                StringUtils.isNotEmpty(works.publisher) && works.publisher != Res.getString(R.string.app_name),
                " ",
                works.publisher
            )
            .append(" | ")
            .append(Res.getString(R.string.app_name))
            .toString()
    }

    override val contentThumbnailUri: String? get() = works.coverUrl

    override val contentDescription: String? get() = works.abstractText

    override val relatedWorksId: String? get() = works.title

    override fun enableShareToImage(): Boolean {
        return false
    }

    /**
     * Overrides the title only when the base class returns data. This title matches
     * complicatedContentTitle but leaves out the subtitle and always wraps the title in 《》. Link
     * and image reuse contentUri and contentThumbnailUri.
     */
    override fun shareToWeiboData(shareDialog: BaseEditDialogFragment.ShareDialog?): WeiboShareData? {
        return super.shareToWeiboData(shareDialog)?.apply {
            this.title = RichText()
                .append("《" + works.title + "》")
                .appendIf(
                    StringUtils.isNotEmpty(works.author),
                    Res.getString(R.string.title_author, works.author)
                )
                .appendIf(
                    StringUtils.isNotEmpty(works.translator),
                    " ",
                    Res.getString(R.string.msg_translator, works.translator)
                )
                .appendIf(
                    StringUtils.isNotEmpty(works.publisher) && works.publisher != Res.getString(R.string.app_name),
                    " ",
                    works.publisher
                )
                .append(" | ")
                .append(Res.getString(R.string.app_name))
                .toString()

            this.link = contentUri
            this.img_url = contentThumbnailUri
        }

    }


    /**
     * Builds the bundle URI when isBundle is set, otherwise the works URI, both from worksId.
     */
    override val contentUri: String get() = if (isBundle) {
        StoreUriHelper.bundle(worksId).toString()
    } else {
        StoreUriHelper.works(worksId).toString()
    }
}
