/*
 * Holds one update made of a byte entity id, a byte attribute id and a string value, with
 * value-based equality, a readable string form and a Parcel encoding.
 */
package app.wear.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcels.ParcelableBase;
import app.io.ParcelWriter;

public final class EntityUpdateParcelable extends ParcelableBase {
    public static final Parcelable.Creator<EntityUpdateParcelable> CREATOR = new EntityUpdateParcelableCreator();
    public final byte entityId;
    public final byte attributeId;
    public final String value;

    public EntityUpdateParcelable(byte entityId, byte attributeId, String value) {
        super();
        this.entityId = entityId;
        this.attributeId = attributeId;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = true;
        if(obj == this) {
            return same;
        }

        // The getClass comparison admits only EntityUpdateParcelable instances, and all three
        // fields must match.
        if(obj != null && EntityUpdateParcelable.class == obj.getClass()) {
            if(this.entityId != ((EntityUpdateParcelable)obj).entityId) {
                return false;
            }

            if(this.attributeId != ((EntityUpdateParcelable)obj).attributeId) {
                return false;
            }

            // value is dereferenced here and in hashCode, so both assume it is non-null.
            if(!this.value.equals(((EntityUpdateParcelable)obj).value)) {
                return false;
            }

            return same;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in base 31: entityId 1 and attributeId 2 give ((1+31)*31+2)*31 =
        // 30814, then the value's hash is added.
        return this.value.hashCode() + ((this.entityId + 0x1F) * 0x1F + this.attributeId) * 0x1F;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AmsEntityUpdateParcelable{");
        builder.append(", mEntityId=");
        builder.append(this.entityId);
        builder.append(", mAttributeId=");
        builder.append(this.attributeId);
        builder.append(", mValue=\'");
        builder.append(this.value);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes entityId as field 2 and attributeId as field 3, each through writeHeader then
        // writeInt, before the string value.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // Bytes widen to int with sign extension, so an id of -1 is written as -1, not 255.
        parcel.writeInt(((int)this.entityId));
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(((int)this.attributeId));
        ParcelWriter.writeString(parcel, this.value, 4);
        ParcelWriter.finishHeader(parcel, start);
    }
}
