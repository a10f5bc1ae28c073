package app.database

import android.content.Context
import androidx.room.Room
import com.dordevex.ai_module.db.AppDatabase

object AppDatabaseProvider {
    @Volatile
    var instance: AppDatabase? = null

    fun getDatabase(context: Context): AppDatabase {
        // instance is @Volatile, so a built database is seen by other threads without taking the
        // lock; it is checked again under the lock, so a thread that waited there takes the one
        // built meanwhile.
        return instance ?: synchronized(this) {
            // With no migration path the tables are dropped and recreated, losing stored rows.
            instance ?: Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "mode_db"
            ).fallbackToDestructiveMigration(false).build().also { instance = it }
        }
    }
}
