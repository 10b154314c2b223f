package com.talderex.book.reader.event

/**
 * Posted when a third-party sign-in returns its open id; the login pages go on with it.
 */
class OpenIdAuthenticatedEvent(val openIdType: Int, val openId: String, val openIdAccessToken: String)
