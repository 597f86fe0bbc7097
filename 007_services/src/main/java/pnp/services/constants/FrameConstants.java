/*
 * Integer colour values for selected rows and columns, two row colours and changed cells; one is
 * taken from Color.WHITE's hash.
 */
package pnp.services.constants;

import java.awt.Color;

public class FrameConstants {
    
    public static int SELECTED_ROW = 0x009BC4E2;
    public static int SELECTED_COLUMN = 0x00A4D3EE;
    public static int ROW_COLOR_1 = Color.WHITE.hashCode();
    public static int ROW_COLOR_2 = 0x00DBE6E0;
    public static int CHANGED_CELL = 0x00228B22;
}
