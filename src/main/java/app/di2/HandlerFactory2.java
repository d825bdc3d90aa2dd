package app.di2;

import tt.j;

/**
 * This class creates instance of the provider of class ny.h0.
 */
public abstract class HandlerFactory2 implements tt.e<ny.h0> {
    /**
     * This method gets an instance of ny.h0.
     *
     * @param module (AppComponent)
     * @return ny.h0.
     */
    public static ny.h0 create(final AppComponent module) {
        // Abstract and never instantiated here, so this static method is the entry point.
        return j.f(module.createDispatcher());
    }
}
