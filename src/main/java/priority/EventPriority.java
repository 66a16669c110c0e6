/*
 * Declaration order fixes the ordinals: DEFAULT 0, VERY_LOW 1, HIGHEST 2.
 */
package priority;

/** Upload priority of a logged event in the copied transport code. */
public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
