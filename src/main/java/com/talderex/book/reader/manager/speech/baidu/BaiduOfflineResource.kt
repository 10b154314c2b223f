/*
 * Resolves where offline speech resource files live on device storage and fills that location from
 * the app's bundled assets. A voice type code picks a model file name, which is joined to the
 * directory from FilePath. copyAssetsFile copies the bdtts assets folder into the same directory,
 * so the paths returned here point at copied files only after it has run.
 */
package com.talderex.book.reader.manager.speech.baidu

import android.content.ContentValues
import android.util.Log
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.FileUtils
import java.io.IOException

@Deprecated("百度tts已停用")
object BaiduOfflineResource {
    val VOICE_FEMALE = "0"
    val VOICE_MALE = "1"
    val VOICE_PRETTY_MAIL = "3"
    val VOICE_PRETTY_FEMAL = "4"


    /**
     * Evaluated once, when the object is first accessed; every path below is built on it.
     */
    private val destPath = FilePath.getBaiduTtsFileDir().absolutePath
    val textFileName = "$destPath/bd_etts_text.dat"
    /**
     * Compares voiceType with the constants by string equality; an unknown code such as "2" falls
     * to the else branch and gets the same file as VOICE_PRETTY_FEMAL. Returns an absolute path,
     * not just the file name.
     */
    fun getModelFileName(voiceType: String):String{
        val modelFileName =  if (VOICE_MALE == voiceType) {
            "bd_etts_common_speech_m15_mand_eng_high_am-mix_v3.0.0_20170505.dat"
        } else if (VOICE_FEMALE == voiceType) {
            "bd_etts_common_speech_f7_mand_eng_high_am-mix_v3.0.0_20170512.dat"
        } else if (VOICE_PRETTY_MAIL == voiceType) {
            "bd_etts_common_speech_yyjw_mand_eng_high_am-mix_v3.0.0_20170512.dat"
        } else if (VOICE_PRETTY_FEMAL == voiceType) {
            "bd_etts_common_speech_as_mand_eng_high_am_v3.0.0_20170516.dat"
        } else{
            "bd_etts_common_speech_as_mand_eng_high_am_v3.0.0_20170516.dat"
        }
        Logger.d("modelFileName = $modelFileName")
        return "$destPath/$modelFileName"
    }
    private val assetsDirName = "bdtts"

    /**
     * Any IOException from the copy propagates to the caller, and the success line is logged only
     * when the copy returns normally.
     */
    @Throws(IOException::class)
    fun copyAssetsFile(){
        FileUtils.copyFromAssets(assetsDirName,destPath)
        Log.i(ContentValues.TAG, "文件复制成功")
    }

}
