package com.oblara.ttfc.ui.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.oblara.ttfc.R
import java.util.Calendar

// A picker the system re-creates (after the process or the activity was re-created) has no
// listener, so the date picked there goes nowhere.
class DatePickerFragment(val listener: ((year: Int, month: Int, dayOfMonth: Int) -> Unit)? = null) :
    DialogFragment(), DatePickerDialog.OnDateSetListener {

    // onDateSet で渡される月は 0 始まりなので、
    // 1 を足してユーザーの期待する月の表記にしています
    companion object {
        const val CONVERT_TO_NUMBER_OF_MONTH = 1
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 現在の日付をデフォルトの表示にする
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, the same as DatePickerDialog expects, so no conversion is
        // needed here.
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // DatePickerDialogを作成
        val dialog = DatePickerDialog(requireContext(), R.style.CustomHoloDialog, this, year, month, day)
        val datePickerDialog = dialog.getDatePicker()
        // The latest selectable date is the current moment, so future dates cannot be picked.
        datePickerDialog.setMaxDate(c.getTimeInMillis());

        return dialog
    }

    // ユーザーが日付を選択して決定を押したときに呼ばれるメソッド
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // For example, January arrives as 0 and is passed on as 1.
        listener?.invoke(year, month + CONVERT_TO_NUMBER_OF_MONTH, dayOfMonth)
    }

}
