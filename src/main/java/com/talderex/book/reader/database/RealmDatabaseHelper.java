/*
 * Builds one Realm configuration per store file name and keeps it in a static map. Every
 * configuration shares the realm root folder, schema version 2 and ArkRealmMigration, so older
 * files are upgraded when opened. Callers pass a name such as either constant and get the cached
 * configuration on later calls.
 */
package com.talderex.book.reader.database;

import com.talderex.book.reader.data.realm.ArkRealmMigration;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.util.FilePath;
import com.talderex.book.reader.util.FileUtils;

import io.realm.RealmConfiguration;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RealmDatabaseHelper {
    public static final String STORE_NAME_PARAGRAPH_NOTE = "paragraph_note.realm";
    public static final String STORE_NAME_PENDING_REQUESTS = "pending_requests.realm";
    public static final Map<String, RealmConfiguration> sInstanceCache = new HashMap();
    private static final String TAG = RealmDatabaseHelper.class.getSimpleName();
    /**
     * This is the target version; the migration steps files from version 0 and version 1 up to it.
     */
    private static final Long sSchema = 2L;

    public static RealmConfiguration getConfiguration(String fileName) throws IOException {
        RealmConfiguration realmConfiguration;
        try {
            RealmConfiguration cachedConfiguration = sInstanceCache.get(fileName);
            // A cached entry is reused only while its schema version still matches; otherwise a
            // new one replaces it.
            if (cachedConfiguration == null || cachedConfiguration.getSchemaVersion() != sSchema.longValue()) {
                realmConfiguration = new RealmConfiguration.Builder().directory(FileUtils.ensureFolder(FilePath.realmRoot())).schemaVersion(sSchema.longValue()).migration(new ArkRealmMigration()).name(fileName).build();
                sInstanceCache.put(fileName, realmConfiguration);
            } else {
                realmConfiguration = cachedConfiguration;
            }
            return realmConfiguration;
        } catch (IOException e) {
            // The exception is logged and rethrown, so a root folder that cannot be ensured still
            // fails the call and nothing is cached.
            Logger.ec(e);
            throw e;
        }
    }
}
