/*
 * Room database with one table, radio, at schema version 1. createOpenHelper builds an SQLite
 * helper whose delegate creates, validates and drops that table and forwards open and create
 * events to any registered callbacks. createInvalidationTracker watches only the radio table.
 * get() creates the single DAO_Impl on first use and hands back that same instance on later calls.
 * clearAllTables empties the table off the main thread and then shrinks the file.
 */
package today.khmerpress.app.database.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class AppDatabase_Impl extends AppDatabase {
  // volatile makes a DAO written under the lock in get() visible to threads that read it without
  // the lock.
  private volatile DAO dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version; RoomOpenHelper calls the methods below when
    // it creates, opens, migrates or validates the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // radio_id is the TEXT primary key and, like saved_date, must not be null; every other
        // column may hold null. onValidateSchema below expects exactly this shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `radio` (`radio_id` TEXT NOT NULL, `radio_name` TEXT, `en_name` TEXT, `radio_type` TEXT, `radio_image` TEXT, `radio_url` TEXT, `category_name` TEXT, `saved_date` INTEGER NOT NULL, PRIMARY KEY(`radio_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed to RoomOpenHelper as the first string
        // after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '446f7e0fcd931416a99fe6a500c1f0f4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `radio`");
        // mCallbacks is null when no callbacks were registered; otherwise each one hears about the
        // destructive migration after the table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is recorded and the tracker set up before the callbacks run, so the
        // callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each entry gives the column name, type, not-null flag and primary key position (1 only
        // for radio_id, 0 otherwise), with no default value.
        final HashMap<String, TableInfo.Column> _columnsRadio = new HashMap<String, TableInfo.Column>(8);
        _columnsRadio.put("radio_id", new TableInfo.Column("radio_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_name", new TableInfo.Column("radio_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("en_name", new TableInfo.Column("en_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_type", new TableInfo.Column("radio_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_image", new TableInfo.Column("radio_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("radio_url", new TableInfo.Column("radio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRadio.put("saved_date", new TableInfo.Column("saved_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRadio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRadio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRadio = new TableInfo("radio", _columnsRadio, _foreignKeysRadio, _indicesRadio);
        // The live table is read back and compared with the expected shape; on a mismatch both
        // descriptions go into the failed result so the differing column can be found.
        final TableInfo _existingRadio = TableInfo.read(_db, "radio");
        if (! _infoRadio.equals(_existingRadio)) {
          return new RoomOpenHelper.ValidationResult(false, "radio(today.khmerpress.app.database.dao.RadioEntity).\n"
                  + " Expected:\n" + _infoRadio + "\n"
                  + " Found:\n" + _existingRadio);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "446f7e0fcd931416a99fe6a500c1f0f4", "6e25e902dde28fb6c5a1c6fc82b815ba");
    // The helper gets the configured database name and the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only changes to radio are reported to observers; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "radio");
  }

  @Override
  public void clearAllTables() {
    // The delete and VACUUM below block, so a call from the main thread is rejected first.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; the finally block ends it whether or not the delete
      // succeeded.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `radio`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint flushes the log into the main file. VACUUM then rebuilds the file to
      // reclaim space, and it runs only outside a transaction because SQLite refuses it inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation declares it needs.
    _typeConvertersMap.put(DAO.class, DAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations exist for this schema.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DAO get() {
    // The first check skips the lock once the DAO exists; the second check, under the lock, stops
    // two threads from both creating a DAO_Impl.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new DAO_Impl(this);
        }
        return dao;
      }
    }
  }
}
