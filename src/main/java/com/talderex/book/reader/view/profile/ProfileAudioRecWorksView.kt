/*
 * Shows a vertical list of works similar to a given works, sized to fill its parent. Construction
 * sets up the list and registers one view binder for BaseWorks items and one for the empty hint.
 * bind then loads the similar works on a background thread and swaps them into the adapter on the
 * UI thread.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.databinding.ViewAudioProfileTocBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ProfileAudioRecWorksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    val binding = ViewAudioProfileTocBinding.inflate(
        inflator(),
        this,
        true
    )

    val adapter = MultiTypeAdapter()

    /**
     * The two init blocks run in order, so the layout params are set before the list is
     * configured.
     */
    init {
        params{
            heightMatchParent()
            widthMatchParent()
        }
    }

    init {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            binding.sortTab.gone()
        }
        binding.list.adapter = adapter
        adapter.register(BaseWorks::class.java, AudioWorksViewBinder())
        adapter.register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder())
    }

    fun bind(worksId: Int) {
        doAsync {
            val recDataList = worksRepo.getSimilarWorksV2(worksId, "profile", 10)
            uiThread {
                // A null or empty result is replaced by a single PageEmptyHintEntity holding a
                // fixed hint text, so the list shows a placeholder row instead of nothing.
                adapter.items = (recDataList.works_list.takeIf { !it.isNullOrEmpty() }
                    ?: listOf(PageEmptyHintEntity("暂未找到相似作品")))
                // Replacing items does not notify the RecyclerView by itself, so a full refresh is
                // requested here.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
