/*
 * Cleans dictionary markup text by removing line breaks and tabs, then choosing a TextRegexUtils
 * parser based on which tags appear, and finally dropping empty parentheses. getInstance caches a
 * ParseXmlUtil in a field of the object it is called on.
 */
package com.drarovex.sdk.utils

/**
 * @Description: 解析工具类
 */
class ParseXmlUtil {

    private var parseXmlUti: ParseXmlUtil? = null

    //搜索类型
    private val searchType: String = ""

    fun getInstance(): ParseXmlUtil? {
        if(parseXmlUti == null) {
            parseXmlUti = ParseXmlUtil()
        }
        return parseXmlUti
    }
    /**
     * 词典结果
     * @param content
     * @param filePath
     * @return
     */
    fun setWordXmlContent(content: String, filePath: String?): String {
        var value = ""
        value = content.replace("\n", "")
        value = value.replace("[\\r\\n\\t]".toRegex(), "")

        // If any of the tags <pr, <infg or <posg is present, parseEnToCHStr is used; otherwise
        // italic tags are stripped first and parseWordStr is used.
        if (value.contains("<pr") || value.contains("<infg") || value.contains("<posg")) {
            value = TextRegexUtils.parseEnToCHStr(value)
        } else {
            value = value.replace("<italic>".toRegex(), "")
            value = value.replace("</italic>".toRegex(), "")
            value = TextRegexUtils.parseWordStr(value)
        }

        // Removes each literal "()"; for example, "go ()" becomes "go ".
        value = value.replace("\\(\\)".toRegex(), "")
        return value
    }
}
