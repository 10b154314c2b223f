/*
 * Returns the same captured fragment on every call, serving as a fixed owner supplier.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment

class BaseEditFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = thisViewModels
}
