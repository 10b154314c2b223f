/*
 * Profile data held as immutable data classes, nested ones included, with nullable properties
 * wherever a value may be absent.
 */
package com.talderex.book.reader.entity.profile

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * show_pre_profile and title are the only non-nullable top-level properties, so every instance
 * carries both.
 */
data class PreRallyInfo(
    val added_library_users: List<AddedLibraryUser>?,
    val agent: Agent?,
    val group: Group?,
    val more_works_url: String?,
    val related_works_list: List<RelatedWorks>?,
    val show_pre_profile: Boolean,
    val tip: String?,
    val title: Title,
    val topic: Topic?,
    val link: String?,
    val colors: RallyColors?
) : Identifiable {
    /**
     * Every instance reports the constant id 0 whatever its contents, so two different
     * PreRallyInfo values share one id.
     */
    override val id: Any
        get() = 0

    data class AddedLibraryUser(
        val avatar: String?,
        val id: String?,
        val name: String?
    )

    data class Agent(
        val avatar: String?,
        val id: String,
        val name: String
    )

    data class Group(
        val bg_color: String?,
        val color: String?,
        val name: String?,
        val url: String?,
        val icon: String?
    )

    data class RelatedWorks(
        val title: String,
        val agent_name: String,
        val works_id: String,
        val abstract: String
    )

    /**
     * bg_image must be non-null, while either colour may be absent.
     */
    data class Title(
        val color: String?,
        val bg_color: String?,
        val bg_image: String
    )

    data class Topic(
        val link: String,
        val name: String,
        val group_name: String
    )

    data class RallyColors(
        val bg_light:String?,
        val bg_badge_light:String?,
        val fg_light:String?,
        val on_bg_badge_light:String?
    )
}
