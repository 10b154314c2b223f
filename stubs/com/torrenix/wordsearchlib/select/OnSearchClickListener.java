package com.torrenix.wordsearchlib.select;

/**
 * Stands in for the word-search SDK's selection listener (not served by any registry): the text
 * chosen for a lookup.
 */
public interface OnSearchClickListener {
    void onSearchClick(CharSequence text);
}
