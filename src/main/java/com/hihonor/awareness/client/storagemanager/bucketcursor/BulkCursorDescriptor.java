/*
 * Carries a remote bulk cursor across a Parcel: its binder, column names, a move-notification
 * flag, a row count and an optional CursorWindow. The constructor reads exactly what writeToParcel
 * writes, in the same order, so the two must change together. The window is preceded by an int
 * marker, 1 when present and 0 when absent, which lets the reader leave window null instead of
 * parsing a window that was never written.
 */
package com.hihonor.awareness.client.storagemanager.bucketcursor;

import android.database.CursorWindow;
import android.os.Parcel;
import android.os.Parcelable;

import android.database.BulkCursorNative;
import android.database.IBulkCursor;

public final class BulkCursorDescriptor implements Parcelable
{
    
    public static final Creator<BulkCursorDescriptor> CREATOR = new Creator<BulkCursorDescriptor>()
    {
        @Override
        public BulkCursorDescriptor createFromParcel(Parcel parcel)
        {
            return new BulkCursorDescriptor(parcel);
        }
        
        @Override
        public BulkCursorDescriptor[] newArray(int size)
        {
            return new BulkCursorDescriptor[size];
        }
    };
    
    
    private IBulkCursor bulkCursor;
    
    private String[] columnNames;
    
    private int count;
    
    private CursorWindow window;
    
    
    private boolean wantsAllOnMoveCalls;
    
    public BulkCursorDescriptor(Parcel parcel)
    {
        // Wraps the binder read from the Parcel in the IBulkCursor interface, so calls go to the
        // cursor that was sent.
        bulkCursor = BulkCursorNative.asInterface(parcel.readStrongBinder());
        columnNames = parcel.createStringArray();
        boolean bool;
        if (parcel.readInt() != 0)
        {
            bool = true;
        }
        else
        {
            bool = false;
        }
        wantsAllOnMoveCalls = bool;
        count = parcel.readInt();
        if (parcel.readInt() != 0)
        {
            window = CursorWindow.CREATOR.createFromParcel(parcel);
        }
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // bulkCursor must be non-null here, since its binder is written unconditionally.
        parcel.writeStrongBinder(bulkCursor.asBinder());
        parcel.writeStringArray(columnNames);
        parcel.writeInt(wantsAllOnMoveCalls ? 1 : 0);
        parcel.writeInt(count);
        if (window != null)
        {
            parcel.writeInt(1);
            window.writeToParcel(parcel, flags);
            return;
        }
        parcel.writeInt(0);
    }
}
