/*
 * Runnable singleton that asks MineRepo to refresh the mine info last-checked time.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.MineRepo

object MineFragmentOnViewCreatedClosure : Runnable {
    override fun run() {
        MineRepo.updateMineInfoLastCheckedTime()
    }
}
