package com.dordevex.neuroverse

import com.dordevex.neuroverse.activity.MainActivity
import com.dordevex.neuroverse.testing.Ui
import managers.AppStateManager
import managers.UserDataManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @Test
    fun startShowsIntroThenHomeAndLoadsTheUserDataTree() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Ui.idle()
        assertTrue(Ui.texts().contains("Where Your Privacy Matters"))
        Ui.waitUntil { AppStateManager.startupComplete.value && "Where Your Privacy Matters" !in Ui.texts() }

        val tree = UserDataManager.brainData.tree.value!!
        val stored = JSONObject(UserDataManager.brainFile.readText())
        assertEquals(stored.getJSONObject("root").getString("id"), tree.root.id)
        controller.pause().stop().destroy()
    }
}
