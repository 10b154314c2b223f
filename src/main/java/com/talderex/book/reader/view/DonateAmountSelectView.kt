/*
 * Builds a vertical donation panel in code: a picture, a grid of preset amounts ending in a
 * custom-amount cell, an optional message row and a bottom bar with the donate button. Amounts are
 * stored as whole units times 100, and each selection change passes the amount divided by 100 to
 * the bottom bar. Tapping the custom cell opens an input dialog whose result goes into that cell
 * and into the hidden edit field, whose text watcher clamps it and rebinds the bar. onItemClick
 * keeps one cell checked by remembering the previous index in oldIndex, and owners hear of panel
 * switches and button presses through the two listener interfaces.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.entity.DonatePrice
import com.talderex.book.reader.entity.EmptyHintEntity
import com.talderex.book.reader.entity.WorksDonateInfoEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.attachedFragment
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.setTextColorHintArray
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.fragment.DonateInputDialog
import com.talderex.book.reader.libs.expand
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.viewbinder.DonatePriceSelfDefineViewBinder
import com.talderex.book.reader.viewbinder.DonatePriceViewBinder
import com.talderex.book.reader.widget.ButtonRed
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class DonateAmountSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, val showComment: Boolean = true) : LinearLayout(context, attrs, defStyle), DonatePriceSelfDefineViewBinder.Listener {

    private val SPAN_COUNT = 6

    private val LOWEST_AVAILABLE_AMOUNT = 100
    private val LARGEST_AVAILABLE_AMOUNT = 99900

    lateinit var checkedGroup: CheckedGroup
    lateinit var price: RecyclerView
    lateinit var editAmountContainer: LinearLayout
    lateinit var editAmount: EditText
    lateinit var donateBottomView: DonateBottomView

    /**
     * The message the user typed in the comment dialog. Only that dialog's callback changes it,
     * and only with non-blank text.
     */
    var comment = ""
        private set

    /**
     * Last accepted custom amount in whole units, prefilled into the number dialog. It is reset to
     * empty when the custom cell loses its check.
     */
    private var customPriceHint = ""

    /**
     * Adapter position of the grid cell now checked, or -1 before the first check. onItemClick
     * uses it to uncheck the previous cell.
     */
    internal var oldIndex = -1
    /**
     * Selected preset amount in units of 1/100, so 100 means one whole unit. It stays 1 until the
     * first selection.
     */
    internal var selectPrice = 1

    private var items: MutableList<Any>? = ArrayList()

    private var adapter: MultiTypeAdapter? = null

    private var donateBtn: ButtonRed? = null

    private var isSelfDefinePanel: Boolean = false

    /** Whether the panel for typing an amount of one's own is shown. */
    val isSelfDefine: Boolean
        @JvmName("isSelfDefineProperty") get() = isSelfDefine()

    private var listener: PricePanelSwitchListener? = null

    private var isDonateSecretly = false  // 是否隐身打赏

    private var commentText: TextView? = null

    /**
     * The order of the setup calls matters. price, editAmount and donateBottomView are only
     * assigned inside the DSL block, so the setup methods must run after it.
     */
    init {
        orientation = LinearLayout.VERTICAL
        verticalLayout {
            lparams(matchParent, wrapContent)
            gravity = centerHorizontal

            backgroundColor = Res.getColor(R.color.transparent)

            frameLayout {
                lparams(width = matchParent, height = wrapContent, gravity = centerHorizontal)
                horizontalPadding = horizontalPaddingMedium

                // The typed-amount field starts hidden. backToInitPricePanel fades it out again
                // and clears it.
                editAmountContainer = linearLayout {
                    setBackgroundColorArray(R.array.divider_bg_color)
                    orientation = LinearLayout.VERTICAL
                    editAmount = editText {
                        setTextColorArray(R.array.content_text_color_themed_gray_black)
                        setTextColorHintArray(R.array.reader_theme_secondary_text_color)
                        backgroundColor = Res.getColor(R.color.white)
                        setRawInputType(InputType.TYPE_CLASS_NUMBER)
                        hint = str(R.string.hint_donate_amount_suggestion)
                        // Accepts digits only, with no sign and no decimal point, so the typed
                        // text always parses as a non-negative whole number.
                        keyListener = DigitsKeyListener.getInstance(false, false)
                    }.lparams(width = matchParent, height = wrapContent, weight = 1F) {
                        // The -1dp left margin pulls the field over its container's left edge by
                        // one pixel column.
                        leftMargin = -dip(1)
                    }
                    gone()
                }
            }

            viewFactory({ ImageView(it) }) {
                lparams(dip(145), dip(100))
                setImageResource(R.drawable.flower)
            }

            checkedGroup = viewFactory({ CheckedGroup(it) }) {

                horizontalPadding = pageHorizontalPadding
                bottomPadding = 10.dp

                backgroundColor = Res.getColor(R.color.transparent)

                price = viewFactory({ RecyclerView(it) }) {
                    backgroundColor = Res.getColor(R.color.transparent)
                }
            }

            commentText = viewFactory({ TextView(it) }) {
                layoutParams = LinearLayout.LayoutParams(matchParent, dip(40)).apply {
                    marginStart = dip(20)
                    marginEnd = dip(20)
                }
                maxLines = 1
                backgroundDrawable = AppCompatDrawableManager.get()
                        .getDrawable(context, R.drawable.bg_blue5_round_corner)
                gravity = Gravity.CENTER_VERTICAL
                padding = 10.dp
                text = str(R.string.donate_hint)
                textSize = 13f
                textColor = getThemedColor(R.attr.gray_a6a6a6)

                visibleIf(showComment)

                // A blank dialog result is ignored, so the row keeps its previous text and comment
                // keeps its previous value.
                setOnClickListener {
                    DonateInputDialog(InputType.TYPE_TEXT_FLAG_MULTI_LINE, comment) {
                        if (it.isNotBlank()) {
                            commentText?.text = it
                            comment = it
                        }
                    }.show(this@DonateAmountSelectView.attachedFragment)
                }
            }


            donateBottomView = viewFactory({ DonateBottomView(it) }) {
                lparams(matchParent, wrapContent)
                // Safe cast: if the bottom view has no ButtonRed with this id, donateBtn stays
                // null and no click handler is attached.
                donateBtn = findViewById<View>(R.id.btn_purchase) as? ButtonRed
                donateBtn?.setOnClickListener {
                    onDonateBtnClickedListener?.onDonateBtnClicked()
                }
            }
        }

        setUpPriceGrid(price)
        setUpCheckedGroup()
        setUpEditText()
        setupBottomBar()
        initCheckedItem()
    }

    private var _donateInfo: WorksDonateInfoEntity? = null

    var donateInfo: WorksDonateInfoEntity
        get() = throw UnsupportedOperationException("get method for donate info is not supported")
        set(v) {
            _donateInfo = v
        }


    /**
     * The flag is set before the listener is notified, so a listener that reads isSelfDefine sees
     * true. Whatever the dialog returns, the flag is not cleared here.
     */
    override fun onSelfDefineItemClicked() {
        isSelfDefinePanel = true
        goToSelfDefinePricePanel()
        val selfDefineView = this
        DonateInputDialog(InputType.TYPE_CLASS_NUMBER, customPriceHint) {
            val customPrice: Int
            val size = selfDefineView.price.adapter?.itemCount
            // Only plain digit strings are accepted, then scaled by 100. "50" gives 5000, and
            // "abc" or blank gives -1.
            customPrice = if (it.isNotBlank() && TextUtils.isDigitsOnly(it)) {
                (it.toFloat() * 100).toInt()
            } else {
                -1
            }
            // The accepted range is 1 to 99900, so "999" (99900) passes and "1000" (100000) is
            // ignored. Out-of-range input still reaches editAmount below.
            if (customPrice in 1..99900) {
                // The custom cell is the last grid position, so its holder is found at size - 1. A
                // null adapter or an unbound holder ends the callback here.
                if (size == null) return@DonateInputDialog
                // the self-define item is the last one in the grid
                val p = this@DonateAmountSelectView.price
                        .findViewHolderForAdapterPosition(size - 1) ?: return@DonateInputDialog
                (p.itemView as DonatePriceView).let {
                    it.price = customPrice
                    it.price?.run {
                        it.checked = true
                        // Stored back in whole units: 5000 becomes "50" for the next dialog's
                        // prefill.
                        customPriceHint = (this / 100).toString()
                        it.customPrice = ""
                        onItemClick(size - 1, this)
                    }
                }
            }
            // Writing the raw text fires the TextWatcher from setUpEditText, which clamps it and
            // rebinds the bottom bar.
            editAmount.setText(it)

            // A blank entry re-checks the first preset, 100, so some amount is always selected.
            if (it.isBlank()) {
                initCheckedItem()
                onItemClick(0, 100)
            }
        }.show(attachedFragment)
    }

    fun goToSelfDefinePricePanel() {
        listener?.onPricePanelSwitch()
    }

    /**
     * Hides the keyboard at once. After 400 ms it fades out the edit field, clears it (the watcher
     * then binds 0) and expands the preset group with 350 passed to expand.
     */
    fun backToInitPricePanel() {
        isSelfDefinePanel = false
        listener?.onPricePanelSwitch()
        Utils.hideKeyBoard(editAmount)

        postDelayed({
            ViewUtils.goneWithAnim(R.anim.fade_out, editAmountContainer)
            editAmount.setText("")
            checkedGroup.expand(350)
        }, 400)
    }


    private fun setUpPriceGrid(recyclerView: RecyclerView) {

        // With five columns and five items, the four presets and the custom cell share one row,
        // and the custom cell is index 4.
        val priceGridLayoutManager = GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false)
        items = ArrayList()
        items?.add(DonatePrice(100))
        items?.add(DonatePrice(500))
        items?.add(DonatePrice(2000))
        items?.add(DonatePrice(5000))
        // Must stay the last item: onSelfDefineItemClicked and onItemClick find the custom cell at
        // itemCount - 1.
        items?.add(EmptyHintEntity(str(R.string.text_self_define)))

        adapter = MultiTypeAdapter(items ?: emptyList())
        adapter?.register(DonatePrice::class.java, DonatePriceViewBinder { index, price ->
            onItemClick(index, price)
        })
        adapter?.register(EmptyHintEntity::class.java, DonatePriceSelfDefineViewBinder().setListener(this))

        recyclerView.adapter = adapter
        recyclerView.layoutManager = priceGridLayoutManager
        val space = dip(5)

        val spanCount = if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            2
        else
            3

        recyclerView.addItemDecoration(PriceItemDecoration(space, spanCount))

    }

    private fun setupBottomBar() {
        donateBottomView.bindData(0)
    }

    private fun setUpCheckedGroup() {
        val donateAmountSelectView = this
        // Any check change in the group rebinds the bar. getSelectedPrice returns selectPrice
        // while the group is visible, and the self-defined amount otherwise.
        checkedGroup.setOnChildCheckedChangeListener { _, _ ->
            donateBottomView.bindData(donateAmountSelectView.getSelectedPrice().toInt() / 100)
        }
    }

    private fun initCheckedItem() {
        // View holders do not exist until the grid is laid out, so the first cell is checked just
        // before the first draw. If it is still unbound, nothing is checked.
        price.doOnPreDraw {
            price.findViewHolderForAdapterPosition(0)?.let {
                (it.itemView as DonatePriceView).checked = true
                // oldIndex is set to 0 before onItemClick(0, 100), so that call sees an unchanged
                // index and skips unchecking a previous cell.
                oldIndex = 0
                onItemClick(0, 100)
                it.itemView.isSelected = true
            }
        }
    }

    private fun setUpEditText() {
        val selfDefineView = this
        editAmount.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideKeyBoard(editAmount)
                // Pressing Done acts like tapping the donate button. Returning false leaves the
                // default editor-action handling in place.
                donateBtn?.performClick()
            }
            false
        }

        editAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // An empty or unparsable field gives -1F, and -1 / 100 in integer division is 0.
                // "1500" gives 150000F, then 1500, which is clamped below.
                val inputAmount = selfDefineView.getSelfDefineAmount().toInt() / 100
                var calculateAmount = inputAmount

                if (inputAmount < 0) {
                    calculateAmount = 0
                } else if (inputAmount > 999) {
                    // Replacing the text fires this watcher again. The second pass reads 999, so
                    // it does not loop. setSelection(3) moves the cursor to the end.
                    editAmount.setText("999", TextView.BufferType.EDITABLE)
                    editAmount.setSelection(3)
                    calculateAmount = 999
                }

                donateBottomView.bindData(calculateAmount)
            }
        })
    }

    fun getSelectedPrice(): Float {
        // The unit is 1/100 in both cases. Preset 2000 returns 2000F, and "20" typed in the field
        // returns 2000F as well.
        return if (checkedGroup.visibility == View.VISIBLE) selectPrice.toFloat() else getSelfDefineAmount()
    }

    private fun getSelfDefineAmount(): Float {
        return try {
            if (editAmount.text.isNotEmpty()) {
                // Rounds to a whole number before scaling, so "12.6" would give 1300F. Any parse
                // failure returns -1F.
                Math.round(editAmount.text.toString().toDouble()) * 100F
            } else {
                -1F
            }
        } catch (e: Throwable) {
            -1F
        }
    }

    fun isSelfDefine(): Boolean {
        return isSelfDefinePanel
    }

    fun isInitPriceGroup(): Boolean {
        return !isSelfDefinePanel
    }

    fun setPanelSwitchListener(listener: PricePanelSwitchListener): DonateAmountSelectView {
        this.listener = listener

        return this
    }


    /**
     * Binds the bar with p / 100 and records p. When the index changes, it unchecks the cell at
     * oldIndex, and if that cell was the custom one it resets it to the self-define label and
     * clears customPriceHint.
     */
    fun onItemClick(index: Int, p: Int) {
        donateBottomView.bindData(p / 100)

        selectPrice = p
        if (index != oldIndex) {
            // Requires the previous cell's holder to be bound. The non-null assertion throws if it
            // is not.
            price.findViewHolderForAdapterPosition(oldIndex)!!.itemView.let {
                (it as DonatePriceView).checked = false
                if (price.adapter?.itemCount == oldIndex + 1) {
                    (it as DonatePriceView).price = 0
                    it.customPrice = str(R.string.text_self_define)
                    customPriceHint = ""
                }
            }
            oldIndex = index
        }
    }

    inner class PriceItemDecoration(var space: Int, var count: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            val position = parent.getChildLayoutPosition(view)

            // Each item gets space on both sides, so neighbouring cells sit 2 × space apart. It
            // also gets 5dp below and no top offset.
            outRect.left = space
            outRect.right = space
            outRect.top = 0
            outRect.bottom = 5.dp

        }
    }


    private var onDonateBtnClickedListener: DonateBtnClickedListener? = null

    /**
     * Returns this so the setter calls can be chained with setPanelSwitchListener.
     */
    fun setDonateBtnClickedListener(listener: DonateBtnClickedListener): DonateAmountSelectView {
        onDonateBtnClickedListener = listener

        return this
    }

    fun getAccountName(): CharSequence {
        // Builds a label followed by a full-width colon, a space and the current user's display
        // name.
        return RichText()
                .append(R.string.text_donate_account)
                .append('：')
                .append(' ')
                .append(userRepo.getUserInfo().getDisplayName())
    }

    fun setDonateSecretly(donateSecretly: Boolean) {
        isDonateSecretly = donateSecretly
    }

    fun isDonateSecretly(): Boolean {
        return false
    }

    /**
     * One callback covers both directions. onSelfDefineItemClicked and backToInitPricePanel set
     * isSelfDefine before calling it, so the receiver can read that flag to tell which panel is
     * now shown.
     */
    interface PricePanelSwitchListener {
        fun onPricePanelSwitch()
    }

    interface DonateBtnClickedListener {
        fun onDonateBtnClicked()
    }
}
