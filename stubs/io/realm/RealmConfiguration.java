// Stands in for Realm Java's RealmConfiguration (io.realm:realm-android); the served AAR's
// native engine cannot load on the JVM. Names one store file, its schema version and migration.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private final File directory;
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public File getRealmDirectory() {
        return directory;
    }

    public String getRealmFileName() {
        return name;
    }

    public String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public static class Builder {
        private File directory;
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /**
         * Unlike Realm Java, whose Builder starts from the app's files directory once Realm.init
         * has run, this stub has no default directory, so build throws unless directory was set.
         */
        public RealmConfiguration build() {
            if (directory == null) throw new IllegalStateException("A Realm directory is required");
            return new RealmConfiguration(this);
        }
    }
}
