/*
 * Checks ArkRealmMigration by writing a store at an older schema version with the Old model and
 * then reopening the same file at version 2. Both opens get the same directory, file name and
 * migration from config, so the second open runs the migration over the first one's data.
 * Old.PendingRequest and the current PendingRequest share the simple name that the schema lookups
 * use, so objects written by the older model are read back through the newer one.
 */
package com.talderex.book.reader.data.realm

import io.realm.FieldAttribute
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A version-1 store holding PendingRequests, reopened as RealmDatabaseHelper configures it (version 2). */
@RunWith(RobolectricTestRunner::class)
class ArkRealmMigrationTest {

    class PendingRequest : RealmObject() {
        var id: Long = 0
        var uri: String? = null
    }

    /** The model as it was before version 2: no id yet. */
    object Old {
        class PendingRequest(var uri: String? = null) : RealmObject()
    }

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * TemporaryFolder gives each test a fresh directory, so each test starts with no file.
     */
    private fun config(version: Long) = RealmConfiguration.Builder().directory(folder.root)
        .schemaVersion(version).migration(ArkRealmMigration()).name("pending_requests.realm").build()

    @Test
    fun storedObjectsSurviveTheMigrationToVersionTwo() {
        Realm.getInstance(config(1)).use { realm ->
            realm.executeTransaction {
                it.copyToRealm(Old.PendingRequest("/a"))
                it.copyToRealm(Old.PendingRequest("/b"))
            }
        }
        Realm.getInstance(config(2)).use { realm ->
            assertEquals(2L, realm.version)
            assertEquals("id", realm.schema.get("PendingRequest")!!.primaryKey)
            // The two copyToRealmOrUpdate calls both use id 7 and leave one object holding the
            // second uri, which holds only once id is the primary key.
            realm.executeTransaction {
                it.where(PendingRequest::class.java).equalTo("uri", "/a").findAll().deleteAllFromRealm()
                it.copyToRealmOrUpdate(PendingRequest().apply { id = 7; uri = "/c" })
                it.copyToRealmOrUpdate(PendingRequest().apply { id = 7; uri = "/d" })
            }
            // /a was deleted and id 7 kept /d, so /b and /d remain.
            assertEquals(listOf("/b", "/d"), realm.where(PendingRequest::class.java).findAll().map { it.uri })
            assertEquals(7L, realm.where(PendingRequest::class.java).equalTo("uri", "/d").findFirst()!!.id)
        }
    }

    @Test
    fun aFileFromVersionZeroGetsParaNoteInfo() {
        Realm.getInstance(config(0)).use { realm ->
            realm.executeTransaction { it.copyToRealm(Old.PendingRequest("/a")) }
        }
        // Starting from version 0, the migration must also add ParaNoteInfo, keyed by paragraphId
        // with worksId indexed, besides keying PendingRequest by id.
        Realm.getInstance(config(2)).use { realm ->
            val paraNoteInfo = realm.schema.get("ParaNoteInfo")!!
            assertEquals("paragraphId", paraNoteInfo.primaryKey)
            assertTrue(FieldAttribute.INDEXED in paraNoteInfo.getAttributes("worksId"))
            assertEquals("id", realm.schema.get("PendingRequest")!!.primaryKey)
        }
    }
}
