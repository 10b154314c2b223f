/*
 * Function object whose every call returns a fresh MineRepo.get result as a Mine.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.Mine
import com.talderex.book.reader.repo.MineRepo

object MineFragmentRefreshCardInfoClosure : () -> Mine {
    override fun invoke() = MineRepo.get()
}
