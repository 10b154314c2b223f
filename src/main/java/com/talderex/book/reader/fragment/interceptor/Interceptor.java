package com.talderex.book.reader.fragment.interceptor;

import android.content.Intent;

import com.talderex.book.reader.app.PageOpenHelper;

/**
 * Lets a caller decide whether and how a page opens; implementations must call open themselves to
 * proceed.
 */
public interface Interceptor {
     void performShowAsActivity(PageOpenHelper pageOpenHelper, Intent intent);

     /**
      * For a sheet or dialog, shown without an activity of its own: true when the interceptor
      * takes over (and the sheet does not show), false to let it show.
      */
     default boolean interceptShow(PageOpenHelper pageOpenHelper) {
          return false;
     }
}
