/*
 * Defines the common contract for action models and how an action of unknown concrete type travels
 * through an Android Parcel. ActionParcelConverter writes the type's ordinal and then the object
 * wrapped by Parcels.wrap. On reading, it uses that ordinal to pick the class loader of the
 * matching ActionType class. ListParcelConverter applies the same steps to each item of an
 * ArrayList.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.ParcelConverter;

import org.parceler.converter.ArrayListParcelConverter;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.Parcels;

@Parcel
public interface ActionModel {
    ActionType getType();

    String getId();

    String getName();

    boolean isEmpty();

    AppScopeInfo getActionAppScopeInfo();

    boolean isAvailableOffline();

    List<OfflineScript> getOfflineScripts();

    ButtonContext getButtonContext();

    String getDocumentId();

    void setButtonContext(ButtonContext buttonContext);

    String getUILocation();

    /**
     * ArrayListParcelConverter handles the list size itself; each element goes through one shared
     * ActionParcelConverter, so null elements survive as the -1 marker.
     */
    class ListParcelConverter extends ArrayListParcelConverter<ActionModel> {
        ActionModel.ActionParcelConverter actionParcelConverter = new ActionModel.ActionParcelConverter();

        @Override
        public ActionModel itemFromParcel(android.os.Parcel parcel) {
            return actionParcelConverter.fromParcel(parcel);
        }

        @Override
        public void itemToParcel(ActionModel input, android.os.Parcel parcel) {
            actionParcelConverter.toParcel(input, parcel);
        }
    }

    // The type ordinal is written first so the matching class loader can be picked when reading.
    class ActionParcelConverter implements ParcelConverter<ActionModel> {

        @Override
        public void toParcel(ActionModel input, android.os.Parcel parcel) {
            if (input == null) {
                // -1 can never be an ordinal, so it marks a null action and fromParcel returns
                // null for it.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(input.getType().ordinal());
                parcel.writeParcelable(Parcels.wrap(input), 0);
            }
        }

        @Override
        public ActionModel fromParcel(android.os.Parcel parcel) {
            int typeOrdinal = parcel.readInt();
            if (typeOrdinal == -1) {
                return null;
            } else {
                // Example: an action whose getType is LINK was written as 2, since LINK is the
                // third constant, so this yields LINK and LinkActionModel's class loader.
                // Reordering the ActionType constants changes these numbers.
                ActionType filterType = ActionType.values()[typeOrdinal];
                return Parcels.unwrap(parcel.readParcelable(filterType.getClassOf().getClassLoader()));
            }
        }
    }
}
