/*
 * Shows a document Header through an EmptyStateView rather than through bindCell, which does
 * nothing here. Callers bind through bindHeader, which passes theme colors formatted as hex. It
 * also marks the row offline-modified according to the header.
 */
package app.cells;

import app.databinding.HeaderBinding2;
import app.di.factories.ThemeColorKey;
import app.sgv.button.EmptyStateView;
import theme.ThemeColors;

import com.zennetec.sdk.rest.models.application.report.documents.Header;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import javax.inject.Provider;

public class HeaderCellViewHolder extends CellViewHolder<HeaderBinding2, Cell> {

    private final EmptyStateView headerUpdater;

    HeaderCellViewHolder(EmptyStateView headerUpdater, HeaderBinding2 headerBinding, Provider<ThemeColors> themeProvider) {
        super(headerBinding, null, themeProvider);
        this.headerUpdater = headerUpdater;
    }

    public void bindHeader(Header header) {
        headerUpdater.bind(header, ThemeColorKey.Companion.formatHexColorsFrom(themeProvider));
        // setOfflineState is inherited; its flag comes only from the header, not from any cell.
        setOfflineState(header.isModifiedOffline());
    }

    @Override
    protected void bindCell(Cell cell, HeaderBinding2 headerBinding) {
        // Do nothing
    }

}
