/*
 * Stores and queries FileBean rows in the SQLite table t_file through Room, implementing
 * FileBeanQueries over the one RoomDatabase given to the constructor. Writes go through three
 * entity adapters: insert-or-replace, delete by id and update by id. Three reusable delete
 * statements remove rows by the isFavorite, isOpen or isSend flag, and each write runs between
 * beginTransaction and endTransaction, so a thrown exception rolls the change back. Reads bind
 * their arguments into a pooled RoomSQLiteQuery and turn cursor rows into FileBeans. Each read
 * returns one bean or null, a list, or a paging factory that reloads page by page and is
 * invalidated when t_file changes. Booleans are stored as 1 or 0 and read back with any nonzero
 * value meaning true.
 */
package unnamed;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weltefen.fileviewer.database.bean.FileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Most methods call assertNotSuspendingTransaction before touching the database. The three
 * DataSource.Factory methods don't, because they run no SQL when called; their queries run later
 * inside the data sources they create.
 */
public final class FileDaoImpl implements FileBeanQueries{
  /**
   * The database that every adapter, shared statement and query in this class is bound to. It
   * provides beginTransaction, setTransactionSuccessful and endTransaction, which the write
   * methods use around each statement.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole bean as one row with INSERT OR REPLACE. It is used only by insertAndReturnId.
   */
  private final EntityInsertionAdapter<FileBean> __insertAdapterOfFileBean;

  /**
   * Deletes one row matched by the bean's id. It is used only by delete.
   */
  private final EntityDeletionOrUpdateAdapter<FileBean> __deletionAdapterOfFileBean;

  /**
   * Rewrites every column of the row whose id matches the bean's id. It is used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<FileBean> __updateAdapterOfFileBean;

  /**
   * Reusable delete keyed on isFavorite, used by deleteFavorites. It is acquired and released
   * around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

  /**
   * Reusable delete keyed on isOpen, used by deleteOpenedFiles.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOpened;

  /**
   * Reusable delete keyed on isSend, used by deleteSentFiles.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSent;

  /**
   * Only builds the helper objects. Each adapter and shared statement keeps a reference to __db
   * and returns its SQL from createQuery when the statement is prepared, so nothing in this
   * constructor executes SQL.
   */
  public FileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFileBean = new EntityInsertionAdapter<FileBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. For a new bean whose id is still 0, SQLite then
        // chooses the key when id is an integer primary key; any other id is written as given. OR
        // REPLACE means a row that clashes on a unique key, for example the same id, is deleted
        // and the new row takes its place instead of the insert failing.
        return "INSERT OR REPLACE INTO `t_file` (`id`,`fileType`,`fileUrl`,`fileDuration`,`mimeType`,`isFavorite`,`fileFavoriteTime`,`isOpen`,`fileOpenTime`,`isSend`,`fileSendTime`,`fileName`,`isDirectory`,`fileSize`,`fileDate`,`filePath`,`parentId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileBean value) {
        // Parameter positions 1 to 17 follow the column list in createQuery one for one. Adding,
        // removing or reordering a column means changing both the SQL and these bind calls
        // together, or values land in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Nullable text values go through bindNull explicitly, because bindString does not accept
        // a null Java string. The same null check is repeated for fileUrl, mimeType, fileName and
        // filePath.
        if (value.getFileType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileType());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileUrl());
        }
        // Duration, the three action times, size, date and parent id are bound as longs with no
        // null branch. The read paths get them back with getLong.
        stmt.bindLong(4, value.getFileDuration());
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        final int _tmp;
        // true is stored as 1 and false as 0. The flag-based finders and deletes bind their
        // boolean argument the same way, so a bean saved with isFavorite true is found by any
        // query that passes true for isFavorite.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getFileFavoriteTime());
        final int _tmp_1;
        _tmp_1 = value.isOpen() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getFileOpenTime());
        final int _tmp_2;
        _tmp_2 = value.isSend() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindLong(11, value.getFileSendTime());
        if (value.getFileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileName());
        }
        final int _tmp_3;
        _tmp_3 = value.isDirectory() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        stmt.bindLong(14, value.getFileSize());
        stmt.bindLong(15, value.getFileDate());
        if (value.getFilePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFilePath());
        }
        // parentId is the last of the 17 parameters, matching the last column name in the INSERT.
        stmt.bindLong(17, value.getParentId());
      }
    };
    // Matches rows by id alone and ignores every other field of the passed bean. A bean whose id
    // is not in the table deletes nothing and raises no error.
    this.__deletionAdapterOfFileBean = new EntityDeletionOrUpdateAdapter<FileBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_file` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileBean value) {
        // The bean's id is the only value bound; it fills the single ? in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFileBean = new EntityDeletionOrUpdateAdapter<FileBean>(__db) {
      @Override
      public String createQuery() {
        // Overwrites all 17 columns, id included, of the row whose id equals parameter 18. OR
        // ABORT makes a constraint violation abort this statement and throw, which skips
        // setTransactionSuccessful in update and rolls the write back. If no row has that id,
        // nothing changes.
        return "UPDATE OR ABORT `t_file` SET `id` = ?,`fileType` = ?,`fileUrl` = ?,`fileDuration` = ?,`mimeType` = ?,`isFavorite` = ?,`fileFavoriteTime` = ?,`isOpen` = ?,`fileOpenTime` = ?,`isSend` = ?,`fileSendTime` = ?,`fileName` = ?,`isDirectory` = ?,`fileSize` = ?,`fileDate` = ?,`filePath` = ?,`parentId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileBean value) {
        // Parameters 1 to 17 are bound exactly as in the insert adapter, so the SET list and these
        // calls must stay in the same order.
        stmt.bindLong(1, value.getId());
        if (value.getFileType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileType());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileUrl());
        }
        stmt.bindLong(4, value.getFileDuration());
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getFileFavoriteTime());
        final int _tmp_1;
        _tmp_1 = value.isOpen() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getFileOpenTime());
        final int _tmp_2;
        _tmp_2 = value.isSend() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindLong(11, value.getFileSendTime());
        if (value.getFileName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileName());
        }
        final int _tmp_3;
        _tmp_3 = value.isDirectory() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        stmt.bindLong(14, value.getFileSize());
        stmt.bindLong(15, value.getFileDate());
        if (value.getFilePath() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFilePath());
        }
        stmt.bindLong(17, value.getParentId());
        // Parameter 18 feeds the WHERE clause from the same getId() as parameter 1, so the row
        // keeps its id. Example: a bean with id 7 rewrites the row whose id is 7, and its id stays
        // 7.
        stmt.bindLong(18, value.getId());
      }
    };
    // A shared statement is compiled once and reused across calls through acquire and release. Its
    // single ? takes the flag value as 1 or 0.
    this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes whole rows, not just the flag. A row with isFavorite 1 is deleted even if it is
        // also marked opened or sent, so it drops out of those lists too.
        final String _query = "delete from t_file where isFavorite = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOpened = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same whole-row removal keyed on isOpen. A row that is also a favorite disappears from
        // the favorites as well.
        final String _query = "delete from t_file where isOpen = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same whole-row removal keyed on isSend.
        final String _query = "delete from t_file where isSend = ?";
        return _query;
      }
    };
  }

  /**
   * Removes the row whose id equals fileBean.getId(), in a transaction of its own.
   */
  @Override
  public void delete(final FileBean fileBean) {
    // Room's check against being called from inside a suspending transaction on this thread. It
    // runs before any database work, so a misuse fails early instead of deadlocking or mixing
    // transactions.
    __db.assertNotSuspendingTransaction();
    // The transaction opens only after the assertion has passed. If handle throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfFileBean.handle(fileBean);
      // Marks the transaction for commit; the commit itself happens in endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path. Without it the transaction would stay open on this connection and
      // block later writers.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces the bean and returns the row ID that SQLite reports for the row written.
   * For a bean with id 0 this is the newly chosen key, which a caller can store back into the
   * bean, since the bean itself is not modified here.
   */
  @Override
  public long insertAndReturnId(final FileBean fileBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured before the commit flag is set. If the insert throws, neither the return
      // nor setTransactionSuccessful runs, and the finally block rolls back.
      long _result = __insertAdapterOfFileBean.insertAndReturnId(fileBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction on both the success and the exception paths.
      __db.endTransaction();
    }
  }

  /**
   * Returns every row whose name contains fileName and whose isFavorite equals isFavoriteOld, with
   * directories first and then names A to Z. An empty list means nothing matched.
   */
  @Override
  public List<FileBean> findFilesByNameAndFavorite(final String fileName, final boolean isFavoriteOld) {
    // LIKE '%' || ? || '%' is a substring match. For example, "doc" matches "mydoc.pdf" and
    // "Docs". SQLite's LIKE ignores case for ASCII letters by default, and a % or _ inside
    // fileName acts as a wildcard rather than a literal character. isDirectory desc puts rows with
    // 1 before rows with 0.
    final String _sql = "select * from t_file where fileName like '%' || ? || '%' and isFavorite = ? order by isDirectory desc,fileName asc";
    // Takes a pooled query object sized for 2 arguments. It must be released, which the inner
    // finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds NULL. '%' || NULL is NULL, so the LIKE is never true and the method
    // returns an empty list.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // Argument positions are 1-based and match the order of the ? marks in _sql.
    _argIndex = 2;
    final int _tmp;
    // The flag is sent as 1 or 0 so that it compares equal to the values the adapters store.
    _tmp = isFavoriteOld ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // This read runs inside a transaction, so every row copied into the list comes from one view
    // of t_file even if another connection writes meanwhile. The outer finally ends the
    // transaction whether mapping succeeds or throws.
    __db.beginTransaction();
    try {
      // DBUtil.query runs the statement on __db. false asks for the live cursor without copying it
      // first, and null means no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once per call instead of once per row. The lookup
        // throws if the result lacks a column, which happens if t_file's columns and FileBean's
        // fields get out of step.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
        final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
        final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
        final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
        final int _cursorIndexOfFileFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFavoriteTime");
        final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
        final int _cursorIndexOfFileOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOpenTime");
        final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
        final int _cursorIndexOfFileSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSendTime");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
        final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
        final int _cursorIndexOfFileDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDate");
        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        // The list is pre-sized to the cursor's row count, so adding rows never grows it. Zero
        // rows gives an empty list.
        final List<FileBean> _result = new ArrayList<FileBean>(_cursor.getCount());
        // moveToNext starts before the first row, so the loop visits each row exactly once and
        // does not run at all on an empty result.
        while(_cursor.moveToNext()) {
          final FileBean _item;
          final String _tmpFileName;
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          final boolean _tmpIsDirectory;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirectory);
          _tmpIsDirectory = _tmp_1 != 0;
          final long _tmpFileSize;
          _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
          final long _tmpFileDate;
          _tmpFileDate = _cursor.getLong(_cursorIndexOfFileDate);
          final String _tmpFilePath;
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
          final long _tmpParentId;
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
          // The bean is built from the six values its constructor takes (name, directory flag,
          // size, date, path and parent id), and the other eleven columns are applied with setters
          // below. The argument order here must match the constructor's parameter order.
          _item = new FileBean(_tmpFileName,_tmpIsDirectory,_tmpFileSize,_tmpFileDate,_tmpFilePath,_tmpParentId);
          final int _tmpId;
          // id is read with getInt, while the write paths bind it with bindLong.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpFileType;
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
          _item.setFileType(_tmpFileType);
          final String _tmpFileUrl;
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
          _item.setFileUrl(_tmpFileUrl);
          final long _tmpFileDuration;
          _tmpFileDuration = _cursor.getLong(_cursorIndexOfFileDuration);
          _item.setFileDuration(_tmpFileDuration);
          final String _tmpMimeType;
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
          _item.setMimeType(_tmpMimeType);
          final boolean _tmpIsFavorite;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
          // Any nonzero stored value reads as true, so a flag written as 1 by the adapters, or as
          // another nonzero value, comes back as true.
          _tmpIsFavorite = _tmp_2 != 0;
          _item.setFavorite(_tmpIsFavorite);
          final long _tmpFileFavoriteTime;
          _tmpFileFavoriteTime = _cursor.getLong(_cursorIndexOfFileFavoriteTime);
          _item.setFileFavoriteTime(_tmpFileFavoriteTime);
          final boolean _tmpIsOpen;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOpen);
          _tmpIsOpen = _tmp_3 != 0;
          _item.setOpen(_tmpIsOpen);
          final long _tmpFileOpenTime;
          _tmpFileOpenTime = _cursor.getLong(_cursorIndexOfFileOpenTime);
          _item.setFileOpenTime(_tmpFileOpenTime);
          final boolean _tmpIsSend;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsSend);
          _tmpIsSend = _tmp_4 != 0;
          _item.setSend(_tmpIsSend);
          final long _tmpFileSendTime;
          _tmpFileSendTime = _cursor.getLong(_cursorIndexOfFileSendTime);
          _item.setFileSendTime(_tmpFileSendTime);
          // Every mapped row is added, so duplicate names or paths produce separate beans.
          _result.add(_item);
        }
        // Committed only after the whole list is built. An exception while mapping leaves the
        // transaction unmarked, and the outer finally rolls it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the query object goes back to the pool. Both steps run
        // whether mapping succeeded or threw.
        _cursor.close();
        // Returns the query object to Room's shared pool. It must not be used after this point.
        _statement.release();
      }
    } finally {
      // Runs last, after the cursor and query have been released in the inner finally.
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose isSend equals the argument. true removes all rows marked as sent, and
   * false removes every row not marked as sent, including rows that are favorites or opened.
   */
  @Override
  public void deleteSentFiles(final boolean isSend) {
    __db.assertNotSuspendingTransaction();
    // The shared statement handed out by acquire must go back through release. That happens at the
    // end of the finally block, so the statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSent.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSend ? 1 : 0;
    // The argument is bound before the transaction begins. Binding runs no SQL, so only
    // executeUpdateDelete needs to be inside the transaction.
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // Runs the DELETE. The count of removed rows is discarded, so deleting nothing looks the
      // same to the caller as deleting many rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once its work has
      // been committed or rolled back.
      __preparedStmtOfDeleteSent.release(_stmt);
    }
  }

  /**
   * Deletes every row whose isOpen equals the argument. Example: with three rows whose isOpen
   * values are 1, 0 and 1, deleteOpenedFiles(true) removes two rows and leaves the one with 0.
   */
  @Override
  public void deleteOpenedFiles(final boolean isOpen) {
    __db.assertNotSuspendingTransaction();
    // Must be paired with the release at the end of the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOpened.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isOpen ? 1 : 0;
    // Only a single parameter, the flag as 1 or 0, is bound.
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // The affected-row count is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back after the transaction has ended, whether or not the delete
      // succeeded.
      __preparedStmtOfDeleteOpened.release(_stmt);
    }
  }

  /**
   * Writes every field of the bean over the stored row with the same id, in a transaction of its
   * own.
   */
  @Override
  public void update(final FileBean fileBean) {
    // Called before the transaction begins, like the other write methods.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean and runs the UPDATE. The row count is not used, so updating a bean
      // whose id is not stored returns silently, and an abort on a constraint throws out of this
      // call.
      __updateAdapterOfFileBean.handle(fileBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a paging factory over rows whose isSend equals the argument, newest send time first.
   * Calling this method runs no SQL; rows are read only when a created data source loads pages.
   */
  @Override
  public DataSource.Factory<Integer, FileBean> getSentFiles(final boolean isSend) {
    // fileSendTime desc lists larger send times first. Rows with equal times come in no fixed
    // order, so their position can shift between pages.
    final String _sql = "select * from t_file where isSend = ? order by fileSendTime desc";
    // The query is acquired and bound once, here, and every data source the factory creates reuses
    // this same bound statement object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSend ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Each call to create returns a new data source over the same query. This lets the paging
    // library replace an invalidated source with a fresh one that rereads t_file.
    return new DataSource.Factory<Integer, FileBean>() {
      @Override
      public LimitOffsetDataSource<FileBean> create() {
        // true makes the data source run its row count and page loads inside transactions. The
        // table name "t_file" registers it with Room's invalidation tracker, so any write to
        // t_file invalidates it and the pager asks the factory for a new source.
        return new LimitOffsetDataSource<FileBean>(__db, _statement, true, "t_file") {
          @Override
          protected List<FileBean> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "fileUrl");
            final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(cursor, "fileDuration");
            final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfFileFavoriteTime = CursorUtil.getColumnIndexOrThrow(cursor, "fileFavoriteTime");
            final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(cursor, "isOpen");
            final int _cursorIndexOfFileOpenTime = CursorUtil.getColumnIndexOrThrow(cursor, "fileOpenTime");
            final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(cursor, "isSend");
            final int _cursorIndexOfFileSendTime = CursorUtil.getColumnIndexOrThrow(cursor, "fileSendTime");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(cursor, "isDirectory");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            final int _cursorIndexOfFileDate = CursorUtil.getColumnIndexOrThrow(cursor, "fileDate");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            // Sized to this page's row count, not to the whole result.
            final List<FileBean> _result = new ArrayList<FileBean>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FileBean _item;
              final String _tmpFileName;
              _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              final boolean _tmpIsDirectory;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDirectory);
              _tmpIsDirectory = _tmp != 0;
              final long _tmpFileSize;
              _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize);
              final long _tmpFileDate;
              _tmpFileDate = cursor.getLong(_cursorIndexOfFileDate);
              final String _tmpFilePath;
              _tmpFilePath = cursor.getString(_cursorIndexOfFilePath);
              final long _tmpParentId;
              _tmpParentId = cursor.getLong(_cursorIndexOfParentId);
              // The same six-argument construction as the list reader, followed by setters for the
              // remaining columns. Any change to FileBean's constructor must be made in every one
              // of these mapping blocks.
              _item = new FileBean(_tmpFileName,_tmpIsDirectory,_tmpFileSize,_tmpFileDate,_tmpFilePath,_tmpParentId);
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpFileType;
              _tmpFileType = cursor.getString(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final String _tmpFileUrl;
              _tmpFileUrl = cursor.getString(_cursorIndexOfFileUrl);
              _item.setFileUrl(_tmpFileUrl);
              final long _tmpFileDuration;
              _tmpFileDuration = cursor.getLong(_cursorIndexOfFileDuration);
              _item.setFileDuration(_tmpFileDuration);
              final String _tmpMimeType;
              _tmpMimeType = cursor.getString(_cursorIndexOfMimeType);
              _item.setMimeType(_tmpMimeType);
              final boolean _tmpIsFavorite;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_1 != 0;
              _item.setFavorite(_tmpIsFavorite);
              final long _tmpFileFavoriteTime;
              _tmpFileFavoriteTime = cursor.getLong(_cursorIndexOfFileFavoriteTime);
              _item.setFileFavoriteTime(_tmpFileFavoriteTime);
              final boolean _tmpIsOpen;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsOpen);
              _tmpIsOpen = _tmp_2 != 0;
              _item.setOpen(_tmpIsOpen);
              final long _tmpFileOpenTime;
              _tmpFileOpenTime = cursor.getLong(_cursorIndexOfFileOpenTime);
              _item.setFileOpenTime(_tmpFileOpenTime);
              final boolean _tmpIsSend;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsSend);
              _tmpIsSend = _tmp_3 != 0;
              _item.setSend(_tmpIsSend);
              final long _tmpFileSendTime;
              _tmpFileSendTime = cursor.getLong(_cursorIndexOfFileSendTime);
              _item.setFileSendTime(_tmpFileSendTime);
              _result.add(_item);
            }
            // Returns only this page. The data source joins pages and counts rows itself.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns a paging factory over rows whose isFavorite equals the argument. Directories come
   * first, then the most recently favorited. Example: a folder with fileFavoriteTime 5 comes
   * before a file with 9, because isDirectory is sorted before the time.
   */
  @Override
  public DataSource.Factory<Integer, FileBean> getFavoriteFiles(final boolean favorite) {
    // Two sort keys: isDirectory desc puts folders (1) ahead of files (0), and within each group
    // fileFavoriteTime desc puts larger times first.
    final String _sql = "select * from t_file where isFavorite = ? order by isDirectory desc,fileFavoriteTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = favorite ? 1 : 0;
    // Bound once for the life of the factory. Requesting a different flag value requires calling
    // this method again.
    _statement.bindLong(_argIndex, _tmp);
    return new DataSource.Factory<Integer, FileBean>() {
      @Override
      public LimitOffsetDataSource<FileBean> create() {
        // Invalidated by any write to t_file, including writes that only change isOpen or isSend.
        // The pager then reloads through a new data source.
        return new LimitOffsetDataSource<FileBean>(__db, _statement, true, "t_file") {
          @Override
          protected List<FileBean> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "fileUrl");
            final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(cursor, "fileDuration");
            final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfFileFavoriteTime = CursorUtil.getColumnIndexOrThrow(cursor, "fileFavoriteTime");
            final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(cursor, "isOpen");
            final int _cursorIndexOfFileOpenTime = CursorUtil.getColumnIndexOrThrow(cursor, "fileOpenTime");
            final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(cursor, "isSend");
            final int _cursorIndexOfFileSendTime = CursorUtil.getColumnIndexOrThrow(cursor, "fileSendTime");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(cursor, "isDirectory");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            final int _cursorIndexOfFileDate = CursorUtil.getColumnIndexOrThrow(cursor, "fileDate");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            // Pre-sized to the rows in this page.
            final List<FileBean> _result = new ArrayList<FileBean>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FileBean _item;
              final String _tmpFileName;
              _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              final boolean _tmpIsDirectory;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDirectory);
              _tmpIsDirectory = _tmp != 0;
              final long _tmpFileSize;
              _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize);
              final long _tmpFileDate;
              _tmpFileDate = cursor.getLong(_cursorIndexOfFileDate);
              final String _tmpFilePath;
              _tmpFilePath = cursor.getString(_cursorIndexOfFilePath);
              final long _tmpParentId;
              _tmpParentId = cursor.getLong(_cursorIndexOfParentId);
              // Construction and setter order match the other readers, so a bean read here equals
              // one read by the single-row finders for the same row.
              _item = new FileBean(_tmpFileName,_tmpIsDirectory,_tmpFileSize,_tmpFileDate,_tmpFilePath,_tmpParentId);
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpFileType;
              _tmpFileType = cursor.getString(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final String _tmpFileUrl;
              _tmpFileUrl = cursor.getString(_cursorIndexOfFileUrl);
              _item.setFileUrl(_tmpFileUrl);
              final long _tmpFileDuration;
              _tmpFileDuration = cursor.getLong(_cursorIndexOfFileDuration);
              _item.setFileDuration(_tmpFileDuration);
              final String _tmpMimeType;
              _tmpMimeType = cursor.getString(_cursorIndexOfMimeType);
              _item.setMimeType(_tmpMimeType);
              final boolean _tmpIsFavorite;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_1 != 0;
              _item.setFavorite(_tmpIsFavorite);
              final long _tmpFileFavoriteTime;
              _tmpFileFavoriteTime = cursor.getLong(_cursorIndexOfFileFavoriteTime);
              _item.setFileFavoriteTime(_tmpFileFavoriteTime);
              final boolean _tmpIsOpen;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsOpen);
              _tmpIsOpen = _tmp_2 != 0;
              _item.setOpen(_tmpIsOpen);
              final long _tmpFileOpenTime;
              _tmpFileOpenTime = cursor.getLong(_cursorIndexOfFileOpenTime);
              _item.setFileOpenTime(_tmpFileOpenTime);
              final boolean _tmpIsSend;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsSend);
              _tmpIsSend = _tmp_3 != 0;
              _item.setSend(_tmpIsSend);
              final long _tmpFileSendTime;
              _tmpFileSendTime = cursor.getLong(_cursorIndexOfFileSendTime);
              _item.setFileSendTime(_tmpFileSendTime);
              _result.add(_item);
            }
            // A page with no rows gives an empty list.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Deletes every row whose isFavorite equals the argument. true clears all favorites by removing
   * those rows entirely, along with their opened and sent state.
   */
  @Override
  public void deleteFavorites(final boolean isFavorite) {
    __db.assertNotSuspendingTransaction();
    // acquire and release bracket the whole call; release is the last step of the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isFavorite ? 1 : 0;
    // Bound before beginTransaction, because binding does not touch the database.
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. The value is discarded, so
      // removing zero rows is not told apart from removing many.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction on both the success and the exception paths.
      __preparedStmtOfDeleteFavorite.release(_stmt);
    }
  }

  /**
   * Looks up a row by exact filePath and a matching isSend flag, and returns null when none match.
   * With no ORDER BY or LIMIT, if several rows share the path and flag, only the first row the
   * cursor yields is mapped, and the query does not fix which one that is.
   */
  @Override
  public FileBean findSentByPath(final String filePath, final boolean isSend) {
    // = is an exact comparison, unlike the substring LIKE in findFilesByNameAndFavorite.
    final String _sql = "select * from t_file where filePath = ? and isSend = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null path binds NULL. filePath = NULL is never true in SQL, so a null argument always
    // gives a null result rather than rows whose path is null.
    if (filePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filePath);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isSend ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The assertion runs after binding but before the query. Binding only fills the pooled object
    // and does not touch the database.
    __db.assertNotSuspendingTransaction();
    // This single SELECT runs without the explicit transaction that findFilesByNameAndFavorite
    // uses. The cursor is closed and the query released in the finally block even if mapping
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfFileFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFavoriteTime");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfFileOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOpenTime");
      final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
      final int _cursorIndexOfFileSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSendTime");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDate");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final FileBean _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. Otherwise
      // only this first row is read and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final FileBean _item;
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final boolean _tmpIsDirectory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirectory);
        _tmpIsDirectory = _tmp_1 != 0;
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpFileDate;
        _tmpFileDate = _cursor.getLong(_cursorIndexOfFileDate);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        // All seventeen columns are mapped, so the returned bean can be passed straight to update
        // without losing fields.
        _item = new FileBean(_tmpFileName,_tmpIsDirectory,_tmpFileSize,_tmpFileDate,_tmpFilePath,_tmpParentId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpFileUrl;
        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFileUrl(_tmpFileUrl);
        final long _tmpFileDuration;
        _tmpFileDuration = _cursor.getLong(_cursorIndexOfFileDuration);
        _item.setFileDuration(_tmpFileDuration);
        final String _tmpMimeType;
        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        _item.setMimeType(_tmpMimeType);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final long _tmpFileFavoriteTime;
        _tmpFileFavoriteTime = _cursor.getLong(_cursorIndexOfFileFavoriteTime);
        _item.setFileFavoriteTime(_tmpFileFavoriteTime);
        final boolean _tmpIsOpen;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOpen);
        _tmpIsOpen = _tmp_3 != 0;
        _item.setOpen(_tmpIsOpen);
        final long _tmpFileOpenTime;
        _tmpFileOpenTime = _cursor.getLong(_cursorIndexOfFileOpenTime);
        _item.setFileOpenTime(_tmpFileOpenTime);
        final boolean _tmpIsSend;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSend);
        _tmpIsSend = _tmp_4 != 0;
        _item.setSend(_tmpIsSend);
        final long _tmpFileSendTime;
        _tmpFileSendTime = _cursor.getLong(_cursorIndexOfFileSendTime);
        _item.setFileSendTime(_tmpFileSendTime);
        _result = _item;
      } else {
        // null means no row has this path with this isSend value, not that the path has no row at
        // all.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup order: close the cursor, then return the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a row by exact filePath whose isOpen equals the argument, or returns null. As in
   * findSentByPath, only the first row the cursor yields is used if several match.
   */
  @Override
  public FileBean findOpenedByPath(final String filePath, final boolean isOpen) {
    // Both conditions must hold. A row with this path but the other isOpen value is not returned.
    final String _sql = "select * from t_file where filePath = ? and isOpen = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null path binds NULL, which never matches with =, so the result is null.
    if (filePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filePath);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isOpen ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfFileFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFavoriteTime");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfFileOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOpenTime");
      final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
      final int _cursorIndexOfFileSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSendTime");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDate");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final FileBean _result;
      // An empty cursor leads to the null branch below; otherwise only the first row is mapped.
      if (_cursor.moveToFirst()) {
        final FileBean _item;
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final boolean _tmpIsDirectory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirectory);
        _tmpIsDirectory = _tmp_1 != 0;
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpFileDate;
        _tmpFileDate = _cursor.getLong(_cursorIndexOfFileDate);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        // Same constructor-then-setters mapping as the other single-row finders.
        _item = new FileBean(_tmpFileName,_tmpIsDirectory,_tmpFileSize,_tmpFileDate,_tmpFilePath,_tmpParentId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpFileUrl;
        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFileUrl(_tmpFileUrl);
        final long _tmpFileDuration;
        _tmpFileDuration = _cursor.getLong(_cursorIndexOfFileDuration);
        _item.setFileDuration(_tmpFileDuration);
        final String _tmpMimeType;
        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        _item.setMimeType(_tmpMimeType);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final long _tmpFileFavoriteTime;
        _tmpFileFavoriteTime = _cursor.getLong(_cursorIndexOfFileFavoriteTime);
        _item.setFileFavoriteTime(_tmpFileFavoriteTime);
        final boolean _tmpIsOpen;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOpen);
        _tmpIsOpen = _tmp_3 != 0;
        _item.setOpen(_tmpIsOpen);
        final long _tmpFileOpenTime;
        _tmpFileOpenTime = _cursor.getLong(_cursorIndexOfFileOpenTime);
        _item.setFileOpenTime(_tmpFileOpenTime);
        final boolean _tmpIsSend;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSend);
        _tmpIsSend = _tmp_4 != 0;
        _item.setSend(_tmpIsSend);
        final long _tmpFileSendTime;
        _tmpFileSendTime = _cursor.getLong(_cursorIndexOfFileSendTime);
        _item.setFileSendTime(_tmpFileSendTime);
        _result = _item;
      } else {
        // Returned when no row matches both the path and the flag.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether the row was mapped, the result was empty, or mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one row whose fileName equals fileName exactly and whose isFavorite equals the argument,
   * or returns null. Unlike the substring search in findFilesByNameAndFavorite, "doc" here does
   * not match "mydoc.pdf".
   */
  @Override
  public FileBean findFavoriteByName(final String fileName, final boolean isFavorite) {
    // limit 1 stops SQLite after the first matching row. Without an ORDER BY, which row that is
    // among several with the same name is not fixed by the query.
    final String _sql = "select * from t_file where fileName =? and isFavorite = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds NULL, and fileName = NULL is never true, so a null argument returns null.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isFavorite ? 1 : 0;
    // The flag is bound as 1 or 0 in the second position, after the name.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfFileFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFavoriteTime");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfFileOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOpenTime");
      final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
      final int _cursorIndexOfFileSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSendTime");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDate");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final FileBean _result;
      // At most one row is present because of limit 1. An empty result falls through to null.
      if (_cursor.moveToFirst()) {
        final FileBean _item;
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final boolean _tmpIsDirectory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirectory);
        _tmpIsDirectory = _tmp_1 != 0;
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpFileDate;
        _tmpFileDate = _cursor.getLong(_cursorIndexOfFileDate);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        // Builds the bean from the six constructor columns before applying the rest with setters.
        _item = new FileBean(_tmpFileName,_tmpIsDirectory,_tmpFileSize,_tmpFileDate,_tmpFilePath,_tmpParentId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpFileUrl;
        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFileUrl(_tmpFileUrl);
        final long _tmpFileDuration;
        _tmpFileDuration = _cursor.getLong(_cursorIndexOfFileDuration);
        _item.setFileDuration(_tmpFileDuration);
        final String _tmpMimeType;
        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        _item.setMimeType(_tmpMimeType);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final long _tmpFileFavoriteTime;
        _tmpFileFavoriteTime = _cursor.getLong(_cursorIndexOfFileFavoriteTime);
        _item.setFileFavoriteTime(_tmpFileFavoriteTime);
        final boolean _tmpIsOpen;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOpen);
        _tmpIsOpen = _tmp_3 != 0;
        _item.setOpen(_tmpIsOpen);
        final long _tmpFileOpenTime;
        _tmpFileOpenTime = _cursor.getLong(_cursorIndexOfFileOpenTime);
        _item.setFileOpenTime(_tmpFileOpenTime);
        final boolean _tmpIsSend;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSend);
        _tmpIsSend = _tmp_4 != 0;
        _item.setSend(_tmpIsSend);
        final long _tmpFileSendTime;
        _tmpFileSendTime = _cursor.getLong(_cursorIndexOfFileSendTime);
        _item.setFileSendTime(_tmpFileSendTime);
        _result = _item;
      } else {
        // No row has this exact name with this flag.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a row by exact filePath whose isFavorite equals the argument, or returns null. If
   * several rows match, only the first one the cursor yields is returned.
   */
  @Override
  public FileBean findFavoriteByPath(final String filePath, final boolean isFavorite) {
    // Exact match on the path together with the favorite flag, with no ordering or limit.
    final String _sql = "select * from t_file where filePath = ? and isFavorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null path cannot match with =, so the result is null.
    if (filePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filePath);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = isFavorite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, without beginTransaction, and returns the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfFileFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFavoriteTime");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfFileOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOpenTime");
      final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
      final int _cursorIndexOfFileSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSendTime");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDate");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final FileBean _result;
      // moveToFirst fails on an empty result. When it succeeds, only this row is converted.
      if (_cursor.moveToFirst()) {
        final FileBean _item;
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final boolean _tmpIsDirectory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirectory);
        _tmpIsDirectory = _tmp_1 != 0;
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpFileDate;
        _tmpFileDate = _cursor.getLong(_cursorIndexOfFileDate);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        // Same mapping order as the other readers. A column added to the table must be added to
        // this block too.
        _item = new FileBean(_tmpFileName,_tmpIsDirectory,_tmpFileSize,_tmpFileDate,_tmpFilePath,_tmpParentId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpFileUrl;
        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFileUrl(_tmpFileUrl);
        final long _tmpFileDuration;
        _tmpFileDuration = _cursor.getLong(_cursorIndexOfFileDuration);
        _item.setFileDuration(_tmpFileDuration);
        final String _tmpMimeType;
        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        _item.setMimeType(_tmpMimeType);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final long _tmpFileFavoriteTime;
        _tmpFileFavoriteTime = _cursor.getLong(_cursorIndexOfFileFavoriteTime);
        _item.setFileFavoriteTime(_tmpFileFavoriteTime);
        final boolean _tmpIsOpen;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOpen);
        _tmpIsOpen = _tmp_3 != 0;
        _item.setOpen(_tmpIsOpen);
        final long _tmpFileOpenTime;
        _tmpFileOpenTime = _cursor.getLong(_cursorIndexOfFileOpenTime);
        _item.setFileOpenTime(_tmpFileOpenTime);
        final boolean _tmpIsSend;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSend);
        _tmpIsSend = _tmp_4 != 0;
        _item.setSend(_tmpIsSend);
        final long _tmpFileSendTime;
        _tmpFileSendTime = _cursor.getLong(_cursorIndexOfFileSendTime);
        _item.setFileSendTime(_tmpFileSendTime);
        _result = _item;
      } else {
        // No stored row has both this path and this isFavorite value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a paging factory over rows whose isOpen equals the argument, most recently opened
   * first. Like the other factories, it runs no SQL until a data source loads.
   */
  @Override
  public DataSource.Factory<Integer, FileBean> getOpenedFiles(final boolean isOpen) {
    // fileOpenTime desc puts larger open times first. Ties have no defined order.
    final String _sql = "select * from t_file where isOpen = ? order by fileOpenTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isOpen ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Every data source this factory creates shares the one bound query above.
    return new DataSource.Factory<Integer, FileBean>() {
      @Override
      public LimitOffsetDataSource<FileBean> create() {
        // true runs loads in transactions. The "t_file" table name makes any write to t_file
        // invalidate the source, so a deleteOpenedFiles call or an insert triggers a reload.
        return new LimitOffsetDataSource<FileBean>(__db, _statement, true, "t_file") {
          @Override
          protected List<FileBean> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "fileUrl");
            final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(cursor, "fileDuration");
            final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int _cursorIndexOfFileFavoriteTime = CursorUtil.getColumnIndexOrThrow(cursor, "fileFavoriteTime");
            final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(cursor, "isOpen");
            final int _cursorIndexOfFileOpenTime = CursorUtil.getColumnIndexOrThrow(cursor, "fileOpenTime");
            final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(cursor, "isSend");
            final int _cursorIndexOfFileSendTime = CursorUtil.getColumnIndexOrThrow(cursor, "fileSendTime");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(cursor, "isDirectory");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            final int _cursorIndexOfFileDate = CursorUtil.getColumnIndexOrThrow(cursor, "fileDate");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            // The capacity covers only this page's rows.
            final List<FileBean> _result = new ArrayList<FileBean>(cursor.getCount());
            while(cursor.moveToNext()) {
              final FileBean _item;
              final String _tmpFileName;
              _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              final boolean _tmpIsDirectory;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDirectory);
              _tmpIsDirectory = _tmp != 0;
              final long _tmpFileSize;
              _tmpFileSize = cursor.getLong(_cursorIndexOfFileSize);
              final long _tmpFileDate;
              _tmpFileDate = cursor.getLong(_cursorIndexOfFileDate);
              final String _tmpFilePath;
              _tmpFilePath = cursor.getString(_cursorIndexOfFilePath);
              final long _tmpParentId;
              _tmpParentId = cursor.getLong(_cursorIndexOfParentId);
              // The same six-argument construction, then setters for the id, type, URL, duration,
              // MIME type, three flags and three times.
              _item = new FileBean(_tmpFileName,_tmpIsDirectory,_tmpFileSize,_tmpFileDate,_tmpFilePath,_tmpParentId);
              final int _tmpId;
              _tmpId = cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpFileType;
              _tmpFileType = cursor.getString(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final String _tmpFileUrl;
              _tmpFileUrl = cursor.getString(_cursorIndexOfFileUrl);
              _item.setFileUrl(_tmpFileUrl);
              final long _tmpFileDuration;
              _tmpFileDuration = cursor.getLong(_cursorIndexOfFileDuration);
              _item.setFileDuration(_tmpFileDuration);
              final String _tmpMimeType;
              _tmpMimeType = cursor.getString(_cursorIndexOfMimeType);
              _item.setMimeType(_tmpMimeType);
              final boolean _tmpIsFavorite;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp_1 != 0;
              _item.setFavorite(_tmpIsFavorite);
              final long _tmpFileFavoriteTime;
              _tmpFileFavoriteTime = cursor.getLong(_cursorIndexOfFileFavoriteTime);
              _item.setFileFavoriteTime(_tmpFileFavoriteTime);
              final boolean _tmpIsOpen;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsOpen);
              _tmpIsOpen = _tmp_2 != 0;
              _item.setOpen(_tmpIsOpen);
              final long _tmpFileOpenTime;
              _tmpFileOpenTime = cursor.getLong(_cursorIndexOfFileOpenTime);
              _item.setFileOpenTime(_tmpFileOpenTime);
              final boolean _tmpIsSend;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsSend);
              _tmpIsSend = _tmp_3 != 0;
              _item.setSend(_tmpIsSend);
              final long _tmpFileSendTime;
              _tmpFileSendTime = cursor.getLong(_cursorIndexOfFileSendTime);
              _item.setFileSendTime(_tmpFileSendTime);
              _result.add(_item);
            }
            // An empty page returns an empty list.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns the row with this id only when its isFavorite also equals the argument. A row that
   * exists with the other flag value yields null, so a null result does not show whether the id is
   * stored at all.
   */
  @Override
  public FileBean findFavoriteById(final int id, final boolean isFavorite) {
    // Both conditions are required. The id alone does not select the row here.
    final String _sql = "select * from t_file where id = ? and isFavorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int id is widened to long for binding. Ids are compared as numbers, so no null case
    // arises.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    final int _tmp;
    _tmp = isFavorite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfFileFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFavoriteTime");
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
      final int _cursorIndexOfFileOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileOpenTime");
      final int _cursorIndexOfIsSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isSend");
      final int _cursorIndexOfFileSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSendTime");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDate");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final FileBean _result;
      // If id is unique in t_file, at most one row can be present. moveToFirst still guards the
      // empty case.
      if (_cursor.moveToFirst()) {
        final FileBean _item;
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final boolean _tmpIsDirectory;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirectory);
        _tmpIsDirectory = _tmp_1 != 0;
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpFileDate;
        _tmpFileDate = _cursor.getLong(_cursorIndexOfFileDate);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        // Mapped the same way as the other readers, so all seventeen columns reach the bean.
        _item = new FileBean(_tmpFileName,_tmpIsDirectory,_tmpFileSize,_tmpFileDate,_tmpFilePath,_tmpParentId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileType;
        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpFileUrl;
        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item.setFileUrl(_tmpFileUrl);
        final long _tmpFileDuration;
        _tmpFileDuration = _cursor.getLong(_cursorIndexOfFileDuration);
        _item.setFileDuration(_tmpFileDuration);
        final String _tmpMimeType;
        _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        _item.setMimeType(_tmpMimeType);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final long _tmpFileFavoriteTime;
        _tmpFileFavoriteTime = _cursor.getLong(_cursorIndexOfFileFavoriteTime);
        _item.setFileFavoriteTime(_tmpFileFavoriteTime);
        final boolean _tmpIsOpen;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOpen);
        _tmpIsOpen = _tmp_3 != 0;
        _item.setOpen(_tmpIsOpen);
        final long _tmpFileOpenTime;
        _tmpFileOpenTime = _cursor.getLong(_cursorIndexOfFileOpenTime);
        _item.setFileOpenTime(_tmpFileOpenTime);
        final boolean _tmpIsSend;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSend);
        _tmpIsSend = _tmp_4 != 0;
        _item.setSend(_tmpIsSend);
        final long _tmpFileSendTime;
        _tmpFileSendTime = _cursor.getLong(_cursorIndexOfFileSendTime);
        _item.setFileSendTime(_tmpFileSendTime);
        _result = _item;
      } else {
        // Either the id is not stored or its isFavorite flag differs from the argument.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled query is released, on every path out of the
      // method.
      _cursor.close();
      _statement.release();
    }
  }
}
