package inputs;

import app.resources2.R;

/**
 * String resource ids of the form inputs.
 */
public final class InputStrings {
    /** The label of a mandatory input as read out: "%1$s, required". */
    public static int RES_INPUT_LABEL_MANDATORY = R.string.input_label_mandatory;
}
