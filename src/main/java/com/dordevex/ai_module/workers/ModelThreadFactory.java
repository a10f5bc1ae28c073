/*
 * Hands every thread request from an executor to ModelManager.createThread, adding no settings of
 * its own.
 */
package com.dordevex.ai_module.workers;

import java.util.concurrent.ThreadFactory;

public final class ModelThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return ModelManager.createThread(runnable);
    }
}
