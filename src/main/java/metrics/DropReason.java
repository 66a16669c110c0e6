/*
 * Fixed set of drop reasons; declaration order fixes the ordinals, REASON_UNKNOWN being 0.
 */
package metrics;

/** Why a logged event was dropped, as the copied transport code records it. */
public enum DropReason {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
