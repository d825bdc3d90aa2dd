/*
 * Supplies a list of Variant values on demand through the Provider get method.
 */
package app.di.factories

import com.zennetec.sdk.rest.models.theme.Variant
import javax.inject.Provider as a

interface VariantListSource : a<List<Variant>>
