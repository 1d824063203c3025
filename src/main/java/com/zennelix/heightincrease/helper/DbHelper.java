/*
 * Provides one lazily built Room database for the process. The first getInstance call builds it
 * from the application context under the name heightincrease, and later calls return the stored
 * instance. The single DAO comes from getEntityDao, and MIGRATION_1_2 upgrades version-1 files.
 */
package com.zennelix.heightincrease.helper;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.zennelix.heightincrease.helper.dao.EntityDao;

/**
 * Room 数据库：提供数据库单例和数据库接入点（DAO）。
 * 只有 getEntityDao() 是抽象的，具体实现由 DbHelper_Impl 提供。
 */
public abstract class DbHelper extends RoomDatabase {

    /**
     * 数据库单例
     */
    public static DbHelper instance;

    /**
     * 获取 DbHelper 数据库实例
     * @param context 上下文
     * @return 单例
     */
    public static DbHelper getInstance(final Context context) {
    // getInstance 方法的目的是确保在应用程序的生命周期内只有一个 DbHelper 实例被创建。这是通过检查 instance 变量是否已初始化来实现的。
        if (instance == null) {
            // Main-thread queries are allowed, so DAO calls may run on the UI thread. When no
            // migration covers a version jump, the destructive fallback drops and recreates the
            // tables, and their rows are lost.
            instance = Room.databaseBuilder(
                    context.getApplicationContext(),
                    DbHelper.class,
                    "heightincrease")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_1_2)
                    .build();

        }
        return instance;

    }

    /**
     * 定义数据库接入点
     *
     * @return 固定返回EntityDao
     */
    public abstract EntityDao getEntityDao();


    /**
     * Adds `position` as a nullable TEXT column, which must match what validateMigration expects
     * for NuEntity after the upgrade.
     */
    public static final android.arch.persistence.room.migration.Migration MIGRATION_1_2=new android.arch.persistence.room.migration.Migration(1,2) {
        @Override
        public void migrate(android.arch.persistence.db.SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE NuEntity ADD COLUMN position TEXT");
        }
    };
}
