/*
 * Base fragment that logs each lifecycle callback through Timber, tagged with the runtime class
 * name, and swallows any exception from those callbacks by printing its stack trace. When
 * attached, it keeps the activity and, if that activity implements OnFragmentInteractionListener,
 * also keeps it as the listener. Both references are cleared in onDetach. Between attach and
 * detach, the four onFragmentInteraction overloads pass data up to that listener. Subclasses also
 * get helpers that show a maintenance dialog, an error dialog or a long toast.
 */
package com.brinoren.sfs.tenant.common.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.common.ui.dialog.MaintenanceDialog;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.tenant.common.ui.listener.OnFragmentInteractionListener;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 画面部品クラス 基底
 */
@Deprecated
public class BaseFragment extends Fragment {
    //--------------------------------------------------------------------------------------------------
    // static
    //--------------------------------------------------------------------------------------------------
    public static BaseFragment createNewInstance() {
        // The empty argument Bundle means getArguments in onCreate returns this bundle rather than
        // null for instances made here.
        BaseFragment fragment = new BaseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    //--------------------------------------------------------------------------------------------------
    // const
    //--------------------------------------------------------------------------------------------------
    private static final boolean DEBUG_TIMBER = true;
    //--------------------------------------------------------------------------------------------------
    // field
    //--------------------------------------------------------------------------------------------------
    Activity parentActivity = null;
    /** View */
    public View view;
    /** OnFragmentInteractionListener */
    protected OnFragmentInteractionListener onFragmentInteractionListener = null;
    //--------------------------------------------------------------------------------------------------
    // Fragment
    //--------------------------------------------------------------------------------------------------
    @Override
    public void onAttach(Activity activity) {
        // Any exception, including one thrown by super, is printed and swallowed, so attachment
        // never fails through this method; each lifecycle override below is wrapped the same way.
        try {
            super.onAttach(activity);

            if (DEBUG_TIMBER) TimberD("onAttach()");

            this.parentActivity = activity;

            try {
                // An activity that does not implement the listener is allowed: the failed cast
                // leaves the field null, and the onFragmentInteraction overloads then do nothing.
                onFragmentInteractionListener = (OnFragmentInteractionListener)activity;
            } catch (ClassCastException e) {
                onFragmentInteractionListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            if (DEBUG_TIMBER) TimberD("onCreate()");

            Bundle args = super.getArguments();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The result of super is discarded and null is returned, so this fragment supplies no
            // view unless a subclass overrides onCreateView; the public view field is not assigned
            // here.
            super.onCreateView(inflater, container, savedInstanceState);

            if (DEBUG_TIMBER) TimberD("onCreateView()");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);

            if (DEBUG_TIMBER) TimberD("onActivityCreated()");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        try {
            super.onStart();

            if (DEBUG_TIMBER) TimberD("onStart()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();

            if (DEBUG_TIMBER) TimberD("onResume()");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();

            if (DEBUG_TIMBER) TimberD("onPause()");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();

            if (DEBUG_TIMBER) TimberD("onStop()");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();

            if (DEBUG_TIMBER) TimberD("onDestroyView()");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();

            if (DEBUG_TIMBER) TimberD("onDestroy()");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        try {
            super.onDetach();

            if (DEBUG_TIMBER) TimberD("onDetach()");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block clears both references even if super.onDetach throws, so after
            // detach the fragment holds no activity and later interaction calls return at once.
            parentActivity = null;
            onFragmentInteractionListener = null;
        }
    }
    //--------------------------------------------------------------------------------------------------
    // OnFragmentInteractionListener
    //--------------------------------------------------------------------------------------------------
    public void onFragmentInteraction(Object object) {
        // Each overload passes its argument through to the listener overload of the same parameter
        // type; a null listener means nobody receives it, and anything the listener throws is
        // printed rather than reaching the caller.
        try {
            if (onFragmentInteractionListener == null) {
                return;
            }

            onFragmentInteractionListener.onFragmentInteraction(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onFragmentInteraction(Object[] array) {
        try {
            if (onFragmentInteractionListener == null) {
                return;
            }

            onFragmentInteractionListener.onFragmentInteraction(array);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onFragmentInteraction(List<Object> list) {
        try {
            if (onFragmentInteractionListener == null) {
                return;
            }

            onFragmentInteractionListener.onFragmentInteraction(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onFragmentInteraction(Map<Object, Object> map) {
        try {
            if (onFragmentInteractionListener == null) {
                return;
            }

            onFragmentInteractionListener.onFragmentInteraction(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //--------------------------------------------------------------------------------------------------
    // method（ダイアログ等）
    //--------------------------------------------------------------------------------------------------
    protected void showMaintain(BaseResponseBean baseResponseBean) {
        // Takes the message from the response head; this overload has no try/catch, so a null bean
        // or head throws to the caller.
        String message = baseResponseBean.getHead().getMessage();
        showMaintain(message, null);
    }

    protected void showMaintain(String message) {
        showMaintain(message, null);
    }

    protected void showMaintain(String message, MaintenanceDialog.OnButtonClickListener onButtonClickListener) {
        // A new dialog is created on every call; the one-argument overloads pass a null listener
        // through unchanged.
        MaintenanceDialog maintenanceDialog = new MaintenanceDialog();
        maintenanceDialog.setMessage(message);
        maintenanceDialog.setOnButtonClickListener(onButtonClickListener);
        maintenanceDialog.show(this);
    }

    protected void showError(Exception exception) {
        // Only InvalidResponseBeanException carries a message to show; any other exception opens
        // the error dialog with an empty message and no click listener.
        if (exception instanceof InvalidResponseBeanException) {
            InvalidResponseBeanException invalidResponseBeanException = (InvalidResponseBeanException)exception;
            showError(invalidResponseBeanException.getHeadMessage(), null);
        } else {
            showError("", null);
        }
    }

    protected void showError(String message, ErrorDialog.OnButtonClickListener onButtonClickListener) {
        ErrorDialog errorDialog = new ErrorDialog();
        errorDialog.setMessage(message);
        errorDialog.setOnButtonClickListener(onButtonClickListener);
        errorDialog.show(this);
    }

    protected void showAlert(String message) {
        // Shows the message as a long toast instead of a dialog, so no button handling is
        // involved.
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
    //--------------------------------------------------------------------------------------------------
    // Timber
    //--------------------------------------------------------------------------------------------------
    private void TimberD(String massage, Object... args) {
        // Tags the next log call with the concrete subclass name so that lifecycle logs from
        // different fragments can be told apart; Timber applies a tag to one call only, so it is
        // set right before Timber.d.
        Timber.tag(getClass().getSimpleName());
        Timber.d(massage, args);
    }
    //--------------------------------------------------------------------------------------------------
}
