/*
 * Displays a description block as a nested vertical list. The outer row's inflated root is itself
 * a RecyclerView, and each holder owns a MultiTypeAdapter that renders the entity's description
 * items through MineVoteTicketDescViewItemBinder. Holders are built once and then re-bound, so
 * list setup happens in init and bind only swaps in the new items.
 */
package com.talderex.book.reader.viewbinder.mine.vote

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.store.vote.VoteTicketDescribeEntity
import com.talderex.book.reader.entity.store.vote.VoteTicketDescribeItemEntity
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class MineVoteTicketDescViewBinder : ItemViewBinder<VoteTicketDescribeEntity, MineVoteTicketDescViewBinder.MineVoteTicketDescViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineVoteTicketDescViewHolder {
        val view = inflater.inflate(R.layout.frag_mine_vote_describe_list, parent, false)

        // The cast requires the layout's root view to be a RecyclerView; any other root type
        // throws ClassCastException here, when the holder is created.
        return MineVoteTicketDescViewHolder(view as RecyclerView)
    }

    override fun onBindViewHolder(holder: MineVoteTicketDescViewHolder, item: VoteTicketDescribeEntity) {
        holder.bind(item)
    }

    inner class MineVoteTicketDescViewHolder(
        private val list: RecyclerView,
    ) : RecyclerView.ViewHolder(list) {
        private val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter()
        }

        private val items: MutableList<Any> = ArrayList()

        init {
            // The layout manager and item registration are set up once per holder. Registering
            // before the first bind gives the adapter a binder for VoteTicketDescribeItemEntity;
            // without one, MultiTypeAdapter cannot render items of that type.
            val manager = LinearLayoutManager(app, RecyclerView.VERTICAL, false)
            list.layoutManager = manager
            list.adapter = adapter
            adapter.register(VoteTicketDescribeItemEntity::class.java, MineVoteTicketDescViewItemBinder())
        }

        fun bind(item: VoteTicketDescribeEntity) {

            //清除列表， 重新绑定
            adapter.items = item.descList
            // A full refresh is used because the whole item list is replaced. list.adapter is the
            // adapter assigned in init, so the non-null assertion holds.
            list.adapter!!.notifyDataSetChanged()
        }
    }
}
