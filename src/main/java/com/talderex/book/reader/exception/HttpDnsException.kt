/*
 * Exception that keeps the failing host as a field and also puts it into the message text.
 */
package com.talderex.book.reader.exception

class HttpDnsException(val host: String) : Exception("failed to get ip address over httpdns,host:$host")
