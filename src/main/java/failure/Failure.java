package failure;

/** A failure handed to a FailureHandler. */
public class Failure extends Exception {
}
