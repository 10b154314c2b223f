/*
 * Shows a bottom sheet with a picker of nine speech speeds, preselects the entry whose value
 * equals the speed passed in, and reports the chosen value through the callback only when OK is
 * tapped. The picker's selection listener keeps nowIndex current, and the OK handler reads the
 * entry at that index; the close icon and the cancel text only hide the sheet, leaving the
 * caller's speed unchanged.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.FragBottomSpeechSpeedBinding
import com.talderex.book.reader.entity.SpeechSpeed
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.fragment.base.ThemedBottomSheetDialogFragment

class SpeechSpeedFragment(
    private var speedValue: Int = 0,
    private val call: (Int) -> Unit = {}
) : ThemedBottomSheetDialogFragment() {

    lateinit var binding: FragBottomSpeechSpeedBinding

    // Index into the reversed list, so 5 is the 100 (1.0x) entry.
    private val defaultIndex = 5

    private var nowIndex = defaultIndex

    // Values are percentages of normal speed, and reversing puts the fastest first: index 0 is 300
    // and index 8 is 25.
    private val speechSpeeds: List<SpeechSpeed> = listOf(
        SpeechSpeed("0.25 倍", 25),
        SpeechSpeed("0.5 倍", 50),
        SpeechSpeed("0.75 倍", 75),
        SpeechSpeed("1.0 倍", 100),
        SpeechSpeed("1.25 倍", 125),
        SpeechSpeed("1.5 倍", 150),
        SpeechSpeed("2.0 倍", 200),
        SpeechSpeed("2.5 倍", 250),
        SpeechSpeed("3.0 倍", 300),
    ).reversed()

    private val speedStr: List<String>

    init {
        speedStr = speechSpeeds.map { it.displayName }
    }

    override fun onCreateDialogContentView(): View {
        // The binding must exist before initView and initListener run, since both reach into it.
        binding = FragBottomSpeechSpeedBinding.inflate(LayoutInflater.from(context), null, false)
        initView()
        initListener()

        return binding.root
    }

    private fun initView() {
        binding.run {
            owSpeechSpeed.setData(speedStr)
            // Resetting before the search means a speedValue missing from the list, such as 110,
            // leaves the 1.0x entry selected.
            nowIndex = defaultIndex
            owSpeechSpeed.setDefaultPosition(nowIndex)

            for (index in speechSpeeds.indices) {
                if (speechSpeeds[index].value == speedValue) {
                    nowIndex = index
                    owSpeechSpeed.setDefaultPosition(index)
                    break
                }
            }

            ivCancel.enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)
        }
    }

    private fun initListener() {
        binding.run {
            owSpeechSpeed.setOnOptionSelectedListener { index, _ ->
                nowIndex = index
            }
            ivCancel.setOnClickListener {
                hide()
            }
            tvCancel.setOnClickListener {
                hide()
            }
            tvOk.setOnClickListener {
                // The stored speedValue is updated too, so the value handed back always comes from
                // the list and never from the caller's input.
                speedValue = speechSpeeds[nowIndex].value
                call(speedValue)
                hide()
            }
        }
    }
}
