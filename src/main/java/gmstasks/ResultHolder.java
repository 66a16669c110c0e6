package gmstasks;

/** The latest result handed to a ResultConsumer. */
public interface ResultHolder {
}
