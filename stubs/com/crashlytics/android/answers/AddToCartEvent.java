// Stands in for Crashlytics Answers' AddToCartEvent (com.crashlytics.android.answers), not
// served by any registry.
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class AddToCartEvent extends AnswersEvent<AddToCartEvent> {
    public AddToCartEvent putItemId(String itemId) {
        attributes.put("itemId", itemId);
        return this;
    }

    public AddToCartEvent putItemName(String itemName) {
        attributes.put("itemName", itemName);
        return this;
    }

    public AddToCartEvent putItemType(String itemType) {
        attributes.put("itemType", itemType);
        return this;
    }

    /**
     * Keeps the BigDecimal as given, unlike Answers, which stores the price in micros.
     */
    public AddToCartEvent putItemPrice(BigDecimal itemPrice) {
        attributes.put("itemPrice", itemPrice);
        return this;
    }

    public AddToCartEvent putCurrency(Currency currency) {
        attributes.put("currency", currency);
        return this;
    }
}
