package com.talderex.book.reader.network.exception;

import com.talderex.book.reader.exception.HumanReadable;

/**
 * A business error the server explains in its body; the message is meant for the user.
 */
public class ArkBizException extends BadRequestException implements HumanReadable {
    public ArkBizException(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    @Override
    public CharSequence getHumanReadableMessage() {
        return getMessage() == null ? super.getHumanReadableMessage() : getMessage();
    }
}
