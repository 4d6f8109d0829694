/*
 * Gives the app one Room database of favourite stations. It is built on first request and shared
 * by every caller after that.
 */
package today.khmerpress.app.database.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Favourite stations. Room finds the written AppDatabase_Impl by name; its schema (version 1,
 * table `radio`) must match RadioEntity.
 */
@Database(entities = {RadioEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Set once by getDb. The synchronized method keeps two threads from both building it on first
    // use.
    private static AppDatabase INSTANCE;

    // Room writes the implementation, and callers reach the favourites table through this DAO.
    public abstract DAO get();

    /**
     * One database per process. Main-thread queries are allowed because the app calls the DAO
     * from click handlers.
     */
    public static synchronized AppDatabase getDb(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "radio_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
