/*
 * Describes a price filter as inclusive bounds, with Integer.MAX_VALUE meaning no upper bound.
 * convertToString builds the label shown for the filter.
 */
package com.talderex.book.reader.entity;

import com.talderex.book.reader.util.RichText;
import com.talderex.book.reader.util.StringUtils;
import com.talderex.book.reader.util.Utils;

public class PriceRange {
    private int mMinPrice;
    private int mMaxPrice;
    /**
     * Marks a limit that the two bounds alone do not express; only hasPriceLimit reads it.
     */
    private boolean otherLimit;

    public PriceRange(int minPrice, int maxPrice, boolean otherLimit) {
        this.mMinPrice = minPrice;
        this.mMaxPrice = maxPrice;
        this.otherLimit = otherLimit;
    }

    public int getMinPrice() {
        return mMinPrice;
    }

    public int getMaxPrice() {
        return mMaxPrice;
    }

    public boolean hasPriceLimit() {
        // A minimum of 0 and a maximum of Integer.MAX_VALUE count as no limit, unless otherLimit
        // is set.
        return mMinPrice != 0 || mMaxPrice != Integer.MAX_VALUE || otherLimit;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PriceRange) {
            PriceRange priceRange = (PriceRange) o;
            return priceRange.getMinPrice() == mMinPrice
                    && priceRange.getMaxPrice() == mMaxPrice;
        }
        return false;
    }

    @Override
    public String toString() {
        return StringUtils.format("PriceRange: %s - %s",
                Utils.formatPrice(mMinPrice), Utils.formatPrice(mMaxPrice));
    }

    /**
     * Branches are checked in order, so the first match wins. Example: (0, 0) gives the free
     * label; (0, MAX_VALUE) gives an empty string; (0, 500) gives the symbol-formatted 500 plus
     * the "and below" suffix; (300, MAX_VALUE) gives formatted 300 plus "元以上"; (300, 500) gives
     * both bounds joined by a dash and then 元.
     */
    public CharSequence convertToString() {
        CharSequence priceString;
        if (mMinPrice <= 0 && mMaxPrice <= 0) {
            priceString = "免费";
        } else if (mMinPrice <= 0 && mMaxPrice == Integer.MAX_VALUE) {
            priceString = "";
        } else if (mMinPrice <= 0 && mMaxPrice > 0) {
            priceString = new RichText().append(Utils.formatPriceWithSymbol(mMaxPrice)).append("及以下");
        } else if (mMinPrice > 0 && mMaxPrice == Integer.MAX_VALUE) {
            priceString = new RichText().append(Utils.formatPrice(mMinPrice)).append(" 元以上");
        } else {
            priceString = new RichText()
                    .append(Utils.formatPrice2(mMinPrice))
                    .append('-').append(Utils.formatPrice(mMaxPrice)).append(' ').append("元");
        }
        return priceString;
    }


}
