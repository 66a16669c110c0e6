package registry;

/** What a component factory of the copied component registry reads its dependencies from. */
public interface DependencyLookup {
    <T> T get(Class<T> type);
}
