/*
 * Hosts the point purchase flow in the R.id.main_contents container and gates it on a stored
 * birthday. onCreate reads the game user id extra, then looks up a Base64 birthday string in the
 * default SharedPreferences. When none is stored and the activity is not being recreated, it shows
 * KiyakuFragment, which writes that same key once the user confirms a date. When a value exists it
 * is only decoded and logged. finishActivity ends the activity with RESULT_OK.
 */
package com.brinoren.sfs.tenant.module.point.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.gfcgame.activity.SdGundamSumouActivity;
import com.brinoren.sfs.tenant.module.point.activity.kiyaku.KiyakuFragment;
import com.brinoren.sfs.tenant.module.point.activity.purchase.PointPurchaseStarter;

import timber.log.Timber;

public class PointPurchaseActivity extends ModuleBaseCompatActivity {
    /**
     * Extra key for the game user id; onCreate falls back to 0 when the caller leaves it out.
     */
    public static final String INTENT_GAME_USER_ID = PointPurchaseActivity.class.getSimpleName() + ".game_user_id";
    public static final String IS_PURCHASEABLE = PointPurchaseActivity.class.getSimpleName() + ".is_purchaseable";

    private int game_user_id;
    public int memberStatusLevel = 0;

    /**
     * Self reference so the anonymous back listener can pass this activity as a Context; it is set
     * in onCreate, before any tap can reach the listener.
     */
    private PointPurchaseActivity me;

    public static Intent createIntent(Context context) {
        return new Intent(context, PointPurchaseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_point_purchase);
            PointPurchaseStarter.attach(this);
            this.me = this;
            Intent intent = getIntent();
            this.game_user_id = intent.getIntExtra(INTENT_GAME_USER_ID, 0);

            String lastSubmitDate = PreferenceManager.getDefaultSharedPreferences(this).getString("birthday_of_SFSGundamGame", "");
            // An empty default means no birthday has been saved yet, which opens the terms and
            // birthday screen.
            if (lastSubmitDate == null || lastSubmitDate.length() == 0) {
                // 規約画面から開く
                if (savedInstanceState == null) {
                    // Skipped on recreation because the FragmentManager restores the existing
                    // fragment; adding it again would stack a second copy.
                    replaceFragment(new KiyakuFragment(), true);
                }
            } else {
                // Matches the Base64.DEFAULT encoding used in KiyakuFragment; the decoded text is
                // only logged.
                byte[] data = Base64.decode(lastSubmitDate, Base64.DEFAULT);
                String text = new String(data);
                Timber.d(("decode = %s"), text);
            }
            this.sendAnalytics("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            Timber.d("on destroy!!");
            super.onDestroy();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void finishActivity()
    {
        textBackClickListener.onClick(null);
    }

    /**
     * With has_animation the swap uses the open transition and gets a back-stack entry, so a later
     * Back press pops it. Without it, Back cannot undo the replacement.
     */
    public void replaceFragment(Fragment f, boolean has_animation) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if(has_animation) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.addToBackStack(null);
        }
        ft.replace(R.id.main_contents, f);
        // commit only schedules the transaction; the fragment is attached on a later pass of the
        // main thread.
        ft.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.main_contents);
    }

    /**
     * 戻るリスナー
     */
    private View.OnClickListener textBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The caller receives RESULT_OK with an intent from the game activity's
                // createIntent as its data.
                Intent intent = SdGundamSumouActivity.createIntent(me);
                setResult(RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    void putJsonMessage(String jsonMessage) {
    }
}
