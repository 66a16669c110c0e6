package k3;

/**
 * A backend that decorates an event before it is stored (a).
 */
public interface c_2 extends n3.h_2 {
    m3.i_2 a(m3.i_2 event);
}
