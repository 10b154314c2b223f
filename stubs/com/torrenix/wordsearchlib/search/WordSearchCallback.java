package com.torrenix.wordsearchlib.search;

/**
 * Stands in for the word-search SDK's lookup callback (not served by any registry): the found
 * entry, or an error code and message.
 */
public interface WordSearchCallback {
    void onSuccess(WordSearchContentBean contentBean);

    void onFailed(int code, String message);
}
