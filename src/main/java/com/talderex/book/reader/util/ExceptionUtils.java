/*
 * Walks an exception's cause chain to answer three questions: whether any link has a given type,
 * which link that is, and what the first non-empty human-readable message is. The message lookup
 * has overloads that fall back to a default text or a string resource id.
 */
package com.talderex.book.reader.util;

import com.talderex.book.reader.exception.HumanReadable;

public class ExceptionUtils {
	/**
	 * 通过异常和其子异常的类来判断异常的原因， 避免异常层层嵌套带来的判断失败. 小技巧：可通过 log 来查看原始异常信息
	 */
	public static boolean isCausedBy(Throwable e, Class<? extends Throwable> k) {
		// Starts at e itself, so the outer exception can match as well as its causes; a null e
		// returns false at once.
		for (Throwable t = e; t != null; t = t.getCause()) {
			if (ReflectionUtils.isInstanceOf(t, k)) {
				return true;
			}
		}

		return false;
	}

	public static <T extends Throwable> T getCauseByType(Throwable e, Class<T> k) {
		for (Throwable t = e; t != null; t = t.getCause()) {
			if (ReflectionUtils.isInstanceOf(t, k)) {
				return (T) t;
			}
		}

		return null;
	}

	public static CharSequence getHumanReadableMessage(Throwable e) {
		int i = 0;
		for (Throwable t = e; t != null; t = t.getCause()) {
			if (t instanceof HumanReadable) {
				CharSequence msg = ((HumanReadable) t).getHumanReadableMessage();
				if (StringUtils.isNotEmpty(msg)) {
					return msg;
				}
			}
			// Prevent infinite loop
			if (i > 5) {
				return "";
			}
			i++;
		}

		return "";
	}

	public static CharSequence getHumanReadableMessage(Throwable e, CharSequence defaultMsg) {
		CharSequence message = getHumanReadableMessage(e);
		if (!StringUtils.isEmpty(message)) {
			return message;
		}
		return defaultMsg;
	}

	public static CharSequence getHumanReadableMessage(Throwable e, int defaultMsgId) {
		// The id is resolved through Res only to build the fallback text.
		return getHumanReadableMessage(e, Res.getString(defaultMsgId));
	}

	public static void addSuppressed(Throwable addto, Throwable added) {
		if (addto != null && added != null) {
			addto.addSuppressed(added);
		}
	}

}
