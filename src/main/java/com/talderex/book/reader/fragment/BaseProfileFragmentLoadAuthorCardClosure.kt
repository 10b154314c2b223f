package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.manager.WorksAgentManager
import com.talderex.book.reader.viewbinder.profile.ProfileColumnAuthorViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileEbookAuthorViewBinder
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel
import com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel

/**
 * Fetches the works' agent and adds the author (or publisher) card to the profile.
 */
internal class BaseProfileFragmentLoadAuthorCardClosure(
    private val worksData: WorksV2,
    private val fragment: BaseProfileFragment
) : suspend (AnkoAsyncContext<BaseProfileFragment>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<BaseProfileFragment>) {
        // Network call on the background context; the result may be null, and the UI block below
        // then adds no card.
        val agent = WorksAgentManager.getFromRemote(worksData.agentId)
        val works = worksData
        context.uiThread {
            // Column and serial works skip binder registration and pass the pre-included or
            // pre-rally flag so the card reflects that state.
            if (works.isColumnOrSerial) {
                // Returns if the agent could not be fetched, so no card is added in that case.
                agent ?: return@uiThread

                val titleVM = ColumnModuleTitleViewModel(
                    "作者",
                    false,
                    { _ ->
                        WorksAgentFragment().withArguments(
                            "key_agent_id" to agent.id
                        ).showAsActivity(fragment.view)
                    }
                )
                val authorVM = ProfileAuthorViewModel(
                    agent,
                    titleVM,
                    works.isPreIncludedWorks || works.isPreRallyWorks
                )
                fragment.insertOrUpdateItem(authorVM)
            } else {
                // The binder registered here decides how ProfileAuthorViewModel renders, so it
                // must be registered before the item is inserted; original works use the column
                // layout and the "作者" title, others use the ebook layout and "出版方".
                agent ?: return@uiThread
                val title = if (works.isOriginal) {
                    fragment.adapter.register(
                        ProfileAuthorViewModel::class.java,
                        ProfileColumnAuthorViewBinder()
                    )
                    "作者"
                } else {
                    fragment.adapter.register(
                        ProfileAuthorViewModel::class.java,
                        ProfileEbookAuthorViewBinder()
                    )
                    "出版方"
                }

                // The agent was checked before registration; a missing agent returned before the
                // card is built.
                agent!!

                val titleVM =
                    ColumnModuleTitleViewModel(title, false, { _ ->
                        WorksAgentFragment().withArguments(
                            "key_agent_id" to agent.id
                        ).showAsActivity(fragment.view)
                    })
                val authorVM = ProfileAuthorViewModel(agent, titleVM)
                fragment.insertOrUpdateItem(authorVM)
            }
        }
    }
}
