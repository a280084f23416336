/*
 * Defines five Parcelable data variants of one sealed type, so that each item can be passed
 * through a Parcel and rebuilt. Each variant writes its fields in a fixed order in writeToParcel,
 * and its CREATOR companion reads them back in that same order. ImageList nests Image by writing a
 * count and then each Image's fields. Link stores its nullable id behind a presence flag. Any
 * change to a write sequence must be made to the matching read sequence, since a Parcel carries no
 * field names.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, the subclasses are limited to this file, so a when over them can be exhaustive
 * without an else branch.
 */
sealed class ArticleBodyItemViewModel : Parcelable {

    data class MarkDown(val type: Int, val text: String) : ArticleBodyItemViewModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order here, an Int and then a String, must match createFromParcel below, or the
            // fields are read back into the wrong properties.
            parcel.writeInt(type)
            parcel.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MarkDown> {

            override fun createFromParcel(parcel: Parcel): MarkDown {
                // The !! throws a NullPointerException if the parcel holds a null string at this
                // position, so text is always non-null after a read.
                return MarkDown(parcel.readInt(),
                               parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MarkDown?> {
                // Returns an array of the requested size with every slot null, which Parcel fills
                // when it reads typed arrays.
                return arrayOfNulls(size)
            }
        }
    }

    data class Scene(val type: Int,
                     val displayOrder: Int,
                     val sceneId: Int,
                     val sceneLabel: String,
                     val thumbnailUrl: String,
                     val imageUrl: String) : ArticleBodyItemViewModel() {

        /**
         * Writes three Ints followed by three Strings, and the reader consumes them in exactly
         * that sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeInt(displayOrder)
            parcel.writeInt(sceneId)
            parcel.writeString(sceneLabel)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(imageUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Scene> {

            override fun createFromParcel(parcel: Parcel): Scene {
                return Scene(parcel.readInt(),
                             parcel.readInt(),
                             parcel.readInt(),
                             parcel.readString()!!,
                             parcel.readString()!!,
                             parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Scene?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Image(val displayOrder: Int,
                     val thumbnailUrl: String,
                     val imageUrl: String,
                     val caption: String?) : ArticleBodyItemViewModel() {

        /**
         * The caption may be null; writeString accepts null and readString returns it, so the
         * reader has no !! on that field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(displayOrder)
            parcel.writeString(thumbnailUrl)
            parcel.writeString(imageUrl)
            parcel.writeString(caption)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Image> {

            override fun createFromParcel(parcel: Parcel): Image {
                return Image(parcel.readInt(),
                             parcel.readString()!!,
                             parcel.readString()!!,
                             parcel.readString())
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ImageList(val type: Int, val imageList: List<Image>) : ArticleBodyItemViewModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            // The count comes before the elements because the Images are written inline with no
            // terminator. Two images write type, 2, then four fields for each image.
            parcel.writeInt(imageList.size)
            imageList.forEach { image -> image.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ImageList> {

            override fun createFromParcel(parcel: Parcel): ImageList {
                val type = parcel.readInt()

                val listSize = parcel.readInt()
                // The capacity is preset from the stored count. A negative count makes the
                // ArrayList constructor throw an IllegalArgumentException.
                val imageList = ArrayList<Image>(listSize)
                (0 until listSize).forEach {
                    // Reuses Image's reader, so it depends on Image.writeToParcel and
                    // Image.createFromParcel staying symmetric.
                    imageList.add(Image.createFromParcel(parcel))
                }

                return ImageList(type, imageList)
            }

            override fun newArray(size: Int): Array<ImageList?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Link(val id: Int?,
                    val type: Int,
                    val linkLabel: String,
                    val linkUrl: String) : ArticleBodyItemViewModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Presence flag, followed by the value only when id is set
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }

            parcel.writeInt(type)
            parcel.writeString(linkLabel)
            parcel.writeString(linkUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Link> {

            override fun createFromParcel(parcel: Parcel): Link {
                // Kotlin evaluates the arguments left to right, so the flag and the optional id
                // are read before type. With id 5 the stream holds 1, 5, type; with a null id it
                // holds 0, type.
                return Link(if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }
    }
}
