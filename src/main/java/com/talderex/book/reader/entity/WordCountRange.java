/*
 * Describes a word-count filter, with Integer.MAX_VALUE meaning no upper bound. convertToString
 * turns it into a label counted in units of ten thousand words.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.util.RichText;
import com.talderex.book.reader.util.StringUtils;
import com.talderex.book.reader.util.Utils;

public class WordCountRange {

    private int mMinWordCount;
    private int mMaxWordCount;

    public WordCountRange(int minWordCount, int maxWordCount) {
        this.mMinWordCount = minWordCount;
        this.mMaxWordCount = maxWordCount;
    }

    public int getMinWordCount() {
        return mMinWordCount;
    }

    public int getMaxWordCount() {
        return mMaxWordCount;
    }

    /**
     * False for (0, 0) and (0, MAX_VALUE); true for any positive minimum, and for a positive
     * finite maximum such as (0, 50000).
     */
    public boolean hasWordCountLimit() {
        return (mMinWordCount > 0 || mMaxWordCount > 0) && (mMinWordCount > 0 || mMaxWordCount != Integer.MAX_VALUE);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof WordCountRange) {
            WordCountRange priceRange = (WordCountRange) o;
            return priceRange.getMinWordCount() == mMinWordCount
                    && priceRange.getMaxWordCount() == mMaxWordCount;
        }
        return false;
    }

    @Override
    public String toString() {
        return StringUtils.format("PriceRange: %s - %s",
                Utils.formatPrice(mMinWordCount), Utils.formatPrice(mMaxWordCount));
    }

    public CharSequence convertToString() {
        CharSequence priceString;
        // word counts expressed in units of ten thousand
        int minWan = mMinWordCount / 10000;
        int maxWan = mMaxWordCount / 10000;
        if (mMinWordCount <= 0 && mMaxWordCount <= 0) {
            priceString = "全部";
        } else if (mMinWordCount <= 0 && mMaxWordCount == Integer.MAX_VALUE) {
            priceString = "";
        } else if (minWan <= 0 && maxWan > 0) {
            priceString = new RichText().append(String.valueOf(maxWan)).append(' ').append("万字以下");
        } else if (mMinWordCount > 0 && mMaxWordCount == Integer.MAX_VALUE) {
            priceString = new RichText().append(String.valueOf(minWan)).append(' ').append("万字以上");
        } else {
            // Example: (10000, 50000) gives 1-5 万字. Because of the rounding, (0, 5000) also falls
            // through to here and gives 0-0 万字.
            priceString = new RichText()
                    .append(String.valueOf(minWan))
                    .append('-').append(String.valueOf(maxWan)).append(' ').append("万字");
        }
        return priceString;
    }


}
