package lib.ads.sections;

/**
 * The kinds of cells in a section grid.
 */
public final class ViewTypes {
    public static final int ITEM = 0;
    public static final int AD = 1;

    /**
     * Marks holders of ITEM cells.
     */
    public interface Item {
    }
}
