// Stands in for Anko's click helper (org.jetbrains.anko:anko-sdk27-listeners 0.10.8), not
// served by any registry.
package org.jetbrains.anko.sdk27.listeners

import android.view.View

fun View.onClick(l: (v: View?) -> Unit) {
    setOnClickListener { l(it) }
}
