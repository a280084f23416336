/*
 * Defines a closed set of setting-row models for a video settings list, each holding a name and a
 * checked flag plus fields specific to its kind, and each able to be written to and rebuilt from
 * an Android Parcel. Each subclass writes its fields in declaration order, and its Creator reads
 * them back in that same order, so both sides must change together. Booleans are stored as an Int,
 * 1 for true and 0 for false, and any nonzero value reads back as true.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when over it can cover all five subclasses without an else
 * branch; the base declares no parcel code, so each subclass supplies its own.
 */
sealed class VideoSettingItemViewModel : Parcelable {
    data class ContinuousSettingItem (
        val name: String,
        val isChecked: Boolean
    ) : VideoSettingItemViewModel() {
        /**
         * Returning 0 reports that the flattened data contains no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            // The flag is encoded as an Int here, and the Creator decodes it with != 0.
            out.writeInt(if(isChecked)1 else 0)
        }

        class Creator : Parcelable.Creator<ContinuousSettingItem> {
            override fun createFromParcel(parcel: Parcel): ContinuousSettingItem {
                // The !! throws NullPointerException if the string read back is null, as happens
                // when the parcel was not produced by writeToParcel above or is read out of order.
                return ContinuousSettingItem(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ContinuousSettingItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContinuousSettingItem> = Creator()
        }
    }

    data class PlaybackSpeedSettingItem(
        val name: String,
        val value: Float,
        val isChecked: Boolean
    ) : VideoSettingItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            // The value is written between name and flag, so createFromParcel must call readFloat
            // second.
            out.writeFloat(value)
            out.writeInt(if(isChecked)1 else 0)
        }

        class Creator : Parcelable.Creator<PlaybackSpeedSettingItem> {
            override fun createFromParcel(parcel: Parcel): PlaybackSpeedSettingItem {
                return PlaybackSpeedSettingItem(parcel.readString()!!, parcel.readFloat(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PlaybackSpeedSettingItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlaybackSpeedSettingItem> = Creator()
        }
    }

    data class RenditionSettingItem(
        val name: String,
        val videoHeight: Int,
        val videoWidth: Int,
        val isChecked: Boolean
    ) : VideoSettingItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            // Height is written before width, matching the constructor order; swapping only one
            // side would transpose the dimensions when the item is rebuilt.
            out.writeInt(videoHeight)
            out.writeInt(videoWidth)
            out.writeInt(if(isChecked)1 else 0)
        }

        class Creator : Parcelable.Creator<RenditionSettingItem> {
            override fun createFromParcel(parcel: Parcel): RenditionSettingItem {
                // Kotlin evaluates arguments left to right, so the reads for name, height, width
                // and flag line up with the write order.
                return RenditionSettingItem(parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<RenditionSettingItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RenditionSettingItem> = Creator()
        }
    }

    data class SkipSettingItem(
        val name: String,
        val value: Int,
        val isChecked: Boolean
    ) : VideoSettingItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeInt(value)
            out.writeInt(if(isChecked)1 else 0)
        }

        class Creator : Parcelable.Creator<SkipSettingItem> {
            override fun createFromParcel(parcel: Parcel): SkipSettingItem {
                // This uses the same layout as PlaybackSpeedSettingItem, except that the value is
                // read as an Int instead of a Float.
                return SkipSettingItem(parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SkipSettingItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SkipSettingItem> = Creator()
        }
    }

    data class SubtitleSettingItem(
        val name: String,
        val code: String,
        val isChecked: Boolean
    ) : VideoSettingItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            // Because code is a non-null String, the second readString()!! in the Creator only
            // fails on a parcel laid out differently.
            out.writeString(code)
            out.writeInt(if(isChecked)1 else 0)
        }

        class Creator : Parcelable.Creator<SubtitleSettingItem> {
            override fun createFromParcel(parcel: Parcel): SubtitleSettingItem {
                // The two string reads come in sequence: the first restores name and the second
                // restores code.
                return SubtitleSettingItem(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SubtitleSettingItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubtitleSettingItem> = Creator()
        }
    }
}
