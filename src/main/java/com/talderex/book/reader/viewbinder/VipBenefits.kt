/*
 * Gives the list one stateless item that the benefits card binder matches.
 */
package com.talderex.book.reader.viewbinder

object VipBenefits
