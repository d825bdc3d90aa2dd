package com.zennetec.sdk.rest.models.application.report.documents;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads a document from its JSON with the SDK's Gson (every adapter the SDK registers).
 */
public class FullDocumentNetworkModelJsonDeserializer implements JsonDeserializer<FullDocumentNetworkModel> {

    private final Gson gson;

    public FullDocumentNetworkModelJsonDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public FullDocumentNetworkModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return gson.fromJson(json, FullDocumentNetworkModel.class);
    }
}
