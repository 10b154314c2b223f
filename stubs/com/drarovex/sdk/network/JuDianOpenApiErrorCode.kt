// Stands in for the dictionary SDK's error codes (not served by any registry).
package com.drarovex.sdk.network

class JuDianOpenApiErrorCode {
    val ERROR_AUTH = 1001
    val ERROR_NET = 1002
    val ERROR_API_REQUEST_TIMEOUT = 1003
    val ERROR_SSL_HANDSHAKE = 1004
    val ERROR_OTHER = 1099
}
