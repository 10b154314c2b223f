package com.talderex.book.reader.alipay;

/**
 * An Alipay payment that did not go through; canceledByUser tells a user's cancel from a failure.
 */
public class AlipayException extends PurchaseException {
    private final boolean canceledByUser;

    public AlipayException(String message) {
        this(message, false);
    }

    public AlipayException(String message, boolean canceledByUser) {
        super(message);
        this.canceledByUser = canceledByUser;
    }

    public boolean getCanceledByUser() {
        return canceledByUser;
    }
}
