/*
 * Loads one work's detail container into data after a half-second delay, off the main thread. A
 * positive worksId is used directly. Otherwise the work is first looked up by columnId and its id
 * is used. Any failure posts null, so observers must treat null as a failed load.
 */
package com.talderex.book.reader.fragment.agentcenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.agentcenter.AgentWorksDetailContainer
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.repo.worksRepo
import kotlinx.coroutines.delay

class AgentManageViewModel : ViewModel() {
    val data = MutableLiveData<AgentWorksDetailContainer>()

    fun loadData(worksId: Int, columnId: Int) {
        doAsync({ throwable ->
            data.postValue(null)
        }) {
            delay(500)

            val workContainerData = if (worksId > 0) {
                AgentCenterRepo.WorksRepo.getWorksDetail(worksId)
            } else {
                //通过农场id查询作品id
                val mWorks = worksRepo.getWorksByLegacyColumnId(columnId)
                AgentCenterRepo.WorksRepo.getWorksDetail(mWorks.id)
            }

            data.postValue(workContainerData)
        }
    }

}
