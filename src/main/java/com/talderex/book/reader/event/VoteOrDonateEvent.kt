/*
 * Wraps one WorksV1 object; as a data class, its equality follows that object.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.entity.WorksV1

data class VoteOrDonateEvent(val works: WorksV1)
