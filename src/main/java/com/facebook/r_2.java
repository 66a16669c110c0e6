package com.facebook;

/**
 * Which platform value a version extractor of the copied registrar reads (y: 11 target SDK, 12
 * min SDK, 13 device type, other installer), as the copied code names it.
 */
public final class r_2 {
    public final Integer y;

    public r_2(Integer y) {
        this.y = y;
    }
}
