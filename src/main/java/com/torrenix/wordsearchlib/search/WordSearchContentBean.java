/*
 * Holds the document XML and source label that WordSearchDialog.setHtmlContent renders.
 */
package com.torrenix.wordsearchlib.search;

/**
 * Html内容实体类
 */
public class WordSearchContentBean {
    public String docXml;//doc格式化后的xml，webView需要利用doc_xml_format.html来渲染
    public String docSource;//doc来源
}
