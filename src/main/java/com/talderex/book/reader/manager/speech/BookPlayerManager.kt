/*
 * Holds process-wide speech-player state in a companion object: the saved speaker, works id, speed
 * and flags kept in device preferences, the live play state, and the currently selected player.
 * getBookPlayer picks TTSSpeechManager or LLMSpeechManager depending on whether the book allows
 * LLM speech, releases the previous player if it was still running, and keeps the choice as
 * currentPlayer. getSupportSpeaker and getSupportSpeaker2 choose a speaker list for a works from
 * its cached Manifest and works record, and getSp picks the default speaker from that list.
 * shouldClean and shouldClose compare a works id with the current player's worksData.
 */
package com.talderex.book.reader.manager.speech

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.R
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.SpeechTimbre
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.WorksManager
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class BookPlayerManager {

    companion object {
        const val SPEECH_NAME = "book_speaker_name_v2"
        const val SPEECH_WORKS_id = "speech_works_id_v2"
        const val SP_HAS_PLAYER = "sp_has_player_2"

        var reset = false

        fun llmUsed(): Boolean {
            return Pref.ofDevices().getBoolean("llm_used", false)
        }

        fun getSpeed(): Int {
            return Pref.ofDevices().getInt("book_speed", 100)
        }

        fun setSpeed(s: Int) {
            Pref.ofDevices().set("book_speed", s)
        }

        // 当前人声
        fun getSpeaker(): String {
            // With no saved choice this returns "沉韵", which appears in allSpeakers and llmSpeakers
            // but not in ttsSpeakers or ttsSpeakers2.
            return Pref.ofDevices().getString(SPEECH_NAME, "沉韵")
        }

        /**
         * True only when the saved title matches an llmSpeakers title; the default "沉韵" gives
         * true, while "亲切男声" gives false.
         */
        val isLLMSpeaker : Boolean
           get() {
               val speaker = getSpeaker()
               return llmSpeakers.any { it.title == speaker }
           }

        fun setSpeaker(name: String) {
            Pref.ofDevices().set(SPEECH_NAME, name)
        }

        /**
         * Both conditions must hold: a set flag with the works id still at its default of -1 gives
         * false.
         */
        fun hasPlayer(): Boolean {
            return Pref.ofDevices().getBoolean(SP_HAS_PLAYER, false) && getSpeechWorks() > 0
        }

        /**
         * The JvmName keeps this getter from clashing with getSpeechWorks() on the JVM; the same
         * applies to isReaderLived and currentPlayer below.
         */
        @get:JvmName("speechWorksOf")
        val speechWorks: Int
            get() = getSpeechWorks()

        // 当前作品
        fun getSpeechWorks(): Int {
            return Pref.ofDevices().getInt(SPEECH_WORKS_id, -1)
        }

        var lastSpeaker = "沉韵"

        val playState = MutableLiveData(-1)

        fun getPlayerState(): LiveData<Int> {
            return playState
        }

        var readerState = Lifecycle.State.INITIALIZED
            set(value) {
                if (value != field) {
                    field = value
                }
            }

        /**
         * The reader counts as alive in any state between INITIALIZED and DESTROYED, that is
         * CREATED, STARTED or RESUMED.
         */
        @get:JvmName("isReaderLivedProperty") val isReaderLived: Boolean
            get() = readerState != Lifecycle.State.INITIALIZED && readerState != Lifecycle.State.DESTROYED
        fun isReaderLived() = isReaderLived

        /**
         * There is no replay, so a collector sees only values emitted after it subscribes; the
         * single extra buffer slot lets one emission go through without suspending while a
         * collector is busy.
         */
        val currentPosFlow = MutableSharedFlow<Position?>(0, 1)

        val currenChapter = MutableSharedFlow<SyntheticSpeechViewModel.CurrentChapter?>(0, 1)

        private var bookSpeechManagerProxy: BasePlayer? = null

        @get:JvmName("currentPlayerOf")
        val currentPlayer: BookPlayer?
            get() = bookSpeechManagerProxy

        fun getCurrentPlayer(): BookPlayer? = currentPlayer

        /**
         * A running player is released with clean set to false only when the choice changes;
         * picking the same player again releases nothing.
         */
        fun getBookPlayer(can_llm_tts: Boolean): BasePlayer {
            val newBookSpeechManager = if (!can_llm_tts) {
                ttsSpeechManager
            } else {
                llmSpeechManager
            }
            if (newBookSpeechManager != bookSpeechManagerProxy
            ) {
                if (bookSpeechManagerProxy?.isRuning == true) bookSpeechManagerProxy?.release(false)
            }
            Logger.d("player_change" + newBookSpeechManager)

            bookSpeechManagerProxy = newBookSpeechManager
            // The assertion holds because the field was given a non-null object on the line above.
            return bookSpeechManagerProxy!!
        }

        /**
         * States 3 and 4 and the initial -1 count as stopped, and every other value counts as
         * running.
         */
        val isRuning: Boolean
            get() {
                return playState.value != 3 &&
                        playState.value != 4 &&
                        playState.value != -1
            }

        /**
         * The lazy wrappers return the TTSSpeechManager and LLMSpeechManager objects themselves,
         * so every call to getBookPlayer shares the same two instances.
         */
        private val ttsSpeechManager by lazy { TTSSpeechManager }
        private val llmSpeechManager by lazy { LLMSpeechManager }

        val allSpeakers = listOf(
            SpeechTimbre(
                "male",
                "沉韵",
                "深沉磁性",
                R.drawable.icon_chen_yun
            ),
            SpeechTimbre(
                "female",
                "涵瑜",
                "优雅知性",
                R.drawable.icon_mu_shan
            ),
            SpeechTimbre(
                "x2_xiaohou",
                "亲切男声",
                "",
                R.drawable.icon_kind_male
            ),
            SpeechTimbre(
                "x2_xiaoxi",
                "说书男声",
                "",
                R.drawable.icon_story_male
            ),
            SpeechTimbre(
                "x2_xiaoyuan",
                "亲切女声",
                "",
                R.drawable.icon_kind_female
            )
        )

        /**
         * These three entries are the same speakers as the last three of allSpeakers.
         */
        val ttsSpeakers =
            listOf(
                SpeechTimbre(
                    "x2_xiaohou",
                    "亲切男声",
                    "",
                    R.drawable.icon_kind_male
                ),
                SpeechTimbre(
                    "x2_xiaoxi",
                    "说书男声",
                    "",
                    R.drawable.icon_story_male
                ),
                SpeechTimbre(
                    "x2_xiaoyuan",
                    "亲切女声",
                    "",
                    R.drawable.icon_kind_female
                )
            )

        // 大模型tts 支持平白
        val ttsSpeakers2 =
            listOf(
                SpeechTimbre(
                    "flat_male",
                    "平白",
                    "VIP 会员专享",
                    R.drawable.ic_pingbai
                ),
                SpeechTimbre(
                    "x2_xiaohou",
                    "亲切男声",
                    "",
                    R.drawable.icon_kind_male
                ),
                SpeechTimbre(
                    "x2_xiaoxi",
                    "说书男声",
                    "",
                    R.drawable.icon_story_male
                ),
                SpeechTimbre(
                    "x2_xiaoyuan",
                    "亲切女声",
                    "",
                    R.drawable.icon_kind_female
                )
            )

        // 大模型tts 支持平白
        val llmSpeakers =
            listOf(
                SpeechTimbre(
                    "flat_male",
                    "平白",
                    "自然流畅",
                    R.drawable.ic_pingbai
                ),
                SpeechTimbre(
                    "male",
                    "沉韵",
                    "深沉磁性",
                    R.drawable.icon_chen_yun
                ),
                SpeechTimbre(
                    "female",
                    "涵瑜",
                    "优雅知性",
                    R.drawable.icon_mu_shan
                )
            )

        // 大模型tts 支持平白
        val ebookLLMSpeakers =
            listOf(
                SpeechTimbre(
                    "flat_male",
                    "平白",
                    "自然流畅",
                    R.drawable.ic_pingbai
                )
            )
        /**
         * This is separate from playState and is read and written here only through setState and
         * getState.
         */
        private var state = SyntheticSpeechViewModel.State.idle

        fun setState(s: SyntheticSpeechViewModel.State) {
            state = s
        }

        fun getState(): SyntheticSpeechViewModel.State {
            return state
        }

        /**
         * A missing manifest skips the early return and fails the first test of the condition, so
         * it gets ttsSpeakers2 whatever the works record says.
         */
        fun getSupportSpeaker(worksId: Int): List<SpeechTimbre> {
            val manifest = Manifest.getFromCacheSafe(worksId)
            if (manifest != null && !manifest.can_llm_tts) return ttsSpeakers
            val works = WorksManager.getFromCacheSafe(worksId)
            // 可用大模型朗读的连载、系列或原创作品支持全部人声
            return if (manifest != null && manifest.can_llm_tts &&
                (manifest.isColumnOrSerial ||
                        (manifest?.root_kind == 0) ||
                        works?.isOriginal == true)
            ) {
                allSpeakers
            } else {
                 ttsSpeakers2
            }
        }

        /**
         * Same choice as getSupportSpeaker except for the fallback, which depends on VIP status:
         * VIP users get ttsSpeakers2, which starts with "平白", and others get ttsSpeakers.
         */
        private fun getSupportSpeaker2(worksId: Int): List<SpeechTimbre> {
            val manifest = Manifest.getFromCacheSafe(worksId)
            if (manifest != null && !manifest.can_llm_tts) return ttsSpeakers
            val works = WorksManager.getFromCacheSafe(worksId)
            // 可用大模型朗读的连载、系列或原创作品支持全部人声
            return if (manifest != null && manifest.can_llm_tts &&
                (manifest.isColumnOrSerial ||
                        (manifest?.root_kind == 0) ||
                        works?.isOriginal == true)
            ) {
                allSpeakers
            } else {
                if (userRepo.userInfo.isVip) ttsSpeakers2 else ttsSpeakers
            }
        }

        /**
         * Does not save its result with setSpeaker; for example, a non-VIP user with no cached
         * manifest gets ttsSpeakers, the default "沉韵" is not in that list, and so "亲切男声" is
         * returned.
         */
        fun getSp(worksId: Int) : SpeechTimbre {
            val supportSpeaker = getSupportSpeaker2(worksId)
            // Every list that getSupportSpeaker2 returns is a non-empty constant, so first()
            // always has an entry; only ttsSpeakers2 starts with "平白", so the first-use branch
            // needs the VIP fallback, and after the flag is set it is skipped for good.
            return if(supportSpeaker.first().title == "平白" && !isPingBaiUsed){ //平白的首次使用
                Pref.ofDevices().set("is_f_pingbai_used",true)
                supportSpeaker.first()

            }else {
                supportSpeaker.firstOrNull { it.title == getSpeaker() } ?: supportSpeaker.first()

            }
        }

         val isPingBaiUsed : Boolean
               get() = Pref.ofDevices()
              .getBoolean("is_f_pingbai_used", false)


        /**
         * False when there is no player or the player has no worksData, because null never equals
         * an Int.
         */
        fun shouldClean(worksId: Int): Boolean {
            return currentPlayer?.worksData?.value?.worksId == worksId
        }

        /**
         * Never true while a player is running; otherwise true when the ids differ, and also when
         * there is no player or no worksData, since null != worksId.
         */
        fun shouldClose(worksId: Int): Boolean {
            return if (isRuning) {
                false
            } else {
                currentPlayer?.worksData?.value?.worksId != worksId
            }
        }
    }

}
