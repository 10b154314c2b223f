/*
 * Wraps one source card whose type string picks a marker class. The string constants in Type are
 * matched by getTypeClass, and typeClass runs data.type through it on each read. Callers can
 * therefore branch on a Class instead of comparing raw strings.
 */
package com.talderex.book.reader.entity.store

class SourceWidgetCardEntity(
    val data: SourceData
) : BaseIndexWidgetCardEntity() {
    object Type {
        val TEXT = "text"
        val LINK = "link"
        val REC = "rec"
        val PROMOTION = "promotion"
        val TOPIC = "topic"
        val ALG = "alg"
    }

    object Option {
        val CHANGE = "change"
        val DISLIKE = "dislike"
    }

    inner class SourceData(
        val title: String,
        val type: String,
        val uri: String,
        val text: String,
        val options: List<String>
    )

    var typeClass: Class<*>
        get() = getTypeClass(data.type)
        set(v) {
            /**
             * Assigning throws at run time. The property is var only in form, and its value always
             * comes from data.type.
             */
            throw UnsupportedOperationException("set method for typeClass is not supported")
        }

    companion object {
        /**
         * Any string not listed falls back to TextType. For example, "video" and "TEXT" (the match
         * is case-sensitive) both give the same marker as "text".
         */
        fun getTypeClass(type: String): Class<*> {
            return when (type) {
                Type.TEXT -> TextType::class.java
                Type.LINK -> LinkType::class.java
                Type.REC -> RecType::class.java
                Type.PROMOTION -> PromotionType::class.java
                Type.TOPIC -> TopicType::class.java
                Type.ALG -> AlgType::class.java
                else -> TextType::class.java
            }
        }
    }

    // 以下仅用作 getTypeClass 返回的类型标记，类内本身无实义
    abstract class TextType
    abstract class LinkType
    abstract class RecType
    abstract class PromotionType
    abstract class TopicType
    abstract class AlgType
}
