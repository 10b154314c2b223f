/*
 * Carries one lookup's result code, raw response and word to the handler.
 */
package com.torrenix.wordsearchlib.search;

class WordSearchMsgBean {
    /**
     * -1000 token获取失败
     * -1001 查词获取失败
     * -1003 ssl错误
     */
    public int code;
    public String response;
    public String word;
}
