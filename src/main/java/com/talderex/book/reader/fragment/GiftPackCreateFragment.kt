/*
 * Lets the user pick a quantity and a note, shows the total price, and starts checkout for a gift
 * pack. onViewCreated fills the labels and wires the quantity field and note buttons, then loads
 * the works in the background, so the total appears only once the works arrives. Creating the pack
 * remembers its checkout uri, and only a PurchasedEvent carrying that same uri closes the page.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.talderex.book.reader.databinding.FragGiftPackCreateBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Buying copies of a works ("worksId", for a gift event also "eventId") to give away: how many,
 * and the note that goes with them. The pack is paid on the checkout page; this page closes once
 * the pack is bought.
 */
open class GiftPackCreateFragment : BaseFragment() {

    /**
     * Both ids read 0 when the arguments or the key are missing, and are read only once, on first
     * use.
     */
    private val worksId: Int by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    private val eventId: Int by lazy { arguments?.getInt(KEY_EVENT_ID) ?: 0 }
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view update checks it for null.
     */
    private var binding: FragGiftPackCreateBinding? = null
    private var works: WorksV1? = null
    private var message: String = ""
    /**
     * The checkout uri of the last pack started, matched against each PurchasedEvent so that other
     * purchases leave this page open.
     */
    private var purchasingUri: Uri? = null

    init {
        setTitle("赠送")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragGiftPackCreateBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.quantity.setText("1")
        b.unit.text = "本"
        b.txtWriteGiftNote.text = "写赠言"
        b.btnEditGiftNote.text = "修改赠言"
        b.btnCreateGiftPack.text = "赠送"
        // Any editor action recomputes the total, and only Done hides the keyboard; returning
        // false leaves the action to the field's default handling.
        b.quantity.setOnEditorActionListener(GiftPackCreateFragmentInlinedSamIAndroidWidgetTextViewOnEditorActionListenerClosure0 { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) Utils.hideKeyBoard(v)
            updatePrice()
            false
        })
        // One listener serves both the write prompt and the edit button; the dialog starts from
        // the current note, and saving redraws it.
        val editNote = GiftPackCreateFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0 {
            DonateInputDialog(InputType.TYPE_CLASS_TEXT, message) { note ->
                message = note
                showMessage()
            }.show(this)
        }
        b.txtWriteGiftNote.setOnClickListener(editNote)
        b.btnEditGiftNote.setOnClickListener(editNote)
        b.btnCreateGiftPack.setOnClickListener(GiftPackCreateFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0 { onCreateGiftPack() })
        showMessage()
        // The works loads off the main thread. It is stored even if the view was destroyed
        // meanwhile, but then the binding check skips the view updates.
        doAsync(GiftPackCreateFragmentLoadDataClosure()) {
            val loaded = worksRepo.get(worksId)
            uiThread {
                works = loaded
                val v = binding ?: return@uiThread
                v.worksTitle.text = loaded.title
                v.worksSubTitle.text = loaded.author
                v.boxedWorks.coverUrl(loaded.coverUrl)
                updatePrice()
            }
        }
    }

    /**
     * Empty or non-numeric text counts as 0.
     */
    private fun quantity(): Int = binding?.quantity?.text?.toString()?.toIntOrNull() ?: 0

    private fun updatePrice() {
        // There is no total until the works has loaded; for example, a price of 300 with quantity
        // 2 shows 600 formatted.
        val works = works ?: return
        binding?.availableAmount?.text = "共 " + Utils.formatPriceWithSymbol(works.price * quantity())
    }

    private fun showMessage() {
        val b = binding ?: return
        // An empty note shows the write prompt; otherwise the note view and the edit button show
        // together.
        val hasMessage = message.isNotEmpty()
        b.txtWriteGiftNote.visibility = if (hasMessage) View.GONE else View.VISIBLE
        b.giftNoteView.visibility = if (hasMessage) View.VISIBLE else View.GONE
        b.btnEditGiftNote.visibility = b.giftNoteView.visibility
        b.giftNoteView.giver(userRepo.userInfo.name).message(message)
    }

    private fun onCreateGiftPack() {
        if (works == null) return
        val quantity = quantity()
        // A quantity of 0, a negative number or text that is not a number stops here with a toast.
        if (quantity <= 0) {
            ToastUtils.showToast("请填写赠送数量")
            return
        }
        val uri = ReaderUri.giftPack(worksId, quantity, message, eventId)
        purchasingUri = uri
        PurchaseFragment().withArguments(PurchaseFragment.URI_ARG to uri).showAsActivity(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        // Ignores purchases without a uri or for another pack, so only this page's own checkout
        // closes it.
        if (event.uri == null || event.uri != purchasingUri) return
        ToastUtils.showToast("礼物已备好")
        finish()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_WORKS_ID = "worksId"
        const val KEY_EVENT_ID = "eventId"
    }
}
