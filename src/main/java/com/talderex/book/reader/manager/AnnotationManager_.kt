package com.talderex.book.reader.manager

import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.entity.AnnotationRec
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.entity.NoteNotifiContent
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.event.ActiveNoteChangedEvent
import com.talderex.book.reader.event.AnnotationUpdatedEvent
import com.talderex.book.reader.event.CommentCreatedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.NoteFavStatusToggleEvent
import com.talderex.book.reader.event.ParaNoteAddedOrDeletedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.cache.PrefCache
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.JsonUtils
import org.json.JSONObject
import java.util.Date
import java.util.UUID

/**
 * Notes and underlines. The shared instance (AnnotationManager) answers for any note by its uuid
 * ("annotations/UUID": comments, favourites, reports, privacy); ofWorks(id) gives the manager of
 * one works ("works/ID/annotations"), which keeps the reader's own marks of that works on the
 * device under their uuid, so they show at once and offline, and sends each change to the server.
 */
open class AnnotationManager_ protected constructor(val worksId: Int, restPath: String) :
    BaseManager<Note>(restPath, Note::class.java) {

    constructor() : this(0, "annotations")

    /** The reader's own marks of the works, kept on the device. */
    private val myNotes by lazy { PrefCache("annotations_$worksId", Note::class.java) }

    /** The reader's own marks by package, in the order of the book; rebuilt by updateIndex(). */
    @Volatile
    private var index: Map<Int, List<Note>>? = null

    /** Any note by its uuid, wherever it is asked from. */
    private val byUuid: BaseManager<Note>
        get() = if (worksId == 0) this else AnnotationManager

    // ---- the note shown in the reader

    var activeNote: Note?
        get() = active
        @JvmName("changeActiveNote") set(value) = setActiveNote(value)

    fun setActiveNote(note: Note?) {
        active = note
        note?.let { EventBusUtils.post(ActiveNoteChangedEvent(it.worksId, it.uuid)) }
    }

    // ---- managers

    open fun ofWorks(worksId: Int): AnnotationManager_ = synchronized(managers) {
        managers.getOrPut(worksId) { AnnotationManager(worksId, "works/$worksId/annotations") }
    }

    open fun noteDetailManager(worksId: Int): AnnotationManager_ = ofWorks(worksId)

    fun readerNoteListManager(worksId: Int): AnnotationManager_ = ofWorks(worksId)

    // ---- the reader's own marks

    fun listAllMine(): List<Note> = myNotes.getAll().filter { !it.isDeleted }
        .sortedWith(compareBy<Note, Position?>(nullsLast()) { it.range?.startPosition })

    fun listAllMyAnnotations(): List<Note> = listAllMine().filter { it.isNote }

    fun listAllMyNotes(): List<Note> = listAllMine()

    fun listMyUnderlineByMarkStyle(vararg styles: Int): List<Note> =
        listAllMine().filter { it.isUnderline && it.mark_style in styles }

    fun getUnderlineCountByStyle(style: Int): Int = listMyUnderlineByMarkStyle(style).size

    val annotationCount: Int
        get() = listAllMyAnnotations().size

    /** My notes (not underlines) that take in the paragraph. */
    fun getNotesForParagraphByCurrentUser(paragraphId: Long): List<Note> =
        listAllMyAnnotations().filter { paragraphId in it.startParagraphId..it.endParagraphId }

    /** Sorts the reader's marks by package again, after a change or a new paging of the book. */
    fun updateIndex() {
        index = listAllMine().filter { it.isRangeValid }.groupBy { it.range.startPosition.packageId }
    }

    private fun indexed(): Map<Int, List<Note>> = index ?: run { updateIndex(); index!! }

    /** My underlines that touch the range. */
    fun getUnderlinesInRange(range: Range): List<Note> =
        indexed()[range.startPosition.packageId].orEmpty()
            .filter { it.isUnderline && Range.intersects(it.range, range) }

    /** My underline that covers the whole range, if there is one. */
    fun getUnderlinesFillsRange(range: Range): Note? = getUnderlinesInRange(range).firstOrNull {
        it.range.startPosition.compareTo(range.startPosition) <= 0 && it.range.endPosition.compareTo(range.endPosition) >= 0
    }

    fun getFromCache(uuid: UUID?): Note? = uuid?.let { myNotes.get(it.toString()) ?: getFromCacheSafe(it.toString()) }

    fun getByIdOrUuid(idOrUuid: String): Note = if (idOrUuid.contains("-")) {
        getFromCache(UUID.fromString(idOrUuid)) ?: byUuid.getFromRemote(idOrUuid)
    } else {
        getFromRemote(idOrUuid)
    }

    /** The next or previous note of mine in the book (or of anyone's, in the works' list). */
    fun getNextNote(note: Note?, currentUser: Boolean): Note? = neighbour(note, currentUser, 1)

    fun getPreviousNote(note: Note?, currentUser: Boolean): Note? = neighbour(note, currentUser, -1)

    private fun neighbour(note: Note?, currentUser: Boolean, step: Int): Note? {
        note ?: return null
        val notes = (if (currentUser) listAllMine() else listAll()).filter { it.isNote && it.isRangeValid }
        val at = notes.indexOfFirst { it.uuid == note.uuid }
        return if (at < 0) null else notes.getOrNull(at + step)
    }

    fun newUnderline(range: Range, style: Int): Note = newNote(Note().apply {
        type = Note.TYPE_UNDERLINE
        this.range = Range(range)
        mark_style = style
    })

    /** Changes the style of my underlines in the range; the rest of the range gets a new one. */
    fun updateUnderline(range: Range, style: Int) {
        val existing = getUnderlinesFillsRange(range)
        if (existing == null) {
            newUnderline(range, style)
            return
        }
        existing.mark_style = style
        existing.updateTime = Date()
        saveAndSend(existing, isNew = false)
    }

    /** Takes the range out of my underlines: those inside it go, those across it are cut. */
    fun cutUnderlinesInRange(range: Range) {
        for (u in getUnderlinesInRange(range)) {
            val before = u.range.startPosition.isBefore(range.startPosition)
            val after = u.range.endPosition.isAfter(range.endPosition)
            if (!before && !after) {
                deleteUnderline(u.uuid)
                continue
            }
            if (before && after) {
                newUnderline(Range(range.endPosition, u.range.endPosition), u.mark_style)
            }
            u.range = if (before) Range(u.range.startPosition, range.startPosition) else Range(range.endPosition, u.range.endPosition)
            u.updateTime = Date()
            saveAndSend(u, isNew = false)
        }
    }

    fun deleteUnderline(uuid: UUID?) {
        getFromCache(uuid)?.let { deleteNote(it) }
    }

    /** Keeps the note on the device at once and sends it to the server in the background. */
    fun newNote(note: Note): Note {
        note.uuid = note.uuid ?: UUID.randomUUID()
        note.worksId = if (worksId != 0) worksId else note.worksId
        note.packageId = note.range.startPosition.packageId
        note.createTime = note.createTime ?: Date()
        note.updateTime = note.createTime
        note.user = note.user ?: UserManager.getUserInfo()
        saveAndSend(note, isNew = true)
        EventBusUtils.post(ParaNoteAddedOrDeletedEvent(note.startParagraphId, note.endParagraphId, note.uuid,
            ParaNoteAddedOrDeletedEvent.Action.ADD))
        return note
    }

    /** Keeps the edited note on the device at once and sends the change in the background. */
    fun updateNote(note: Note) {
        note.updateTime = Date()
        saveAndSend(note, isNew = false)
    }

    private fun saveAndSend(note: Note, isNew: Boolean) {
        myNotes.add(note)
        updateIndex()
        doAsync({ Logger.ec(it) }) {
            if (isNew || note.serverId == null) addToRemote(note) else updateToRemote(note)
        }
    }

    /** Posts the note; the answer, with the server's id, replaces the copy on the device. */
    fun addToRemote(note: Note): Note {
        val saved = ofWorks(note.worksId).post(toParam(note))
        saved.uuid = saved.uuid ?: note.uuid
        if (note.worksId == worksId && myNotes.get(note.id) != null) {
            myNotes.add(saved)
            updateIndex()
        } else if (note.worksId == worksId) {
            // Deleted while the post was on its way, so the server's copy is deleted too.
            saved.serverId?.let { delete(it) }
        }
        return saved
    }

    private fun updateToRemote(note: Note): Note = ofWorks(note.worksId).update(note.serverId, toParam(note))

    /** Whether the server has not got the note yet. */
    fun isAnnotationLocalOnly(note: Note?): Boolean = note != null && note.serverId == null

    fun retryNewNote(note: Note?) {
        note?.let { addToRemote(it) }
    }

    fun deleteNote(note: Note?) {
        note ?: return
        ofWorks(note.worksId).apply {
            myNotes.delete(note.id)
            updateIndex()
        }
        deleteFromCache(note.id)
        note.serverId?.let { ofWorks(note.worksId).delete(it) }
        EventBusUtils.post(ParaNoteAddedOrDeletedEvent(note.startParagraphId, note.endParagraphId, note.uuid,
            ParaNoteAddedOrDeletedEvent.Action.DELETE))
        EventBusUtils.post(AnnotationUpdatedEvent(note.worksId, note.uuid, true))
    }

    fun deleteFromCache(note: Note) {
        myNotes.delete(note.id)
        deleteFromCache(note.id)
        updateIndex()
    }

    fun asyncDelete(uuid: String?) {
        uuid ?: return
        doAsync({ Logger.ec(it) }) {
            deleteNote(getFromCache(UUID.fromString(uuid)) ?: byUuid.getFromRemote(uuid))
        }
    }

    // ---- any note, by uuid

    fun get(uuid: UUID?): Note? = uuid?.let { getFromCache(it) ?: byUuid.get(it.toString()) }

    fun getFromRemote(uuid: UUID?): Note = byUuid.getFromRemote(uuid.toString())

    fun setNotePrivate(uuid: UUID, isPrivate: Boolean) {
        val privacy = if (isPrivate) Note.PRIVACY_PRIVATE else Note.PRIVACY_PUBLIC
        byUuid.update(uuid.toString(), RequestParam.json().append("privacy", privacy))
        getFromCache(uuid)?.let { local ->
            local.privacy = privacy
            ofWorks(local.worksId).myNotes.add(local)
        }
    }

    fun toggleFavStatus(note: Note) {
        val fav = byUuid.getSubManagerForId(note.uuid, "favorite", Note::class.java)
        if (note.hasFavorited) fav.deleteEntity() else fav.postOnly(null)
        note.hasFavorited = !note.hasFavorited
        note.nFavorites += if (note.hasFavorited) 1 else -1
        EventBusUtils.post(NoteFavStatusToggleEvent(note.worksId, note.uuid))
    }

    fun listFavUsers(uuid: UUID): Lister<UserInfo> =
        byUuid.getSubManagerForId(uuid, "favorite_users", UserInfo::class.java).list()

    fun getNoteReportManager(uuid: UUID?): BaseManager<Note> = byUuid.getSubManagerForId(uuid, "report")

    fun getNoteRecManager(idOrUuid: Any?): BaseManager<NoteNotifiContent> =
        byUuid.getSubManagerForId(idOrUuid, "rec", NoteNotifiContent::class.java)

    fun getRecByIdOrUuid(idOrUuid: String): AnnotationRec =
        byUuid.getSubManagerForId(idOrUuid, "rec", AnnotationRec::class.java).get()

    /** How many public notes each paragraph has, as the server counts them. */
    fun getNoteInfoForParagraphFromRemote(paragraphIds: List<Long>): JSONObject? = try {
        JSONObject(mRestClient.getSubClient("paragraph_notes_count", String::class.java)
            .getStringResult(RequestParam.queryString().append("paragraph_ids", paragraphIds.joinToString(","))))
    } catch (e: RestException) {
        throw DataLoadException(e)
    }

    /** Everyone's public notes of a paragraph, and those folded away. */
    fun listParaNotes(paragraphId: String): Lister<Note> =
        list().filter(DataFilter().append("paragraph_id", paragraphId))

    fun listHiddenParaNotes(paragraphId: String): Lister<Note> =
        list().filter(DataFilter().append("paragraph_id", paragraphId).append("hidden", true))

    // ---- comments

    fun listComments(uuid: UUID): Lister<CommentEntity> = commentsOf(uuid).list()

    fun listComments(id: Int): Lister<CommentEntity> = commentsOf(id).list()

    private fun commentsOf(idOrUuid: Any): BaseManager<CommentEntity> =
        byUuid.getSubManagerForId(idOrUuid, "comments", CommentEntity::class.java)

    fun newNoteComment(uuid: UUID, text: String?, gt: String?, ch: String?): CommentEntity =
        commentsOf(uuid).post(RequestParam.json().append("text", text)
            .appendIfNotEmpty("share_to", gt).appendIfNotEmpty("channel", ch)).also {
            EventBusUtils.post(CommentCreatedEvent(it.id.toIntOrNull() ?: 0, annotationUuid = uuid.toString()))
        }

    /** A reply that quotes another comment (refCid) of the note. */
    fun newCommentWithRef(annotationId: Int, text: String?, refCid: Int, gt: String?, ch: String?): CommentEntity =
        commentsOf(annotationId).post(RequestParam.json().append("text", text).append("ref_cid", refCid)
            .appendIfNotEmpty("share_to", gt).appendIfNotEmpty("channel", ch))

    fun deleteNoteComment(idOrUuid: Any?, commentId: Int) {
        commentsOf(idOrUuid ?: return).delete(commentId)
    }

    fun getNoteCommentReportClient(idOrUuid: Any?, commentId: Int): RestClient<String> =
        byUuid.restClient.getSubClientWithId(idOrUuid, "comments", String::class.java)
            .getSubClientWithId(commentId, "report")

    fun likeComment(comment: CommentEntity) {
        commentsOf(comment.targetId).getSubManagerForId(comment.id, "like").postOnly(null)
    }

    fun dislikeComment(comment: CommentEntity) {
        commentsOf(comment.targetId).getSubManagerForId(comment.id, "like").deleteEntity()
    }

    private fun toParam(note: Note): JsonRequestParam = RequestParam.json().apply {
        JsonUtils.getGson().toJsonTree(note).asJsonObject.entrySet().forEach { (k, v) -> append(k, v) }
    }

    companion object {
        @Volatile
        private var active: Note? = null
        private val managers = HashMap<Int, AnnotationManager_>()
    }
}
