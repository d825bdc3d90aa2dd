/*
 * Carries a ChatActionModel across an Android Parcel: the chat's client input form first, then the
 * fields it has from BaseActionModel, which pass through BaseActionModel$$PackageHelper. The form
 * is a plain class rather than a Parcelable, so write flattens it to a presence flag, its action
 * id and its JSON values as text, and read parses that text back with Gson's JsonParser. An
 * IdentityCollection shared by one pass makes an action met twice come back as the same instance.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

/**
 * Field order in read must mirror write exactly: identity, clientInputForm (present flag, actionId,
 * context, params; JSON values as their text), buttonContext, name, offlineScripts, appScopeInfo,
 * availableOffline, id, type.
 */
public class ChatActionModel$$Parcelable
implements Parcelable,
ParcelWrapper<ChatActionModel> {
    private ChatActionModel chatActionModel$$0;
    /**
     * A fresh IdentityCollection per unparcel limits instance sharing to that one parcel.
     */
    public static final Parcelable.Creator<ChatActionModel$$Parcelable> CREATOR = new Parcelable.Creator<ChatActionModel$$Parcelable>(){

        @Override
        public ChatActionModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ChatActionModel$$Parcelable(ChatActionModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ChatActionModel$$Parcelable[] newArray(int size) {
            return new ChatActionModel$$Parcelable[size];
        }
    };

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public ChatActionModel getParcel() {
        return this.chatActionModel$$0;
    }

    public ChatActionModel$$Parcelable(ChatActionModel chatActionModel) {
        this.chatActionModel$$0 = chatActionModel;
    }

    public static ChatActionModel read(Parcel parcel, IdentityCollection parcelIdentities) {
        int identity = parcel.readInt();
        if (parcelIdentities.containsKey(identity)) {
            // A reserved identity is an instance still being built, which means a reference loop;
            // a finished one is returned as is, so shared references stay shared.
            if (parcelIdentities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ChatActionModel)parcelIdentities.get(identity);
        }
        // Registered before its fields are read, so the collection already knows this instance
        // while it is being filled.
        int reservation = parcelIdentities.reserve();
        ChatActionModel chatActionModel = new ChatActionModel();
        parcelIdentities.put(reservation, chatActionModel);
        // 1 marks a present form; after a 0 nothing of the form was written and clientInputForm
        // stays null.
        if (parcel.readInt() == 1) {
            ChatActionModel.ClientInputForm form = new ChatActionModel.ClientInputForm();
            form.setActionId(parcel.readString());
            // A null string gives a null context, and the text null comes back as JsonNull; text
            // that is not valid JSON makes JsonParser throw.
            form.setContext(readJson(parcel.readString()));
            // -1 stands for a null list, and the loop then runs zero times; a size of 2 reads two
            // strings into a two-element list.
            int size = parcel.readInt();
            ArrayList<JsonElement> params = size < 0 ? null : new ArrayList(size);
            for (int index = 0; index < size; index++) {
                params.add(readJson(parcel.readString()));
            }
            form.setParams(params);
            chatActionModel.setClientInputForm(form);
        }
        // From here the order follows the base fields and must match write field for field.
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$buttonContext((BaseActionModel)chatActionModel, (ButtonContext)parcel.readParcelable(ChatActionModel$$Parcelable.class.getClassLoader()));
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$name((BaseActionModel)chatActionModel, parcel.readString());
        // Same rule for the offline scripts: -1 gives null and 0 an empty list.
        int size = parcel.readInt();
        ArrayList<OfflineScript> arrayList = size < 0 ? null : new ArrayList(size);
        if (size >= 0) {
            int index = 0;
            while (index < size) {
                arrayList.add((OfflineScript)parcel.readParcelable(ChatActionModel$$Parcelable.class.getClassLoader()));
                ++index;
            }
        }
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$offlineScripts((BaseActionModel)chatActionModel, arrayList);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$appScopeInfo((BaseActionModel)chatActionModel, (AppScopeInfo)parcel.readParcelable(ChatActionModel$$Parcelable.class.getClassLoader()));
        // Any value other than 1 reads as false.
        boolean availableOffline = parcel.readInt() == 1;
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$isAvailableOffline((BaseActionModel)chatActionModel, availableOffline);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$id((BaseActionModel)chatActionModel, parcel.readString());
        String typeName = parcel.readString();
        // A type name must match an ActionType constant, or Enum.valueOf throws
        // IllegalArgumentException.
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$type((BaseActionModel)chatActionModel, typeName != null ? Enum.valueOf(ActionType.class, typeName) : null);
        // From here on the identity resolves to this instance, so later references in this parcel
        // return it.
        parcelIdentities.put(identity, chatActionModel);
        return chatActionModel;
    }

    public static void write(ChatActionModel chatActionModel, Parcel parcel, int flags, IdentityCollection parcelIdentities) {
        // -1 means this action has not been written in this pass; a known one is written as its
        // key alone.
        int key = parcelIdentities.getKey(chatActionModel);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(parcelIdentities.put(chatActionModel));
            ChatActionModel.ClientInputForm form = chatActionModel.getClientInputForm();
            // The presence flag tells read whether the form's values follow.
            parcel.writeInt(form == null ? 0 : 1);
            if (form != null) {
                parcel.writeString(form.getActionId());
                // JsonElement.toString gives the JSON text; a JsonNull context becomes the text
                // null and reads back as JsonNull.
                parcel.writeString(form.getContext() == null ? null : form.getContext().toString());
                List<JsonElement> params = form.getParams();
                // The size lets read rebuild a list of the same length; a null element is written
                // as a null string and reads back as null.
                parcel.writeInt(params == null ? -1 : params.size());
                if (params != null) {
                    for (JsonElement param : params) {
                        parcel.writeString(param == null ? null : param.toString());
                    }
                }
            }
            parcel.writeParcelable((Parcelable)BaseActionModel$$PackageHelper.accessBaseActionModel$FG$buttonContext((BaseActionModel)chatActionModel), flags);
            parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$name((BaseActionModel)chatActionModel));
            List list = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts((BaseActionModel)chatActionModel);
            if (list == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(list.size());
                Iterator iterator = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts((BaseActionModel)chatActionModel).iterator();
                while (iterator.hasNext()) {
                    parcel.writeParcelable((Parcelable)((OfflineScript)iterator.next()), flags);
                }
            }
            parcel.writeParcelable((Parcelable)BaseActionModel$$PackageHelper.accessBaseActionModel$FG$appScopeInfo((BaseActionModel)chatActionModel), flags);
            // Written as 1 or 0 to match read's test for 1.
            parcel.writeInt((int)(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$isAvailableOffline((BaseActionModel)chatActionModel) ? 1 : 0));
            parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$id((BaseActionModel)chatActionModel));
            ActionType actionType = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$type((BaseActionModel)chatActionModel);
            // The type by name, or null when unset.
            parcel.writeString(actionType == null ? null : actionType.name());
        }
    }

    /**
     * Turns stored JSON text back into an element; a null string stays null.
     */
    private static JsonElement readJson(String json) {
        return json == null ? null : JsonParser.parseString(json);
    }

    /**
     * Each writeToParcel uses a new IdentityCollection, matching the fresh one the creator gives
     * read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        ChatActionModel$$Parcelable.write(this.chatActionModel$$0, parcel, flags, new IdentityCollection());
    }
}
