/*
 * Turns an installed plugin row into the open plugin. launchPlugin finds the row by name, loads
 * its file with a DexClassLoader, creates mainClass through its no-argument constructor, and
 * publishes a LoadedPlugin built from the parsed manifest. parse reads the manifest JSON stored in
 * the row. The assignment comes last, so any failure reaches the caller as an exception and leaves
 * loadedPlugin unchanged.
 */
package pluginloader

import android.content.Context
import android.util.Log
import com.dordevex.plugins.model.MetaData
import com.dordevex.plugins.model.PluginManifest
import com.dordevex.plugins.model.Tools
import com.mp.plugin_api.api.ComposePlugin
import dalvik.system.DexClassLoader
import java.io.File
import java.io.FileNotFoundException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pluginmanager.LoadedPlugin
import pluginmanager.PluginManager
import pluginstore.PluginRepository

/**
 * Opens an installed plugin: its main class is loaded from its installed file and becomes the
 * open plugin.
 */
object PluginLoader {
    suspend fun launchPlugin(context: Context, pluginName: String, toolData: String? = null) {
        // Requires PluginRepository.attach to have run first; dao is lateinit, so reading it
        // earlier throws.
        val installed = PluginRepository.dao.getByName(pluginName) ?: throw IllegalArgumentException("Plugin not installed: $pluginName")
        val file = File(installed.pluginPath)
        if (!file.exists()) throw FileNotFoundException("Plugin file missing: ${installed.pluginPath}")
        // Optimised code goes to codeCacheDir. The app's class loader is the parent, so the plugin
        // resolves shared API types such as ComposePlugin from the app.
        val loader = DexClassLoader(file.absolutePath, context.codeCacheDir.absolutePath, null, context.classLoader)
        // mainClass must have a public no-argument constructor and implement ComposePlugin;
        // otherwise this throws a reflection error or ClassCastException.
        val plugin = loader.loadClass(installed.mainClass).getDeclaredConstructor().newInstance() as ComposePlugin
        PluginManager.loadedPlugin.value = LoadedPlugin(parse(installed.manifestCode), plugin, toolData)
    }

    // The plugin manifest: name, description and mainClass are required; tools, version and
    // metaData are optional.
    @Throws(JSONException::class)
    private fun parse(rawJson: String): PluginManifest {
        val json = JSONObject(rawJson)
        // A missing tools array serialises as "[]" in the manifest's tools JSON.
        val tools = json.optJSONArray("tools") ?: JSONArray()
        // These three keys are required. getString throws JSONException when any of them is
        // missing.
        val name = json.getString("name")
        val description = json.getString("description")
        val mainClass = json.getString("mainClass")
        val toolList = ArrayList<Tools>()
        for (i in 0 until tools.length()) {
            val tool = tools.optJSONObject(i)
            // Entries that are not objects are skipped. A missing toolName or description
            // becomes "", and missing args become an empty map.
            if (tool != null) {
                val toolName = tool.optString("toolName", "")
                val toolDescription = tool.optString("description", "")
                val args = tool.optJSONObject("args") ?: JSONObject()
                Log.d("TOOL MANAGER", "Tool: " + toolName + ", description: " + toolDescription)
                // Each args value is turned into a string, so {"q":"text","n":3} gives q to "text"
                // and n to "3".
                toolList.add(Tools(toolName, toolDescription, args.keys().asSequence().associateWith { args.optString(it) }))
            }
        }
        val version = json.optString("version", "")
        val metaJson = json.optJSONObject("metaData")
        // Without a metaData object, the defaults of MetaData are used. Missing fields inside it
        // become "".
        val metaData = if (metaJson == null) MetaData() else MetaData(
            metaJson.optString("author", ""), metaJson.optString("role", ""), metaJson.optString("pluginApi", "")
        )
        // rawJson and the raw tools array are kept as text beside the parsed fields, so entries
        // skipped above still appear in the last argument.
        return PluginManifest(name, description, mainClass, toolList, version, rawJson, metaData, tools.toString())
    }
}
