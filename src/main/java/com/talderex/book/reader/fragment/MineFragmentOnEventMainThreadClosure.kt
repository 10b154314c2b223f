/*
 * Runnable singleton that tells MineRepo to update the last-checked time of mine info.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.MineRepo

object MineFragmentOnEventMainThreadClosure : Runnable {
    override fun run() {
        MineRepo.updateMineInfoLastCheckedTime()
    }
}
