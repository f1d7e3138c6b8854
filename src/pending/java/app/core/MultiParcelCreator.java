/*
 * Parcelable.Creator shared by several parcelable types. The kind fixed at construction picks
 * which type createFromParcel reads and which array type newArray allocates. Kinds 0 to 11 have
 * their own cases, and any other value falls to LongValue. The two switches use the same mapping,
 * so a creator always reads and allocates one type. Each case reads fields in a fixed order, which
 * must match the order the matching writer used, or later values are misread.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MultiParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt = parcel.readInt();
                // The first int is kept as a plain value. The second is a presence flag: 0 means
                // no Intent follows, and any other value means an Intent is read next.
                return new IntentHolder(parcel.readInt() == 0 ? null : (Intent) Intent.CREATOR.createFromParcel(parcel), readInt);
            case 1:
                return new androidx.fragment.app.b(parcel);
            case 2:
                return new ParcelData(parcel);
            case 3:
                int id = parcel.readInt();
                return new IdHolder(id);
            case 4:
                LabelEntry labelEntry = new LabelEntry();
                labelEntry.text = parcel.readString();
                labelEntry.count = parcel.readInt();
                return labelEntry;
            case 5:
                CategoryData categoryData = new CategoryData();
                // These defaults are overwritten below; the reads must stay in this order: keys,
                // aliases, children, level, title, tags, items, labels.
                categoryData.title = null;
                categoryData.tags = new ArrayList<>();
                categoryData.items = new ArrayList<>();
                categoryData.keys = parcel.createStringArrayList();
                categoryData.aliases = parcel.createStringArrayList();
                categoryData.children = parcel.createTypedArray(androidx.fragment.app.b.CREATOR);
                categoryData.level = parcel.readInt();
                categoryData.title = parcel.readString();
                categoryData.tags = parcel.createStringArrayList();
                categoryData.items = parcel.createTypedArrayList(ParcelData.CREATOR);
                categoryData.labels = parcel.createTypedArrayList(LabelEntry.CREATOR);
                return categoryData;
            case 6:
                return new androidx.fragment.app.v(parcel);
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Object readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender is required, and a null here throws. The Intent may be null,
                // and two ints follow it.
                Intrinsics.checkNotNull(readParcelable);
                IntentSender intentSender = (IntentSender) readParcelable;
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int firstInt = parcel.readInt();
                return new SenderIntent(intentSender, intent, firstInt, parcel.readInt());
            case 8:
                CountHolder countHolder = new CountHolder(parcel);
                // The constructor consumes its own fields first, and this count is the int written
                // after them.
                countHolder.count = parcel.readInt();
                return countHolder;
            case 9:
                return new ParcelImpl(parcel);
            case 10:
                float readFloat = parcel.readFloat();
                return new FloatValue(readFloat);
            case 11:
                int cacheSize = parcel.readInt();
                return new GlyphCache(cacheSize);
            default:
                // Reached by any kind other than 0 to 11, so an unexpected kind reads a long
                // instead of failing.
                long readLong = parcel.readLong();
                return new LongValue(readLong);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new IntentHolder[size];
            case 1:
                return new androidx.fragment.app.b[size];
            case 2:
                return new ParcelData[size];
            case 3:
                return new IdHolder[size];
            case 4:
                return new LabelEntry[size];
            case 5:
                return new CategoryData[size];
            case 6:
                return new androidx.fragment.app.v[size];
            case 7:
                return new SenderIntent[size];
            case 8:
                return new CountHolder[size];
            case 9:
                return new ParcelImpl[size];
            case 10:
                return new FloatValue[size];
            case 11:
                return new GlyphCache[size];
            default:
                return new LongValue[size];
        }
    }
}
