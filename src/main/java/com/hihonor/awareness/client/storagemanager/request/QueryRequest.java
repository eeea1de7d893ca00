/*
 * Serializes a storage query across a Parcel: the client and service names, a scene, a history
 * flag, the columns and data type to read, one filter key with its values, a sort order, a user id
 * and a tag. The constructor reads fields in exactly the order writeToParcel writes them, so
 * reordering or adding a field on one side only shifts every later read to the wrong field.
 */
package com.hihonor.awareness.client.storagemanager.request;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryRequest implements Parcelable
{
    public static final Creator<QueryRequest> CREATOR = new Creator<QueryRequest>()
    {
        @Override
        public QueryRequest createFromParcel(Parcel parcel)
        {
            return new QueryRequest(parcel);
        }
        
        @Override
        public QueryRequest[] newArray(int size)
        {
            return new QueryRequest[size];
        }
    };
    
    private String[] columns;
    
    private String dataType;
    
    private String[] filterValues;
    
    private String clientName;
    
    private String filterKey;
    
    private String serviceName;
    
    private String sortOrder;
    
    private String tag;
    
    private String userId;
    
    private String sceneName;
    
    private boolean includeHistory;
    
    public QueryRequest(Parcel parcel)
    {
        clientName = parcel.readString();
        serviceName = parcel.readString();
        boolean bool;
        // The history flag travels as a single byte, 1 for true and 0 for false, and any nonzero
        // byte reads back as true.
        if (parcel.readByte() != 0)
        {
            bool = true;
        }
        else
        {
            bool = false;
        }
        includeHistory = bool;
        sceneName = parcel.readString();
        // Arrays go through writeStringArray and createStringArray, so a null array is written as
        // length -1 and reads back as null rather than empty.
        columns = parcel.createStringArray();
        dataType = parcel.readString();
        filterValues = parcel.createStringArray();
        filterKey = parcel.readString();
        sortOrder = parcel.readString();
        userId = parcel.readString();
        tag = parcel.readString();
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(clientName);
        parcel.writeString(serviceName);
        parcel.writeByte((byte)(includeHistory ? 1 : 0));
        parcel.writeString(sceneName);
        parcel.writeStringArray(columns);
        parcel.writeString(dataType);
        parcel.writeStringArray(filterValues);
        parcel.writeString(filterKey);
        parcel.writeString(sortOrder);
        parcel.writeString(userId);
        parcel.writeString(tag);
    }
}
