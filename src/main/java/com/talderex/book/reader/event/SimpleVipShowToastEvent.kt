package com.talderex.book.reader.event

/**
 * 用 Tip 飘出来的 Toast
 */
data class SimpleVipShowToastEvent(
  val withAnimation: Boolean = false,
  val text: String,
  val icon : String?
  )
