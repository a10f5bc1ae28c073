/*
 * Implements the abstract Room database by joining a lazily built DAO, an open delegate and an
 * invalidation tracker, all centred on the local_models table. Room asks for the open delegate
 * when it opens the database, and this instance is passed to that delegate.
 * initInvalidationTracker makes the protected tracker setup reachable from outside this class for
 * a given connection. The tracker and clearAllTables both name local_models, so renaming the table
 * means changing each of these strings.
 */
package com.dordevex.ai_module.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.AppDatabaseOpenDelegate
import app.database.ModelDaoImpl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "ktlint:standard:property-naming", "KotlinRedundantDiagnosticSuppress")
public class AppDatabase_Impl : AppDatabase() {
  // The DAO is created on first access
  private val modelDaoHolder: Lazy<ModelDAO> = lazy { ModelDaoImpl(this) }

  public override fun modelDao(): ModelDAO = modelDaoHolder.value

  // The open delegate is a separate class, so it reaches Room's protected tracker setup here.
  public fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker = AppDatabaseOpenDelegate(this)

  /**
   * The tracker watches only local_models, with no views and no internal tracking tables.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val map: MutableMap<String, String> = LinkedHashMap()
    val internalTrackingTables: MutableMap<String, Set<String>> = LinkedHashMap()
    return InvalidationTracker(this, map, internalTrackingTables, "local_models")
  }

  public override fun clearAllTables() {
    // The false argument means no foreign-key handling is done, and only local_models is emptied.
    super.performClear(false, "local_models")
  }

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val map: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // The DAO is registered with an empty list, so it needs no type converters.
    map.put(ModelDAO::class, emptyList())
    return map
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()

  /**
   * Returns an empty list, so schema version changes get no automatic migrations from here.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    val list: MutableList<Migration> = ArrayList()
    return list
  }

  public companion object {
    public const val DEFAULT_VALUE: Int = 0
  }
}
