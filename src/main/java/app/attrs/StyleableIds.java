/*
 * Holds two constant int arrays of resource identifiers as shared static tables; the abstract
 * class declares nothing else.
 */
package app.attrs;

public abstract class StyleableIds {

    public static final int[] themeAttrIds = {
            2130969271,
            2130969812,
    };

    public static final int[] dialogAttrIds = {
            16842931,
            2130969287,
            2130969288,
            2130969289,
            2130969338,
            2130969348,
            2130969349,
    };

}
