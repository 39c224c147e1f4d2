/*
 * Opens the SQLite file through the configured open-helper factory, with a RoomOpenHelper delegate
 * that creates, drops and opens the t_file schema. onOpen hands the database to Room and starts
 * its invalidation tracker, which watches only t_file. fileDao lazily builds a single FileDaoImpl,
 * and clearAllTables empties t_file off the main thread.
 */
package com.weltefen.fileviewer.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import unnamed.FileBeanQueries;
import unnamed.FileDaoImpl;

/**
 * The Room database implementation that Room.databaseBuilder loads by name. It creates table t_file
 * with the seventeen columns FileDaoImpl binds, and hands out one FileDaoImpl.
 */
public final class MXDatabase_Impl extends MXDatabase {
  /**
   * volatile, so the unlocked first check in fileDao sees a fully built FileDaoImpl published by
   * another thread.
   */
  private volatile FileBeanQueries _fileBeanQueries;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileType` TEXT, `fileUrl` TEXT, `fileDuration` INTEGER NOT NULL, `mimeType` TEXT, `isFavorite` INTEGER NOT NULL, `fileFavoriteTime` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, `fileOpenTime` INTEGER NOT NULL, `isSend` INTEGER NOT NULL, `fileSendTime` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `isDirectory` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `fileDate` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `parentId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here matches the two strings passed after the delegate; RoomOpenHelper
        // compares them when opening an existing file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 't_file_v1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_file`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Version 1 is the only schema, so there is no migration to check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "t_file_v1", "t_file_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only writes to t_file notify observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "t_file");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_file`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the checkpoint and VACUUM happen outside this transaction;
      // VACUUM is skipped while an outer transaction is still open, since SQLite refuses it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FileBeanQueries fileDao() {
    // Fast path without locking once the DAO exists; the synchronized recheck keeps two threads
    // from each building one.
    if (_fileBeanQueries != null) {
      return _fileBeanQueries;
    }
    synchronized (this) {
      if (_fileBeanQueries == null) {
        _fileBeanQueries = new FileDaoImpl(this);
      }
      return _fileBeanQueries;
    }
  }
}
