/*
 * Shows one account migration candidate with a checkbox as a FrameLayout row. bind fills in the
 * source, name and avatar and listens to the checkbox. Each change posts a MigrateCheckEvent with
 * the checked state and the bound candidate through EventBusUtils. Tapping anywhere on the row
 * forwards a click to the checkbox.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewMigrateAccountChoiceBinding
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.manager.ArkAccountManager

class MigrateCheck @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    var data: ArkAccountManager.Migrate.Candidate? = null
    val binding = ViewMigrateAccountChoiceBinding.inflate(inflator(), this, true)

    data class MigrateCheckEvent(val check: Boolean, val data: ArkAccountManager.Migrate.Candidate?)

    init {
        eventAwareHere()
        setOnClickListener {
            // Forwarding the click toggles the checkbox, which then runs the same listener as a
            // direct tap.
            binding.check.performClick()
        }
    }

    fun bind(candidate: ArkAccountManager.Migrate.Candidate) {
        data = candidate
        binding.des.text = "根据 ${candidate.via} 查询"
        binding.name.text = candidate.user.name
        binding.avatar.displayAvatar(candidate.user.avatar)
        // Each bind replaces the previous listener, and the event carries the data field as set by
        // the latest bind.
        binding.check.setOnCheckedChangeListener { _, isChecked ->
            EventBusUtils.post(MigrateCheckEvent(isChecked, data))
        }
    }

}
