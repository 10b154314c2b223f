/*
 * Preference screen inflated from lab_pref and given the title 实验室 when it is created.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import com.talderex.book.reader.R

class LabFragment : BasePreferenceFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addPreferencesFromResource(R.xml.lab_pref)

        setTitle("实验室")

    }

    /**
     * Only a Boolean true gives "enabled"; null or any other value gives "disabled".
     */
    private fun getAnalysisPostfix(newValue: Any?): String {
        return if (newValue == true) "enabled" else "disabled"
    }
}
