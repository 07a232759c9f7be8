/*
 * Lets the colour picker read and replace an opener's parallel lists of parts and colours.
 */
package us.pellezo.avatar.ss2q.interfaces;

import java.util.List;

/**
 * Implemented by whoever opens the colour picker: the parts being recoloured and their colours.
 */
public interface OnSelectColorChange {
    /** The colours of the parts, in the order of getSenceValue. */
    List<Integer> getColorValue();

    /**
     * Part numbers; index i pairs with colour i.
     */
    List<Integer> getSenceValue();

    /** Gives part sences[i] the colour colors[i]. */
    void setColorChange(List<Integer> colors, List<Integer> sences);
}
