/*
 * An immutable carrier of one boxed selector; since kind is an Integer, it may also be null.
 */
package com.facebook;

/**
 * Which platform value a version extractor of the copied registrar reads (kind: 11 target SDK,
 * 12 min SDK, 13 device type, other installer), as the copied code names it.
 */
public final class LibraryVersionExtractor {
    public final Integer kind;

    public LibraryVersionExtractor(Integer kind) {
        this.kind = kind;
    }
}
