/*
 * Holds the relative endpoint paths for the dictionary and poetry search service as compile-time
 * constants, so they can be used inside Retrofit annotations such as @GET(ApiAddress.BOOKS) in
 * ApiService.
 */
package com.drarovex.sdk.network

/**
 * 接口地址配置
 */
class ApiAddress {
    /**
     * Being const val in a companion object makes these compile-time constants, which annotation
     * arguments require.
     */
    companion object {
        /**
         * 字词类
         */
        const val BOOKS = "sdk/search/client" //常量，表示图书列表的API路径
        const val SEARCH_BASIC = "sdk/search/word/basic"//字词-基本查询-详情
        const val SEARCH_EXPLAIN = "sdk/search/book/explain/explain"//字词-释义-详情
        const val SEARCH_EXPLAIN_HEADWORD = "sdk/search/book/explain/headword"//字词-词头-详情
        const val SEARCH_EXPLAIN_FUZZY = "sdk/search/book/explain/fuzzy"//字词-模糊查询
        const val SEARCH_CHNTOENG = "sdk/search/book/explain/chinese_english"//常量，表示汉英查询的API路径
        const val SEARCH_ENGTOCHN = "sdk/search/book/explain/english"//常量，表示英汉查询的API路径
        /**
         * This path is also the common prefix of the explain paths above.
         */
        const val SEARCH_BY_BOOK = "sdk/search/book/explain" //常量，表示通过书籍查询的API路径
        const val SEARCH_CONTENT = "sdk/search/content" //常量，表示查询文本内容的API路径



        /**
         * 诗文类
         */
        const val SEARCH_POETRY = "sdk/poetry" //常量，表示诗词的API路径
        const val SEARCH_POETRY_AUTHOR = "sdk/poetry/author"//常量，表示诗词作者的API路径
        const val SEARCH_POETRY_TAGS = "sdk/poetry/tags"//常量，表示诗词标签的API路径
        const val SEARCH_YEAR = "sdk/search/epoch/conversion" //常量，表示年号转换的API路径
        const val SEARCH_STRUCTYPE = "sdk/search/qualitative"//常量，表示定性查询的API路径
        const val SEARCH_PLACE = "sdk/search/ancient_modern_place_name/basic" //常量，表示古今地名的API路径
    }
}
