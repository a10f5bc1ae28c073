package com.dordevex.neuroverse

import app.norrerel.NeuronNode
import app.norrerel.NodeData
import app.norrerel.NodeType
import app.norrerel.NorreRel
import com.dordevex.neuroverse.activity.UserDataActivity
import com.dordevex.neuroverse.testing.Ui
import kotlinx.serialization.json.Json
import managers.AppStateManager
import managers.UserDataManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDataViewerTest {
    private fun node(id: String, content: String, vararg children: NeuronNode) =
        NeuronNode(id, NodeData(content, NodeType.LEAF), children.toMutableList())

    private fun write(vararg top: NeuronNode) = UserDataManager.brainFile.writeText(
        Json { encodeDefaults = true }.encodeToString(NorreRel.serializer(), NorreRel(node("top", "", *top)))
    )

    @Before
    fun startedWithATree() {
        Ui.waitUntil { AppStateManager.startupComplete.value }
        write(
            node("animals", "Animals", node("cat", "Cat: a small feline"), node("dog", "Dog: a loyal friend")),
            node("plants", "Plants", node("fern", "Fern"))
        )
        Robolectric.buildActivity(UserDataActivity::class.java).setup()
        Ui.waitForText("Animals")
    }

    private fun show(mode: String) {
        Ui.click("Menu")
        Ui.click(mode)
    }

    @Test
    fun treeExpandsCollapsesAndSelects() {
        assertFalse(Ui.texts().contains("Cat: a small feline"))
        Ui.click("Expand Animals")
        Ui.waitForText("Cat: a small feline")
        Ui.click("Cat: a small feline")
        Ui.waitForText("Node cat")
        Ui.click("Collapse Animals")
        Ui.waitUntil { "Dog: a loyal friend" !in Ui.texts() }
    }

    @Test
    fun listShowsEveryNodeAndSelects() {
        show("List")
        // Nodes of every level, one after another, without expanding anything.
        Ui.waitUntil { Ui.texts().containsAll(listOf("Animals", "Cat: a small feline", "Dog: a loyal friend", "Plants")) }
        Ui.click("Dog: a loyal friend")
        Ui.waitForText("Node dog")
    }

    @Test
    fun statisticsAreComputedFromTheTree() {
        show("Statistics")
        Ui.waitForText("Data Statistics")
        assertTrue(Ui.texts().containsAll(listOf("Total nodes: 6", "Leaf nodes: 3", "Max depth: 2")))
    }

    @Test
    fun searchFiltersByContentAndClearRestores() {
        Ui.type("Search nodes...", "FELINE")
        Ui.waitUntil { "Plants" !in Ui.texts() }
        assertTrue(Ui.texts().contains("Cat: a small feline"))
        assertFalse(Ui.texts().contains("Dog: a loyal friend"))
        Ui.click("Clear")
        Ui.waitForText("Plants")
    }

    @Test
    fun refreshRereadsTheFileAndAnUnreadableFileOffersTryAgain() {
        write(node("stones", "Stones"))
        Ui.click("Refresh")
        Ui.waitForText("Stones")
        assertFalse(Ui.texts().contains("Animals"))

        UserDataManager.brainFile.writeText("{ not a tree")
        Ui.click("Refresh")
        Ui.waitUntil { Ui.texts().any { it.startsWith("Failed to load user data") } }
        write(node("trees", "Trees"))
        Ui.click("Try Again")
        Ui.waitForText("Trees")
    }
}
