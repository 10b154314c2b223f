/*
 * Adapts a lambda to View.OnClickListener, passing it each clicked view.
 */
package com.talderex.book.reader.fragment

import android.view.View

class PurchaseBottomFragmentOnClickListener(private val function: (View) -> Any) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
