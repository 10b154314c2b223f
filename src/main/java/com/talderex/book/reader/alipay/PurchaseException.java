package com.talderex.book.reader.alipay;

/**
 * A purchase that could not be completed: the payment SDK failed, or its result could not be
 * confirmed.
 */
public class PurchaseException extends Exception {
    public PurchaseException(String message) {
        super(message);
    }

    public PurchaseException(Throwable cause) {
        super(cause);
    }
}
