// Stands in for the click helper of Anko 0.9 (org.jetbrains.anko.onClick), not served by any
// registry.
package org.jetbrains.anko

import android.view.View

fun View.onClick(l: (v: View?) -> Unit) {
    setOnClickListener { l(it) }
}
