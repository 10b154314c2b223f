/*
 * Keeps a per-paragraph note-count cache for one works in a local database table.
 * preparePageNoteInfo runs in the background and first finds the page's paragraphs whose row is
 * missing or older than five minutes. It seeds missing rows with count "0" and touches update_time
 * on existing ones. It then fetches remote counts and stores each returned entry before invoking
 * the callback. Freshness is always judged from checkedTime against noteInfoValidateTime.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.entity.ParaNoteInfo
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.cache.DbCache
import com.talderex.book.reader.util.DateUtils
import java.util.Date

class NoteRepo(val worksId:Int) {
    private val annotationRepo = AnnotationManager.ofWorks(worksId)
    private val errorHandler: suspend (Throwable) -> Unit = { t : Throwable ->
        Logger.e(t)
    }

    /**
     * 5分钟
     */
    private val noteInfoValidateTime = 1000 * 60 * 5

    /**
     * 缓存带线注所有信息
     */
    private val mCache = object : DbCache<ParaNoteInfo>(ParaNoteInfo::class.java) {
    }


    /**
     * Returns the ids that still need loading, not a readiness flag. It walks paragraph indexes
     * startParaIndex..endParaIndex inclusive and keeps the ids lacking a fresh row. For example,
     * with range 4..6 and only paragraph 5 fresh, it yields the ids of 4 and 6. An unknown book
     * yields an empty list.
     */
    private fun isCurrentPageNoteInfoReady(pageNo:Int) : List<Long> {
        val book = Book.get(worksId) ?: return emptyList<Long>()
        val pageInfo = book.getPageInfo(pageNo)

        val pid : MutableList<Long> = mutableListOf()
        for(i in pageInfo.startParaIndex..pageInfo.endParaIndex){
            val chapterIndex = book.getChapterIndexByPage(pageNo)
            val paragraph = book.getParagraph(chapterIndex,i)
            // A null paragraph is skipped, so the returned list can be shorter than the index
            // range.
            paragraph?.let { pid.add(it.id) }
        }
        return pid.filter { !isParaNoteInfoAvailable(it) }
    }

    /**
     * 准备页面涉及到的所有段落笔记信息
     */
    fun preparePageNoteInfo(pageNo:Int,callback :()-> Unit){
        doAsync(errorHandler){
            val pid = isCurrentPageNoteInfoReady(pageNo)
            if(pid.isNotEmpty()){
                initNoteInfoForPara(pid)
                // A failed remote call becomes null, the loop below is skipped, and the seeded
                // rows remain.
                val remoteJsonObj = try {
                    annotationRepo.getNoteInfoForParagraphFromRemote(pid)
                } catch (e: Throwable) {
                    Logger.ec(e)
                    null
                }
                // Each key is a paragraph id string and its int value is the count. For example,
                // {"42":3} stores paragraphId "42" with count "3" and a new checkedTime.
                val its = remoteJsonObj?.keys()
                while (remoteJsonObj != null && its != null && its.hasNext()){
                    val pid = its.next()
                    val value = remoteJsonObj.getInt(pid)
                    val noteInfo = ParaNoteInfo()
                    noteInfo.worksId = worksId.toString()
                    noteInfo.paragraphId = pid
                    noteInfo.count = value.toString()
                    noteInfo.checkedTime = System.currentTimeMillis()
                    mCache.add(noteInfo)
                }
            }
            // Reached after the cache writes, including when the remote fetch failed, since that
            // failure is caught above.
            callback.invoke()
        }
    }

    /**本地未有数据的段落,以及本地过期的数据,执行本地存储行为,后续还要从服务器校验
     *
     */
    private fun initNoteInfoForPara(pids:List<Long>){

        // Paragraphs without a row get a default record. Those with a row only have their
        // update_time column written.
        val newNoteInfo = mutableListOf<ParaNoteInfo>()

        val pidList = mutableListOf<Long>()
        val pidListNeedsRemoteCheck = mutableListOf<Long>()

        pidList.addAll(pids.filter { !checkNoteInfoForPara(it) })
        pidList.forEach { paragraphId->
            val noteInfo = createDefaultNoteInfo(worksId)
            noteInfo.paragraphId = paragraphId.toString()
            newNoteInfo.add(noteInfo)
        }

        if(newNoteInfo.isNotEmpty()){
            newNoteInfo.forEach { noteInfo ->
                mCache.add(noteInfo)
            }
            newNoteInfo.clear()
        }

        // subtract returns a set, so duplicate ids are handled once.
        pidListNeedsRemoteCheck.addAll(pids.subtract(pidList))
        pidListNeedsRemoteCheck.forEach { pid->
            try {
                findNoteInfoForPara(pid)?.run {
                    val updateBuilder = mCache.dao!!.updateBuilder()
                    updateBuilder.where().eq("id",id)
                    updateBuilder.updateColumnValue("update_time",System.currentTimeMillis())
                    updateBuilder.update()
                }
            }catch (e:Throwable){
                Logger.ec(e)
            }

        }
    }


    fun isParaNoteInfoAvailable(pid:Long):Boolean{
        return try{
            // Yields true only when a row exists and its checkedTime is under 300000 ms old. A
            // missing row or a query exception gives false.
            findNoteInfoForPara(pid)?.run {
                DateUtils.millisElapsed(Date(checkedTime)) < noteInfoValidateTime
            }?:false
        }catch (e:Throwable){
            false
        }
    }

    /**
     * 获取段落的笔记信息
     */
    fun findNoteInfoForPara(paragraphId: Long):ParaNoteInfo?{
        // The paragraph id is used as the row's primary key.
        return mCache.dao!!.queryForId(paragraphId)
    }

    /**
     * 检查当前段落是否已经存在笔记信息
     */
    fun checkNoteInfoForPara(paragraphId: Long):Boolean{
        return try{
            // An exception counts as "no row", so the paragraph gets a default record.
            mCache.dao!!.idExists(paragraphId)
        }catch (e:Throwable){
            false
        }
    }



    /**
     * The parameter is the works id. The caller must set paragraphId.
     */
    private fun createDefaultNoteInfo(id:Int):ParaNoteInfo{
        val paraNoteInfo = ParaNoteInfo()
        paraNoteInfo.checkedTime = System.currentTimeMillis()
        paraNoteInfo.count = "0"
        paraNoteInfo.worksId = id.toString()
        return paraNoteInfo
    }



    /**
     * 删除对应book关联的段落笔记信息
     */
    fun removeNoteInfoForWorks(){
        val deleteBuilder = mCache.dao!!.deleteBuilder()
        // Removes every row whose works_id equals this repository's worksId.
        deleteBuilder.where().eq("works_id",worksId)
        deleteBuilder.delete()

    }

}
