/*
 * Keeps the data hub's shared state in DataHubManager and does the pack work in DataHubWorker.
 * Installing copies the chosen file under filesDir/datapacks, reads its "D" entity through the
 * native library and writes a row; install and uninstall then reload datasets from the database.
 * switchDataSet loads a pack into the worker's nativeLib and sets selectedDataset only on success;
 * uninstall clears that selection when it removes the selected pack.
 */
package managers

import android.content.Context
import android.util.Log
import androidx.room.Room
import app.task.RagManager
import com.mp.data_hub_lib.DataNativeLib
import com.mp.data_hub_lib.db.DataHubDatabase
import com.mp.data_hub_lib.model.DataSetModel
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

/**
 * The data hub: installed data packs, the selected one, and the retrieval over it. Started once;
 * its work runs on [scope].
 */
object DataHubManager {
    /**
     * Startup flips this with getAndSet, so the data hub init task is launched at most once per
     * process.
     */
    val initialized = AtomicBoolean(false)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val initMutex = Mutex()

    var ragManager: RagManager? = null

    /**
     * Null until assigned; Volatile so an assignment made on one thread is seen by other threads
     * that poll it.
     */
    @Volatile
    var worker: DataHubWorker? = null

    val datasets = MutableStateFlow<List<DataSetModel>>(emptyList())

    val selectedDataset = MutableStateFlow<DataSetModel?>(null)

    /**
     * With no worker, the list becomes empty rather than keeping earlier entries.
     */
    suspend fun loadInstalledDatasets() {
        datasets.value = worker?.dao?.getAll().orEmpty()
        Log.d("DataHubManager", "Loaded ${datasets.value.size} datasets")
    }

    fun selectDataSet(dataSet: DataSetModel?) {
        selectedDataset.value = dataSet
    }
}

/**
 * Installs, loads and removes data packs; the loaded pack is the one retrieval searches.
 */
class DataHubWorker(private val context: Context) {
    val dao = Room.databaseBuilder(context, DataHubDatabase::class.java, "data_hub_db").build().dataHubDao()
    val nativeLib = DataNativeLib()

    /** Copies a pack file into the app and adds it, described by its entity "D". */
    suspend fun installPack(file: File, onResult: (Boolean) -> Unit) {
        Log.d("DataHubManager", "🚀 Launching worker to install data pack: ${file.absolutePath}")
        try {
            // A copy of its own, so a pack file of the same name never replaces another pack's.
            val target = File.createTempFile("pack", "-" + file.name, File(context.filesDir, "datapacks").apply { mkdirs() })
            file.copyTo(target, overwrite = true)
            // Reads through a fresh DataNativeLib, not nativeLib, which is the instance
            // switchDataSet loads.
            val reader = DataNativeLib()
            val entity = if (reader.loadVecx(target.path, "PACK_KEY_PLACEHOLDER")) reader.getEntity("D") else null
            // A pack that fails to load or lacks the "D" entity leaves no copy behind and reports
            // false.
            if (entity == null) {
                target.delete()
                return onResult(false)
            }
            // Only name is required: a missing name makes getString throw into the catch, while
            // the other fields fall back to "" or 0.
            val info = JSONObject(entity)
            // A pack installed again replaces its row; its former copy goes with it.
            val replaced = dao.getByName(info.getString("name"))
            dao.insert(
                DataSetModel(
                    modelName = info.getString("name"),
                    modelDescription = info.optString("description"),
                    modelPath = target.path,
                    modelAuthor = info.optString("author"),
                    modelCreated = info.optString("created"),
                    documentCount = info.optInt("documents")
                )
            )
            // Runs only after insert returns, so an insert that throws leaves the earlier copy on
            // disk.
            replaced?.let { File(it.modelPath).delete() }
            DataHubManager.loadInstalledDatasets()
            onResult(true)
        } catch (e: Exception) {
            Log.e("DataHubManager", "💥 Exception while installing pack: ${e.message}", e)
            onResult(false)
        }
    }

    /** Loads the pack into the store that retrieval searches; on success it becomes the selected one. */
    suspend fun switchDataSet(model: DataSetModel, onResult: (Boolean, String?) -> Unit) {
        // On failure selectedDataset stays as it was, and onResult gets false with "Failed to load
        // pack".
        val success = nativeLib.loadVecx(model.modelPath, "PACK_KEY_PLACEHOLDER")
        if (success) {
            DataHubManager.selectDataSet(model)
            Log.d("DataHubManager", "Dataset switched successfully")
        } else {
            Log.e("DataHubManager", "Failed to switch dataset: Failed to load pack")
        }
        onResult(success, if (success) null else "Failed to load pack")
    }

    /** Removes the pack's file and row; a selected pack is deselected. */
    suspend fun uninstallPack(name: String, onResult: (Boolean) -> Unit) {
        try {
            val model = dao.getByName(name) ?: return onResult(false)
            // The file goes first. File.delete returns false rather than throwing, so a missing
            // file does not stop the row's removal.
            File(model.modelPath).delete()
            dao.delete(model)
            // Only a selection of the removed pack is cleared.
            if (DataHubManager.selectedDataset.value?.modelName == name) DataHubManager.selectDataSet(null)
            DataHubManager.loadInstalledDatasets()
            onResult(true)
        } catch (e: Exception) {
            Log.e("DataHubManager", "Failed to uninstall pack $name", e)
            onResult(false)
        }
    }
}
