package transition;

/** An animated change that listeners follow through its start, pause, resume, end or cancel. */
public class Phase {
}
