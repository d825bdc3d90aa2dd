package com.zennetec.mobilesky.ui.params;

import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;

import java.util.List;
import java.util.Map;

/**
 * What a param form's policies read: the symbols' values set so far, the policies and the
 * symbols' operands as the form came.
 */
public class PolicyContext {
    private final Map<String, String> symbolValues;
    private final List<PolicyModel> policies;
    private final Map<String, Operand> symbols;

    public PolicyContext(Map<String, String> symbolValues, List<PolicyModel> policies, Map<String, Operand> symbols) {
        this.symbolValues = symbolValues;
        this.policies = policies;
        this.symbols = symbols;
    }

    public void put(String symbolName, String symbolValue) {
        symbolValues.put(symbolName, symbolValue);
    }

    /**
     * The value set for the symbol, or null when none is.
     */
    public String resolve(String symbolName) {
        return symbolValues.get(symbolName);
    }

    /**
     * A copy with its own symbol values, for a cache of the params.
     */
    PolicyContext copy() {
        return new PolicyContext(new java.util.HashMap<>(symbolValues), policies, symbols);
    }
}
