/*
 * Shows a bundle's profile page. The header is a Bundle fetched from the remote repo, followed by
 * the bundle's works from a Lister, with a bottom bar and gift, share, home and cart menu actions.
 * The toolbar title switches between a fixed string and the bundle's own title through
 * ToolbarTitleChangeDelegate callbacks. The cart item is hidden while the menu is prepared and
 * shown after the header loads, only if the bundle is explicitly not owned. A PurchasedEvent for
 * this bundle triggers a silent refresh.
 */
package com.talderex.book.reader.fragment

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.delegate.ToolbarTitleChangeDelegate
import com.talderex.book.reader.entity.Bundle
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.fragment.base.BaseHeaderListFragment
import com.talderex.book.reader.fragment.loader.HeaderDataLoader
import com.talderex.book.reader.fragment.share.ShareWorksEditFragment
import com.talderex.book.reader.fragment.tab.OriginalIndexTabFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.WorksBundleRepo
import com.talderex.book.reader.view.actionview.AddToCartActionView
import com.talderex.book.reader.view.bottom.ProfileBottomView
import com.talderex.book.reader.viewbinder.BundleProfileHeaderViewBinder
import com.talderex.book.reader.viewbinder.BundleWorksListItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.dip
import org.jetbrains.anko.support.v4.withArguments
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bundle Profile.
 */
class BundleProfileFragment : BaseHeaderListFragment<WorksV1>(),
        ToolbarTitleChangeDelegate.TitleMonitor,
        HeaderDataLoader<Bundle> {
    lateinit var toolbarTitleChangeDelegate: ToolbarTitleChangeDelegate
    private var titleChanged = false
    /**
     * Falls back to 0 when arguments are null. It is read lazily, so arguments must be set before
     * first use.
     */
    private val bundleId by lazy { arguments?.getInt(KEY_BUNDLE_ID) ?: 0 }
    /**
     * Null until refreshHeaderData succeeds. afterHeaderAdded and changeTitle read it.
     */
    private var bundleData: Bundle? = null
    private var bottomView: ProfileBottomView? = null
    private var cartActionView: AddToCartActionView? = null
    private var cartMenuItem: MenuItem? = null

    companion object {
        const val KEY_BUNDLE_ID = "key_bundle_id"
    }

    init {
        title = str(R.string.title_bundle_profile)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarTitleChangeDelegate = ToolbarTitleChangeDelegate(this).apply {
            // The threshold is 100 dp in pixels, e.g. 200 px at density 2.
            titleChangeThreshold = requireActivity().dip(100)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Lets children of the refresh root draw outside its bounds.
        baseRefreshRoot.clipChildren = false
        // Attached here because it needs the created view.
        toolbarTitleChangeDelegate.attach(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater?.inflate(R.menu.works_profile, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        cartMenuItem = menu?.findItem(R.id.action_cart)
        // A null action view stays null. An action view of another type makes this cast throw.
        cartActionView = cartMenuItem?.actionView as AddToCartActionView?
        cartActionView?.worksId = bundleId

        // Kept hidden until afterHeaderAdded knows whether the bundle is owned.
        cartMenuItem?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Unhandled ids fall through to the superclass.
        when (item?.itemId) {
            R.id.action_gift -> {
                GiftPackCreateFragment_
                        .builder()
                        .worksId(bundleId)
                        .build()
                        .showAsActivity(this)
                return true
            }

            R.id.action_share -> {
                ShareWorksEditFragment()
                        .withArguments(ShareWorksEditFragment.KEY_WORKS_ID to bundleId)
                        .showAsActivity(this)
                return true
            }

            R.id.action_home -> {
                PageOpenHelper.from(this).run {
                    HomeActivity.showContent(this, OriginalIndexTabFragment::class.java)
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateBottomView(): View? {
        // Kept in a field so afterHeaderAdded can hand it the bundle's works.
        bottomView = ProfileBottomView(app).apply { hideReadButton() }
        return bottomView
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter?) {
        adapter?.register(Bundle::class.java, BundleProfileHeaderViewBinder())
        adapter?.register(WorksV1::class.java, BundleWorksListItemViewBinder())
    }

    @Throws(DataLoadException::class)
    override fun refreshHeaderData(): Bundle {
        return Bundle(WorksBundleRepo.getFromRemote(bundleId))
                .also {
                    bundleData = it
                    // The loaded works are flagged as a bundle before any binder or the bottom
                    // view sees them.
                    bundleData?.data?.isBundle = true
                }
    }

    override fun afterHeaderAdded() {
        super.afterHeaderAdded()

        bottomView?.works = bundleData?.data
        // The comparison with false keeps the item hidden when data or hasOwned is null. It has no
        // effect if the menu has not been prepared yet.
        cartMenuItem?.isVisible = bundleData?.data?.hasOwned == false
    }

    override fun onCreateLister(): Lister<WorksV1>? {
        return WorksBundleRepo.getBundleItemsList(bundleId)
    }

    override fun changeTitle() {
        bundleData?.run {
            // With no bundle data the title stays as it was, but titleChanged is still set.
            title = data.title
        }

        titleChanged = true
    }

    override fun resetTitle() {
        title = str(R.string.title_bundle_profile)
        titleChanged = false
    }

    override fun hasTitleChanged(): Boolean {
        return titleChanged
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // Every event type is delivered here, and only purchases valid for this bundle refresh the
        // page.
        if (event is PurchasedEvent) {
            if (event.isValidForWorks(bundleId)) {
                refreshSilently()
            }
        }
    }
}
