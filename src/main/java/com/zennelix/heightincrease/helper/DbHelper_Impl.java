/*
 * Implements the Room database at schema version 2 with the tables ExEntityAbove, ExEntityBelow
 * and NuEntity. createOpenHelper gives the platform SQLite helper a RoomOpenHelper delegate that
 * creates or drops these tables and checks their shape after a migration. On open, the delegate
 * stores the connection, starts invalidation tracking and notifies registered callbacks. The
 * identity hash written into room_master_table is the same string passed to RoomOpenHelper, and
 * the two must stay equal. getEntityDao lazily creates one EntityDaoImpl and shares it across
 * threads.
 */
package com.zennelix.heightincrease.helper;

import android.arch.persistence.room.RoomOpenHelper;

import com.zennelix.heightincrease.helper.dao.EntityDao;
import com.zennelix.heightincrease.helper.dao.EntityDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class DbHelper_Impl extends DbHelper {
  /**
   * Volatile so that a thread taking the unlocked fast path in getEntityDao sees a fully
   * constructed DAO published by another thread under the lock.
   */
  private volatile EntityDao _entityDao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // The version 2 given here is compared with the version stored in the file. A version-1 file
    // runs MIGRATION_1_2 and then validateMigration, while a jump with no registered migration
    // falls back to dropAllTables followed by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Used by the destructive fallback. Only the three entity tables are dropped here, and
        // room_master_table is left for createAllTables to overwrite.
        _db.execSQL("DROP TABLE IF EXISTS `ExEntityAbove`");
        _db.execSQL("DROP TABLE IF EXISTS `ExEntityBelow`");
        _db.execSQL("DROP TABLE IF EXISTS `NuEntity`");
      }

      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Each CREATE must match the columns expected in validateMigration(), or that check throws when the
        // database is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExEntityAbove` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayofyeaar` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExEntityBelow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayofyeaar` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NuEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayofyeaar` INTEGER NOT NULL, `position` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table stores the schema identity hash. Room compares it with the
        // hash handed to RoomOpenHelper on each open, so changing one string without the other
        // makes opening fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b2b2b8bb53f022ee7c8ed918c9bfa198\")");
      }

      @Override
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // The opened database is stored before the listeners in mCallbacks receive it.
        DbHelper_Impl.this.mDatabase = _db;
        // The tracker is initialized with this connection so that later writes to the three tables
        // named in createInvalidationTracker can be reported to observers.
        DbHelper_Impl.this.internalInitInvalidationTracker(_db);
        // mCallbacks may be null when no listeners were registered.
        if (DbHelper_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DbHelper_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DbHelper_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Runs only after the file is newly created, not on every open. It forwards the connection
        // to the same callback list, with the same null guard as onOpen.
        if (DbHelper_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DbHelper_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DbHelper_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs after migrations. For each table it builds the expected columns, foreign keys and
      // indices and compares them with what TableInfo.read finds in the file. Any difference
      // throws with both descriptions. For example, if a migration had added `position` as
      // INTEGER, the NuEntity comparison would fail on that column.
      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsExEntityAbove = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(2);
        // Column arguments are name, type affinity, not-null flag and primary-key position. A
        // position of 1 makes id the first and only key column, and 0 keeps a column out of the
        // key.
        _columnsExEntityAbove.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsExEntityAbove.put("dayofyeaar", new android.arch.persistence.room.util.TableInfo.Column("dayofyeaar", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysExEntityAbove = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesExEntityAbove = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoExEntityAbove = new android.arch.persistence.room.util.TableInfo("ExEntityAbove", _columnsExEntityAbove, _foreignKeysExEntityAbove, _indicesExEntityAbove);
        final android.arch.persistence.room.util.TableInfo _existingExEntityAbove = android.arch.persistence.room.util.TableInfo.read(_db, "ExEntityAbove");
        if (! _infoExEntityAbove.equals(_existingExEntityAbove)) {
          throw new IllegalStateException("Migration didn't properly handle ExEntityAbove(com.zennelix.heightincrease.helper.Entity.ExEntityAbove).\n"
                  + " Expected:\n" + _infoExEntityAbove + "\n"
                  + " Found:\n" + _existingExEntityAbove);
        }
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsExEntityBelow = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(2);
        _columnsExEntityBelow.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsExEntityBelow.put("dayofyeaar", new android.arch.persistence.room.util.TableInfo.Column("dayofyeaar", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysExEntityBelow = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesExEntityBelow = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoExEntityBelow = new android.arch.persistence.room.util.TableInfo("ExEntityBelow", _columnsExEntityBelow, _foreignKeysExEntityBelow, _indicesExEntityBelow);
        final android.arch.persistence.room.util.TableInfo _existingExEntityBelow = android.arch.persistence.room.util.TableInfo.read(_db, "ExEntityBelow");
        if (! _infoExEntityBelow.equals(_existingExEntityBelow)) {
          throw new IllegalStateException("Migration didn't properly handle ExEntityBelow(com.zennelix.heightincrease.helper.Entity.ExEntityBelow).\n"
                  + " Expected:\n" + _infoExEntityBelow + "\n"
                  + " Found:\n" + _existingExEntityBelow);
        }
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsNuEntity = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(3);
        _columnsNuEntity.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNuEntity.put("dayofyeaar", new android.arch.persistence.room.util.TableInfo.Column("dayofyeaar", "INTEGER", true, 0));
        // The false not-null flag matches both the ALTER TABLE in MIGRATION_1_2 and the CREATE
        // above, neither of which declares NOT NULL on `position`.
        _columnsNuEntity.put("position", new android.arch.persistence.room.util.TableInfo.Column("position", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysNuEntity = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesNuEntity = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoNuEntity = new android.arch.persistence.room.util.TableInfo("NuEntity", _columnsNuEntity, _foreignKeysNuEntity, _indicesNuEntity);
        final android.arch.persistence.room.util.TableInfo _existingNuEntity = android.arch.persistence.room.util.TableInfo.read(_db, "NuEntity");
        if (! _infoNuEntity.equals(_existingNuEntity)) {
          throw new IllegalStateException("Migration didn't properly handle NuEntity(com.zennelix.heightincrease.helper.Entity.NuEntity).\n"
                  + " Expected:\n" + _infoNuEntity + "\n"
                  + " Found:\n" + _existingNuEntity);
        }
      }
    }, "b2b2b8bb53f022ee7c8ed918c9bfa198", "5583fd48b731f905b39561a5c025ec4c");
    // The helper is built under the configured database name with _openCallback attached, so the
    // factory's helper drives the delegate's create, upgrade and open steps.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // The tracker watches exactly the three entity tables, and this list must name the same tables
    // that createAllTables builds.
    return new android.arch.persistence.room.InvalidationTracker(this, "ExEntityAbove","ExEntityBelow","NuEntity");
  }

  @Override
  public void clearAllTables() {
    // The writable database is opened before the transaction starts. All three DELETEs share one
    // transaction, so a failure in any of them rolls back the others. Tables and schema remain,
    // and only their rows are removed.
    final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ExEntityAbove`");
      _db.execSQL("DELETE FROM `ExEntityBelow`");
      _db.execSQL("DELETE FROM `NuEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public EntityDao getEntityDao() {
    // Fast path without locking once the DAO exists.
    if (_entityDao != null) {
      return _entityDao;
    } else {
      synchronized(this) {
        // Second check inside the lock, so two threads that both passed the first check still
        // create only one EntityDaoImpl.
        if(_entityDao == null) {
          _entityDao = new EntityDaoImpl(this);
        }
        return _entityDao;
      }
    }
  }
}
