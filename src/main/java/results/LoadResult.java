package results;

/** The answer of a remote-config fetch, handed to the step that activates the fetched values. */
public class LoadResult {
}
