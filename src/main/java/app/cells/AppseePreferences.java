package app.cells;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import java.util.List;

/**
 * Told by the cells adapter each time an embedded cells template gets new cells. The parent
 * document screen rebuilds its embedded pages on its next return when the repository holds
 * changes (DocumentFragment.refreshEmbeddedContent), so a change of cells is recorded there.
 */
public class AppseePreferences {
    private final DocumentRepository documentRepository;

    public AppseePreferences(DocumentRepository documentRepository) {
        this.documentRepository = documentRepository;
    }

    public void onCellsChanged(List<Cell> cells) {
        documentRepository.setUnsavedChanges(true);
    }
}
