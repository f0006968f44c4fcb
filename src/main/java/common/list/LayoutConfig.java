package common.list;

/**
 * Grid shape of a section list: a section holds columnCount x rowCount cells. S names the section
 * type it lays out.
 */
public class LayoutConfig<S> {
    public int columnCount = 1;
    public int rowCount = 1;

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getSectionSize() {
        return columnCount * rowCount;
    }
}
