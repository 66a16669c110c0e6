/*
 * Empty marker interface with no methods and no behavior.
 */
package intro;

public interface IntroMarker {}
