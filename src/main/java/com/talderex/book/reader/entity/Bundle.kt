package com.talderex.book.reader.entity

/**
 * A bundle of works, as the header of its profile page shows it: the bundle as a works.
 */
class Bundle(val data: WorksV1)
