/*
 * Models the rows of a special-feature list as six parcelable variants: parent groups holding a
 * nested child list, single content items, and "see more" entries, each in a plain form and a
 * "Top" form. Each variant writes its fields to a Parcel in a fixed order, and its CREATOR reads
 * them back in that same order, so the two sides must always be changed together. Parent variants
 * write a child count and then each child via writeParcelable, which records the child's class so
 * any subclass can be rebuilt. The reading side loops over that count.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class SpecialFeatureItemViewModel: Parcelable {

    /**
     * Children are typed as the sealed base, so a parent's list may mix items, see-more entries
     * and even other parents, and parcelling recurses through them.
     */
    data class SpecialFeatureParentItem (
        val specialFeatureId: Int,
        val specialFeatureName: String,
        val specialFeatureItemList: List<SpecialFeatureItemViewModel>,
    ): SpecialFeatureItemViewModel() {
        /**
         * Zero means the parcel carries no file descriptors; every variant here returns the same
         * value.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(specialFeatureId)
            out.writeString(specialFeatureName)
            // The size goes first so createFromParcel knows how many children follow; an empty
            // list writes 0 and the read loop then runs zero times.
            out.writeInt(specialFeatureItemList.size)
            specialFeatureItemList.forEach{
                out.writeParcelable(it, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<SpecialFeatureParentItem> {
                override fun createFromParcel(parcel: Parcel): SpecialFeatureParentItem {
                    val specialFeatureId = parcel.readInt()
                    // readString is nullable, and !! throws if a null is read; writeToParcel never
                    // writes one because the property is non-null.
                    val specialFeatureName = parcel.readString()!!
                    val paretList = arrayListOf<SpecialFeatureItemViewModel>()
                    val count = parcel.readInt()
                    (0 until count).forEach {
                        // This class's loader resolves the recorded child class names, which works
                        // because every child type is nested in the same sealed class. A null
                        // child would throw at !!.
                        paretList.add(parcel.readParcelable(SpecialFeatureParentItem::class.java.classLoader)!!)
                    }
                    return SpecialFeatureParentItem(
                        specialFeatureId = specialFeatureId,
                        specialFeatureName = specialFeatureName,
                        specialFeatureItemList = paretList
                    )
                }

                override fun newArray(size: Int): Array<SpecialFeatureParentItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Leaf row for one piece of content; the Top variant below has the same fields and the same
     * parcel layout.
     */
    data class SpecialFeatureItem (
        val contentId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val title: String,
        val description: String,
        val isShowFreeLabel: Boolean
    ): SpecialFeatureItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(contentId)
            out.writeInt(contentType)
            out.writeString(thumbnailUrl)
            out.writeString(title)
            out.writeString(description)
            // The boolean is written as an int, true as 1 and false as 0, matching the `!= 0`
            // check in createFromParcel.
            var showFreeLabel =0
            if(isShowFreeLabel){
                showFreeLabel=1;
            }
            out.writeInt(showFreeLabel)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<SpecialFeatureItem> {
                override fun createFromParcel(parcel: Parcel): SpecialFeatureItem {
                    // Kotlin evaluates named arguments in the order written, so the reads run
                    // contentId, contentType, thumbnailUrl, title, description, flag, mirroring
                    // writeToParcel.
                    return SpecialFeatureItem(
                        contentId = parcel.readInt(),
                        contentType = parcel.readInt(),
                        thumbnailUrl = parcel.readString()!!,
                        title = parcel.readString()!!,
                        description = parcel.readString()!!,
                        isShowFreeLabel = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<SpecialFeatureItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries only the group id and name, written as an int followed by a string.
     */
    data class SpecialFeatureSeeMoreItem (
        val specialFeatureId: Int,
        val specialFeatureName: String,
    ): SpecialFeatureItemViewModel() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(specialFeatureId)
            out.writeString(specialFeatureName)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<SpecialFeatureSeeMoreItem> {
                override fun createFromParcel(parcel: Parcel): SpecialFeatureSeeMoreItem {
                    // Reads the id before the name, the same order writeToParcel used; swapping
                    // them would misread the parcel.
                    return SpecialFeatureSeeMoreItem(
                        specialFeatureId = parcel.readInt(),
                        specialFeatureName = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<SpecialFeatureSeeMoreItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same fields and parcel layout as SpecialFeatureParentItem; only the Kotlin type
     * differs, so a `when` over the sealed class can handle it separately.
     */
    data class TopSpecialFeatureParentItem (
        val specialFeatureId: Int,
        val specialFeatureName: String,
        val specialFeatureItemList: List<SpecialFeatureItemViewModel>,
    ): SpecialFeatureItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(specialFeatureId)
            out.writeString(specialFeatureName)
            // As in the plain parent, the count written here is the exact number of readParcelable
            // calls made on the reading side.
            out.writeInt(specialFeatureItemList.size)
            specialFeatureItemList.forEach{
                out.writeParcelable(it, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<TopSpecialFeatureParentItem> {
                override fun createFromParcel(parcel: Parcel): TopSpecialFeatureParentItem {
                    val specialFeatureId = parcel.readInt()
                    val specialFeatureName = parcel.readString()!!
                    val paretList = arrayListOf<SpecialFeatureItemViewModel>()
                    val count = parcel.readInt()
                    (0 until count).forEach {
                        // Uses this class's loader for the children, which may be any variant of
                        // the sealed class.
                        paretList.add(parcel.readParcelable(TopSpecialFeatureParentItem::class.java.classLoader)!!)
                    }
                    return TopSpecialFeatureParentItem(
                        specialFeatureId = specialFeatureId,
                        specialFeatureName = specialFeatureName,
                        specialFeatureItemList = paretList
                    )
                }

                override fun newArray(size: Int): Array<TopSpecialFeatureParentItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same six fields and write order as SpecialFeatureItem, so both creators read identical
     * layouts.
     */
    data class TopSpecialFeatureItem (
        val contentId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val title: String,
        val description: String,
        val isShowFreeLabel: Boolean
    ): SpecialFeatureItemViewModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(contentId)
            out.writeInt(contentType)
            out.writeString(thumbnailUrl)
            out.writeString(title)
            out.writeString(description)
            var showFreeLabel =0
            if(isShowFreeLabel){
                showFreeLabel=1;
            }
            // Written as 1 for true and 0 for false; the reader turns any nonzero value back into
            // true.
            out.writeInt(showFreeLabel)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<TopSpecialFeatureItem> {
                override fun createFromParcel(parcel: Parcel): TopSpecialFeatureItem {
                    // Field reads follow argument order and must stay aligned with the writes in
                    // writeToParcel above.
                    return TopSpecialFeatureItem(
                        contentId = parcel.readInt(),
                        contentType = parcel.readInt(),
                        thumbnailUrl = parcel.readString()!!,
                        title = parcel.readString()!!,
                        description = parcel.readString()!!,
                        isShowFreeLabel = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<TopSpecialFeatureItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Mirrors SpecialFeatureSeeMoreItem: an id int followed by a name string.
     */
    data class TopSpecialFeatureSeeMoreItem (
        val specialFeatureId: Int,
        val specialFeatureName: String,
    ): SpecialFeatureItemViewModel() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(specialFeatureId)
            out.writeString(specialFeatureName)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<TopSpecialFeatureSeeMoreItem> {
                override fun createFromParcel(parcel: Parcel): TopSpecialFeatureSeeMoreItem {
                    return TopSpecialFeatureSeeMoreItem(
                        specialFeatureId = parcel.readInt(),
                        specialFeatureName = parcel.readString()!!
                    )
                }

                // Returns an array of nulls of the requested size, which Parcelable.Creator
                // requires for typed array reads.
                override fun newArray(size: Int): Array<TopSpecialFeatureSeeMoreItem?> = arrayOfNulls(size)
            }
        }
    }
}
