/*
 * Shows a sample screen whose seven buttons each open a different dialog type. Each click builds a
 * new dialog, sets its text where needed, registers this activity as its listener and shows it on
 * this activity. Because the activity implements every dialog's listener interface, all dialog
 * button callbacks come back here. Most callbacks only log through Timber, but closing the error
 * dialog finishes the activity. The instance field must be set in onCreate before the click
 * handlers can use it.
 */
package com.brinoren.sfs.tenant.module.music.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.brinoren.sfs.common.ui.dialog.ConfirmDialog;
import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.common.ui.dialog.ForceVersionUpDialog;
import com.brinoren.sfs.common.ui.dialog.MaintenanceDialog;
import com.brinoren.sfs.common.ui.dialog.NormalVersionUpDialog;
import com.brinoren.sfs.common.ui.dialog.SimpleDialog;
import com.brinoren.sfs.common.ui.dialog.WarningDialog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;

import timber.log.Timber;

/**
 * Implementing seven listener interfaces lets one object receive every dialog's callbacks.
 * onCloseButtonClick and onNoButtonClick are overloaded by parameter type, so the dialog class
 * that calls back decides which body runs.
 */
public class SampleActivity extends ModuleBaseActivity implements SimpleDialog.OnButtonClickListener, ConfirmDialog.OnButtonClickListener, ErrorDialog.OnButtonClickListener, NormalVersionUpDialog.OnButtonClickListener, ForceVersionUpDialog.OnButtonClickListener, WarningDialog.OnButtonClickListener, MaintenanceDialog.OnButtonClickListener {


    ////////////////////////////////////////////////////////////////////////////////
    // LifeCycle(Activity/Fragment/Service)
    ////////////////////////////////////////////////////////////////////////////////

    SampleActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain all seven button ids used below. Otherwise findViewById returns
        // null and the following setOnClickListener call throws a NullPointerException.
        setContentView(R.layout.activity_module_music_sample);

        // Inside the anonymous View.OnClickListener classes below, this means the listener rather
        // than the activity, so they reach the activity through this field. It is assigned before
        // any listener is attached, so it is set by the time a click can arrive.
        instance = this;

        // 共通ActionBarの追加
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, "音楽配信サービス", -1);


        // Each click creates a fresh dialog rather than reusing one, so pressing a button twice
        // builds two separate instances with the same settings.
        Button button1 = (Button) findViewById(R.id.module_music_sample_button1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialog dialog = new SimpleDialog();
                dialog.setTitle("たいとるです");
                dialog.setMessage("めっせーじです。めっせーじです。めっせーじです。");
                // Registering the activity here routes this dialog's button presses to
                // onCloseButtonClick(SimpleDialog) below.
                dialog.setOnButtonClickListener(instance);
                // The activity is passed as the host the dialog is shown on, as well as the
                // listener set on the line above.
                dialog.show(instance);
            }
        });

        Button button2 = (Button) findViewById(R.id.module_music_sample_button2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.setTitle("タイトルです");
                dialog.setMessage("メッセージです。メッセージです。メッセージです。メッセージです。");
                // A ConfirmDialog has two outcomes, handled separately by onYesButtonClick and
                // onNoButtonClick.
                dialog.setOnButtonClickListener(instance);
                dialog.show(instance);
            }
        });

        Button button3 = (Button) findViewById(R.id.module_music_sample_button3);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalVersionUpDialog dialog = new NormalVersionUpDialog();
                dialog.setMessage("XX機能のバグフィックスを行いました。性能改善を行いました。");
                dialog.setOnButtonClickListener(instance);
                dialog.show(instance);
            }
        });

        Button button4 = (Button) findViewById(R.id.module_music_sample_button4);
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForceVersionUpDialog dialog = new ForceVersionUpDialog();
                dialog.setMessage("XX機能を追加しました。YY機能を追加しました。");
                dialog.setOnButtonClickListener(instance);
                dialog.show(instance);
            }
        });

        Button button5 = (Button) findViewById(R.id.module_music_sample_button5);
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarningDialog dialog = new WarningDialog();
                dialog.setMessage("これは警告です。でも警告はあまり使わないかも。setTitleメソッドでタイトルも変えられます。");
                dialog.setOnButtonClickListener(instance);
                dialog.show(instance);
            }
        });

        Button button6 = (Button) findViewById(R.id.module_music_sample_button6);
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorDialog dialog = new ErrorDialog();
                dialog.setMessage("予期しないエラーが発生しました。setTitleメソッドでタイトルも変えられます。");
                dialog.setOnButtonClickListener(instance);
                dialog.show(instance);
            }
        });

        Button button7 = (Button) findViewById(R.id.module_music_sample_button7);
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other six dialogs, this one gets no title or message from this
                // activity before it is shown.
                MaintenanceDialog dialog = new MaintenanceDialog();
                dialog.setOnButtonClickListener(instance);
                dialog.show(instance);
            }
        });

    }


    ////////////////////////////////////////////////////////////////////////////////
    // OnButtonClickListener
    ////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCloseButtonClick(SimpleDialog dialog) {
        Timber.d("SimpleDialog.onCloseButtonClick");

    }

    @Override
    public void onYesButtonClick(ConfirmDialog dialog) {
        Timber.d("ConfirmDialog.onYesButtonClick");

    }

    @Override
    public void onNoButtonClick(ConfirmDialog dialog) {
        Timber.d("ConfirmDialog.onNoButtonClick");

    }

    /**
     * This is the only callback that does more than log. After logging it closes the whole
     * activity, not just the dialog.
     */
    @Override
    public void onCloseButtonClick(ErrorDialog dialog) {
        Timber.d("ErrorDialog.onCloseButtonClick");
        // エラーダイアログは、前の画面に戻る
        finish();
    }


    @Override
    public void onVersionUpButtonClick(NormalVersionUpDialog dialog) {
        Timber.d("NormalVersionUpDialog.onVersionUpButtonClick");

    }

    /**
     * This overload is chosen for the NormalVersionUpDialog and is separate from the ConfirmDialog
     * overload above. A decline here only logs, and the screen stays open.
     */
    @Override
    public void onNoButtonClick(NormalVersionUpDialog dialog) {
        Timber.d("NormalVersionUpDialog.onNoButtonClick");

    }


    @Override
    public void onForceVersionUpButtonClick(ForceVersionUpDialog dialog) {
        // The forced version-up dialog reports only this one button here. It only logs, so the
        // activity stays open afterwards.
        Timber.d("ForceVersionUpDialog.onForceVersionUpButtonClick");

    }

    @Override
    public void onCloseButtonClick(WarningDialog dialog) {
        Timber.d("WarningDialog.onCloseButtonClick");

    }

    @Override
    public void onCloseButtonClick(MaintenanceDialog dialog) {
        // Logs only; the activity stays open after the maintenance dialog closes.
        Timber.d("MaintenanceDialog.onCloseButtonClick");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without adding items or calling the superclass method, so this activity
        // contributes no menu entries of its own.
        return true;
    }


}
