package colors;

/**
 * Picks a colour for a name from a fixed palette, so the same name always gets the same colour.
 */
public class Colorizer {

    public static final Colorizer DEFAULT = new Colorizer(new int[]{
            0xFFE53935, 0xFF8E24AA, 0xFF3949AB, 0xFF039BE5,
            0xFF00897B, 0xFF7CB342, 0xFFF4511E, 0xFF6D4C41});

    private final int[] palette;

    private Colorizer(int[] palette) {
        this.palette = palette;
    }

    public int getColor(String name) {
        return palette[(name.hashCode() & Integer.MAX_VALUE) % palette.length];
    }
}
