/*
 * Makes threads in one of two ways, chosen by kind. Kind 0 names each thread with the prefix and a
 * running number. Kind 1 wraps the runnable, builds the thread with the platform default factory
 * and names it with the bare prefix.
 */
package app.worker;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import threads.WrappedRunnable;

public final class NamedThreadFactory implements ThreadFactory {

    public final int kind;

    public NamedThreadFactory(String prefix, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                state = Executors.defaultThreadFactory();
                this.prefix = prefix;
                break;
            default:
                this.prefix = prefix;
                state = new AtomicInteger(1);
                break;
        }
    }

    /**
     * Holds an AtomicInteger counter for kind 0 and the default factory for kind 1. newThread
     * casts it back according to kind.
     */
    public final Object state;
    public final String prefix;

    @Override
    public final Thread newThread(Runnable realRunnable) {
        switch (kind) {
            case 0:
                // Numbers start at 1, so the first thread is AdWorker(prefix) #1 and the next is
                // #2.
                int num = ((AtomicInteger) this.state).getAndIncrement();
                return new Thread(realRunnable, "AdWorker(" + this.prefix + ") #" + num);
            default:
                // Every thread made this way gets the same name, the prefix, because setName
                // overwrites the factory's name.
                WrappedRunnable wrapped = new WrappedRunnable(realRunnable, 0);
                Thread thread = ((ThreadFactory) this.state).newThread(wrapped);
                thread.setName(prefix);
                return thread;
        }
    }
}
