package com.talderex.book.reader.activity

/**
 * Hosts a speech player page (synthetic speech or audio book) shown as an activity of its own.
 */
class SyntheticSpeechPlayerActivity : GeneralFragmentActivity()

typealias AudioPlayerActivity = SyntheticSpeechPlayerActivity
