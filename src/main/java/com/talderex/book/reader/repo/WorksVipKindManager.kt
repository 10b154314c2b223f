/*
 * Points the shared works-kind manager at the VIP kinds path with its own pref cache name.
 */
package com.talderex.book.reader.repo

object WorksVipKindManager : BaseWorksKindManager("works/vip/kinds", "pref_cache_works_vip_kind")
