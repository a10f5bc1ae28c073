/*
 * Runnable whose kind picks one of four jobs, casting its three untyped fields to the types that
 * job needs. Kind 0 loads an emoji font config on the given executor; on any failure it reports
 * the error to the future and shuts the executor down. Kind 1 starts a floating action mode and
 * closes the session if none starts. Kind 2 forwards an event unless the listener is muted. Any
 * other kind allocates a listen target and records it in the target cache.
 */
package app.task

import android.view.ActionMode

import com.google.common.util.concurrent.a_2
import com.google.common.util.concurrent.b_2
import com.google.firebase.firestore.FirebaseFirestoreException

import events.QueryTarget
import events.QueuedEventListener

import localstore.LocalStore
import localstore.QueryPurpose
import localstore.TargetData
import localstore.TargetHolder

import toolbar.ActionModeCallback
import toolbar.FloatingCallbackWrapper
import toolbar.TextToolbarHost
import toolbar.ToolbarSession

import java.util.concurrent.ThreadPoolExecutor

public class TaskRunner (public val first : Any?, public val second : Any?, public val third : Any?, public val kind : Int) : Runnable {
  override public fun run() {
    when(kind) {
      0 -> {
        val config : ModuleContext = first as ModuleContext;
        val future = second as b_2
        val executor = third as ThreadPoolExecutor

        try {
          val emojiConfig = a_2.m(config.context)
          
          if (emojiConfig==null)
            throw RuntimeException("EmojiCompat font provider not available on this device.")

          val upgrader = emojiConfig.loader as FontRequestLoader
          // The executor is set under the loader's own lock before load is called.
          synchronized(upgrader.lock) {
            upgrader.executor = executor
          }

          emojiConfig.loader.load(LoadCallback(future, executor))
        } catch (t: Throwable) {
          future.y(t)
          executor.shutdown()
        }
      }
      1 -> {
        val host = this.first as TextToolbarHost
        val callback = this.second as ActionModeCallback
        val session = this.third as ToolbarSession
        val mode: ActionMode? = host.view.startActionMode(FloatingCallbackWrapper(callback), 1)
        host.actionMode = mode
        if (mode == null)
          session.close()
      }
      2 -> {
        @Suppress("UNCHECKED_CAST")
        val listener = this.first as QueuedEventListener<Any?>
        val value = this.second
        val error = this.third as FirebaseFirestoreException?
        if (!listener.muted) {
          listener.delegate.onEvent(value, error)
        }
      }
      else -> {
        val store = this.first as LocalStore
        val holder = this.second as TargetHolder<*>
        val target = this.third as QueryTarget<*>
        // target ids advance in steps of two
        val targetId = store.targetIdGenerator.nextId
        // For example, a nextId of 4 gives this target id 4 and leaves 6 for the next target.
        store.targetIdGenerator.nextId = targetId + 2
        holder.targetId = targetId
        val targetData = TargetData(target, targetId, store.persistence.sequencer().current(), QueryPurpose.LISTEN)
        holder.targetData = targetData

        val cache = store.targetCache
        cache.addTarget(targetData)
        // Both high-water marks only grow; a target with a lower id or sequence number leaves them
        // unchanged.
        if (targetData.targetId > cache.highestTargetId) {
          cache.highestTargetId = targetData.targetId
        }
        if(targetData.sequenceNumber > cache.highestSequenceNumber) {
          cache.highestSequenceNumber = targetData.sequenceNumber
        }
        ++cache.targetCount
        // Metadata is saved only after the count and marks are updated, so the stored values
        // include this target.
        cache.saveMetadata()
      }
    }
  }
}
