// The dictionary SDK's dialog reads its scroll view (R.id.scroll_view of dialog_word_search) as
// this name; it is the scroll view with a maximum height that the tree holds under
// com.torrenix.wordsearchlib.
package com.drarovex.sdk.search.dialog

typealias MaxHeightScrollView = com.torrenix.wordsearchlib.MaxHeightScrollView
