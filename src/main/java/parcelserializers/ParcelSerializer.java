package parcelserializers;

import android.os.Parcel;

import org.parceler.ParcelConverter;

/**
 * Base of the app's own Parceler converters: toParcel and fromParcel hand the value to the
 * subclass's write and read.
 */
public abstract class ParcelSerializer implements ParcelConverter<Object> {
    /** The kind of value the subclass handles, as given by its constructor. */
    public final int type;

    public ParcelSerializer(int type) {
        this.type = type;
    }

    public abstract Object read(Parcel parcel);

    public abstract void write(Object object, Parcel parcel);

    @Override
    public void toParcel(Object input, Parcel parcel) {
        write(input, parcel);
    }

    @Override
    public Object fromParcel(Parcel parcel) {
        return read(parcel);
    }
}
