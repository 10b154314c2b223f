package com.talderex.book.reader.activity

/**
 * The reader's generated form (its intent builder and extras): [ReaderProxyActivity] is that
 * form of [ReaderActivity], so callers of `ReaderActivity_` get it.
 */
typealias ReaderActivity_ = ReaderProxyActivity
