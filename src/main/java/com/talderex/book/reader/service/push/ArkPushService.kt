package com.talderex.book.reader.service.push

import com.igexin.sdk.PushService

/**
 * Push SDK service subclass with no added behaviour.
 */
class ArkPushService : PushService()
