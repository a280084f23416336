package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

/**
 * The application context of a view model, for Toasts, strings and controllers; it outlives any
 * activity.
 */
fun getContext(viewModel: AndroidViewModel): Context = viewModel.getApplication<Application>().applicationContext

@JvmName("getContextOfReceiver")
fun AndroidViewModel.getContext(): Context = getContext(this)
