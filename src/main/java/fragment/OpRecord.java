/*
 * The fragment is final and may be null; callers skip such ops.
 */
package fragment;

/** One operation of a back stack record: the fragment it moves. */
public final class OpRecord {
    public final BaseFragment fragment;

    public OpRecord(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
