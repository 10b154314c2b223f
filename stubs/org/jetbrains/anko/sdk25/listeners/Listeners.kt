// Stands in for Anko's listener helpers (org.jetbrains.anko:anko-sdk25-listeners 0.10.8), not
// served by any registry; clicks go through the tree's own *Closure0 listener classes.
package org.jetbrains.anko.sdk25.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

fun View.onClick(l: (v: View?) -> Unit) {
    setOnClickListener(Sdk25ListenersListenersSamIAndroidViewViewOnClickListenerClosure0(l))
}

fun View.onLongClick(l: (v: View?) -> Boolean) {
    setOnLongClickListener(Sdk25ListenersListenersSamIAndroidViewViewOnLongClickListenerClosure0(l))
}

fun SeekBar.onSeekBarChangeListener(init: __SeekBar_OnSeekBarChangeListener.() -> Unit) {
    setOnSeekBarChangeListener(__SeekBar_OnSeekBarChangeListener().apply(init))
}

class __SeekBar_OnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    private var _onProgressChanged: ((SeekBar?, Int, Boolean) -> Unit)? = null
    private var _onStartTrackingTouch: ((SeekBar?) -> Unit)? = null
    private var _onStopTrackingTouch: ((SeekBar?) -> Unit)? = null

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        _onProgressChanged?.invoke(seekBar, progress, fromUser)
    }

    fun onProgressChanged(listener: (SeekBar?, Int, Boolean) -> Unit) {
        _onProgressChanged = listener
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        _onStartTrackingTouch?.invoke(seekBar)
    }

    fun onStartTrackingTouch(listener: (SeekBar?) -> Unit) {
        _onStartTrackingTouch = listener
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        _onStopTrackingTouch?.invoke(seekBar)
    }

    fun onStopTrackingTouch(listener: (SeekBar?) -> Unit) {
        _onStopTrackingTouch = listener
    }
}

fun TextView.textChangedListener(init: __TextWatcher.() -> Unit) {
    addTextChangedListener(__TextWatcher().apply(init))
}

class __TextWatcher : TextWatcher {
    private var _beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var _onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var _afterTextChanged: ((Editable?) -> Unit)? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        _beforeTextChanged?.invoke(s, start, count, after)
    }

    fun beforeTextChanged(listener: (CharSequence?, Int, Int, Int) -> Unit) {
        _beforeTextChanged = listener
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        _onTextChanged?.invoke(s, start, before, count)
    }

    fun onTextChanged(listener: (CharSequence?, Int, Int, Int) -> Unit) {
        _onTextChanged = listener
    }

    override fun afterTextChanged(s: Editable?) {
        _afterTextChanged?.invoke(s)
    }

    fun afterTextChanged(listener: (Editable?) -> Unit) {
        _afterTextChanged = listener
    }
}
