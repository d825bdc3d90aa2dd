package app.document.fragment;

/**
 * Where a form screen's alert stands (FormScreenViewModel): the screen has none, it has one the
 * user has not opened yet, or the user has opened it.
 */
public enum AlertVisitState {
    NO_ALERT,
    NOT_VISITED,
    VISITED
}
