package n3;

/**
 * A transport backend, found by name in the scheduler's registry.
 */
public interface h_2 {
}
