package app.measurement;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

// Kind 0 runs tasks inline; any other kind hands them to a background executor.
public final class DirectExecutor implements Executor {
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // Nonzero kinds send the task to the shared executor ArchTaskExecutor's disk-IO executor.
        if (kind != 0) {
            ArchTaskExecutor.getInstance().executeOnDiskIO(command);
            return;
        }
        command.run();
    }

}
