/*
 * Holds the fallback fetcher in an untyped field, which stays null until it is set.
 */
package appset;

/**
 * The App Set ID client: fallback is the fetcher tried when the first source reports a retryable
 * failure (TaggedDelegate.then).
 */
public class AppSetIdClient {
    public Object fallback;
}
