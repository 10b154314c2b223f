/*
 * Each test builds a one-type MultiTypeAdapter with a themed context, creates and binds a holder
 * as a RecyclerView would when a row appears, and reads the bound views. Only the award card test
 * measures and lays out a list, its inner one. The entities are built by hand, many through long
 * positional constructors where only the values under test are set.
 */
package com.talderex.book.reader.viewbinder

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.drakeet.multitype.MultiTypeAdapter
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyAttentionWorksWidgetEntity
import com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.view.store.item.RebateWorksItemView
import com.talderex.book.reader.viewbinder.rebate.RebateWorksItemViewBinder
import com.talderex.book.reader.viewbinder.search.SearchHotWorksItemViewBinder
import com.talderex.book.reader.viewbinder.store.HalfWidthItemViewBinder
import com.talderex.book.reader.viewbinder.store.RallyAttentionV2ListDataItemViewBinder
import com.talderex.book.reader.viewbinder.store.RallyAttentionWorksListItemViewBinder
import com.talderex.book.reader.viewbinder.store.RallyAwardListDataItemViewBinder
import com.talderex.book.reader.viewbinder.store.RallyAwardV2ListDataItemViewBinder
import com.talderex.book.reader.viewbinder.store.RallyWorks
import com.talderex.book.reader.viewbinder.store.tab.MoreWorksItemStoreWidgetCardViewBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A store card's works goes through its view binder into the item view and its cover; a hot works row shows its size. */
@RunWith(RobolectricTestRunner::class)
class StoreWorksBinderTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun storeCardShowsTheWorksTitleAndCover() {
        // The reader theme lets the item layouts resolve their theme attributes during inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Reader)
        // A real, empty file's URI, so the cover URL points at an existing local file; only the
        // string is compared.
        val cover = folder.newFile("cover.jpg").toURI().toString()
        val works = WorksV1().apply {
            title = "山河故人"
            coverUrl = cover
        }
        val adapter = MultiTypeAdapter(listOf(works)).apply {
            // The adapter picks the binder by item class, so getItemViewType(0) leads to this
            // registration.
            register(WorksV1::class.java, MoreWorksItemStoreWidgetCardViewBinder())
        }
        // Serves only as parent for inflation; it is never laid out, so the holder is not attached
        // to it.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        // Binding directly runs the binder's onBindViewHolder without any measuring or layout.
        adapter.bindViewHolder(holder, 0)

        // The cast to the binder's own ViewHolder fails if another holder type was created.
        val view = (holder as MoreWorksItemStoreWidgetCardViewBinder.ViewHolder).view
        assertEquals("山河故人", view.binding.title.text.toString())
        // The cover view must hold the URL string exactly as the works gave it.
        assertEquals(cover, view.binding.cover.coverUrl)
    }

    @Test
    fun aHotWorksRowShowsTheWorksSize() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Reader)
        val works = WorksV1().apply {
            title = "山河故人"
            author = "Mira Holt"
            unit = 52000
        }
        val adapter = MultiTypeAdapter(listOf(works)).apply {
            register(WorksV1::class.java, SearchHotWorksItemViewBinder())
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        // The unit count shows raw, 52000 without grouping, after the author and a bullet.
        assertEquals("Mira Holt • 52000 words", holder.itemView.findViewById<TextView>(R.id.works_info).text.toString())
    }

    @Test
    fun aRebateRowReboundToAFreeWorksShowsNoPrice() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Reader)
        val priced = WorksV1().apply {
            title = "山河故人"
            price = 300
        }
        val free = WorksV1().apply {
            title = "长夜"
            isFree = true
        }
        val adapter = MultiTypeAdapter(listOf(priced, free)).apply {
            register(WorksV1::class.java, RebateWorksItemViewBinder())
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

        // The holder is created for the first item's type; both items share it since one binder is
        // registered.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // Rebinding the same holder from the priced works (300) to the free one checks that the
        // price the first bind set is cleared, as a reused row keeps its old text otherwise.
        adapter.bindViewHolder(holder, 1)

        assertEquals("", (holder.itemView as RebateWorksItemView).binding.price.text.toString())
    }

    @Test
    fun aTocRowOnTheBooksFirstPageShowsPageOne() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Reader)
        val entry = TocItem().apply {
            title = "Chapter 1: The Lamp"
            worksId = 101
            packageId = 1011
        }
        val adapter = MultiTypeAdapter(listOf(entry)).apply {
            // The callback is attached before registration; the test answers each of its questions
            // with a fixed value.
            register(TocItem::class.java, TocItemViewBinder().registerTocItemCallback(object : TocItemViewBinder.TocItemCallback {
                override fun isTocLastRead(index: Int) = false
                override fun getPageForTocItem(t: TocItem) = 0
                override fun isTocReferToWorksData() = true
                override fun showTocColumnTitleInBold() = false
                override fun isTocFromColumnOrSerial() = false
                override fun isTocItemNeedDivider() = true
            }))
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        val page = holder.itemView.findViewById<TextView>(R.id.page_num)
        assertEquals(View.VISIBLE, page.visibility)
        // The callback reports page index 0 and the row must show "1", the first page counted from
        // one.
        assertEquals("1", page.text.toString())
    }

    @Test
    fun aHotSerialRowWithoutScheduleShowsZeroChapters() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Reader)
        val works = WorksV1().apply {
            title = "山河故人"
            author = "Mira Holt"
            identities = WorksIdentity.SERIAL
        }
        val adapter = MultiTypeAdapter(listOf(works)).apply {
            // Same binder as the size test; the serial identity switches the row from a word count
            // to a chapter count.
            register(WorksV1::class.java, SearchHotWorksItemViewBinder())
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        // No chapter count is set on this serial works, and the row shows 0 in its place.
        assertEquals("Mira Holt • Composed 0 Chapter quantity", holder.itemView.findViewById<TextView>(R.id.works_info).text.toString())
    }

    @Test
    fun aRallyAttentionCardWithoutTitleGivesItsGridOnlyItsWorks() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Reader)
        val works = RallyAttentionV2WidgetCardEntity.WorksListItem(false, null, null, null, null)
        // The card's data holds one works and nulls for its other two fields, which the test takes
        // as no title.
        val card = RallyAttentionV2WidgetCardEntity(RallyAttentionV2WidgetCardEntity.RallyAttentionV2Data(listOf(works), null, null))
        val adapter = MultiTypeAdapter(listOf(card)).apply {
            register(RallyAttentionV2WidgetCardEntity::class.java, RallyAttentionV2ListDataItemViewBinder())
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        // The inner grid's items must equal the one works alone, with no header row added ahead of
        // it.
        assertEquals(listOf(works), (holder as RallyAttentionV2ListDataItemViewBinder.RallyAttentionV2ListDataItemViewHolder).mAdapter.items)
    }

    @Test
    fun aHalfWidthCardWithoutKindShowsOnlyTheAuthor() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Reader)
        // Only id 1, title and author carry values; every other field is null, zero, false or
        // empty.
        val works = OriginalListWidgetCardEntity.OriginalListItem(
            1, "山河故人", "Mira Holt", null, 0, "", 0, null, null, "", false, 0,
            null, null, null, null, null, 0, false, 0, null
        )
        val adapter = MultiTypeAdapter(listOf(works)).apply {
            register(OriginalListWidgetCardEntity.OriginalListItem::class.java, HalfWidthItemViewBinder())
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        // The description then holds the author alone, with no separator or trailing kind.
        assertEquals("Mira Holt", (holder as HalfWidthItemViewBinder.ViewHolder).binding.desc.text.toString())
    }

    @Test
    fun aRallyWorksRowKeepsEachNumberOfItsMeta() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Reader)
        val cover = folder.newFile("cover.jpg").toURI().toString()
        val works = RallyWorks("简介", false, "", 0, 7, 0, "", "山河故人", "Mira Holt", cover, "", 0, null, false, null, null)
        // The item class is inner, so it is built on an outer entity; an empty list is enough for
        // that outer one.
        val item = RallyAttentionWorksWidgetEntity(emptyList()).RallyAttentionWorksItemEntity(
            works, null, listOf(RallyAttentionWorksWidgetEntity.ColorText(null, "3天12人")), null, null
        )
        val adapter = MultiTypeAdapter(listOf(item)).apply {
            register(RallyAttentionWorksWidgetEntity.RallyAttentionWorksItemEntity::class.java, RallyAttentionWorksListItemViewBinder())
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        // The meta text must keep each number, 3 and 12, exactly as given.
        assertEquals("3天12人", holder.itemView.findViewById<TextView>(R.id.tv_meta).text.toString())
    }

    @Test
    fun anAwardCardWithATitleShowsTheTitleAsItsFirstRow() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Reader)
        // A title object with both fields null still counts as a title, since the object itself is
        // present.
        val title = RallyAwardListWidgetCardEntity.Title(null, null)
        val card = RallyAwardListWidgetCardEntity(RallyAwardListWidgetCardEntity.RallyAwardItemListWidget(emptyList(), "group", title))
        val adapter = MultiTypeAdapter(listOf(card)).apply {
            register(RallyAwardListWidgetCardEntity::class.java, RallyAwardV2ListDataItemViewBinder())
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // The award card's item view is itself a list; the cast fails if the binder gives another
        // view.
        val awards = holder.itemView as RecyclerView
        awards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // A RecyclerView creates its child holders only during layout, so without measuring and
        // laying out, position 0 would have no holder.
        awards.layout(0, 0, 1080, 1920)

        // With no awards, position 0 holding the title row shows the title is added ahead of them.
        assertTrue(awards.findViewHolderForAdapterPosition(0) is RallyAwardListDataItemViewBinder.TitleItemViewBinder.ViewHolder)
    }
}
