/*
 * Packs one member profile into an Android Parcel so it can be passed between components or saved
 * in a Bundle, and rebuilds it from one. writeToParcel writes the fields in declaration order, and
 * the nested Creator reads them back in that same order, so the two sequences must stay matched
 * field for field. Booleans are stored as 1 or 0 ints, and nullable strings rely on Parcel's own
 * null handling. The nullable gender is stored as a flag followed by its value. The platform finds
 * the Creator through the CREATOR field when it unparcels.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class ProfileItemViewModel : Parcelable {
    data class ProfileItem(
        val name: String,
        val memberId: Long,
        val joinDate: String,
        val continuationDays: String?,
        val backgroundUrl: String?,
        val userIconUrl: String,
        var iconUrl: String?,
        var badgeUrl: String?,
        val selfIntroduction: String?,
        val favoriteProductionFlag: Boolean,
        val gender: Int?,
        val birthday: String?,
        val prefectures: String?,
        val myselfFlag: Boolean,
        val needAccountdelFlag: Boolean,
        val paidMemberFlag: Boolean,
        val favoriteFlag: Boolean,
        val billingType: Int,
        val mainDeviceFlag: Boolean
    ) : ProfileItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeLong(memberId)
            parcel.writeString(joinDate)
            parcel.writeString(continuationDays)
            parcel.writeString(backgroundUrl)
            parcel.writeString(userIconUrl)
            parcel.writeString(iconUrl)
            parcel.writeString(badgeUrl)
            parcel.writeString(selfIntroduction)
            // Every boolean here is stored as an int, and the reader treats any non-zero value as
            // true.
            parcel.writeInt(if (favoriteProductionFlag) 1 else 0)
            // A nullable Int is written as a presence flag (0 for null), followed by the value if present.
            parcel.writeInt(gender?.let {
                // This inner write runs before the outer writeInt gets its argument, so the flag
                // lands ahead of the value: a gender of 2 is written as 1 then 2, while null is
                // written as a single 0.
                parcel.writeInt(1)
                it
            } ?: 0)
            parcel.writeString(birthday)
            parcel.writeString(prefectures)
            parcel.writeInt(if (myselfFlag) 1 else 0)
            parcel.writeInt(if (needAccountdelFlag) 1 else 0)
            parcel.writeInt(if (paidMemberFlag) 1 else 0)
            parcel.writeInt(if (favoriteFlag) 1 else 0)
            // billingType cannot be null, so it is written directly without a presence flag.
            parcel.writeInt(billingType)
            parcel.writeInt(if (mainDeviceFlag) 1 else 0)
        }

        class Creator : Parcelable.Creator<ProfileItem> {
            /**
             * The reads must follow writeToParcel's order exactly. The !! on name, joinDate and
             * userIconUrl throws NullPointerException if the parcel holds null at those positions.
             */
            override fun createFromParcel(parcel: Parcel): ProfileItem {
                return ProfileItem(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProfileItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProfileItem> = Creator()
        }
    }
}
