/*
 * Each suffix is appended to the database file's name; for example, work.db gives work.db-journal,
 * work.db-shm and work.db-wal.
 */
package workdb;

/**
 * Name suffixes of the companion files that SQLite keeps beside a database file; they move with
 * the work database.
 */
public final class WorkDbPaths {
    public static final String[] SUFFIXES = {"-journal", "-shm", "-wal"};

    private WorkDbPaths() {
    }
}
