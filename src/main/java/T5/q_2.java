package T5;

/**
 * Critical sections of the event scheduler, by kind; kind 4 stores the decorated event for its
 * context.
 */
public class q_2 implements Runnable {
    public final r3.a scheduler;
    public final m3.j_2 context;
    public final m3.i_2 event;
    public final int kind;

    public q_2(r3.a scheduler, m3.j_2 context, m3.i_2 event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            scheduler.d.add(new Object[]{context, event});
        }
    }
}
