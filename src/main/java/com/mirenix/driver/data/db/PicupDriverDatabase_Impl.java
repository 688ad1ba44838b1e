/*
 * Provides the Room database backed by one table, firebase_images, and hands out its single DAO.
 * createOpenHelper builds an open helper whose delegate creates, drops and checks that table at
 * schema version 3 and passes create and open events to any registered callbacks. The invalidation
 * tracker watches the same table. clearAllTables empties it inside a transaction and then compacts
 * the file, while firebaseImagesDao builds the DAO lazily once and reuses it.
 */
package com.mirenix.driver.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mirenix.driver.data.db.dao.FirebaseImagesDao;
import com.mirenix.driver.data.db.dao.FirebaseImagesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class PicupDriverDatabase_Impl extends PicupDriverDatabase {
  /**
   * Marked volatile so a DAO assigned inside the synchronized block is seen fully built by threads
   * that read it on the unlocked path in firebaseImagesDao.
   */
  private volatile FirebaseImagesDao _firebaseImagesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version. RoomOpenHelper compares the first hash string with the one
    // stored in room_master_table, so it must equal the literal written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the autoincrementing primary key and fail_count must not be null, while image,
        // storage_path, url_path and params may be null. validateMigration expects exactly this
        // shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `firebase_images` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` BLOB, `storage_path` TEXT, `url_path` TEXT, `params` TEXT, `fail_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single identity row, however many times table
        // creation runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f6d4c705490272ff9cfefcb7ceeb59b6\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `firebase_images`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null when no callbacks were registered, so it is checked before
        // looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and its invalidation tracker are set up before callbacks run, so a
        // callback's onOpen already sees a tracked, open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Describes the expected table; each Column gives the name, type, whether it is NOT NULL
        // and its primary-key position, with only uid at position 1.
        final HashMap<String, TableInfo.Column> _columnsFirebaseImages = new HashMap<String, TableInfo.Column>(6);
        _columnsFirebaseImages.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsFirebaseImages.put("image", new TableInfo.Column("image", "BLOB", false, 0));
        _columnsFirebaseImages.put("storage_path", new TableInfo.Column("storage_path", "TEXT", false, 0));
        _columnsFirebaseImages.put("url_path", new TableInfo.Column("url_path", "TEXT", false, 0));
        _columnsFirebaseImages.put("params", new TableInfo.Column("params", "TEXT", false, 0));
        _columnsFirebaseImages.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirebaseImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFirebaseImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFirebaseImages = new TableInfo("firebase_images", _columnsFirebaseImages, _foreignKeysFirebaseImages, _indicesFirebaseImages);
        final TableInfo _existingFirebaseImages = TableInfo.read(_db, "firebase_images");
        // Any difference from the expected table in columns, types, nullability, keys or indices
        // fails the open. The message prints both the expected and the found table to show the
        // mismatch.
        if (! _infoFirebaseImages.equals(_existingFirebaseImages)) {
          throw new IllegalStateException("Migration didn't properly handle firebase_images(com.mirenix.driver.data.db.entity.FirebaseImage).\n"
                  + " Expected:\n" + _infoFirebaseImages + "\n"
                  + " Found:\n" + _existingFirebaseImages);
        }
      }
    }, "f6d4c705490272ff9cfefcb7ceeb59b6", "b7cbe50ce19c0f9aa39e349235a9f0de");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "firebase_images");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `firebase_images`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally after the transaction ends, whether or not the delete succeeded. The
      // checkpoint cursor is closed at once, since only its side effect is wanted. VACUUM is
      // skipped while an outer transaction is still open, because SQLite will not vacuum inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FirebaseImagesDao firebaseImagesDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each creating a DAO.
    if (_firebaseImagesDao != null) {
      return _firebaseImagesDao;
    } else {
      synchronized(this) {
        if(_firebaseImagesDao == null) {
          _firebaseImagesDao = new FirebaseImagesDao_Impl(this);
        }
        return _firebaseImagesDao;
      }
    }
  }
}
