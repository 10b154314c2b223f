/*
 * Displays a recommended author's card inside a multi-type RecyclerView: onCreateViewHolder
 * inflates the card, and onBindViewHolder passes each StarAuthorEntity2 to its holder. The holder
 * owns a horizontal nested list of the author's popular works. It also fills the data-binding
 * variable and the counts line, and makes a card click open WorksAgentFragment with the author id.
 * Follow state is shown by toggling two buttons, only one of which is visible at a time. Follow
 * and unfollow calls go through doAsync, and the buttons switch inside uiThread.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewStarAuthor2Binding
import com.talderex.book.reader.entity.store.StarAuthorEntity2
import com.talderex.book.reader.entity.store.StarAuthorWorks
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.toSeparateUnit
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.WorksAgentFragment
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksAgentRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class StarAuthorItemViewBinder2 : ItemViewBinder<StarAuthorEntity2, StarAuthorItemViewBinder2.StarAuthorItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StarAuthorItemViewHolder {
        val binding = ViewStarAuthor2Binding.inflate(inflater, parent, false)
        return StarAuthorItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StarAuthorItemViewHolder, item: StarAuthorEntity2) {
        holder.bindAuthorData(item)
    }

    inner class StarAuthorItemViewHolder(binding: ViewStarAuthor2Binding)
        : RecyclerView.ViewHolder(binding.root) {
        private val authorBinding = binding

        /**
         * Init reads this adapter, so it is created when the holder is built, and the nested list
         * keeps the same adapter across every bind.
         */
        private val adapter by lazy { MultiTypeAdapter() }

        /**
         * The adapter keeps this same list instance, which bindAuthorData clears and refills
         * instead of replacing.
         */
        private val items = mutableListOf<Any>()

        lateinit private var list: RecyclerView

        /**
         * Setup runs once per holder: 8dp spacing, a horizontal LinearLayoutManager and the
         * StarAuthorWorks binder. All per-author data arrives later, in bindAuthorData.
         */
        init {
            list = authorBinding.list

            list.addItemDecoration(SpacesItemDecoration(8.dp, 0, false))
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            adapter.register(StarAuthorWorks::class.java, StarAuthorWorksItemViewBinder())
        }

        fun bindAuthorData(t: StarAuthorEntity2) {
            items.clear()
            items.addAll(t.popularWorksList)
            adapter.items = items
            adapter.notifyDataSetChanged()

            if (t.isOnlyOneWork) {
                // 设置 item 宽度为 match_parent
                list.post {
                    // The posted block runs after the list has laid out the new data. The width is
                    // stretched only when exactly one child is attached, so a list with no
                    // children yet is left alone.
                    if(list.childCount == 1){
                        list.getChildAt(0).params {
                            widthMatchParent()
                        }
                    }
                }
            } else {
                // Re-setting the adapter drops existing children and pooled views, so no child keeps a stretched width.
                list.adapter = adapter
            }

            authorBinding.author = t
            authorBinding.authorAvatar.elevation = 0.dpF

            // The entity's isFollowing flag sets which button shows first.
            initFollowBtn(t, t.isFollowing)
            // Example: totalWorksCount 12 gives "12", a space, the works label, two spaces, the
            // in-library count formatted by toSeparateUnit, a space and the collection label.
            authorBinding.worksInfo.text = RichText()
                .append(t.totalWorksCount.toString())
                .append(' ')
                .append("部作品") // TODO 翻译
                .append(' ')
                .append(' ')
                .append(t.inLibraryCount.toString().toSeparateUnit())
                .append(' ')
                .append("收藏") // TODO 翻译

            // The listener is replaced on every bind, so a recycled card opens the id of the
            // author it currently shows.
            authorBinding.root.setOnClickListener {
                WorksAgentFragment()
                    .withArguments("key_agent_id" to t.id.toInt()).showAsActivity(this)
            }

            // Applies the new author binding at once, so a recycled card does not briefly show the
            // previous author's values.
            authorBinding.executePendingBindings()
        }

        private fun initFollowBtn(t: StarAuthorEntity2, followed: Boolean) {
            // 初始化 关注 按钮
            authorBinding.notFollow.text = RichText()
                .appendIcon(IconFontSpan(R.drawable.ic_k_add).colorInt(
                    authorBinding.notFollow.getThemedColor(R.attr.text_text_link)
                    ).paddingRight(2.dp).setDrawOnCenter(true))
                .append("关注") // TODO 翻译


            if (followed) {
                showFollowBtn()
            } else {
                showUnFollowBtn()
            }

            // 若是用户本人, 则不显示 关注 按钮
            if (userRepo.isMe(t.id.toInt())) {
                // This runs after the follow state is applied, so it hides whichever button
                // showFollowBtn or showUnFollowBtn just made visible.
                authorBinding.followed.gone()
                authorBinding.notFollow.gone()
            }

            authorBinding.followed.setOnClickListener {
                // The first lambda shows the network-error toast. The block calls unFollow and
                // switches to the not-followed button in uiThread only after that call returns.
                doAsync({
                    ToastUtils.showToast(R.string.toast_failed_network_error)
                }) {
                    worksAgentRepo.unFollow(t.id.toInt())
                    uiThread {
                        showUnFollowBtn()
                    }
                }
            }

            authorBinding.notFollow.setOnClickListener {
                doAsync({
                    ToastUtils.showToast(R.string.toast_failed_network_error)
                }) {
                    // Same flow as unfollow: the followed button appears only after follow
                    // returns.
                    worksAgentRepo.follow(t.id.toInt())
                    uiThread {
                        showFollowBtn()
                    }
                }
            }
        }

        /**
         * The two buttons exclude each other: each show method makes one visible and hides the
         * other.
         */
        fun showFollowBtn() {
            authorBinding.followed.visible()
            authorBinding.notFollow.gone()
        }

        fun showUnFollowBtn() {
            authorBinding.notFollow.visible()
            authorBinding.followed.gone()
        }
    }

}
