/*
 * Shows the user's cart as a list of works, or an empty hint when the cart has nothing in it. The
 * list comes from CartRepo.wishList through loadData and is shown by populateData. A bottom bar
 * has a select-all button and a purchase button. updateBottomView works out the checked-works
 * totals off the main thread and keeps them in data, and performPurchase reads data from there.
 * onEventMainThread keeps the list and the bar in step when check states, wishlist status or
 * purchases change. It removes rows in place or reloads silently.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.adapter.CartAdapter
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.EmptyHintEntity
import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.event.CartItemCheckedChangedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.WorksWishListStatusChangedEvent
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.fragment.loader.DataLoader
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.CartRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.view.CartBottomView
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.CartListItemViewBinder
import com.talderex.book.reader.viewbinder.SimpleEmptyHintViewBinder

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.onUiThread
import org.jetbrains.anko.matchParent

//购物车
class CartFragment : BaseRefreshFragment(), DataLoader<List<Works>>, CartBottomView.Listener {
    /**
     * populateData replaces this list, but onEventMainThread changes it in place. It must stay the
     * same instance as adapter.items, or removeAt and notifyItemRemoved will point at different
     * lists.
     */
    var items = Items()
    /**
     * It is declared as MultiTypeAdapter, but several methods cast it to CartAdapter. Giving it
     * any other adapter type would make those casts throw.
     */
    var adapter: MultiTypeAdapter = CartAdapter()

    lateinit var list: RecyclerView
    /**
     * Set in onCreateBottomView. updateBottomView reads it, so calling it before the bar is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var bottomView: CartBottomView
    /**
     * One instance is reused as the only row each time the cart is empty.
     */
    val emptyHint = EmptyHintEntity(R.string.hint_empty_wishList)

    /**
     * Latest checked-works totals, written by the async job in updateBottomView. It stays null
     * until the first calculation finishes, so performPurchase does nothing before then.
     */
    var data: CartBottomView.purchaseData? = null

    //标记是否首次加载，首次加载时初始化选中状态
    var isFirstLoaded = true

    init {
        setTitle(str(R.string.btn_cart))
        adapter.apply {
            register(Works::class.java, CartListItemViewBinder())
            register(
                EmptyHintEntity::class.java,
                SimpleEmptyHintViewBinder(
                    View.OnClickListener {
                        // The empty hint's redirect button opens the book store page.
                        HomeActivity.showContent(PageOpenHelper.from(this@CartFragment), BookStoreFragment::class.java)
                    }).showRedirectBtn()
            )
        }
    }

    @Throws(DataLoadException::class)
    override fun loadData(forceReload: Boolean): List<Works>? {
        // forceReload is not used, so every call loads the whole list again.
        return CartRepo.wishList.loadAll()
    }

    override fun populateData(data: List<Works>) {
        if (data.isNotEmpty()) {
            items = Items(data)
            adapter.items = items
            //第一次加载完成，初始化购物车选择状态
            if (isFirstLoaded) {
                // Runs only after the first non-empty load. If the first load is empty, the flag
                // stays true, and setup happens on the first load that has works.
                CartRepo.initCheckedStatus((adapter as CartAdapter).worksList)
                isFirstLoaded = false
            }

        } else {
            items = Items(mutableListOf(emptyHint))
            adapter.items = items
        }
        adapter.notifyDataSetChanged()
        updateBottomView()
    }

    override fun onCreateBottomView(): View {
        bottomView = CartBottomView(app).listener(this)
        // Visibility comes from the user's wishlistCount, not from how many rows are loaded.
        bottomView.visibleIf(userRepo.getUserInfo().wishlistCount > 0)
        bottomView.checkIcon.setOnClickListener {
            //全选 or 全不选
            (adapter as CartAdapter).checkAll(bottomView.checkIcon.isChecked)
            adapter.notifyDataSetChanged()
            updateBottomView()
        }
        return bottomView
    }

    /**
     * 更新购物车底部 View 状态
     */
    private fun updateBottomView() {
        bottomView.visibleIf(userRepo.userInfo.wishlistCount > 0)
        //异步计算 data 并更新 UI
        doAsync({
            // On failure the error is only logged, and data and the bar keep their previous
            // values.
            Logger.e(TAG, it)
        }) {
            // Written on a background thread. Later reads happen on the UI thread, in the callback
            // below and in performPurchase.
            data = (adapter as CartAdapter).calculateCheckedWorksData()
            onUiThread {
                data?.let { bottomView.updateData(it) }
            }
        }
    }

    override fun performPurchase() {
        data?.let {
            // Asks the purchase page to prompt about owned items only when the totals include at
            // least one bundle.
            PurchaseFragment_.builder().promptUserOwn(it.bundleCount > 0)
                .uri(ReaderUri.wishList())
                .build()
                .showAsActivity(this)
        }
    }


    override fun onCreateContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return UI {
            list = recyclerView {
                lparams(width = matchParent, height = matchParent)
            }
            initList()
        }.view
    }

    private fun initList() {
        list.layoutManager = LinearLayoutManager(app)
        list.adapter = adapter
        list.addItemDecoration(
            ArkDividerDecoration(
                list.context,
                ArkDividerDecoration.VERTICAL
            ).apply {
                setDrawable(com.talderex.book.reader.R.array.bg_divider_horizontal)
            })
        //设置缓存
        list.isDrawingCacheEnabled = true
        // Keeps up to 20 off-screen rows ready, so scrolling back does not rebind them.
        list.setItemViewCacheSize(20)
    }


    override fun updateThemedViews() {
        super.updateThemedViews()
        //更新 ItemDecoration
        list.invalidateItemDecorations()
    }

    /**
     * Reacts to three event types and ignores all others.
     */
    fun onEventMainThread(event: Any) {
        when (event) {
            is CartItemCheckedChangedEvent -> updateBottomView()
            is WorksWishListStatusChangedEvent -> {
                // Removing a works drops just its row. Adding one needs a reload, because the new
                // works is not in items yet.
                if (!event.isInWishList) {
                    //从列表中移除该作品
                    val works = items.find { (it as? Works)?.id == event.worksId }
                    works?.let {
                        val position = items.indexOf(it)
                        if (position >= 0) {
                            items.removeAt(position)
                            adapter.notifyItemRemoved(position)
                            updateBottomView()
                        }
                    }

                } else {
                    refreshSilently()
                }
            }
            is PurchasedEvent -> {
                // When the purchased item's type is 100, every checked works is removed and the
                // list reloads. Otherwise only the works with the purchased id is handled.
                if (ReaderUriUtils.getType(event.purchasedItem) == 100) {
                    //删除所有选中的作品
                    CartRepo.removeCheckedWorks()
                    refreshSilently()
                } else {
                    val worksId = ReaderUriUtils.getWorksId(event.purchasedItem)
                    CartRepo.removeCheckedWorks(worksId)
                    //刷新，删除购买过的作品
                    val works = items.find { (it as? Works)?.id == worksId }
                    works?.let {
                        val position = items.indexOf(it)
                        // The list reloads only if the purchased works is still shown, since
                        // indexOf can only return -1 if the row is gone.
                        if (position >= 0) {
                            refreshSilently()
                        }
                    }
                }

            }
        }
    }
}
