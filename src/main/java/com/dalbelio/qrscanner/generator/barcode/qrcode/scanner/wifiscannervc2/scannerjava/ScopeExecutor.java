/*
 * Wraps a given Executor so that after shutdown() no new command is passed on, and commands queued
 * earlier do nothing when they run; the flag is shared across threads through an AtomicBoolean.
 */
package com.dalbelio.qrscanner.generator.barcode.qrcode.scanner.wifiscannervc2.scannerjava;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScopeExecutor implements Executor {
    private final Executor executor;
    private final AtomicBoolean shutdown;

    public ScopeExecutor(Executor executor) {
        this.shutdown = new AtomicBoolean();
        this.executor = executor;
    }

    public void execute(Runnable command) {
        if (!this.shutdown.get()) {
            this.executor.execute(() -> {
                if (!this.shutdown.get()) {
                    command.run();
                }
            });
        }
    }

    public void shutdown() {
        this.shutdown.set(true);
    }
}
