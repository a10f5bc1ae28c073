/*
 * Sets the user data manager's file to brain.json in app storage when the process starts, then
 * runs user-data startup work on a background coroutine.
 */
package com.dordevex.neuroverse

import android.app.Application

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import managers.UserDataManager

import startup.initTaskUserData

open class NVApplication : Application() {
    /**
     * With SupervisorJob, one failed child coroutine does not cancel this scope or its other
     * children.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        UserDataManager.brainFile = File(filesDir, "brain.json")
        scope.launch { initTaskUserData(this@NVApplication) }
    }
}
