package com.talderex.book.reader.activity

/** Carries a [DoubanLogin] on the event bus to the view or page that started the sign-in. */
class DoubanLoginWrapper(val data: DoubanLogin)
