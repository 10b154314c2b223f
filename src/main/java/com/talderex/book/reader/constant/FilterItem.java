/*
 * Maps short option codes to display entries, each carrying a code, a Chinese label and one of the
 * BaseFilter key constants. Callers turn a code string into its shared Item through parse, or read
 * the code and Item straight from a constant.
 */
package com.talderex.book.reader.constant;

import com.talderex.book.reader.helper.BaseFilter;

public enum FilterItem {

    /**
     * Some codes repeat: NEW and NEW2 both use "new", and COMPREHENSIVE uses the empty string, so
     * a code alone does not always pick out one constant.
     */
    ALL("all", new Item("all", "全部", BaseFilter.KEY_FILTER)), COMPREHENSIVE(
            "", new Item("", "综合", BaseFilter.KEY_FILTER)), HOT("hot", new Item(
            "hot", "热度最高", BaseFilter.KEY_SORT)), LIB("lib", new Item("lib",
            "按收藏", BaseFilter.KEY_SORT)), NEW("new", new Item("new", "最近更新",
            BaseFilter.KEY_SORT)), NEW2("new", new Item("new", "最新上架",
            BaseFilter.KEY_SORT)), RATING("rating", new Item("rating", "评分最高（站内）",
            BaseFilter.KEY_SORT)), PRICE_ASC("price_asc", new Item("price_asc",
                    "价格最低", BaseFilter.KEY_SORT)), SALES("sales", new Item("sales",
                            "销量最高", BaseFilter.KEY_SORT)), BOOK_RATING("book_rating", new Item(
                                    "book_rating", "评分最高（豆瓣读书）", BaseFilter.KEY_SORT)), PRICE_DESC(
                                            "price_desc", new Item("price_desc", "价格最高",
                                                    BaseFilter.KEY_SORT)), KUDO("kudo", new Item("kudo",
                                                            "线上膝盖", BaseFilter.KEY_SORT)), MINE("mine", new Item("mine",
                                                                    "只看我的", BaseFilter.KEY_FILTER)), COMPETITION("competition", new Item(
                                                                            "competition", "「征文大赛读者评委」书评", BaseFilter.KEY_FILTER)), SCORE("score",
                                                                                    new Item("score", "最热", BaseFilter.KEY_SORT)), TIME("time", new Item("time",
                                                                                            "最新", BaseFilter.KEY_SORT)), CHAPTER("chapter", new Item("chapter", "章节正序",
                                                                                                    BaseFilter.KEY_SORT)), LONG("long", new Item("long", "长评",
                                                                                                            BaseFilter.KEY_LENGTH_TYPE));

    /**
     * Each constant builds one Item when the enum loads and hands out that same instance, so
     * writing to its public fields changes it for every later caller.
     */
    public static class Item {
        public String key;
        public String value;
        public String queryKey;

        public Item(String key, String value, String queryKey) {
            this.key = key;
            this.value = value;
            this.queryKey = queryKey;
        }
    }

    /**
     * In every constant listed, this holds the same string as item.key.
     */
    private final String key;
    private final Item   item;

    private FilterItem(String key, Item item) {
        this.key = key;
        this.item = item;
    }

    /**
     * Looks up by constant name, not by the key field: "hot" becomes "HOT" and yields HOT's Item,
     * "new" always yields NEW rather than NEW2, and "" matches no name and gives null. A null or
     * unknown key also gives null, since any Throwable is caught.
     */
    public static Item parse(String key) {
        try {
            return FilterItem.valueOf(key.toUpperCase()).item;
        } catch (Throwable e) {
            return null;
        }
    }

    public String getKey() {
        return key;
    }

    public Item getItem() {
        return item;
    }

}
