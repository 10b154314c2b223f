package com.torrenix.wordsearchlib.search;

public class WordSearchErrorCode {

    /**
     * Codes are negative so they are not confused with HTTP status codes.
     */
    public static final int ERROR_API_AUTH = -1000;//api权限问题
    public static final int ERROR_API_SEARCH = -1001;//api查询问题
    public static final int ERROR_DATA_PARSE = -1002;//return data parse error
    public static final int ERROR_SSL_HANDSHAKE = -1003;//SSLHandshakeException

}
