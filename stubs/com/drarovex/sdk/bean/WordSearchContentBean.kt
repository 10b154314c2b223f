// Stands in for the beans of the dictionary SDK (com.drarovex.sdk.bean, not served by any
// registry): the answers of its search API as Gson reads them.
package com.drarovex.sdk.bean

import com.google.gson.Gson

/** The font a result is written in; the SDK fills the file addresses from the id. */
class FontBean {
    var id: String? = null
    var ttf: String? = null
    var woff: String? = null
}

/** One search's answer: the data as the API sent it, or a message when nothing was found. */
class WordSearchContentBean {
    var data: Any? = null
    var message: String? = null
    var font: FontBean? = null

    override fun toString(): String = Gson().toJson(this)
}

/** What the SDK hands to its callback: the HTTP code and the answer's body. */
class WordSearchContentInfoBean {
    var code: Int = 0
    var body: String? = null
}

/** A search by modules: the query, its corrected form, and the texts of each module. */
class SearchResultByModuleBean {
    var message: String? = null
    var data: Data? = null
    var font: FontBean? = null

    class Data {
        var query: String? = null
        var correctWord: String? = null
        var shiwen: Shiwen? = null
        var fields: Fields? = null
    }

    /** The module texts, as XML. */
    class Shiwen {
        var danzi: String? = null
        var yuci: String? = null
        var baike: String? = null
    }

    /** The modules' display names. */
    class Fields {
        var shiwen: String? = null
    }
}
