/*
 * A RelativeLayout that inflates a progress spinner layout into itself and starts hidden, with
 * show and hide switching it on and off. hide records the laid-out size, shrinks the layout params
 * to 0x0 and sets GONE; show puts the recorded size back if either dimension is 0, then makes the
 * spinner and the layout visible. The isVisivle flag turns repeated show or hide calls into
 * no-ops. Each method catches Exception and only logs it, so a failure leaves the view as far as
 * it got.
 */
package com.brinoren.sfs.tenant.module.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;

public class ProgressBarForActivity extends RelativeLayout{

    /**
     * Result of the last show or hide; starts false to match the GONE set during construction.
     */
    private boolean isVisivle = false;
    private Context parentContext;
    private RelativeLayout relativeLayout;
    private ProgressBar progressBar;
    private long animation_duration;
    /**
     * Size recorded by hide; 0 until the first hide, so a show before any hide that finds a zero
     * dimension sets 0x0.
     */
    private int saveWidth, saveHeight;
    private View rootLayout;

    public ProgressBarForActivity(Context context) {
        super(context);
        ConstructInitialize(context);
    }

    public ProgressBarForActivity(Context context, AttributeSet attrs) {
        super(context, attrs);
        ConstructInitialize(context);
    }

    public ProgressBarForActivity(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ConstructInitialize(context);
    }

    private void ConstructInitialize(Context context){
        try {
            // Passing this as root attaches the inflated views to this layout, so inflate returns
            // this layout itself.
            this.rootLayout = LayoutInflater.from(context).inflate(R.layout.view_progress_for_activity, this);
            this.relativeLayout = (RelativeLayout)rootLayout.findViewById(R.id.relativeLayout_progressBar_for_activity);
            this.progressBar = (ProgressBar)rootLayout.findViewById(R.id.progressBar_progressBar_for_activity);
            this.parentContext = context;

            animation_duration = parentContext.getResources().getInteger(R.integer.animation_duration_first);
            // Starts hidden; show must be called to display the spinner.
            setVisibility(GONE);
            isVisivle = false;
            saveWidth = 0;
            saveHeight = 0;
        }
        catch(Exception e){
            BLog.e(this.getClass().getName(), e);
            e.printStackTrace();
        }
    }

    public void show(){
        try {
            if(isVisivle){
                return;
            }

            // getLayoutParams is null until the view has layout params, e.g. from being added to a
            // parent; then this throws and the catch only logs it.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // A zero dimension means hide shrank the view, e.g. after hide saved 1080x1920 those
            // pixels are put back; nonzero declared sizes are left alone.
            if(layoutParams.width == 0 || layoutParams.height == 0){
                layoutParams.width = saveWidth;
                layoutParams.height = saveHeight;
                setLayoutParams(layoutParams);
            }

            progressBar.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            isVisivle = true;
        }
        catch(Exception e){
            BLog.e(this.getClass().getName(), e);
            e.printStackTrace();
        }
    }

    public void hide(){
        try {
            if(!isVisivle){
                return;
            }

            // Saves the actual pixel size once laid out, so show restores fixed pixels rather than
            // MATCH_PARENT or WRAP_CONTENT. Before the first layout pass the declared size is kept.
            saveWidth = getWidth() > 0 ? getWidth() : getLayoutParams().width;
            saveHeight = getHeight() > 0 ? getHeight() : getLayoutParams().height;

            // Shrinks to 0x0 as well as GONE; show relies on the zero size to know it must
            // restore.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = 0;
            setLayoutParams(layoutParams);

            isVisivle = false;

            progressBar.setVisibility(GONE);
            setVisibility(GONE);
        }
        catch(Exception e){
            BLog.e(this.getClass().getName(), e);
            e.printStackTrace();
        }
    }

    /**
     * Returns the inflated spinner; show and hide still set its visibility.
     */
    public ProgressBar getProgressBar(){
        return progressBar;
    }

    @Override
    public void setBackgroundColor(int color){
        try {
            // Keeps this outer layout transparent and colours the inflated inner layout instead.
            super.setBackgroundColor(0x00000000);
            relativeLayout.setBackgroundColor(color);
        }
        catch(Exception e){
            BLog.e(this.getClass().getName(), e);
            e.printStackTrace();
        }
    }
}
