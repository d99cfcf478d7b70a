/*
 * Immutable holder for one colour string, set once in the constructor.
 */
package model;

/**
 * A title colour as a hex string that Color.parseColor reads, such as "#ffffff".
 */
public class TitleColor {
    public final String colorCode;

    public TitleColor(String colorCode) {
        this.colorCode = colorCode;
    }
}
