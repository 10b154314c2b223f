/*
 * Renders a profile card that holds a titled, horizontally scrolling row of similar works. The
 * outer binder inflates the card and passes each HorizontalSimilarWorksViewModel to its holder.
 * The holder sets the header view model and wraps every work in an Entity that carries the work's
 * index. A nested MultiTypeAdapter, registered only for Entity, sends each entity to
 * WorksSimilarWorksItemViewBinder. That binder attaches tracking data, binds the work, adds a
 * half-price label when the discount is exactly 0.5 and routes taps to WorksClickedHandler.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.getApp
import com.talderex.book.reader.databinding.CardProfileSimilarWorksItemBinding
import com.talderex.book.reader.databinding.ViewProfileHorizontalSimilarWorksCardBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.tracking.Trackable
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewmodel.profile.HorizontalSimilarWorksViewModel
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.json.JSONObject

class ProfileHorizontalSimilarWorksItemViewBinder : ItemViewBinder<HorizontalSimilarWorksViewModel, ProfileHorizontalSimilarWorksItemViewBinder.SimilarWorksListViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SimilarWorksListViewHolder {
        val binding = ViewProfileHorizontalSimilarWorksCardBinding.inflate(inflater, parent, false)
        return SimilarWorksListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SimilarWorksListViewHolder, item: HorizontalSimilarWorksViewModel) {
        holder.bindList(item)
    }

    /**
     * Pairs a work with its position in the row. The trackingData getter builds a new JSONObject
     * on each read, so keys added to it later never stick to the entity. For example, the third
     * work gives works_id set to its id and pos 2.
     */
    data class Entity(val worksV1: WorksV1, val pos: Int) : Trackable {
        override val trackingData: JSONObject get() {
            return JSONObject()
                    .put("works_id", worksV1.id)
                    .put("pos", pos)
        }
    }

    /**
     * Each holder sets up its layout manager, adapter and list once, when it is built, and reuses
     * them on every bind.
     */
    inner class SimilarWorksListViewHolder(val binding: ViewProfileHorizontalSimilarWorksCardBinding) : RecyclerView.ViewHolder(binding.root) {
        private val layoutManager: LinearLayoutManager by lazy {
            LinearLayoutManager(getApp(), LinearLayoutManager.HORIZONTAL, false)
        }

        /**
         * Only Entity is registered, so every item handed to this adapter must be an Entity.
         */
        private val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter().apply {
                register(Entity::class.java, WorksSimilarWorksItemViewBinder())
            }
        }

        /**
         * Property initializers run in order, so reading the lazy layoutManager and adapter here
         * creates both during construction. The same page padding on each side, with clipToPadding
         * off, lines up the first card with the page edge while still letting cards scroll under
         * the padding. The decoration is added only here, so rebinding never stacks decorations.
         */
        private val list = binding.list.apply {
            layoutManager = this@SimilarWorksListViewHolder.layoutManager
            adapter = this@SimilarWorksListViewHolder.adapter
            leftPadding = Res.getDimension(R.dimen.page_horizontal_padding).toInt()
            rightPadding = Res.getDimension(R.dimen.page_horizontal_padding).toInt()
            clipToPadding = false
            addItemDecoration(SpacesItemDecoration(20.dp, 0, false))
        }

        /**
         * Indices start at 0, so works [a, b, c] become Entity(a, 0), Entity(b, 1) and Entity(c,
         * 2). When worksList is null, the adapter's items are left as they were.
         */
        fun bindList(item: HorizontalSimilarWorksViewModel) {
            binding.apply {
                headerViewModel = item.titleViewModel
            }
            val worksList = item.worksList
            if (worksList != null) {
                adapter.items = worksList.mapIndexed { index, worksV1 ->
                    Entity(worksV1, index)
                }
                // Assigning items alone does not refresh the RecyclerView, so the whole data set
                // is reported as changed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    inner class WorksSimilarWorksItemViewBinder : ItemViewBinder<Entity, WorksSimilarWorksItemViewBinder.WorksSimilarWorksViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksSimilarWorksViewHolder {
            val binding = CardProfileSimilarWorksItemBinding.inflate(inflater, parent, false)
            return WorksSimilarWorksViewHolder(binding)
        }

        override fun onBindViewHolder(holder: WorksSimilarWorksViewHolder, item: Entity) {
            // Because trackingData returns a fresh object, the event keys go only onto this copy,
            // which then holds works_id, pos, event_name, kind and widget_type.
            holder.itemView.setTrackDataAndView(item.trackingData.apply {
                put("event_name", "profile_similar_works")
                put("kind", "works-guess")
                put("widget_type", "works-guess")
            })
            holder.bindWorksData(item)
        }

        /**
         * Reports false from shouldAddDivider for every similar-work card.
         */
        inner class WorksSimilarWorksViewHolder(val binding: CardProfileSimilarWorksItemBinding) : RecyclerView.ViewHolder(binding.root), Dividerable {
            override fun shouldAddDivider() = false
            fun bindWorksData(entity: Entity) {
                with(entity.worksV1) {
                    binding.works = this
                    binding.run {
                        // This is an exact float comparison, so only a discount of exactly 0.5f
                        // shows the label. A value such as 0.49f shows nothing.
                        if (promotion_discount == 0.5f) {
                            // The text starts with a zero-width space, and the label string after
                            // it is styled by a LabelSpan with a gradient, white text and sizes
                            // given in dp.
                            promotionText.text = RichText().append('\u200b').appendWithSpans(
                                    "限时半价",
                                LabelSpan().apply {
                                    backgroundColor(R.color.transparent)
                                    setGradientColors("#FA595F", "#FA8059", "#FA595F", "#FA8059", false)
                                    textColor(R.color.white)
                                    roundLabel(0, 2.dp, 2.dp, 2.dp)
                                    horizontalPadding(0)
                                    verticalPadding(0)
                                    leftMargin(1.dp)
                                    rightMargin(1.dp)
                                    textSize(10.dp)
                                    height(15.dp)
                                }
                            )
                        }
                    }
                    // The listener is replaced on each bind, so a tap uses the identities and id
                    // of the work bound most recently.
                    itemView.setOnClickListener {
                        it ?: return@setOnClickListener
                        WorksClickedHandler.performClick(identities, id, it)
                    }

                }
            }
        }
    }
}
