package com.talderex.book.reader.fragment.interceptor;

import android.content.Intent;

import com.talderex.book.reader.app.PageOpenHelper;

/**
 * Lets a caller decide whether and how a page opens; implementations must call open themselves to
 * proceed.
 */
public interface Interceptor {
     void performShowAsActivity(PageOpenHelper pageOpenHelper, Intent intent);
}
