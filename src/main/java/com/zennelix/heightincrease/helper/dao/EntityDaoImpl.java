package com.zennelix.heightincrease.helper.dao;

import android.arch.b.b.c_2;
import android.arch.b.b.f;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.database.Cursor;

import com.zennelix.heightincrease.helper.model.CountRecord;
import com.zennelix.heightincrease.helper.model.DietEntry;
import com.zennelix.heightincrease.helper.model.IntRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write reaches h() only when it succeeds and always runs g() in finally. Every read closes
 * its cursor and releases its statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class EntityDaoImpl implements EntityDao {

    private final f database;
    private final c_2 nuEntityInsertionAdapter;
    private final c_2 exEntityAboveInsertionAdapter;
    private final c_2 exEntityBelowInsertionAdapter;
    private final android.arch.b.b.b_2 exEntityBelowDeletionAdapter;
    private final j deleteAllExEntityBelowStatement;
    private final j deleteAllExEntityAboveStatement;
    private final j deleteAllNuEntitiesStatement;
    private final j deleteNuEntityByDayStatement;

    public EntityDaoImpl(f _database) {
        this.database = _database;

        this.nuEntityInsertionAdapter = new c_2<DietEntry>(_database) {
            @Override
            public String a() {
                // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT picks a new id. A
                // nonzero extra is inserted as given. OR ABORT makes a duplicate id fail: extra 0
                // gives a fresh id, while extra 5 when row 5 exists aborts.
                return "INSERT OR ABORT INTO `NuEntity`(`id`,`dayofyeaar`,`position`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void a(android.arch.b.a.f statement, DietEntry value) {
                // Bind positions 1 to 3 follow the column order in the INSERT above.
                statement.a(1, value.extra);
                statement.a(2, value.date);
                // A null foodIds is bound as SQL NULL, which the nullable position column accepts.
                if (value.foodIds == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.foodIds);
                }
            }
        };

        this.exEntityAboveInsertionAdapter = new c_2<IntRecord>(_database) {
            @Override
            public String a() {
                return "INSERT OR ABORT INTO `ExEntityAbove`(`id`,`dayofyeaar`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void a(android.arch.b.a.f statement, IntRecord value) {
                statement.a(1, value.extra);
                // IntRecord.value is stored in the dayofyeaar column.
                statement.a(2, value.value);
            }
        };

        this.exEntityBelowInsertionAdapter = new c_2<CountRecord>(_database) {
            @Override
            public String a() {
                return "INSERT OR ABORT INTO `ExEntityBelow`(`id`,`dayofyeaar`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void a(android.arch.b.a.f statement, CountRecord value) {
                statement.a(1, value.extra);
                // CountRecord.count is stored in the dayofyeaar column.
                statement.a(2, value.count);
            }
        };

        this.exEntityBelowDeletionAdapter = new android.arch.b.b.b_2<CountRecord>(_database) {
            @Override
            public String a() {
                return "DELETE FROM `ExEntityBelow` WHERE `id` = ?";
            }
        };

        this.deleteAllExEntityBelowStatement = new j(_database) {
            @Override
            public String a() {
                final String _query = "DELETE FROM ExEntityBelow";
                return _query;
            }
        };

        this.deleteAllExEntityAboveStatement = new j(_database) {
            @Override
            public String a() {
                final String _query = "DELETE FROM ExEntityAbove";
                return _query;
            }
        };

        this.deleteAllNuEntitiesStatement = new j(_database) {
            @Override
            public String a() {
                final String _query = "DELETE FROM NuEntity";
                return _query;
            }
        };

        this.deleteNuEntityByDayStatement = new j(_database) {
            @Override
            public String a() {
                final String _query = "DELETE FROM NuEntity WHERE dayofyeaar = ?";
                return _query;
            }
        };
    }

    @Override
    public CountRecord findExEntityBelowByDay(int day) {
        // If several rows share a day, only the first row the cursor returns is used. With no
        // ORDER BY, SQLite does not fix which row that is.
        final String _sql = "SELECT * FROM ExEntityBelow WHERE dayofyeaar =?";
        final i _statement = i.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, day);
        final Cursor _cursor = database.a(_statement);
        try {
            final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("dayofyeaar");
            final CountRecord _result;
            // No matching row gives null, not an exception.
            if (_cursor.moveToFirst()) {
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _result = new CountRecord(_tmpCount);
                // id is read back into extra, so passing this record to an insert again keeps its
                // id.
                _result.extra = _cursor.getInt(_cursorIndexOfExtra);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when reading throws, so the cursor and statement are always released.
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public List<DietEntry> getAllNuEntities() {
        // SQLite table names ignore case, so NUENTITY matches NuEntity.
        final String _sql = "SELECT * FROM NUENTITY";
        final i _statement = i.a(_sql, 0);
        final Cursor _cursor = database.a(_statement);
        try {
            final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("dayofyeaar");
            final int _cursorIndexOfFoodIds = _cursor.getColumnIndexOrThrow("position");
            // An empty table gives an empty list, never null.
            final List<DietEntry> _result = new ArrayList<DietEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpDate;
                _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                final String _tmpFoodIds;
                // A NULL position comes back as a null string.
                _tmpFoodIds = _cursor.getString(_cursorIndexOfFoodIds);
                final DietEntry _item;
                _item = new DietEntry(_tmpDate,_tmpFoodIds);
                _item.extra = _cursor.getInt(_cursorIndexOfExtra);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public void insertExEntityAbove(IntRecord ... entities) {
        // If any record aborts, h() is skipped and the exception leaves after g().
        database.f();
        try {
            exEntityAboveInsertionAdapter.a((IntRecord[])entities);
            database.h();
        } finally {
            database.g();
        }
    }

    @Override
    public void insertExEntityBelow(CountRecord ... entities) {
        database.f();
        try {
            exEntityBelowInsertionAdapter.a((CountRecord[])entities);
            database.h();
        } finally {
            database.g();
        }
    }

    @Override
    public void insertNuEntities(DietEntry ... entities) {
        database.f();
        try {
            nuEntityInsertionAdapter.a((DietEntry[])entities);
            database.h();
        } finally {
            database.g();
        }
    }

    @Override
    public IntRecord findExEntityAboveByDay(int day) {
        final String _sql = "SELECT * FROM ExEntityAbove WHERE dayofyeaar =?";
        final i _statement = i.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, day);
        final Cursor _cursor = database.a(_statement);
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
            _statement.b();
        }
    }

    @Override
    public void deleteAllExEntityBelow() {
        // The statement is taken before the try and given back with a(_stmt) in finally on both
        // paths.
        final android.arch.b.a.f _stmt = deleteAllExEntityBelowStatement.c();
        database.f();
        try {
            _stmt.a();
            database.h();
        } finally {
            database.g();
            deleteAllExEntityBelowStatement.a(_stmt);
        }
    }

    @Override
    public DietEntry findNuEntityByDay(int day) {
        final String _sql = "SELECT * FROM NuEntity WHERE dayofyeaar =?";
        final i _statement = i.a(_sql, 1);
        int _argIndex = 1;
        _statement.a(_argIndex, day);
        final Cursor _cursor = database.a(_statement);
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
                _result.extra = _cursor.getInt(_cursorIndexOfExtra);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public void deleteAllExEntityAbove() {
        final android.arch.b.a.f _stmt = deleteAllExEntityAboveStatement.c();
        database.f();
        try {
            _stmt.a();
            database.h();
        } finally {
            database.g();
            deleteAllExEntityAboveStatement.a(_stmt);
        }
    }

    @Override
    public void deleteAllNuEntities() {
        final android.arch.b.a.f _stmt = deleteAllNuEntitiesStatement.c();
        database.f();
        try {
            _stmt.a();
            database.h();
        } finally {
            database.g();
            deleteAllNuEntitiesStatement.a(_stmt);
        }
    }

    @Override
    public void deleteNuEntityByDay(int day) {
        final android.arch.b.a.f _stmt = deleteNuEntityByDayStatement.c();
        database.f();
        // day is widened to long before binding.
        long _day = day;
        try {
            int _argIndex = 1;
            _stmt.a(_argIndex, _day);
            // Removes every row with that day. A day with no rows deletes nothing and raises no
            // error.
            _stmt.a();
            database.h();
        } finally {
            database.g();
            deleteNuEntityByDayStatement.a(_stmt);
        }
    }

}
