package com.zennetec.sdk.rest.models.application.report.params.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * A parameter as the instance sends it: its type and input control are read from their names, an
 * unknown control falls back to UNSUPPORTED, and a list parameter without rows has no list.
 */
public class ParamFieldModelTest {

    @Test
    public void typeAndControlComeFromTheirNames() {
        ParamFieldModel field = new Gson().fromJson(
                "{\"Id\":\"sig\",\"Type\":\"image\",\"Mandatory\":true,\"Input\":{\"Type\":\"signature_picker\"}}",
                ParamFieldModel.class);
        assertEquals(ParamFieldModel.ParamType.IMAGE, field.getParamType());
        assertEquals(Input.InputType.SIGNATURE_PICKER, field.getInput().getInputType());
        assertTrue(field.isMandatory());
        assertTrue(field.hasNoList());

        ParamFieldModel unknown = new Gson().fromJson("{\"Type\":\"hologram\",\"Input\":{\"Type\":\"dial\"}}",
                ParamFieldModel.class);
        assertNull(unknown.getParamType());
        assertEquals(Input.InputType.UNSUPPORTED, unknown.getInput().getInputType());
    }
}
