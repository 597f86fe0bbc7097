package pnp.services.datatypes;

/**
 * A table cell that an edit changed, by model row and column; the tables keep them keyed by
 * "row:column" so that CellColorRenderer can mark the cell.
 */
public class ChangedCell {

    private int row;
    private int column;

    public ChangedCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
