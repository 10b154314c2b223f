/*
 * Puts the column a works belongs to into a card. inflateViews() builds the binding and has to run
 * before worksId(); until then the lateinit binding is unset, and touching it throws. worksId()
 * shows a spinner, loads the column through ColumnRepo off the main thread and passes it to
 * bindColumn(). The subscribe button then posts or deletes the subscription and, on success,
 * updates the cached column and binds it again.
 */
package com.talderex.book.reader.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.CardColumnInfoBinding
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.ColumnRepo
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils

/**
 * The column a works belongs to, in a card: its size, reads and subscribers, and a button that
 * subscribes to it or cancels the subscription. The column is read when [worksId] is set.
 */
open class ColumnInfoCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    Card<ColumnInfoCard>(context, attrs, defStyle) {

    protected lateinit var binding: CardColumnInfoBinding
    /**
     * Null until the first load completes; until then toggleSubscription() does nothing.
     */
    private var column: WorksV2? = null

    /** Inflates the card's views; the generated subclass calls it once. */
    protected fun inflateViews() {
        // Inflated unattached, because content() clears the container and adds the root itself.
        binding = CardColumnInfoBinding.inflate(LayoutInflater.from(context), contentContainer, false)
        content(binding.root)
        binding.btnSubscribe.setOnClickListener { toggleSubscription() }
    }

    fun worksId(worksId: Int): ColumnInfoCard {
        binding.progressBar.visibility = View.VISIBLE
        // The button stays hidden until the column has loaded, so it cannot be tapped without a
        // subscription state.
        binding.btnSubscribe.visibility = View.GONE
        doAsync {
            val column = ColumnRepo.get(worksId)
            uiThread { it.bindColumn(column) }
        }
        return this
    }

    private fun bindColumn(column: WorksV2) {
        this.column = column
        binding.progressBar.visibility = View.GONE
        // The three figures are separated by four spaces each.
        binding.columnInfo.text = RichText()
            .append(column.columnSize).append("    ")
            .append(column.columnReadCount).append("    ")
            .append(column.columnSubscribeCount)
        binding.btnSubscribe.visibility = View.VISIBLE
        binding.btnSubscribe.text = if (column.hasSubscribed) "已订阅" else "订阅"
    }

    private fun toggleSubscription() {
        val column = column ?: return
        // The direction is fixed from the cached state at tap time, before the request runs.
        val subscribe = !column.hasSubscribed
        doAsync {
            try {
                val subscription = ColumnRepo.getSubManagerForId(column.id, "subscription")
                if (subscribe) subscription.postOnly(null) else subscription.deleteEntity()
            } catch (e: DataLoadException) {
                uiThread { ToastUtils.showToast(e) }
                return@doAsync
            }
            uiThread {
                column.hasSubscribed = subscribe
                // The local count moves by one without a reload: 10 becomes 11 on subscribing and
                // 9 on cancelling.
                column.subscriptionCount += if (subscribe) 1 else -1
                it.bindColumn(column)
            }
        }
    }
}
