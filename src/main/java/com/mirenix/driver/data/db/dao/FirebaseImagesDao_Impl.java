/*
 * Stores and reads FirebaseImage rows in the firebase_images SQLite table through Room. Inserts,
 * deletes and fail-count updates each run inside their own transaction, so a failure part way
 * through leaves no partial change. The single-row writes use statements built once in the
 * constructor and kept for the life of the object. The two readers map every row of the table, all
 * six columns, into new FirebaseImage objects. One does this once per subscription, the other
 * again each time the table changes.
 */
package com.mirenix.driver.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirenix.driver.data.db.entity.FirebaseImage;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FirebaseImagesDao_Impl implements FirebaseImagesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFirebaseImage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFirebaseImage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFailCount;

  public FirebaseImagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFirebaseImage = new EntityInsertionAdapter<FirebaseImage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so an item with uid 0 is inserted without a
        // caller-chosen key. If uid is the table's integer primary key, SQLite then assigns the
        // next row id. OR ABORT makes a key or constraint clash throw instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `firebase_images`(`uid`,`image`,`storage_path`,`url_path`,`params`,`fail_count`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirebaseImage value) {
        // Parameter order follows the column list above: uid, image, storage_path, url_path,
        // params, fail_count. Object fields that may be null are bound with bindNull rather than
        // passed through.
        stmt.bindLong(1, value.getUid());
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getImage());
        }
        if (value.getStoragePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoragePath());
        }
        if (value.getUrlPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrlPath());
        }
        if (value.getParams() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParams());
        }
        stmt.bindLong(6, value.getFailCount());
      }
    };
    this.__deletionAdapterOfFirebaseImage = new EntityDeletionOrUpdateAdapter<FirebaseImage>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uid alone, so the other fields of the item passed to delete play no
        // part.
        return "DELETE FROM `firebase_images` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirebaseImage value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__preparedStmtOfUpdateFailCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new count and placeholder 2 the uid; updateFailCount binds them in
        // that order.
        final String _query = "UPDATE firebase_images SET fail_count = ? WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(FirebaseImage... items) {
    // Because the whole batch is one transaction, an item that aborts makes the exception skip
    // setTransactionSuccessful. endTransaction then rolls back every row of this call, including
    // ones already inserted. With no items, the transaction commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFirebaseImage.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FirebaseImage item) {
    __db.beginTransaction();
    try {
      // An item whose uid matches no row deletes nothing and raises no error; the deleted count
      // returned by handle is dropped.
      __deletionAdapterOfFirebaseImage.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateFailCount(int uid, int failCount) {
    // The shared statement is taken before the transaction and given back in the finally block, so
    // it returns to the pool even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFailCount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, failCount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, uid);
      // Returns the number of rows changed. For updateFailCount(7, 3) the SQL becomes SET
      // fail_count = 3 WHERE uid = 7, yielding 1 if row 7 exists and 0 otherwise.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFailCount.release(_stmt);
    }
  }

  @Override
  public Single<List<FirebaseImage>> getAllOnce() {
    final String _sql = "SELECT * FROM firebase_images";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription, and each subscriber reruns it and gets one
    // snapshot list. An empty table yields an empty list, not an error.
    return Single.fromCallable(new Callable<List<FirebaseImage>>() {
      @Override
      public List<FirebaseImage> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query, not per row; a missing column
          // makes getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfStoragePath = _cursor.getColumnIndexOrThrow("storage_path");
          final int _cursorIndexOfUrlPath = _cursor.getColumnIndexOrThrow("url_path");
          final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
          final int _cursorIndexOfFailCount = _cursor.getColumnIndexOrThrow("fail_count");
          // Presizing with the row count avoids regrowth while the loop below adds one object per
          // row.
          final List<FirebaseImage> _result = new ArrayList<FirebaseImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FirebaseImage _item;
            _item = new FirebaseImage();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final byte[] _tmpImage;
            _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpStoragePath;
            _tmpStoragePath = _cursor.getString(_cursorIndexOfStoragePath);
            _item.setStoragePath(_tmpStoragePath);
            final String _tmpUrlPath;
            _tmpUrlPath = _cursor.getString(_cursorIndexOfUrlPath);
            _item.setUrlPath(_tmpUrlPath);
            final String _tmpParams;
            _tmpParams = _cursor.getString(_cursorIndexOfParams);
            _item.setParams(_tmpParams);
            final int _tmpFailCount;
            _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount);
            _item.setFailCount(_tmpFailCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or row read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when this callable is finalized, so the same
        // statement serves every run of it until then.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<FirebaseImage>> getAll() {
    final String _sql = "SELECT * FROM firebase_images";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom emits the list on subscribe and again each time Room reports a change to
    // firebase_images, for instance after insertAll, delete or updateFailCount. Each emission is a
    // newly built list.
    return RxRoom.createObservable(__db, new String[]{"firebase_images"}, new Callable<List<FirebaseImage>>() {
      @Override
      public List<FirebaseImage> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfStoragePath = _cursor.getColumnIndexOrThrow("storage_path");
          final int _cursorIndexOfUrlPath = _cursor.getColumnIndexOrThrow("url_path");
          final int _cursorIndexOfParams = _cursor.getColumnIndexOrThrow("params");
          final int _cursorIndexOfFailCount = _cursor.getColumnIndexOrThrow("fail_count");
          final List<FirebaseImage> _result = new ArrayList<FirebaseImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FirebaseImage _item;
            _item = new FirebaseImage();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final byte[] _tmpImage;
            _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpStoragePath;
            _tmpStoragePath = _cursor.getString(_cursorIndexOfStoragePath);
            _item.setStoragePath(_tmpStoragePath);
            final String _tmpUrlPath;
            _tmpUrlPath = _cursor.getString(_cursorIndexOfUrlPath);
            _item.setUrlPath(_tmpUrlPath);
            final String _tmpParams;
            _tmpParams = _cursor.getString(_cursorIndexOfParams);
            _item.setParams(_tmpParams);
            final int _tmpFailCount;
            _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount);
            _item.setFailCount(_tmpFailCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
