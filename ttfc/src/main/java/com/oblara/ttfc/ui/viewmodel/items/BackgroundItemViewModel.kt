/*
 * Lets background entries travel through an Android Parcel, both a single BackgroundItem and a
 * BackgroundParentItem holding a total label and a list of items. The parent writes its label and
 * the list length, then hands each element to the item's own writeToParcel. Its CREATOR reads the
 * length and calls BackgroundItem.CREATOR once per element.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcel
import android.os.Parcelable

sealed class BackgroundItemViewModel : Parcelable{

	data class BackgroundItem(
		val backgroundId: Int,
		val backgroundTitle: String,
		val backgroundUrl:String,
		val selectingFlag: Boolean
	) : BackgroundItemViewModel() {

		override fun describeContents(): Int = 0

		override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
			writeInt(backgroundId)
			writeString(backgroundTitle)
			writeString(backgroundUrl)
			// The flag is stored as an int, 1 or 0, and the reader maps any non-zero value back to
			// true.
			writeInt(if (this@BackgroundItem.selectingFlag) 1 else 0)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<BackgroundItem> =
				object : Parcelable.Creator<BackgroundItem> {
					override fun createFromParcel(parcel: Parcel) = with(parcel) {
						BackgroundItem(
							readInt(),
							readString()!!,
							readString()!!,
							readInt() != 0
						)
					}

					override fun newArray(size: Int) = arrayOfNulls<BackgroundItem>(size)
				}
		}
	}

	data class BackgroundParentItem(
		val totalNumber: String,
		val backgroundList: List<BackgroundItem>
	) : BackgroundItemViewModel() {

		override fun describeContents(): Int = 0

		override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
			writeString(totalNumber)
			// The size goes before the elements so the reader knows how many items follow. An
			// empty list writes just 0 and reads back as an empty list.
			writeInt(backgroundList.size)
			backgroundList.forEach { it.writeToParcel(this, flags) }
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<BackgroundParentItem> =
				object : Parcelable.Creator<BackgroundParentItem> {
					override fun createFromParcel(parcel: Parcel) = with(parcel) {
						val totalNumber = readString()!!

						val size = readInt()
						val backgroundList = ArrayList<BackgroundItem>(size)
						repeat(size) { backgroundList.add(BackgroundItem.CREATOR.createFromParcel(this)) }

						BackgroundParentItem(totalNumber, backgroundList)
					}

					override fun newArray(size: Int) = arrayOfNulls<BackgroundParentItem>(size)
				}
		}
	}
}
