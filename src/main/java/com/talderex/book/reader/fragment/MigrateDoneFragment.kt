/*
 * Shows the frag_migrate_done layout through a view binding, and at construction calls
 * disableForceDark and transparentStatusBar(true), so both run before any view is created.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragMigrateDoneBinding
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.viewBindingFragment

class MigrateDoneFragment : BaseFragment(R.layout.frag_migrate_done) {
    private val binding by viewBindingFragment(FragMigrateDoneBinding::bind)

    init {
        disableForceDark()
        transparentStatusBar(true)
    }
}
