/*
 * Callback for taps on a cell, with or without the tapped view.
 */
package app.cells;

import android.view.View;

import com.zennetec.sdk.rest.models.sgv.cells.Cell;

public interface CellActionListener {
    void onCellClicked(Cell model);

    void onCellViewClicked(Cell model, View view);
}
