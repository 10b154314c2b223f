/*
 * Builds a row of single-digit number cells, each an EditText in a FrameLayout over an underline
 * View, and makes them act as one captcha input. The init block reads XML attributes into the
 * public properties, then initView creates the cells and gives them one shared TextWatcher, focus
 * listener and key listener. These listeners keep currentPosition on the active cell: typing moves
 * focus forward, delete moves it back, and the underline colors follow focus unless isAllLineLight
 * is set. After every text change, the content that getContent joins from all cells in order goes
 * to whichever of the complete or not-complete listeners matches.
 */
package com.talderex.book.reader.lib.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.util.Utils

/**
 * Captcha input view, simulate input box
 */
class CaptchaEditText @JvmOverloads constructor(
        private val context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults for the matching XML attributes: a cell count, dp values for line height and
     * spacing, and sp for text size.
     */
    private val DEFAULT_INPUT_COUNT = 6
    private val DEFAULT_LINE_HEIGHT = 1
    private val DEFAULT_INPUT_SPACE = 15
    private val DEFAULT_LINE_SPACE = 8
    private val DEFAULT_TEXT_SIZE = 20

    /**
     *
     * Below properties can be set in xml
     *
     */
    // length of input
    var inputCount = DEFAULT_INPUT_COUNT
    // px
    var lineHeight: Int = 0
    // px
    var inputSpace: Int = 0
    // Focus color
    var lineFocusColor: Int = ContextCompat.getColor(getContext(), R.color.primary_alpha_200)
    // default color
    var lineDefaultColor: Int = ContextCompat.getColor(getContext(), R.color.gray)
    // px
    var lineSpace: Int = 0
    // sp
    var textSize = DEFAULT_TEXT_SIZE.toFloat()
    // cursor
    var mCursorDrawable = R.drawable.text_cursor

    /**
     *
     * Below are public methods
     *
     */

    fun clean() {
        // Each cleared cell runs the shared watcher, so a set not-complete listener is called once
        // per cell. currentPosition is left where it was.
        editTextList?.forEach { et -> et.setText("") }
    }

    fun isAllLineLight(): Boolean {
        return isAllLineLight
    }

    /**
     * Turning this on paints every underline with the focus color and stops the focus listener
     * from recoloring them. Turning it off leaves the colors as they are until the next focus
     * change.
     */
    fun setAllLineLight(allLineLight: Boolean) {
        isAllLineLight = allLineLight
        if (allLineLight) {
            for (view in underlineList!!) {
                view.setBackgroundColor(lineFocusColor)
            }
        }
    }

    /**
     * Empty cells add nothing to the result, so cells holding "1", "" and "3" give "13".
     */
    fun getContent(): String {
        if (editTextList == null) return ""
        val sb = StringBuilder()
        for (et in editTextList!!) {
            sb.append(et.text.toString())
        }
        return sb.toString()
    }

    fun setInputCompleteListener(inputCompleteListener: InputCompleteListener?) {
        this.inputCompleteListener = inputCompleteListener
    }

    fun setInputNotCompleteListener(inputNotCompleteListener: InputNotCompleteListener?) {
        this.inputNotCompleteListener = inputNotCompleteListener
    }

    /**
     *
     * Below are private parameters
     *
     */
    private var editTextList: MutableList<EditText>? = null
    private var underlineList: MutableList<View>? = null

    /**
     * Index of the focused cell, or of the cell a delete is about to clear. Every update keeps it
     * between 0 and the last cell index.
     */
    private var currentPosition: Int = 0

    private var isAllLineLight = false

    private var inputCompleteListener: InputCompleteListener? = null
    private var inputNotCompleteListener: InputNotCompleteListener? = null


    /**
     * The attributes are read once, before initView uses them to build the cells. Setting the
     * public properties later does not change cells that already exist.
     */
    init {
        val attributes = context.obtainStyledAttributes(
                attrs, R.styleable.CaptchaEditText)

        inputCount = attributes.getInteger(R.styleable.CaptchaEditText_captcha_input_count,
                DEFAULT_INPUT_COUNT)

        lineHeight = attributes.getDimension(R.styleable.CaptchaEditText_captcha_line_height, getDpF(DEFAULT_LINE_HEIGHT)).toInt()
        inputSpace = attributes.getDimension(R.styleable.CaptchaEditText_captcha_input_space, getDpF(DEFAULT_INPUT_SPACE)).toInt()
        lineSpace = attributes.getDimension(R.styleable.CaptchaEditText_captcha_line_to_text_space, getDpF(DEFAULT_LINE_SPACE)).toInt()
        // The dimension is read in px and divided by scaledDensity to get sp for setTextSize. The
        // 20 sp default is multiplied up first, so the division gives back 20.
        textSize = attributes.getDimension(R.styleable.CaptchaEditText_captcha_text_size, DEFAULT_TEXT_SIZE * resources.displayMetrics.scaledDensity) / resources.displayMetrics.scaledDensity
        lineFocusColor = attributes.getColor(R.styleable.CaptchaEditText_captcha_line_focus_color,
                ContextCompat.getColor(getContext(), R.color.primary_alpha_200))
        lineDefaultColor = attributes.getColor(R.styleable.CaptchaEditText_captcha_line_default_color,
                ContextCompat.getColor(getContext(), R.color.gray))
        mCursorDrawable = attributes.getResourceId(R.styleable.CaptchaEditText_captcha_cursor_drawable_color, R.drawable.text_cursor)

        attributes.recycle()

        initView()
    }

    /**
     * Init views and listeners
     */
    private fun initView() {
        // With a count of 0 or less no cells are built and both lists stay null, which is why
        // getContent and isInputComplete check for null.
        if (inputCount <= 0) return

        editTextList = ArrayList()
        underlineList = ArrayList()

        setOrientation(HORIZONTAL)
        gravity = Gravity.CENTER

        for (i in 0 until inputCount) {
            // A width of 0 with weight 1 splits the row's width evenly between the cells.
            val linLayParam = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)


            // Only cells after the first get a leading margin, so the gaps fall between cells and
            // not before the first one.
            if (i == 0) linLayParam.setMargins(0, 0, 0, 0) else linLayParam.setMargins(inputSpace, 0, 0, 0)

            // Framelayout contains underline and editext
            val flFrameLayout = FrameLayout(context)
            flFrameLayout.setLayoutParams(linLayParam)

            val editTextLp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val editText = EditText(context)
            editText.setBackground(null)
            // The bottom padding leaves lineSpace px between the digit and the underline at the
            // bottom of the frame.
            editText.setPadding(0, 0, 0, lineSpace)
            editText.setMaxLines(1)
            editText.setTextSize(textSize)
            editText.setTypeface(Typeface.DEFAULT_BOLD)
            // Each cell accepts one character, which is what lets the watcher move focus on after
            // a single digit.
            editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(1)))
            editText.setInputType(InputType.TYPE_CLASS_NUMBER)
            editText.setGravity(Gravity.CENTER)

            // Q and later have a public setter for the cursor drawable. Older versions set
            // TextView's private mCursorDrawableRes field by reflection; if that fails, the stack
            // trace is printed and the default cursor stays.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                editText.setTextCursorDrawable(mCursorDrawable)
            }else{
                try {
                    val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    f.isAccessible = true
                    f.set(editText, mCursorDrawable)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            editText.setLayoutParams(editTextLp)


            flFrameLayout.addView(editText)

            // The underline is lineHeight px tall and pinned to the bottom of the frame, inside
            // the EditText's bottom padding.
            val viewLp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight)
            viewLp.gravity = Gravity.BOTTOM
            val view = View(context)
            // Every underline starts gray; the focus listener later replaces this with
            // lineDefaultColor or lineFocusColor.
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.gray))

            view.setLayoutParams(viewLp)


            flFrameLayout.addView(view)

            addView(flFrameLayout)


            editTextList!!.add(editText)
            underlineList!!.add(view)
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Focus advances from currentPosition, which the focus listener keeps on the
                // focused cell, and the last cell never advances. Typing 4 into cell 2 of 6 sets
                // currentPosition to 3 and focuses cell 3.
                if (s.toString().length != 0 && currentPosition < editTextList!!.size - 1) {
                    editTextList!![++currentPosition].requestFocus()
                }
                // Both checks run after every change, including clears from clean or delete. At
                // most one of the two listeners fires, and it receives the joined content.
                val l = inputNotCompleteListener
                // check input status, trigger callbacks
                if (!isInputComplete() && l != null) {
                    l.inputNotComplete(this@CaptchaEditText, getContent())
                }

                if (isInputComplete() && inputCompleteListener != null) {
                    inputCompleteListener!!.inputComplete(this@CaptchaEditText, getContent())
                }
            }
        }

        // currentPosition moves to whichever cell reports isFocused. Unless isAllLineLight is set,
        // every underline is reset to the default color and only the line at currentPosition gets
        // the focus color.
        val onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            for (i in editTextList!!.indices) {
                if (editTextList!![i].isFocused) currentPosition = i
                if (!isAllLineLight) underlineList!![i].setBackgroundColor(lineDefaultColor)
            }
            if (!isAllLineLight) underlineList!![currentPosition].setBackgroundColor(lineFocusColor)
        }

        // Only delete is handled here. Both its down and up events are consumed, so the EditText
        // never deletes text by itself.
        val onKeyListener = OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action != KeyEvent.ACTION_DOWN) return@OnKeyListener true
                // When the current cell is empty, this walks back to the nearest earlier non-empty
                // cell and stops at 0 if there is none. With cells "1", "2", "", "" and
                // currentPosition 3, it stops at 1 and clears the 2. An empty cell 0 makes delete
                // do nothing.
                if (editTextList!![currentPosition].getText().toString().length == 0) {
                    if (currentPosition <= 0) return@OnKeyListener true
                    for (i in currentPosition downTo -1 + 1) {
                        currentPosition = i
                        if (editTextList!![currentPosition].getText().toString().length != 0
                        ) {
                            break
                        }
                    }
                }

                // Focus moves before the cell is cleared, so the focus listener updates
                // currentPosition first. The clear then runs the watcher, which sees empty text
                // and does not advance.
                editTextList!![currentPosition].requestFocus()
                editTextList!![currentPosition].text.clear()
                return@OnKeyListener true
            }

            false
        }

        for (et in editTextList!!) {
            et.addTextChangedListener(textWatcher)
            et.onFocusChangeListener = onFocusChangeListener
            et.setOnKeyListener(onKeyListener)
        }
        // Focus starts on the first cell. The listeners are attached just before this, so the
        // focus change goes through them.
        editTextList!![0].requestFocus()
    }

    /**
     * See if "input complete" condition is met
     */
    fun isInputComplete(): Boolean {
        // False when no cells were built. Otherwise true only when every cell holds a character.
        if (editTextList == null) return false
        for (et in editTextList!!) {
            if (et.text.toString().length == 0) {
                return false
            }
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The keyboard is requested half a second after the view is attached.
        postDelayed( { Utils.showKeyBoard(this@CaptchaEditText) }, 500)
    }

    /**
     * Input completion trigger interface
     */
    fun interface InputCompleteListener {
        /**
         * Called by the shared watcher with this view and the joined content once every cell is
         * filled.
         */
        fun inputComplete(et: CaptchaEditText, content: String)
    }

    /**
     * Input not complete trigger interface
     */
    fun interface InputNotCompleteListener {
        /**
         * Called by the shared watcher after any change that leaves at least one cell empty.
         */
        fun inputNotComplete(et: CaptchaEditText, content: String)
    }
}
