package com.dordevex.neuroverse

import android.app.Application

import androidx.compose.foundation.lazy.layout.i1_2

import contexts.Assert

import coroutines.CoroutineBuilders

import schedulers.Dispatcher

class NVApplication : Application() {
    @JvmField
    val scope = CoroutineBuilders.scopeOf(Assert.combine(CoroutineBuilders.newJob(), Dispatcher.shared))

    override fun onCreate() {
        super.onCreate()
        // Runs on the application-wide scope, so no single screen's lifecycle cancels it.
        CoroutineBuilders.launch(scope, block = i1_2(this, null, 7))
    }
}
