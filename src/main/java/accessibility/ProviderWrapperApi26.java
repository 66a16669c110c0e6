/*
 * Adds nothing to ProviderWrapper but its type; the constructor passes compat straight to the
 * parent.
 */
package accessibility;

/** The API 26 form of ProviderWrapper (extra data for nodes is not requested here). */
public class ProviderWrapperApi26 extends ProviderWrapper {
    public ProviderWrapperApi26(Object compat) {
        super(compat);
    }
}
