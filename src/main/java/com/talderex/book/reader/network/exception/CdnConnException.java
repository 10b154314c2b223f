package com.talderex.book.reader.network.exception;

/**
 * A download from the content network failed with the given status.
 */
public class CdnConnException extends RestServerException {
    public CdnConnException(int responseCode, String responseData) {
        super(responseCode, responseData);
    }
}
