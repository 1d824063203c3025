/*
 * Implements EntityDao against one RoomDatabase. The constructor builds reusable insertion
 * adapters and shared delete statements, each holding the same database. Reads acquire a pooled
 * RoomSQLiteQuery, bind the day, and map the first row or all rows onto model objects. Writes run
 * an adapter or a shared statement inside a transaction. Across all three tables the id column
 * maps to each model's `extra` field, and dayofyeaar maps to value, count or date depending on the
 * model.
 */
package com.zennelix.heightincrease.helper.dao;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zennelix.heightincrease.helper.model.CountRecord;
import com.zennelix.heightincrease.helper.model.DietEntry;
import com.zennelix.heightincrease.helper.model.IntRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write reaches setTransactionSuccessful() only when it succeeds and always runs endTransaction() in finally. Every read closes
 * its cursor and releases its statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class EntityDaoImpl implements EntityDao {

    // Shared by every adapter and statement below, and the only route to transactions and queries.
    private final RoomDatabase database;
    private final EntityInsertionAdapter nuEntityInsertionAdapter;
    private final EntityInsertionAdapter exEntityAboveInsertionAdapter;
    private final EntityInsertionAdapter exEntityBelowInsertionAdapter;
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter exEntityBelowDeletionAdapter;
    private final SharedSQLiteStatement deleteAllExEntityBelowStatement;
    private final SharedSQLiteStatement deleteAllExEntityAboveStatement;
    private final SharedSQLiteStatement deleteAllNuEntitiesStatement;
    private final SharedSQLiteStatement deleteNuEntityByDayStatement;

    public EntityDaoImpl(RoomDatabase _database) {
        this.database = _database;

        this.nuEntityInsertionAdapter = new EntityInsertionAdapter<DietEntry>(_database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an `extra` of 0 into NULL, so AUTOINCREMENT assigns a fresh
                // id. A nonzero `extra` is stored as the id, and if that id already exists, OR
                // ABORT fails the insert. For example, extra 0 gives the next id, while extra 5
                // with row 5 present throws and the surrounding transaction rolls back.
                return "INSERT OR ABORT INTO `NuEntity`(`id`,`dayofyeaar`,`position`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, DietEntry value) {
                statement.bindLong(1, value.extra);
                statement.bindLong(2, value.date);
                // The nullable `position` column takes SQL NULL for a null foodIds. The platform's
                // bindString rejects a null argument, so this branch is needed.
                if (value.foodIds == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.foodIds);
                }
            }
        };

        this.exEntityAboveInsertionAdapter = new EntityInsertionAdapter<IntRecord>(_database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `ExEntityAbove`(`id`,`dayofyeaar`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, IntRecord value) {
                // IntRecord.value is written into the dayofyeaar column.
                statement.bindLong(1, value.extra);
                statement.bindLong(2, value.value);
            }
        };

        this.exEntityBelowInsertionAdapter = new EntityInsertionAdapter<CountRecord>(_database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `ExEntityBelow`(`id`,`dayofyeaar`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, CountRecord value) {
                statement.bindLong(1, value.extra);
                // CountRecord.count is written into the dayofyeaar column.
                statement.bindLong(2, value.count);
            }
        };

        this.exEntityBelowDeletionAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CountRecord>(_database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ExEntityBelow` WHERE `id` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, CountRecord value) {
                statement.bindLong(1, value.extra);
            }
        };

        // A SharedSQLiteStatement compiles its query once and hands the same statement out through
        // acquire and release, so each delete method must release what it acquires.
        this.deleteAllExEntityBelowStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ExEntityBelow";
                return _query;
            }
        };

        this.deleteAllExEntityAboveStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ExEntityAbove";
                return _query;
            }
        };

        this.deleteAllNuEntitiesStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM NuEntity";
                return _query;
            }
        };

        this.deleteNuEntityByDayStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                // The single placeholder is bound on each call in deleteNuEntityByDay, because the
                // statement is reused between calls.
                final String _query = "DELETE FROM NuEntity WHERE dayofyeaar = ?";
                return _query;
            }
        };
    }

    @Override
    public CountRecord findExEntityBelowByDay(int day) {
        // Only the first matching row is read. With no ORDER BY, SQLite does not define which row
        // comes first when several share a day.
        final String _sql = "SELECT * FROM ExEntityBelow WHERE dayofyeaar =?";
        // The argument count of 1 sizes the pooled query's bindings, and release() in finally
        // returns the query to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, day);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("dayofyeaar");
            final CountRecord _result;
            if (_cursor.moveToFirst()) {
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                // The model is built from dayofyeaar, and the row id is copied into `extra`
                // afterward.
                _result = new CountRecord(_tmpCount);
                _result.extra = _cursor.getInt(_cursorIndexOfExtra);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DietEntry> getAllNuEntities() {
        // SQLite matches table names without regard to case, so NUENTITY reads the NuEntity table.
        final String _sql = "SELECT * FROM NUENTITY";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("dayofyeaar");
            final int _cursorIndexOfFoodIds = _cursor.getColumnIndexOrThrow("position");
            // The list is presized from the row count. An empty table yields an empty list, not
            // null.
            final List<DietEntry> _result = new ArrayList<DietEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpDate;
                _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                final String _tmpFoodIds;
                // Gives null when `position` is NULL, as in rows that existed before MIGRATION_1_2
                // added the column.
                _tmpFoodIds = _cursor.getString(_cursorIndexOfFoodIds);
                final DietEntry _item;
                _item = new DietEntry(_tmpDate,_tmpFoodIds);
                _item.extra = _cursor.getInt(_cursorIndexOfExtra);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertExEntityAbove(IntRecord ... entities) {
        // If any record aborts, setTransactionSuccessful() is skipped and the exception leaves after endTransaction().
        database.beginTransaction();
        try {
            // Each record is inserted in array order inside this transaction. An empty varargs
            // call commits a transaction that writes nothing.
            exEntityAboveInsertionAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertExEntityBelow(CountRecord ... entities) {
        database.beginTransaction();
        try {
            // Same all-or-nothing pattern as insertExEntityAbove: one failing record discards the
            // whole batch.
            exEntityBelowInsertionAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertNuEntities(DietEntry ... entities) {
        database.beginTransaction();
        try {
            // An insert with an `extra` already used as an id in NuEntity aborts and rolls back
            // every record in this call.
            nuEntityInsertionAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public IntRecord findExEntityAboveByDay(int day) {
        final String _sql = "SELECT * FROM ExEntityAbove WHERE dayofyeaar =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Uses the same first-row lookup as findExEntityBelowByDay, mapping dayofyeaar into
        // IntRecord.value.
        _statement.bindLong(_argIndex, day);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("dayofyeaar");
            final IntRecord _result;
            if (_cursor.moveToFirst()) {
                final int _tmpValue;
                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                _result = new IntRecord(_tmpValue);
                _result.extra = _cursor.getInt(_cursorIndexOfExtra);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAllExEntityBelow() {
        // The statement is taken before the try and given back with release(_stmt) in finally on both
        // paths.
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteAllExEntityBelowStatement.acquire();
        database.beginTransaction();
        try {
            // The count of deleted rows that executeUpdateDelete returns is not used.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllExEntityBelowStatement.release(_stmt);
        }
    }

    @Override
    public DietEntry findNuEntityByDay(int day) {
        final String _sql = "SELECT * FROM NuEntity WHERE dayofyeaar =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, day);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("dayofyeaar");
            final int _cursorIndexOfFoodIds = _cursor.getColumnIndexOrThrow("position");
            final DietEntry _result;
            if (_cursor.moveToFirst()) {
                final int _tmpDate;
                _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                final String _tmpFoodIds;
                _tmpFoodIds = _cursor.getString(_cursorIndexOfFoodIds);
                _result = new DietEntry(_tmpDate,_tmpFoodIds);
                // When `position` is NULL, the returned entry carries a null foodIds.
                _result.extra = _cursor.getInt(_cursorIndexOfExtra);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAllExEntityAbove() {
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteAllExEntityAboveStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row in ExEntityAbove, and an empty table simply deletes nothing.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllExEntityAboveStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllNuEntities() {
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteAllNuEntitiesStatement.acquire();
        database.beginTransaction();
        try {
            // Clears NuEntity rows only, leaving the other two tables untouched.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllNuEntitiesStatement.release(_stmt);
        }
    }

    @Override
    public void deleteNuEntityByDay(int day) {
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteNuEntityByDayStatement.acquire();
        database.beginTransaction();
        // The int day is widened to long for bindLong, so every int value is bound as it is.
        long _day = day;
        try {
            int _argIndex = 1;
            // Every row whose dayofyeaar equals the day is deleted. For example, day 120 with two
            // matching rows removes both, and a day with no rows removes nothing.
            _stmt.bindLong(_argIndex, _day);
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteNuEntityByDayStatement.release(_stmt);
        }
    }

}
