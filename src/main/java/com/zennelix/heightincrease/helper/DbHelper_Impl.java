package com.zennelix.heightincrease.helper;

import android.arch.b.b.h;

import com.zennelix.heightincrease.helper.dao.EntityDao;
import com.zennelix.heightincrease.helper.dao.EntityDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema for version 2: creates, drops and checks ExEntityAbove, ExEntityBelow and NuEntity, and
 * hands out one shared EntityDao.
 */
public class DbHelper_Impl extends DbHelper {
  private volatile EntityDao _entityDao;

  @Override
  protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration) {
    // The 2 here must equal the target version of MIGRATION_1_2.
    final h _openCallback = new h(configuration, new h.a_2(2) {
      @Override
      public void a(android.arch.b.a.b_2 _db) {
        // Drops all three tables, so any rows in them are lost.
        _db.c("DROP TABLE IF EXISTS `ExEntityAbove`");
        _db.c("DROP TABLE IF EXISTS `ExEntityBelow`");
        _db.c("DROP TABLE IF EXISTS `NuEntity`");
      }

      @Override
      public void b(android.arch.b.a.b_2 _db) {
        // Each CREATE must match the columns expected in e(), or that check throws when the
        // database is opened.
        _db.c("CREATE TABLE IF NOT EXISTS `ExEntityAbove` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayofyeaar` INTEGER NOT NULL)");
        _db.c("CREATE TABLE IF NOT EXISTS `ExEntityBelow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayofyeaar` INTEGER NOT NULL)");
        _db.c("CREATE TABLE IF NOT EXISTS `NuEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayofyeaar` INTEGER NOT NULL, `position` TEXT)");
        // The hash stored here is the same literal passed with the callback below; keep the two in
        // step.
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b2b2b8bb53f022ee7c8ed918c9bfa198\")");
      }

      @Override
      public void c(android.arch.b.a.b_2 _db) {
        // The opened database is stored before the listeners in c receive it.
        DbHelper_Impl.this.a = _db;
        DbHelper_Impl.this.a(_db);
        // c may be null when no listeners were registered.
        if (DbHelper_Impl.this.c != null) {
          for (int _i = 0, _size = DbHelper_Impl.this.c.size(); _i < _size; _i++) {
            DbHelper_Impl.this.c.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void d(android.arch.b.a.b_2 _db) {
        if (DbHelper_Impl.this.c != null) {
          for (int _i = 0, _size = DbHelper_Impl.this.c.size(); _i < _size; _i++) {
            DbHelper_Impl.this.c.get(_i).a(_db);
          }
        }
      }

      // Compares each table's real columns, foreign keys and indices with the expected ones. Any
      // difference throws IllegalStateException with both versions in the message, so a schema
      // edit needs a matching migration.
      @Override
      protected void e(android.arch.b.a.b_2 _db) {
        // Capacity 2 is the column count. The empty foreign key and index sets mean an index added
        // to a table must also be listed here.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsExEntityAbove = new HashMap<String, android.arch.b.b.b.a_2.a_3>(2);
        // The last argument is 1 only for id, the primary key, and true marks NOT NULL columns.
        _columnsExEntityAbove.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsExEntityAbove.put("dayofyeaar", new android.arch.b.b.b.a_2.a_3("dayofyeaar", "INTEGER", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysExEntityAbove = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d> _indicesExEntityAbove = new HashSet<android.arch.b.b.b.a_2.d>(0);
        final android.arch.b.b.b.a_2 _infoExEntityAbove = new android.arch.b.b.b.a_2("ExEntityAbove", _columnsExEntityAbove, _foreignKeysExEntityAbove, _indicesExEntityAbove);
        final android.arch.b.b.b.a_2 _existingExEntityAbove = android.arch.b.b.b.a_2.a(_db, "ExEntityAbove");
        if (! _infoExEntityAbove.equals(_existingExEntityAbove)) {
          throw new IllegalStateException("Migration didn't properly handle ExEntityAbove(com.zennelix.heightincrease.helper.Entity.ExEntityAbove).\n"
                  + " Expected:\n" + _infoExEntityAbove + "\n"
                  + " Found:\n" + _existingExEntityAbove);
        }
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsExEntityBelow = new HashMap<String, android.arch.b.b.b.a_2.a_3>(2);
        _columnsExEntityBelow.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsExEntityBelow.put("dayofyeaar", new android.arch.b.b.b.a_2.a_3("dayofyeaar", "INTEGER", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysExEntityBelow = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d> _indicesExEntityBelow = new HashSet<android.arch.b.b.b.a_2.d>(0);
        final android.arch.b.b.b.a_2 _infoExEntityBelow = new android.arch.b.b.b.a_2("ExEntityBelow", _columnsExEntityBelow, _foreignKeysExEntityBelow, _indicesExEntityBelow);
        final android.arch.b.b.b.a_2 _existingExEntityBelow = android.arch.b.b.b.a_2.a(_db, "ExEntityBelow");
        if (! _infoExEntityBelow.equals(_existingExEntityBelow)) {
          throw new IllegalStateException("Migration didn't properly handle ExEntityBelow(com.zennelix.heightincrease.helper.Entity.ExEntityBelow).\n"
                  + " Expected:\n" + _infoExEntityBelow + "\n"
                  + " Found:\n" + _existingExEntityBelow);
        }
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsNuEntity = new HashMap<String, android.arch.b.b.b.a_2.a_3>(3);
        _columnsNuEntity.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsNuEntity.put("dayofyeaar", new android.arch.b.b.b.a_2.a_3("dayofyeaar", "INTEGER", true, 0));
        // position is the only nullable column, matching the CREATE statement and MIGRATION_1_2.
        _columnsNuEntity.put("position", new android.arch.b.b.b.a_2.a_3("position", "TEXT", false, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysNuEntity = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d> _indicesNuEntity = new HashSet<android.arch.b.b.b.a_2.d>(0);
        final android.arch.b.b.b.a_2 _infoNuEntity = new android.arch.b.b.b.a_2("NuEntity", _columnsNuEntity, _foreignKeysNuEntity, _indicesNuEntity);
        final android.arch.b.b.b.a_2 _existingNuEntity = android.arch.b.b.b.a_2.a(_db, "NuEntity");
        if (! _infoNuEntity.equals(_existingNuEntity)) {
          throw new IllegalStateException("Migration didn't properly handle NuEntity(com.zennelix.heightincrease.helper.Entity.NuEntity).\n"
                  + " Expected:\n" + _infoNuEntity + "\n"
                  + " Found:\n" + _existingNuEntity);
        }
      }
    }, "b2b2b8bb53f022ee7c8ed918c9bfa198", "5583fd48b731f905b39561a5c025ec4c");
    // The open callback built above is attached here, so creation, dropping and the schema check
    // all run through it.
    final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.b.b.d c() {
    // Keep this list in step with the tables created above.
    return new android.arch.b.b.d(this, "ExEntityAbove","ExEntityBelow","NuEntity");
  }

  @Override
  public EntityDao getEntityDao() {
    // The field is volatile, so this unsynchronized read sees a fully built EntityDaoImpl. The
    // second null check inside the lock stops two threads from each creating one.
    if (_entityDao != null) {
      return _entityDao;
    } else {
      synchronized(this) {
        if(_entityDao == null) {
          _entityDao = new EntityDaoImpl(this);
        }
        return _entityDao;
      }
    }
  }
}
